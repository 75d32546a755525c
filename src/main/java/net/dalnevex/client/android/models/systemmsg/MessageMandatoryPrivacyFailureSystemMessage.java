/*
 * Subclass in the systemmsg package of the same-named models class, adding only constructors that
 * forward a JSONObject, a JSON string or a Parcel to the parent, plus its own CREATOR. Android
 * rebuilds a Parcelable through the CREATOR of its runtime class, so this field is what recreates
 * instances of this subclass from a Parcel.
 */
package net.dalnevex.client.android.models.systemmsg;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The MessageMandatoryPrivacyFailureSystemMessage as named in the systemmsg package (where SystemMessage and its callers look for it); the
 * class itself stands in the models package and creates instances of this one, so both names match them.
 */
public class MessageMandatoryPrivacyFailureSystemMessage extends net.dalnevex.client.android.models.MessageMandatoryPrivacyFailureSystemMessage {

    public MessageMandatoryPrivacyFailureSystemMessage(JSONObject systemMessagePayload) {
        super(systemMessagePayload);
    }

    /**
     * Malformed JSON in the string fails with the parent's JSONException.
     */
    public MessageMandatoryPrivacyFailureSystemMessage(String serializedJson) throws JSONException {
        super(serializedJson);
    }

    /**
     * Reached through CREATOR; the parent decides the order in which the Parcel is read.
     */
    protected MessageMandatoryPrivacyFailureSystemMessage(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<MessageMandatoryPrivacyFailureSystemMessage> CREATOR = new Parcelable.Creator<MessageMandatoryPrivacyFailureSystemMessage>() {
        @Override
        public MessageMandatoryPrivacyFailureSystemMessage createFromParcel(Parcel source) {
            return new MessageMandatoryPrivacyFailureSystemMessage(source);
        }

        @Override
        public MessageMandatoryPrivacyFailureSystemMessage[] newArray(int size) {
            return new MessageMandatoryPrivacyFailureSystemMessage[size];
        }
    };
}
