/*
 * Message type extending SystemMessage directly: its constructors pass a JSONObject, a JSON string
 * or a Parcel to SystemMessage unchanged, it declares no accessors of its own, and CREATOR lets
 * Android rebuild it from a Parcel as this runtime class.
 */
package net.dalnevex.client.android.models.systemmsg;

import android.os.Parcel;
import android.os.Parcelable;

import net.dalnevex.client.android.models.SystemMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * System message answering a wallet user request.
 * Its type string and payload keys are hidden data of the app (SystemMessage matches the type only through its
 * string decoder); that data is absent here, so the members that need it throw.
 */
public class WalletUserRequestResponseSystemMessage extends SystemMessage {

    public WalletUserRequestResponseSystemMessage(JSONObject systemMessagePayload) {
        super(systemMessagePayload);
    }

    /**
     * Malformed JSON fails here with the parent's JSONException.
     */
    public WalletUserRequestResponseSystemMessage(String serializedJson) throws JSONException {
        super(serializedJson);
    }

    /**
     * CREATOR calls this constructor; SystemMessage decides the Parcel's field order.
     */
    protected WalletUserRequestResponseSystemMessage(Parcel in) {
        super(in);
    }

    /**
     * Returns the exception rather than throwing it, so a caller writes throw hiddenDataAbsent()
     * and the compiler treats that path as finished. Static and package-private, so it is local to
     * this class.
     */
    static IllegalStateException hiddenDataAbsent() {
        return new IllegalStateException("The system message type and payload keys are hidden data; they are absent");
    }

    public static final Parcelable.Creator<WalletUserRequestResponseSystemMessage> CREATOR = new Parcelable.Creator<WalletUserRequestResponseSystemMessage>() {
        @Override
        public WalletUserRequestResponseSystemMessage createFromParcel(Parcel source) {
            return new WalletUserRequestResponseSystemMessage(source);
        }

        @Override
        public WalletUserRequestResponseSystemMessage[] newArray(int size) {
            return new WalletUserRequestResponseSystemMessage[size];
        }
    };
}
