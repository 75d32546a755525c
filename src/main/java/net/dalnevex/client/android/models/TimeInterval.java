/*
 * Holds a time of day as hours and minutes, reduced with % 24 and % 60 by the constructor and the
 * setters. Formatting, conversion to a Date and comparison are each done by a static method looked
 * up by reflection on a class that PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel
 * returns. Any failure in those calls is unwrapped and rethrown unchecked. The values also pass
 * through a Parcel (hours, then minutes) or through Java serialization.
 */
package net.dalnevex.client.android.models;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.Serializable;
import java.util.Date;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;

public class TimeInterval implements Parcelable, Serializable {

    /**
     * Java serialization checks this id, so changing it makes previously serialized instances fail
     * to load.
     */
    private static final long serialVersionUID = 20129670698382964L;

    int hours;
    int mints;


    public TimeInterval(int hour, int mint) {
        // Java's remainder keeps the sign: hour 25 becomes 1, but -1 stays -1.
        this.hours = hour % 24;
        this.mints = mint % 60;
    }

    // The work is done by a helper class resolved at runtime and invoked reflectively.
    public String getFormattedTime() {
        String result;
        int hour = this.hours;
        int mint = this.mints;
        try {
            Object[] args = new Object[2];
            args[1] = mint;
            args[0] = hour;
            // Looks up the static method asInterface(int, int) on the resolved class, calls it
            // with a null receiver and the args hour then minute, and casts the result to String.
            result = (String) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(11005 - Color.blue(0), 51 - MotionEvent.axisFromString(""), (char) (45226 - AndroidCharacter.getMirror('0')))).getMethod("asInterface", Integer.TYPE, Integer.TYPE).invoke(null, args);
            return result;
        } catch (Throwable e) {
            // Reflective invoke wraps a thrown exception in one whose cause is the original, so
            // the cause is rethrown when there is one.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
    }

    public Date getTime() {
        Date time;
        int hour = this.hours;
        int mint = this.mints;
        try {
            Object[] args = new Object[2];
            args[1] = mint;
            args[0] = hour;
            // Same pattern, calling static onTransact(int, int) and casting the result to Date.
            time = (Date) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(11004 - TextUtils.indexOf("", '0'), TextUtils.indexOf("", '0') + 53, (char) (TextUtils.lastIndexOf("", '0', 0) + 45179))).getMethod("onTransact", Integer.TYPE, Integer.TYPE).invoke(null, args);
            return time;
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
    }

    public long compareTime(Date otherTime) {
        Long result;
        // Builds this interval's Date first, then passes it with otherTime to static
        // asInterface(Date, Date); the Long result is unboxed to long.
        Date time = getTime();
        try {
            Object[] args = new Object[2];
            args[1] = otherTime;
            args[0] = time;
            float length = PointF.length(0.0f, 0.0f);
            result = (Long) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(11005 - TextUtils.indexOf("", ""), (length > 0.0f ? 1 : length == 0.0f ? 0 : -1) + 52, (char) (45178 - KeyEvent.getDeadChar(0, 0)))).getMethod("asInterface", Date.class, Date.class).invoke(null, args);
            return result;
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
    }


    public int getHours() {
        return hours;
    }

    public void setHours(int hours) {
        this.hours = hours % 24;
    }

    public int getMints() {
        return mints;
    }

    public void setMints(int mints) {
        this.mints = mints % 60;
    }

    /**
     * Reads the raw ints with no % reduction, in the same order writeToParcel writes them.
     */
    protected TimeInterval(Parcel in) {
        hours = in.readInt();
        mints = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(hours);
        dest.writeInt(mints);
    }

    // Rethrows any throwable unchecked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site, so checked throwables pass through
        // without a throws clause; the return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }



    public static final Parcelable.Creator<TimeInterval> CREATOR = new Parcelable.Creator<TimeInterval>() {
        @Override
        public TimeInterval createFromParcel(Parcel source) {
            return new TimeInterval(source);
        }

        @Override
        public TimeInterval[] newArray(int size) {
            return new TimeInterval[size];
        }
    };
}
