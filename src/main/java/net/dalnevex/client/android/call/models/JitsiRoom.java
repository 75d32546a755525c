/*
 * Carries a room name, a bridge URL and a token between components as a Parcelable. The parcel
 * constructor and writeToParcel must keep the same field order.
 */
package net.dalnevex.client.android.call.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A conference room on a video bridge: the room's name, the bridge's URL and the token that admits the caller.
 */
public class JitsiRoom implements Parcelable {

    private String room;
    private String bridge;
    private String token;

    public JitsiRoom() {
    }

    /**
     * Fields are read in the order writeToParcel writes them (room, bridge, token). Changing one
     * side alone swaps values.
     */
    protected JitsiRoom(Parcel in) {
        room = in.readString();
        bridge = in.readString();
        token = in.readString();
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    /**
     * The bridge has no setter. It is assigned only when the object is read from a parcel.
     */
    public String getBridge() {
        return bridge;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(room);
        dest.writeString(bridge);
        dest.writeString(token);
    }

    /**
     * Android uses CREATOR to rebuild instances from a parcel. It calls the protected parcel
     * constructor.
     */
    public static final Creator<JitsiRoom> CREATOR = new Creator<JitsiRoom>() {
        @Override
        public JitsiRoom createFromParcel(Parcel in) {
            return new JitsiRoom(in);
        }

        @Override
        public JitsiRoom[] newArray(int size) {
            return new JitsiRoom[size];
        }
    };
}
