/*
 * Records one recently visited folder, namely a secure flag, absolute path, display name and
 * last-visit time, filled through the no-argument constructor and setters, and flattens it into an
 * Android Parcel and back through the matching constructor and CREATOR.
 */
package net.dalnevex.client.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class RecentFolder implements Parcelable {
    boolean secure;

    String absolutePath;
    String name;
    Date lastVisitedTimeStamp;

    public boolean isSecure() {
        return secure;
    }

    public void setSecure(boolean secure) {
        this.secure = secure;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getLastVisitedTimeStamp() {
        return lastVisitedTimeStamp;
    }

    public void setLastVisitedTimeStamp(Date lastVisitedTimeStamp) {
        this.lastVisitedTimeStamp = lastVisitedTimeStamp;
    }


    public RecentFolder() {

    }

    protected RecentFolder(Parcel in) {
        // Fields are read in the order writeToParcel writes them, and the boolean travels as one
        // byte where any non-zero value reads as true.
        secure = in.readByte() != 0;
        absolutePath = in.readString();
        name = in.readString();
        long tmpLastVisitedTimeStamp = in.readLong();
        // -1 is the marker for a null date; a Date whose time is exactly -1 ms would also come
        // back as null.
        lastVisitedTimeStamp = tmpLastVisitedTimeStamp != -1 ? new Date(tmpLastVisitedTimeStamp) : null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (secure ? 1 : 0));
        dest.writeString(absolutePath);
        dest.writeString(name);
        // A null date is written as -1 so the reader can restore null.
        dest.writeLong(lastVisitedTimeStamp != null ? lastVisitedTimeStamp.getTime() : -1L);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RecentFolder> CREATOR = new Creator<RecentFolder>() {
        @Override
        public RecentFolder createFromParcel(Parcel in) {
            return new RecentFolder(in);
        }

        @Override
        public RecentFolder[] newArray(int size) {
            return new RecentFolder[size];
        }
    };
}
