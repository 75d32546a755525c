/*
 * Subclass in the systemmsg package of the same-named models class, adding just constructors that
 * forward a JSONObject, a JSON string or a Parcel to the parent and its own CREATOR. Android
 * rebuilds a Parcelable through its runtime class's CREATOR, so this field recreates instances of
 * this subclass.
 */
package net.dalnevex.client.android.models.systemmsg;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The LocationSystemMessage as named in the systemmsg package (where SystemMessage and its callers look for it); the
 * class itself stands in the models package and creates instances of this one, so both names match them.
 */
public class LocationSystemMessage extends net.dalnevex.client.android.models.LocationSystemMessage {

    public LocationSystemMessage(JSONObject systemMessagePayload) {
        super(systemMessagePayload);
    }

    /**
     * Malformed JSON fails with the parent's JSONException.
     */
    public LocationSystemMessage(String serializedJson) throws JSONException {
        super(serializedJson);
    }

    /**
     * Reads the Parcel in the parent's order, via CREATOR.
     */
    protected LocationSystemMessage(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<LocationSystemMessage> CREATOR = new Parcelable.Creator<LocationSystemMessage>() {
        @Override
        public LocationSystemMessage createFromParcel(Parcel source) {
            return new LocationSystemMessage(source);
        }

        @Override
        public LocationSystemMessage[] newArray(int size) {
            return new LocationSystemMessage[size];
        }
    };
}
