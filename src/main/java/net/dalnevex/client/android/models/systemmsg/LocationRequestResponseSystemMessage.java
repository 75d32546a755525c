/*
 * Message type extending SystemMessage directly; its constructors pass a JSONObject, a JSON string
 * or a Parcel to SystemMessage unchanged, and it has no accessors of its own. CREATOR lets Android
 * rebuild it from a Parcel as this runtime class.
 */
package net.dalnevex.client.android.models.systemmsg;

import android.os.Parcel;
import android.os.Parcelable;

import net.dalnevex.client.android.models.SystemMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * System message answering a location request.
 * Its type string and payload keys are hidden data of the app (SystemMessage matches the type only through its
 * string decoder); that data is absent here, so the members that need it throw.
 */
public class LocationRequestResponseSystemMessage extends SystemMessage {

    public LocationRequestResponseSystemMessage(JSONObject systemMessagePayload) {
        super(systemMessagePayload);
    }

    /**
     * Invalid JSON fails here with the parent's JSONException.
     */
    public LocationRequestResponseSystemMessage(String serializedJson) throws JSONException {
        super(serializedJson);
    }

    /**
     * Reached through CREATOR; the Parcel is read in SystemMessage's field order.
     */
    protected LocationRequestResponseSystemMessage(Parcel in) {
        super(in);
    }

    /**
     * Builds the exception instead of throwing it, so a caller writes throw hiddenDataAbsent() and
     * the compiler sees that path end. Package-private and static, so each class in this package
     * keeps its own copy.
     */
    static IllegalStateException hiddenDataAbsent() {
        return new IllegalStateException("The system message type and payload keys are hidden data; they are absent");
    }

    public static final Parcelable.Creator<LocationRequestResponseSystemMessage> CREATOR = new Parcelable.Creator<LocationRequestResponseSystemMessage>() {
        @Override
        public LocationRequestResponseSystemMessage createFromParcel(Parcel source) {
            return new LocationRequestResponseSystemMessage(source);
        }

        @Override
        public LocationRequestResponseSystemMessage[] newArray(int size) {
            return new LocationRequestResponseSystemMessage[size];
        }
    };
}
