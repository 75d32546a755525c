/*
 * Subclass in the systemmsg package of the same-named models class, adding only constructors that
 * forward a JSONObject, a JSON string or a Parcel to the parent and a CREATOR of its own. Android
 * rebuilds a Parcelable through the CREATOR of its runtime class, so this field recreates
 * instances of this subclass.
 */
package net.dalnevex.client.android.models.systemmsg;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The CertifiedReceiptSystemMessage as named in the systemmsg package (where SystemMessage and its callers look for it); the
 * class itself stands in the models package and creates instances of this one, so both names match them.
 */
public class CertifiedReceiptSystemMessage extends net.dalnevex.client.android.models.CertifiedReceiptSystemMessage {

    public CertifiedReceiptSystemMessage(JSONObject systemMessagePayload) {
        super(systemMessagePayload);
    }

    /**
     * Invalid JSON in the string surfaces as the parent's JSONException.
     */
    public CertifiedReceiptSystemMessage(String serializedJson) throws JSONException {
        super(serializedJson);
    }

    /**
     * Field order in the Parcel is the parent's; this constructor is reached through CREATOR.
     */
    protected CertifiedReceiptSystemMessage(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<CertifiedReceiptSystemMessage> CREATOR = new Parcelable.Creator<CertifiedReceiptSystemMessage>() {
        @Override
        public CertifiedReceiptSystemMessage createFromParcel(Parcel source) {
            return new CertifiedReceiptSystemMessage(source);
        }

        @Override
        public CertifiedReceiptSystemMessage[] newArray(int size) {
            return new CertifiedReceiptSystemMessage[size];
        }
    };
}
