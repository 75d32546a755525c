/*
 * A broadcast message fixed to the ZAMMAD type. Its parcel constructor and writeToParcel both hand
 * off to BroadcastMessage, so its parcel layout is the base class's.
 */
package net.dalnevex.client.android.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ZammadBroadcastMessage extends BroadcastMessage {
    /**
     * Lets unmarshalling rebuild this subclass rather than the base type.
     */
    public static final Parcelable.Creator<ZammadBroadcastMessage> CREATOR = new Parcelable.Creator<ZammadBroadcastMessage>() {
        public ZammadBroadcastMessage createFromParcel(Parcel in) {
            return new ZammadBroadcastMessage(in);
        }

        public ZammadBroadcastMessage[] newArray(int size) {
            return new ZammadBroadcastMessage[size];
        }
    };

    public ZammadBroadcastMessage(String text) {
        super(text, Type.ZAMMAD);
    }

    protected ZammadBroadcastMessage(Parcel in) {
        super(in);
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}
