/*
 * Message type extending SystemMessage directly: its constructors pass a JSONObject, a JSON string
 * or a Parcel to SystemMessage unchanged, it declares accessors for the request id, the amount and
 * the currency, and a static createObject takes those values together with a note. CREATOR lets
 * Android rebuild the message from a Parcel as this runtime class.
 */
package net.dalnevex.client.android.models.systemmsg;

import android.os.Parcel;
import android.os.Parcelable;

import net.dalnevex.client.android.models.SystemMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * System message asking the recipient to transfer an amount to the sender's wallet.
 * Its type string and payload keys are hidden data of the app (SystemMessage matches the type only through its
 * string decoder); that data is absent here, so the members that need it throw.
 */
public class WalletTransferRequestSystemMessage extends SystemMessage {

    public WalletTransferRequestSystemMessage(JSONObject systemMessagePayload) {
        super(systemMessagePayload);
    }

    /**
     * A string that is not valid JSON fails here with the parent's JSONException.
     */
    public WalletTransferRequestSystemMessage(String serializedJson) throws JSONException {
        super(serializedJson);
    }

    /**
     * Reached through CREATOR; the Parcel is read in SystemMessage's order.
     */
    protected WalletTransferRequestSystemMessage(Parcel in) {
        super(in);
    }

    public String getRequestId() {
        throw hiddenDataAbsent();
    }

    /**
     * The amount is a double, so a value such as 0.1 is held as the nearest binary fraction, not
     * exactly.
     */
    public double getAmount() {
        throw hiddenDataAbsent();
    }

    public String getCurrency() {
        throw hiddenDataAbsent();
    }

    /**
     * Takes the currency and amount of the transfer, a request id and a note.
     */
    public static WalletTransferRequestSystemMessage createObject(String currency, String requestId, String note, double amount) {
        throw hiddenDataAbsent();
    }

    /**
     * Builds the exception without throwing it, so each accessor can write throw
     * hiddenDataAbsent() and the compiler accepts the missing return value. Static and
     * package-private, one copy per class.
     */
    static IllegalStateException hiddenDataAbsent() {
        return new IllegalStateException("The system message type and payload keys are hidden data; they are absent");
    }

    public static final Parcelable.Creator<WalletTransferRequestSystemMessage> CREATOR = new Parcelable.Creator<WalletTransferRequestSystemMessage>() {
        @Override
        public WalletTransferRequestSystemMessage createFromParcel(Parcel source) {
            return new WalletTransferRequestSystemMessage(source);
        }

        @Override
        public WalletTransferRequestSystemMessage[] newArray(int size) {
            return new WalletTransferRequestSystemMessage[size];
        }
    };
}
