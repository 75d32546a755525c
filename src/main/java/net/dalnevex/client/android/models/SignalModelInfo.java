/*
 * Wraps a signal JSON object together with the remote contact's and local user's identities, a
 * generated id and a creation time, and passes them between components as an Android Parcel. An
 * instance's identity is its signalId alone: equals and hashCode use only that field, so an object
 * built with just an id matches a full instance carrying the same id, for example in a set or list
 * lookup. isOlderSignal compares the stored creation time with the current clock. The
 * signalSentToServer flag is not written to the Parcel, so it reads back as false after a round
 * trip.
 */
package net.dalnevex.client.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

import net.dalnevex.client.android.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signal model to send  the signal json object with the recipient identity and the signal value
 */
public class SignalModelInfo implements Parcelable {
    private JSONObject signalJsonObject;
    private UserIdentity remoteContactIdentity;
    private UserIdentity localUserIdentity;
    private long timestamp;
    private String signalId;
    private boolean signalSentToServer;


    /**
     * Each call draws a fresh random UUID and stamps the current time, so two instances built from
     * the same JSON are not equal.
     */
    public SignalModelInfo(JSONObject signalJsonObject, UserIdentity remoteContactIdentity, UserIdentity localUserIdentity) {
        this.signalJsonObject = signalJsonObject;
        this.remoteContactIdentity = remoteContactIdentity;
        this.localUserIdentity = localUserIdentity;
        this.signalId = UUID.randomUUID().toString();
        this.timestamp = System.currentTimeMillis();

    }


    /**
     * Only the id is set: JSON and identities stay null and timestamp stays 0, so isOlderSignal
     * returns true.
     */
    public SignalModelInfo(String signalId) {
        this.signalId = signalId;
    }

    public JSONObject getSignalJsonObject() {
        return signalJsonObject;
    }


    /**
     * Requires signalJsonObject to be set, since toString is called on it directly.
     */
    public String getSignalJsonString() {
        return signalJsonObject.toString();
    }

    public void setSignalJsonObject(JSONObject signalJsonObject) {
        this.signalJsonObject = signalJsonObject;
    }

    public UserIdentity getRemoteContactIdentity() {
        return remoteContactIdentity;
    }

    public void setRemoteContactIdentity(UserIdentity remoteContactIdentity) {
        this.remoteContactIdentity = remoteContactIdentity;
    }

    public String getSignalId() {
        return this.signalId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isOlderSignal() {
        // Strictly greater than 30,000 ms: a signal created 31,000 ms ago is older, one created
        // exactly 30,000 ms ago is not.
        return (System.currentTimeMillis() - timestamp) > 30 * 1000; // passed 30 seconds
    }

    public UserIdentity getLocalUserIdentity() {
        return localUserIdentity;
    }

    public void setLocalUserIdentity(UserIdentity localUserIdentity) {
        this.localUserIdentity = localUserIdentity;
    }

    public boolean isSignalSentToServer() {
        return signalSentToServer;
    }

    public void setSignalSentToServer(boolean signalSentToServer) {
        this.signalSentToServer = signalSentToServer;
    }

    protected SignalModelInfo(Parcel in) {
        try {
            // A leading 0 byte marks a null object; unparseable JSON is logged and leaves the
            // field null, and reading continues because the string has already been consumed.
            signalJsonObject = in.readByte() == 0 ? null : new JSONObject(in.readString());
        } catch (JSONException e) {
            LogUtil.printStackTrace(e);
        }
        // Read with UserIdentity's class loader to match writeValue below.
        remoteContactIdentity = (UserIdentity) in.readValue(UserIdentity.class.getClassLoader());
        localUserIdentity = (UserIdentity) in.readValue(UserIdentity.class.getClassLoader());
        signalId = in.readString();
        timestamp = in.readLong();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A presence byte comes first so a null object can be told apart from a string on the
        // reading side.
        if (signalJsonObject == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeString(signalJsonObject.toString());
        }
        dest.writeValue(remoteContactIdentity);
        dest.writeValue(localUserIdentity);
        // signalSentToServer is not part of the Parcel.
        dest.writeString(signalId);
        dest.writeLong(timestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        SignalModelInfo signalModelInfo = (SignalModelInfo) obj;
        // Only signalId is compared, so instances with different JSON, identities or timestamps
        // are still equal when their ids match.
        return this.signalId.equals(signalModelInfo.signalId);
    }

    @Override
    public int hashCode() {
        return this.signalId.hashCode();
    }

    public static final Creator<SignalModelInfo> CREATOR = new Creator<SignalModelInfo>() {
        @Override
        public SignalModelInfo createFromParcel(Parcel in) {
            return new SignalModelInfo(in);
        }

        @Override
        public SignalModelInfo[] newArray(int size) {
            return new SignalModelInfo[size];
        }
    };
}
