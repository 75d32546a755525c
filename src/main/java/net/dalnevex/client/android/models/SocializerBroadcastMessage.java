/*
 * A broadcast message whose type is fixed to Type.SOCIALIZER for a given title. Reading from and
 * writing to a Parcel both defer entirely to BroadcastMessage; the reading side gets this subclass
 * back only by using this CREATOR.
 */
package net.dalnevex.client.android.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SocializerBroadcastMessage extends BroadcastMessage {
    public SocializerBroadcastMessage(String title) {
        super(title, Type.SOCIALIZER);
    }

    protected SocializerBroadcastMessage(Parcel in) {
        // Reads the fields in the order BroadcastMessage writes them.
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }



    public static final Parcelable.Creator<SocializerBroadcastMessage> CREATOR = new Parcelable.Creator<SocializerBroadcastMessage>() {
        @Override
        public SocializerBroadcastMessage createFromParcel(Parcel source) {
            return new SocializerBroadcastMessage(source);
        }

        @Override
        public SocializerBroadcastMessage[] newArray(int size) {
            return new SocializerBroadcastMessage[size];
        }
    };
}
