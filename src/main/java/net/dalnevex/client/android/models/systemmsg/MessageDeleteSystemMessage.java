/*
 * Subclass in the systemmsg package of the same-named models class; it only forwards a JSONObject,
 * a JSON string or a Parcel to the parent's constructors and declares its own CREATOR, because
 * Android rebuilds a Parcelable through the CREATOR of its runtime class.
 */
package net.dalnevex.client.android.models.systemmsg;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The MessageDeleteSystemMessage as named in the systemmsg package (where SystemMessage and its callers look for it); the
 * class itself stands in the models package and creates instances of this one, so both names match them.
 */
public class MessageDeleteSystemMessage extends net.dalnevex.client.android.models.MessageDeleteSystemMessage {

    public MessageDeleteSystemMessage(JSONObject systemMessagePayload) {
        super(systemMessagePayload);
    }

    /**
     * A string that is not valid JSON fails here with the parent's JSONException.
     */
    public MessageDeleteSystemMessage(String serializedJson) throws JSONException {
        super(serializedJson);
    }

    /**
     * The Parcel is read in the parent's field order; CREATOR calls this constructor.
     */
    protected MessageDeleteSystemMessage(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<MessageDeleteSystemMessage> CREATOR = new Parcelable.Creator<MessageDeleteSystemMessage>() {
        @Override
        public MessageDeleteSystemMessage createFromParcel(Parcel source) {
            return new MessageDeleteSystemMessage(source);
        }

        @Override
        public MessageDeleteSystemMessage[] newArray(int size) {
            return new MessageDeleteSystemMessage[size];
        }
    };
}
