/*
 * Subclass in the systemmsg package of the same-named models class: its constructors forward a
 * JSONObject, a JSON string or a Parcel to the parent, createObject returns the parent factory's
 * result typed as this class, and its own CREATOR lets Android rebuild instances of this runtime
 * class from a Parcel.
 */
package net.dalnevex.client.android.models.systemmsg;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The MessageEditSystemMessage as named in the systemmsg package (where SystemMessage and its callers look for it); the
 * class itself stands in the models package and creates instances of this one, so both names match them.
 */
public class MessageEditSystemMessage extends net.dalnevex.client.android.models.MessageEditSystemMessage {

    public MessageEditSystemMessage(JSONObject systemMessagePayload) {
        super(systemMessagePayload);
    }

    /**
     * Invalid JSON fails here with the parent's JSONException.
     */
    public MessageEditSystemMessage(String serializedJson) throws JSONException {
        super(serializedJson);
    }

    /**
     * Parcel field order is the parent's; reached through CREATOR.
     */
    protected MessageEditSystemMessage(Parcel in) {
        super(in);
    }

    public static MessageEditSystemMessage createObject(String guid, String newMessageBody) {
        // The cast succeeds only when the parent's factory returns an instance of this subclass;
        // any other object makes it fail with ClassCastException at this line.
        return (MessageEditSystemMessage) net.dalnevex.client.android.models.MessageEditSystemMessage.createObject(guid, newMessageBody);
    }

    public static final Parcelable.Creator<MessageEditSystemMessage> CREATOR = new Parcelable.Creator<MessageEditSystemMessage>() {
        @Override
        public MessageEditSystemMessage createFromParcel(Parcel source) {
            return new MessageEditSystemMessage(source);
        }

        @Override
        public MessageEditSystemMessage[] newArray(int size) {
            return new MessageEditSystemMessage[size];
        }
    };
}
