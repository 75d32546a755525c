/*
 * Message type extending SystemMessage directly: its constructors pass a JSONObject, a JSON string
 * or a Parcel to SystemMessage unchanged, a static createObject takes the delay in seconds, and
 * CREATOR lets Android rebuild the message from a Parcel as this runtime class.
 */
package net.dalnevex.client.android.models.systemmsg;

import android.os.Parcel;
import android.os.Parcelable;

import net.dalnevex.client.android.models.SystemMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * System message announcing the message mode (self disappearing delay, 0 for normal) of a chat.
 * Its type string and payload keys are hidden data of the app (SystemMessage matches the type only through its
 * string decoder); that data is absent here, so the members that need it throw.
 */
public class MessageModeSystemMessage extends SystemMessage {

    public MessageModeSystemMessage(JSONObject systemMessagePayload) {
        super(systemMessagePayload);
    }

    /**
     * Invalid JSON fails here with the parent's JSONException.
     */
    public MessageModeSystemMessage(String serializedJson) throws JSONException {
        super(serializedJson);
    }

    /**
     * Reached through CREATOR; SystemMessage decides the Parcel's field order.
     */
    protected MessageModeSystemMessage(Parcel in) {
        super(in);
    }

    /**
     * The delay is given in seconds, with 0 meaning normal mode.
     */
    public static MessageModeSystemMessage createObject(long expirySeconds) {
        throw hiddenDataAbsent();
    }

    /**
     * Returns rather than throws the exception, so call sites write throw hiddenDataAbsent() and
     * the compiler sees the method end there. Static and package-private, so it belongs to this
     * class alone.
     */
    static IllegalStateException hiddenDataAbsent() {
        return new IllegalStateException("The system message type and payload keys are hidden data; they are absent");
    }

    public static final Parcelable.Creator<MessageModeSystemMessage> CREATOR = new Parcelable.Creator<MessageModeSystemMessage>() {
        @Override
        public MessageModeSystemMessage createFromParcel(Parcel source) {
            return new MessageModeSystemMessage(source);
        }

        @Override
        public MessageModeSystemMessage[] newArray(int size) {
            return new MessageModeSystemMessage[size];
        }
    };
}
