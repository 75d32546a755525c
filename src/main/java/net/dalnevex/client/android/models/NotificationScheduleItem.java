/*
 * Holds the week days and a from/to pair of TimeInterval values for one schedule, and moves them
 * between components as a Parcelable or through Java serialization. The Parcel constructor must
 * read fields in exactly the order writeToParcel writes them: the day count, each day's ordinal,
 * then fromTime and toTime. Days are stored by enum ordinal, so reordering the WEEKDAY constants
 * would make data parceled before the change decode to different days.
 */
package net.dalnevex.client.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.time.DayOfWeek;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Locale;

/**
 * One schedule of a notification plan: the week days and the time interval (from, to) it applies to.
 */
public class NotificationScheduleItem implements Parcelable, Serializable {

    /**
     * Keeps the serialized class version fixed; changing it makes instances serialized earlier
     * fail to deserialize. Java serialization of this class also needs TimeInterval to be
     * Serializable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Each constant wraps a java.time DayOfWeek so its names come from the platform's locale data
     * instead of fixed strings.
     */
    public enum WEEKDAY {
        MONDAY(DayOfWeek.MONDAY), TUESDAY(DayOfWeek.TUESDAY), WEDNESDAY(DayOfWeek.WEDNESDAY), THURSDAY(DayOfWeek.THURSDAY),
        FRIDAY(DayOfWeek.FRIDAY), SATURDAY(DayOfWeek.SATURDAY), SUNDAY(DayOfWeek.SUNDAY);

        private final DayOfWeek dayOfWeek;

        WEEKDAY(DayOfWeek dayOfWeek) {
            this.dayOfWeek = dayOfWeek;
        }

        /** Short name of the day in the user's language (e.g. "Mon"). */
        public String getStringShortName() {
            // Locale.getDefault() is read on every call, so the text follows a locale change made
            // after the object was created.
            return dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault());
        }

        /** Full name of the day in the user's language (e.g. "Monday"). */
        public String getStringFullName() {
            return dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault());
        }
    }

    /**
     * Starts empty, and nothing here rejects a day added twice.
     */
    private ArrayList<WEEKDAY> weekDayArrayList = new ArrayList<>();
    private TimeInterval fromTime = new TimeInterval(22, 0);
    private TimeInterval toTime = new TimeInterval(7, 0);

    public NotificationScheduleItem() {
    }

    /**
     * Returns the stored list itself, not a copy, so callers add or remove days on this object
     * directly.
     */
    public ArrayList<WEEKDAY> getWeekDayArrayList() {
        return weekDayArrayList;
    }

    /**
     * Returns the stored object; there are no setters, so the times are changed through these
     * returned objects.
     */
    public TimeInterval getFromTime() {
        return fromTime;
    }

    public TimeInterval getToTime() {
        return toTime;
    }

    protected NotificationScheduleItem(Parcel in) {
        weekDayArrayList = new ArrayList<>();
        // The count comes first so the loop consumes exactly that many ints before the two
        // parcelables are read.
        int count = in.readInt();
        for (int i = 0; i < count; i++) {
            // An ordinal outside 0 to 6 throws ArrayIndexOutOfBoundsException; values() builds a
            // fresh array on each pass.
            weekDayArrayList.add(WEEKDAY.values()[in.readInt()]);
        }
        // TimeInterval's class loader lets the Parcel find its CREATOR when reading the nested
        // object.
        fromTime = in.readParcelable(TimeInterval.class.getClassLoader());
        toTime = in.readParcelable(TimeInterval.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(weekDayArrayList.size());
        for (WEEKDAY day : weekDayArrayList) {
            // Written as its position in WEEKDAY: MONDAY is 0 and SUNDAY is 6.
            dest.writeInt(day.ordinal());
        }
        dest.writeParcelable(fromTime, flags);
        dest.writeParcelable(toTime, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds parceled instances through this static field, which must keep the name
     * CREATOR.
     */
    public static final Parcelable.Creator<NotificationScheduleItem> CREATOR = new Parcelable.Creator<NotificationScheduleItem>() {
        @Override
        public NotificationScheduleItem createFromParcel(Parcel source) {
            return new NotificationScheduleItem(source);
        }

        @Override
        public NotificationScheduleItem[] newArray(int size) {
            return new NotificationScheduleItem[size];
        }
    };
}
