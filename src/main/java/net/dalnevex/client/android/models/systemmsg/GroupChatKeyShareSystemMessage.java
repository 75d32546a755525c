/*
 * Subclass in the systemmsg package of the same-named models class: constructors pass a
 * JSONObject, a JSON string or a Parcel unchanged to the parent, and its own CREATOR exists
 * because Android rebuilds a Parcelable through the CREATOR of its runtime class, so this field
 * recreates instances of this subclass.
 */
package net.dalnevex.client.android.models.systemmsg;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The GroupChatKeyShareSystemMessage as named in the systemmsg package (where SystemMessage and its callers look for it); the
 * class itself stands in the models package and creates instances of this one, so both names match them.
 */
public class GroupChatKeyShareSystemMessage extends net.dalnevex.client.android.models.GroupChatKeyShareSystemMessage {

    public GroupChatKeyShareSystemMessage(JSONObject systemMessagePayload) {
        super(systemMessagePayload);
    }

    /**
     * A malformed JSON string fails here with the parent's JSONException.
     */
    public GroupChatKeyShareSystemMessage(String serializedJson) throws JSONException {
        super(serializedJson);
    }

    /**
     * Parcel contents are read in the parent's order; CREATOR is the caller.
     */
    protected GroupChatKeyShareSystemMessage(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<GroupChatKeyShareSystemMessage> CREATOR = new Parcelable.Creator<GroupChatKeyShareSystemMessage>() {
        @Override
        public GroupChatKeyShareSystemMessage createFromParcel(Parcel source) {
            return new GroupChatKeyShareSystemMessage(source);
        }

        @Override
        public GroupChatKeyShareSystemMessage[] newArray(int size) {
            return new GroupChatKeyShareSystemMessage[size];
        }
    };
}
