/*
 * Wraps a wallet transfer system message whose fields live in the inherited systemMessagePayload
 * JSON object. Instances come from a JSON object or string, from a Parcel through CREATOR, or from
 * createObject, which builds the payload from the wallet, transaction id, currency, amount and an
 * optional request id. Each getter works out its JSON key at run time through decrypt and returns
 * null when the lookup or conversion throws. The static initializer must call initKeys before any
 * decrypt call, and counter and stateIndex are static state rewritten by the getters and
 * createObject.
 */
package net.dalnevex.client.android.models.systemmsg;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import net.dalnevex.client.android.models.SystemMessage;

import o.CardView;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletTransferOperationSystemMessage extends SystemMessage {
    /**
     * Seed that decrypt multiplies into every char it decodes; set only by initKeys.
     */
    private static long key;
    /**
     * Each update sets this as (stateIndex + constant) % 128. Starting values are non-negative, so
     * it stays in 0..127.
     */
    private static int counter;
    /**
     * TYPE and the key names are decoded once at class load and interned, so equal strings share
     * one instance.
     */
    public static final String TYPE;
    private static final String JSON_STRING_WALLET;
    private static final String JSON_STRING_TRANSACTION_ID;
    private static final String JSON_STRING_REQUEST_ID;
    private static final String JSON_STRING_CURRENCY;
    public static final String JSON_DOUBLE_AMOUNT;
    /**
     * Required by the Parcelable contract; it rebuilds messages through the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<WalletTransferOperationSystemMessage> CREATOR;
    /**
     * Each update sets this as (counter + constant) % 128, keeping it in 0..127, mirroring
     * counter.
     */
    private static int stateIndex;

    static {
        stateIndex = 1;
        // This must come before the decrypt calls below, because decrypt reads key.
        initKeys();
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        TYPE = decrypt(-Long.signum(packedPosition), new char[]{}).intern();
        JSON_STRING_WALLET = decrypt(1 - TextUtils.getTrimmedLength(""), new char[]{}).intern();
        JSON_STRING_TRANSACTION_ID = decrypt(1 - TextUtils.getOffsetAfter("", 0), new char[]{}).intern();
        JSON_STRING_REQUEST_ID = decrypt(Long.signum(android.os.Process.getElapsedCpuTime()), new char[]{}).intern();
        JSON_STRING_CURRENCY = decrypt(-TextUtils.lastIndexOf("", '0', 0, 0), new char[]{}).intern();
        JSON_DOUBLE_AMOUNT = decrypt(1 + TextUtils.getCapsMode("", 0, 0), new char[]{}).intern();
        CREATOR = new Parcelable.Creator<WalletTransferOperationSystemMessage>() {
            @Override
            public WalletTransferOperationSystemMessage createFromParcel(Parcel source) {
                return new WalletTransferOperationSystemMessage(source);
            }

            @Override
            public WalletTransferOperationSystemMessage[] newArray(int size) {
                return new WalletTransferOperationSystemMessage[size];
            }
        };
        int n = counter + 75;
        stateIndex = n % 128;
    }

    public WalletTransferOperationSystemMessage(JSONObject jsonMessage) {
        super(jsonMessage);
    }

    public WalletTransferOperationSystemMessage(String jsonMessage) {
        super(jsonMessage);
    }

    /**
     * Reads the currency string from the payload. A missing key (getString throws JSONException)
     * or a null payload both end in the catch and yield null.
     */
    public String getCurrency() {
        int n = counter + 61;
        stateIndex = n % 128;
        String string;
        try {
            JSONObject jSONObject = this.systemMessagePayload;
            string = jSONObject.getString(decrypt(-TextUtils.indexOf("", '0', 0), new char[]{}).intern());
        }
        catch (Exception e) {
            return null;
        }
        // Only reached after a successful read; it advances counter from stateIndex.
        n = stateIndex + 47;
        counter = n % 128;
        if (n % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return string;
    }

    /**
     * Chooses one of two decrypt arguments by the parity of counter + 71, then reads the
     * transaction id under the decoded key; any exception yields null.
     */
    public String getTransactionId() {
        int n = counter + 71;
        stateIndex = n % 128;
        // Example: with counter 0, n is 71, which is odd, so n becomes 63 and the first branch
        // runs.
        n = n % 2 == 0 ? 71 : 63;
        try {
            JSONObject jSONObject;
            String string;
            if (n != 71) {
                jSONObject = this.systemMessagePayload;
                string = decrypt(1 - Color.alpha(0), new char[]{});
            } else {
                jSONObject = this.systemMessagePayload;
                string = decrypt(1 % Color.alpha(1), new char[]{});
            }
            return jSONObject.getString(string.intern());
        }
        catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads the request id the same way as getTransactionId, choosing the branch by the parity of
     * counter + 97.
     */
    public String getRequestId() {
        int n = counter + 97;
        stateIndex = n % 128;
        // '\'' is 39 and 'Q' is 81, so the else branch runs only when counter + 97 is odd. With
        // counter 0, n is 97, so it becomes 81 and the else branch runs.
        n = n % 2 == 0 ? '\'' : 'Q';
        try {
            JSONObject jSONObject;
            String string;
            if (n != 81) {
                jSONObject = this.systemMessagePayload;
                // Java masks an int shift count to five bits, so >>> 117 shifts by 21.
                string = decrypt((android.os.Process.myTid() >>> 117) + 0, new char[]{});
            } else {
                jSONObject = this.systemMessagePayload;
                string = decrypt((android.os.Process.myTid() >> 22) + 1, new char[]{});
            }
            return jSONObject.getString(string.intern());
        }
        catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the amount boxed, so a missing or non-numeric value comes back as null rather than a
     * default number. getDouble also accepts numeric strings.
     */
    public Double getAmount() {
        int n = counter + 83;
        stateIndex = n % 128;
        // With counter 0, n is 83, which is odd, so n becomes 96 and the first branch runs.
        n = n % 2 == 0 ? 32 : 96;
        double d;
        try {
            JSONObject jSONObject;
            String string;
            if (n != 32) {
                jSONObject = this.systemMessagePayload;
                string = decrypt(1 - KeyEvent.keyCodeFromString(""), new char[]{}).intern();
            } else {
                jSONObject = this.systemMessagePayload;
                string = decrypt(0 % KeyEvent.keyCodeFromString(""), new char[]{}).intern();
            }
            d = jSONObject.getDouble(string);
        }
        catch (Exception e) {
            return null;
        }
        Double d2 = d;
        n = stateIndex + 101;
        counter = n % 128;
        if (n % 2 == 0) return d2;
        int n3 = ((Object[]) null).length;
        return d2;
    }

    public String getWallet() {
        int n = counter + 5;
        stateIndex = n % 128;
        int n2 = n % 2 == 0 ? 42 : 38;
        String string2;
        try {
            String string;
            JSONObject jSONObject;
            if (n2 != 42) {
                jSONObject = this.systemMessagePayload;
                // The sign of the converted degrees, written as 1, 0 or -1, feeds the decrypt
                // argument.
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                string = decrypt(1 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), new char[]{});
            } else {
                jSONObject = this.systemMessagePayload;
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(1);
                string = decrypt(1 >> (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), new char[]{});
            }
            string2 = jSONObject.getString(string.intern());
        }
        catch (Exception e) {
            return null;
        }
        n = stateIndex + 23;
        counter = n % 128;
        if (n % 2 == 0) return string2;
        int n3 = ((Object[]) null).length;
        return string2;
    }

    /**
     * Builds a fresh payload: first two fixed pairs whose keys and values both come from decrypt,
     * then the caller's fields under decoded keys. A later put with a key already present replaces
     * the earlier value. A NaN or infinite amount makes put throw JSONException, which propagates
     * to the caller.
     */
    public static WalletTransferOperationSystemMessage createObject(String wallet, String transactionId, String currency, String requestId, double amount) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put(decrypt(Long.signum(SystemClock.uptimeMillis()), new char[]{}).intern(),
                decrypt(1 - View.combineMeasuredStates(0, 0), new char[]{}).intern());
        jSONObject.put(decrypt(TextUtils.indexOf("", "", 0) + 1, new char[]{}).intern(),
                decrypt(1 - KeyEvent.normalizeMetaState(0), new char[]{}).intern());
        float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        jSONObject.put(decrypt((fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1) + 1, new char[]{}).intern(), wallet);
        jSONObject.put(decrypt(Color.alpha(0) + 1, new char[]{}).intern(), transactionId);
        jSONObject.put(decrypt(-TextUtils.indexOf("", '0'), new char[]{}).intern(), currency);
        jSONObject.put(decrypt(-TextUtils.lastIndexOf("", '0', 0, 0), new char[]{}).intern(), amount);
        // TextUtils.isEmpty is true for both null and "", so either one leaves the request id
        // entry out.
        if (!TextUtils.isEmpty(requestId)) {
            int n = counter + 45;
            stateIndex = n % 128;
            jSONObject.put(decrypt(Long.signum(SystemClock.uptimeMillis()), new char[]{}).intern(), requestId);
        }
        // The message wraps the finished JSONObject, so every put has to happen before this line.
        WalletTransferOperationSystemMessage message = new WalletTransferOperationSystemMessage(jSONObject);
        int n = counter + 119;
        stateIndex = n % 128;
        return message;
    }

    protected WalletTransferOperationSystemMessage(Parcel in) {
        super(in);
    }

    // Decodes an obfuscated string literal.
    private static String decrypt(int n, char[] cArray) {
        String result;
        // The loop keeps its index in the static fields CardView.asBinder and CardView.cancel, so
        // calls are serialized on CardView.asInterface; two calls without the lock would advance
        // each other's index.
        synchronized (CardView.asInterface) {
            // The first four chars of this buffer act as the mask and are left out of the result.
            char[] chars = CardView.onTransact(key, cArray, n);
            CardView.asBinder = 4;
            while (CardView.asBinder < chars.length) {
                CardView.cancel = CardView.asBinder - 4;
                // Each char from index 4 on is XORed with chars[i % 4] and with (i - 4) * key,
                // then cut to its low 16 bits. For example, at i = 5 the mask is chars[1] ^ key.
                chars[CardView.asBinder] = (char) (int) (chars[CardView.asBinder] ^ chars[CardView.asBinder % 4]
                        ^ CardView.cancel * key);
                CardView.asBinder++;
            }
            result = new String(chars, 4, chars.length - 4);
        }
        return result;
    }

    static void initKeys() {
        // Sets the seed used by decrypt; the static initializer calls this first.
        key = 818774414401580533L;
    }
}
