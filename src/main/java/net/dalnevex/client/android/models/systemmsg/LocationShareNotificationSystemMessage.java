/*
 * Message type extending SystemMessage directly, whose constructors pass a JSONObject, a JSON
 * string or a Parcel to SystemMessage unchanged. Its one accessor builds display text from the two
 * identities and the local-sender flag given by the caller, and CREATOR lets Android rebuild the
 * message from a Parcel as this runtime class.
 */
package net.dalnevex.client.android.models.systemmsg;

import android.os.Parcel;
import android.os.Parcelable;

import net.dalnevex.client.android.models.SystemMessage;
import net.dalnevex.client.android.models.UserIdentity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * System message notifying a change of location sharing.
 * Its type string and payload keys are hidden data of the app (SystemMessage matches the type only through its
 * string decoder); that data is absent here, so the members that need it throw.
 */
public class LocationShareNotificationSystemMessage extends SystemMessage {

    public LocationShareNotificationSystemMessage(JSONObject systemMessagePayload) {
        super(systemMessagePayload);
    }

    /**
     * Invalid JSON fails here with the parent's JSONException.
     */
    public LocationShareNotificationSystemMessage(String serializedJson) throws JSONException {
        super(serializedJson);
    }

    /**
     * Reached through CREATOR; SystemMessage decides the Parcel's field order.
     */
    protected LocationShareNotificationSystemMessage(Parcel in) {
        super(in);
    }

    /**
     * The text shown for this notification: sender, recipient (null in group chats) and whether the sender is
     * a local identity. The kind of change and its times are read from the payload under hidden keys; absent.
     */
    public String getActionString(UserIdentity senderIdentity, UserIdentity recipientIdentity, boolean sentByLocalIdentity) {
        throw hiddenDataAbsent();
    }

    /**
     * Returns the exception rather than throwing it, so call sites read throw hiddenDataAbsent()
     * and the compiler treats that path as finished. Being static and package-private, it belongs
     * to this class alone.
     */
    static IllegalStateException hiddenDataAbsent() {
        return new IllegalStateException("The system message type and payload keys are hidden data; they are absent");
    }

    public static final Parcelable.Creator<LocationShareNotificationSystemMessage> CREATOR = new Parcelable.Creator<LocationShareNotificationSystemMessage>() {
        @Override
        public LocationShareNotificationSystemMessage createFromParcel(Parcel source) {
            return new LocationShareNotificationSystemMessage(source);
        }

        @Override
        public LocationShareNotificationSystemMessage[] newArray(int size) {
            return new LocationShareNotificationSystemMessage[size];
        }
    };
}
