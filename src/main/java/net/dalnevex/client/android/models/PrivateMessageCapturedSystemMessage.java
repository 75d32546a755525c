/*
 * Builds and reads a system message that carries the GUID of a private message, on top of
 * SystemMessage, from a JSONObject, a JSON string or a Parcel. createObject fills a new JSONObject
 * with four entries, among them the given GUID and a true flag, and wraps it. getMessageGUID reads
 * the GUID back from the inherited systemMessagePayload. Every JSON key comes from decodeString,
 * which needs the four key chars that the static block loads first.
 */
package net.dalnevex.client.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import net.dalnevex.client.android.utils.LogUtil;

import cipher.PairCipher;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivateMessageCapturedSystemMessage extends SystemMessage {
    // Counters that drive the opaque branch conditions below
    private static int opCounter;
    public static final String TYPE = "privateMessageCaptured";
    private static int stateCounter;
    public static final Parcelable.Creator<PrivateMessageCapturedSystemMessage> CREATOR;
    private static final String JSON_STRING_MESSAGE_GUID = "messageGuid";
    /**
     * Filled by initDecodeKeys and passed to PairCipher.decrypt in the order C, B, A, D.
     */
    private static char decodeKeyA;
    private static char decodeKeyB;
    private static char decodeKeyC;
    private static char decodeKeyD;

    public PrivateMessageCapturedSystemMessage(JSONObject object) {
        super(object);
    }

    public PrivateMessageCapturedSystemMessage(String payloadJson) throws JSONException {
        super(payloadJson);
    }

    /**
     * Returns null rather than throwing when the payload lacks the entry or the lookup fails in
     * any other way, after logging the stack trace.
     */
    public String getMessageGUID() {
        int i = stateCounter + 43;
        opCounter = i % 128;
        int parity = i % 2;
        try {
            String string = systemMessagePayload.getString(decodeString(new char[]{}).intern());
            int j = stateCounter + 3;
            opCounter = j % 128;
            int jParity = j % 2;
            return string;
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
            return null;
        }
    }

    /**
     * Any throwable from building the JSON reaches the caller unchanged through sneakyThrow,
     * although the method declares no exceptions.
     */
    public static PrivateMessageCapturedSystemMessage createObject(String messageGuid) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(decodeString(new char[]{}).intern(), decodeString(new char[]{}).intern());
            jsonObject.put(decodeString(new char[]{}).intern(), messageGuid);
            jsonObject.put(decodeString(new char[]{}).intern(), decodeString(new char[]{}).intern());
            jsonObject.put(decodeString(new char[]{}).intern(), true);
            PrivateMessageCapturedSystemMessage msg = new PrivateMessageCapturedSystemMessage(jsonObject);
            int i = stateCounter + 17;
            opCounter = i % 128;
            int parity = i % 2;
            return msg;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    protected PrivateMessageCapturedSystemMessage(Parcel parcel) {
        super(parcel);
    }

    static {
        stateCounter = 1;
        initDecodeKeys();
        CREATOR = new Parcelable.Creator<PrivateMessageCapturedSystemMessage>() {
            @Override
            public PrivateMessageCapturedSystemMessage createFromParcel(Parcel source) {
                return new PrivateMessageCapturedSystemMessage(source);
            }

            @Override
            public PrivateMessageCapturedSystemMessage[] newArray(int size) {
                return new PrivateMessageCapturedSystemMessage[size];
            }
        };
        // opCounter still holds its default 0 here, so i is 41 and stateCounter becomes 41; 41 is
        // odd, so the branch below is skipped.
        int i = opCounter + 41;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    // Decodes an encrypted string constant two characters at a time; the first decoded char holds the length
    private static String decodeString(char[] from) {
        char[] pair;
        int i = stateCounter + 61;
        opCounter = i % 128;
        int parity = i % 2;
        // Each pass reads from[pos] and from[pos + 1], so the input must hold an even number of
        // chars; only the first two slots of pair are used, even when it has three.
        char[] ret = new char[from.length];
        if (parity == 0) {
            pair = new char[2];
        } else {
            pair = new char[3];
        }
        int j = opCounter + 15;
        stateCounter = j % 128;
        int jParity = j % 2;
        int pos = 0;
        while (pos < from.length) {
            int k = opCounter + 91;
            stateCounter = k % 128;
            int kParity = k % 2;
            pair[0] = from[pos];
            pair[1] = from[pos + 1];
            PairCipher.decrypt(pair, decodeKeyC, decodeKeyB, decodeKeyA, decodeKeyD);
            ret[pos] = pair[0];
            ret[pos + 1] = pair[1];
            pos += 2;
        }
        // The first decoded char is taken as the length, so the result is ret[1] through
        // ret[length]; a first char of 5 yields the next five chars.
        int length = ret[0];
        String result = new String(ret, 1, length);
        int m = stateCounter + 85;
        opCounter = m % 128;
        int mParity = m % 2;
        return result;
    }

    /**
     * Must run before the first decodeString call; the static block calls it before creating
     * CREATOR.
     */
    static void initDecodeKeys() {
        decodeKeyA = (char) 31275;
        decodeKeyD = (char) 53977;
        decodeKeyB = (char) 48413;
        decodeKeyC = (char) 9059;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked, so checked throwables pass through
        // unwrapped; the return type only lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
