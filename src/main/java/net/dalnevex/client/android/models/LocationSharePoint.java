/*
 * Holds one received location point: the two users involved, the time, a sequence number, the
 * coordinates and the accuracies. It moves between Android components as a Parcelable. The time is
 * kept as a millisecond long and exposed both raw and as a Date. There is no equals override, so
 * two points with the same data are still different objects in collections.
 */
package net.dalnevex.client.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * One shared location of the remote user as received by the local user.
 */
public class LocationSharePoint implements Parcelable {

    private String guid;
    private UserIdentity localUserIdentity;
    private UserIdentity remoteUserIdentity;
    /** Time of the location in milliseconds. */
    private long timeStamp;
    private int sequenceNumber;
    private double latitude;
    private double longitude;
    private float horizontalAccuracy;
    private float verticalAccuracy;

    public LocationSharePoint() {
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public UserIdentity getLocalUserIdentity() {
        return localUserIdentity;
    }

    public void setLocalUserIdentity(UserIdentity localUserIdentity) {
        this.localUserIdentity = localUserIdentity;
    }

    public UserIdentity getRemoteUserIdentity() {
        return remoteUserIdentity;
    }

    public void setRemoteUserIdentity(UserIdentity remoteUserIdentity) {
        this.remoteUserIdentity = remoteUserIdentity;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public Date getDate() {
        // Builds a new Date on each call, so changing the returned Date never alters timeStamp.
        return new Date(timeStamp);
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getHorizontalAccuracy() {
        return horizontalAccuracy;
    }

    public void setHorizontalAccuracy(float horizontalAccuracy) {
        this.horizontalAccuracy = horizontalAccuracy;
    }

    public float getVerticalAccuracy() {
        return verticalAccuracy;
    }

    public void setVerticalAccuracy(float verticalAccuracy) {
        this.verticalAccuracy = verticalAccuracy;
    }

    protected LocationSharePoint(Parcel in) {
        guid = in.readString();
        // One class loader serves both identity reads, since both fields are UserIdentity.
        ClassLoader loader = UserIdentity.class.getClassLoader();
        // Reads mirror writeToParcel field for field and type for type; e.g. reading the long
        // timeStamp as an int would misalign latitude and every later value.
        localUserIdentity = in.readParcelable(loader);
        remoteUserIdentity = in.readParcelable(loader);
        timeStamp = in.readLong();
        sequenceNumber = in.readInt();
        // Doubles for the coordinates and floats for the accuracies must match the write calls
        // exactly.
        latitude = in.readDouble();
        longitude = in.readDouble();
        horizontalAccuracy = in.readFloat();
        verticalAccuracy = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(guid);
        dest.writeParcelable(localUserIdentity, flags);
        dest.writeParcelable(remoteUserIdentity, flags);
        dest.writeLong(timeStamp);
        dest.writeInt(sequenceNumber);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeFloat(horizontalAccuracy);
        dest.writeFloat(verticalAccuracy);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LocationSharePoint> CREATOR = new Parcelable.Creator<LocationSharePoint>() {
        @Override
        public LocationSharePoint createFromParcel(Parcel source) {
            return new LocationSharePoint(source);
        }

        @Override
        public LocationSharePoint[] newArray(int size) {
            return new LocationSharePoint[size];
        }
    };
}
