/*
 * Subclass in the systemmsg package of the same-named class in the models package; it adds nothing
 * but constructors that pass a JSONObject, a JSON string or a Parcel straight to the parent, plus
 * its own CREATOR. A Parcelable is rebuilt through the CREATOR of its runtime class, so this field
 * is what recreates instances of this subclass.
 */
package net.dalnevex.client.android.models.systemmsg;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The BalanceTransferSystemMessage as named in the systemmsg package (where SystemMessage and its callers look for it); the
 * class itself stands in the models package and creates instances of this one, so both names match them.
 */
public class BalanceTransferSystemMessage extends net.dalnevex.client.android.models.BalanceTransferSystemMessage {

    public BalanceTransferSystemMessage(JSONObject systemMessagePayload) {
        super(systemMessagePayload);
    }

    /**
     * A string that is not valid JSON fails here with the parent's JSONException.
     */
    public BalanceTransferSystemMessage(String serializedJson) throws JSONException {
        super(serializedJson);
    }

    /**
     * Reads the Parcel in the parent's field order; reached through CREATOR.
     */
    protected BalanceTransferSystemMessage(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<BalanceTransferSystemMessage> CREATOR = new Parcelable.Creator<BalanceTransferSystemMessage>() {
        @Override
        public BalanceTransferSystemMessage createFromParcel(Parcel source) {
            return new BalanceTransferSystemMessage(source);
        }

        @Override
        public BalanceTransferSystemMessage[] newArray(int size) {
            return new BalanceTransferSystemMessage[size];
        }
    };
}
