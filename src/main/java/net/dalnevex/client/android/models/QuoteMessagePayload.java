/*
 * Models a chat payload that quotes an earlier message, holding an optional body plus the source
 * message's guid, sender identifier and timestamp, and moves it between JSON and Android Parcels.
 * Every JSON key and error text is built at run time by decodeString from static tables that
 * initTables fills when the class loads. The JSON constructor first requires one key to hold one
 * fixed decoded value, then copies each other field only if its key is present. createObject
 * builds such an object and sends it back through that constructor. The quoted ChatMessageInfo is
 * attached only by setter and is not parcelled.
 */
package net.dalnevex.client.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import net.dalnevex.client.android.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class QuoteMessagePayload extends MessagePayload {

    public static final String PAYLOAD_TYPE = "quote";
    private static final String JSON_STRING_BODY = "body";
    private static final String JSON_STRING_SOURCE_MESSAGE_GUID = "sourceMessageGuid";
    private static final String JSON_STRING_SOURCE_MESSAGE_SENDER_IDENTIFIER = "sourceMessageSenderIdentifier";
    private static final String JSON_STRING_SOURCE_MESSAGE_TIMESTAMP = "sourceMessageTimestamp";

    /**
     * Decoding state read by every decodeString call; keyOffset, encodedBytes, charBase and
     * stringSeed are assigned only in initTables, and encodedShorts is read only on the branches
     * taken when encodedBytes is null.
     */
    private static int keyOffset;
    private static byte[] encodedBytes;
    private static int charBase;
    private static short[] encodedShorts;
    private static int stringSeed;

    private String body;
    private String sourceMessageGuid;
    private String sourceMessageSenderIdentifier;
    /**
     * -1 means no timestamp, and it stays -1 when the JSON lacks that key.
     */
    private long sourceMessageTimestamp = -1;
    /**
     * Neither constructor fills this and writeToParcel skips it, so after a Parcel round trip it
     * is null until setQuotedMessageInfo is called again.
     */
    private ChatMessageInfo quotedMessageInfo;

    public QuoteMessagePayload(JSONObject jsonObject) {
        super(jsonObject);
        try {
            // A missing discriminator key and a value that differs from the expected decoded
            // string both end here with IllegalArgumentException, so no other field is read from
            // an object of another payload kind.
            if (!jsonObject.has(decodeString(0, (short) 102, 1271555304, 1529759556, (byte) 0).intern())
                    || !decodeString(-6, (short) 113, 1271555314, 1529759557, (byte) 0).intern()
                            .equals(jsonObject.getString(decodeString(0, (short) 102, 1271555304, 1529759556, (byte) 0).intern()))) {
                throw new IllegalArgumentException(decodeString(16, (short) 70, 1271555318, 1529759554, (byte) 0).intern());
            }
            // The body is optional: without its key the field stays null rather than empty.
            boolean isEmptyBody = !jsonObject.has(decodeString(-7, (short) 19, 1271555344, 1529759542, (byte) 0).intern());
            if (!isEmptyBody) {
                this.body = jsonObject.getString(decodeString(-7, (short) 19, 1271555344, 1529759542, (byte) 0).intern());
            }
            // The remaining keys are checked independently, so any subset may be present and
            // absent ones keep their defaults (null, or -1 for the timestamp).
            if (jsonObject.has(decodeString(6, (short) -59, 1271555347, 1529759559, (byte) 0).intern())) {
                this.sourceMessageGuid = jsonObject.getString(decodeString(6, (short) -59, 1271555347, 1529759559, (byte) 0).intern());
            }
            if (jsonObject.has(decodeString(11, (short) 62, 1271555363, 1529759559, (byte) 0).intern())) {
                // getLong throws JSONException for a value it cannot read as a long, and the catch
                // below turns that into IllegalArgumentException.
                this.sourceMessageTimestamp = jsonObject.getLong(decodeString(11, (short) 62, 1271555363, 1529759559, (byte) 0).intern());
            }
            if (jsonObject.has(decodeString(18, (short) -54, 1271555384, 1529759559, (byte) 0).intern())) {
                this.sourceMessageSenderIdentifier = jsonObject.getString(decodeString(18, (short) -54, 1271555384, 1529759559, (byte) 0).intern());
            }
        } catch (JSONException exception) {
            // A JSONException from any getter is logged and rethrown unchecked, so callers of this
            // constructor see only IllegalArgumentException for bad content.
            LogUtil.printStackTrace(exception);
            throw new IllegalArgumentException(decodeString(52, (short) 8, 1271555412, 1529759559, (byte) 0).intern());
        }
    }

    /**
     * JSONException here comes only from parsing jsonString; bad content in well-formed JSON
     * surfaces as IllegalArgumentException from the object constructor.
     */
    public QuoteMessagePayload(String jsonString) throws JSONException {
        this(new JSONObject(jsonString));
    }

    /**
     * org.json's put removes the key when given a null value, so a null textMessage, guid or
     * sender leaves that key out and the matching field stays null after parsing.
     */
    public static QuoteMessagePayload createObject(String textMessage, String sourceMessageGuid, String sourceMessageSenderIdentifier, long sourceMessageTimestamp) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(decodeString(-7, (short) 19, 1271555344, 1529759542, (byte) 0).intern(), textMessage);
            jsonObject.put(decodeString(6, (short) -59, 1271555347, 1529759559, (byte) 0).intern(), sourceMessageGuid);
            // Writing the discriminator pair is what lets the constructor's check pass.
            jsonObject.put(decodeString(0, (short) 102, 1271555304, 1529759556, (byte) 0).intern(),
                    decodeString(-6, (short) 113, 1271555314, 1529759557, (byte) 0).intern());
            jsonObject.put(decodeString(18, (short) -54, 1271555384, 1529759559, (byte) 0).intern(), sourceMessageSenderIdentifier);
            jsonObject.put(decodeString(11, (short) 62, 1271555363, 1529759559, (byte) 0).intern(), sourceMessageTimestamp);
            // Going through the JSON constructor applies the same validation and parsing as
            // incoming payloads.
            return new QuoteMessagePayload(jsonObject);
        } catch (JSONException ex) {
            // JSONException is passed on unchecked
            throw rethrow(ex);
        }
    }

    public String getBody() {
        return body;
    }

    public String getSourceMessageGuid() {
        return sourceMessageGuid;
    }

    public String getSourceMessageSenderIdentifier() {
        return sourceMessageSenderIdentifier;
    }

    public long getSourceMessageTimestamp() {
        return sourceMessageTimestamp;
    }

    public ChatMessageInfo getQuotedMessageInfo() {
        return quotedMessageInfo;
    }

    public void setQuotedMessageInfo(ChatMessageInfo quotedMessageInfo) {
        this.quotedMessageInfo = quotedMessageInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (base fields, body, guid, sender identifier, timestamp) must match the
        // read order in the Parcel constructor exactly.
        super.writeToParcel(dest, flags);
        dest.writeString(this.body);
        dest.writeString(this.sourceMessageGuid);
        dest.writeString(this.sourceMessageSenderIdentifier);
        dest.writeLong(this.sourceMessageTimestamp);
    }

    public static final Parcelable.Creator<QuoteMessagePayload> CREATOR = new Parcelable.Creator<QuoteMessagePayload>() {
        @Override
        public QuoteMessagePayload createFromParcel(Parcel in) {
            return new QuoteMessagePayload(in);
        }

        @Override
        public QuoteMessagePayload[] newArray(int size) {
            return new QuoteMessagePayload[size];
        }
    };

    protected QuoteMessagePayload(Parcel in) {
        super(in);
        this.sourceMessageTimestamp = -1L;
        // Reads mirror writeToParcel field by field; reordering either side shifts every later
        // value.
        this.body = in.readString();
        this.sourceMessageGuid = in.readString();
        this.sourceMessageSenderIdentifier = in.readString();
        this.sourceMessageTimestamp = in.readLong();
    }

    // Decodes a string from the encoded table, walking it backwards and adding each decoded delta to the previous char
    private static String decodeString(int shiftValue, short xorKey, int len, int startIndex, byte dataOffset) {
        StringBuilder stringBuilder = new StringBuilder();
        int length = shiftValue + keyOffset;
        boolean byteArrayEnabled = length == -1;
        if (byteArrayEnabled) {
            byte[] byteArray = encodedBytes;
            if (byteArray != null) {
                length = (byte) (byteArray[stringSeed + len] + keyOffset);
            } else {
                length = (short) (encodedShorts[stringSeed + len] + keyOffset);
            }
        }
        // A length of zero or below yields an empty string without touching the table.
        if (length > 0) {
            // The walk starts at the last table entry of this string's slice and moves down; the
            // first character comes from startIndex + charBase, not the table, so the loop reads
            // length - 1 entries.
            int index = len + length - 2 + stringSeed + (byteArrayEnabled ? 1 : 0);
            char current = (char) (startIndex + charBase);
            stringBuilder.append(current);
            for (int i = 1; i < length; i++) {
                byte[] byteArray = encodedBytes;
                if (byteArray != null) {
                    // Each entry plus xorKey is narrowed to a byte, XORed with dataOffset and
                    // added to the previous character, with char arithmetic wrapping modulo 65536.
                    current = (char) (current + ((byte) (byteArray[index] + xorKey) ^ dataOffset));
                } else {
                    current = (char) (current + ((short) (encodedShorts[index] + xorKey) ^ dataOffset));
                }
                index--;
                stringBuilder.append(current);
            }
        }
        return stringBuilder.toString();
    }

    static {
        // Runs once at class load, before any constructor or createObject can call decodeString.
        initTables();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * stringSeed is added to each len argument to form a table index, and charBase is added to
     * startIndex to form each string's first character.
     */
    static void initTables() {
        keyOffset = 11;
        stringSeed = -1271555304;
        encodedBytes = new byte[]{-113, -111, -65, -118, -99, -116, -99, -115, -78, -117, -128, -108, -119, -109, -67, -84, -67,
                -83, -46, -85, 10, 117, -72, -64, -88, -70, -56, -46, -25, 117, -85, -65, -76, -34, -21, 121, -5, 102,
                -65, -69, 2, -30, -6, 54, 47, 105, 29, 57, 65, 41, 59, 73, 83, 35, 61, 44, 56, 65, 55, -59, -50, -81,
                -61, -48, -70, -58, -41, -79, -64, -56, -80, -62, -48, -38, -86, -60, -77, -65, -56, -66, 67, 50, 57,
                51, 43, 60, 63, 55, 81, 13, 67, 55, 44, 63, 72, 36, 52, 60, 36, 54, 68, 78, 30, 56, 39, 51, 60, 50, -5,
                -22, -5, -21, 16, -23, 72, -77, -10, -2, -26, -8, 6, 16, 37, -77, -23, -3, -14, 28, 41, -73, 57, -92,
                -3, -7, 70, -20, -67, -15, -3, -18, -7, 9, -23, 72, -77, -15, -5, -7, -23, 79, -79, -15, -9, -11, -13,
                79, -92, -2, 1, -26, 79, -79, -15, -3, -7, -20, 7, -16, -10, -12, 0, 0, 0, 0, 0, 0, 0, 0};
        charBase = -1529759444;
    }
}
