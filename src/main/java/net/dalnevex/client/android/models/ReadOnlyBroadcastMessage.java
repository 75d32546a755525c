/*
 * Fixes a broadcast message's type to Type.READ_ONLY for a given title. Parcel reading and writing
 * pass straight to BroadcastMessage, and CREATOR rebuilds this subclass, so the reader must use
 * this CREATOR.
 */
package net.dalnevex.client.android.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ReadOnlyBroadcastMessage extends BroadcastMessage {
    public ReadOnlyBroadcastMessage(String title) {
        super(title, Type.READ_ONLY);
    }

    protected ReadOnlyBroadcastMessage(Parcel in) {
        // Reads whatever fields BroadcastMessage wrote, in its order.
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }



    public static final Parcelable.Creator<ReadOnlyBroadcastMessage> CREATOR = new Parcelable.Creator<ReadOnlyBroadcastMessage>() {
        @Override
        public ReadOnlyBroadcastMessage createFromParcel(Parcel source) {
            return new ReadOnlyBroadcastMessage(source);
        }

        @Override
        public ReadOnlyBroadcastMessage[] newArray(int size) {
            return new ReadOnlyBroadcastMessage[size];
        }
    };
}
