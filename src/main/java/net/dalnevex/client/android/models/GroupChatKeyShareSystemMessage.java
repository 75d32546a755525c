/*
 * Wraps a system message whose JSON payload holds a nested key object with group-chat session
 * fields, and builds such payloads. Construction from a JSONObject, a JSON string or a Parcel is
 * left to SystemMessage, which holds systemMessagePayload. Each field getter first fetches the
 * nested object through getKeyPayload, then reads one entry under a key name that decodeString
 * builds at run time from the static seedKey and charTable. The static initializer sets those two
 * fields when the class loads, before any getter or createObject can call decodeString.
 * createObject writes each argument under the same decodeString arguments its getter reads with,
 * so built objects and getters stay in step.
 */
package net.dalnevex.client.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import net.dalnevex.client.android.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupChatKeyShareSystemMessage extends SystemMessage {
    public static final String TYPE = "groupChatKeyShare";

    private static final String JSON_OBJECT_KEY_PAYLOAD = "keyPayload";

    private static final String JSON_KEY_PAYLOAD_GROUP_CHAT_GUID = "groupChatGuid";
    private static final String JSON_KEY_PAYLOAD_ALGORITHM = "algorithm";
    private static final String JSON_KEY_PAYLOAD_ROOM_ID = "roomId";
    private static final String JSON_KEY_PAYLOAD_SENDER = "sender";
    private static final String JSON_KEY_PAYLOAD_SENDER_FINGERPRINT_KEY = "senderFingerprintKey";
    private static final String JSON_KEY_PAYLOAD_SENDER_KEY = "senderKey";
    private static final String JSON_KEY_PAYLOAD_SESSION_ID = "sessionId";
    private static final String JSON_KEY_PAYLOAD_SESSION_KEY = "sessionKey";
    private static final String JSON_KEY_PAYLOAD_CHAIN_INDEX = "chainIndex";
    
    /*============================================================== Constructors ==============*/

    public GroupChatKeyShareSystemMessage(JSONObject systemMessagePayload) {
        super(systemMessagePayload);
    }

    /**
     * @param systemMessagePayload payload as a JSON string
     * @throws JSONException if the payload is not a valid JSON string
     */
    public GroupChatKeyShareSystemMessage(String systemMessagePayload) throws JSONException {
        super(systemMessagePayload);
    }

    protected GroupChatKeyShareSystemMessage(Parcel in) {
        super(in);
    }

    /*============================================================== getter =============*/

    public JSONObject getKeyPayload() {
        try {
            // Reads the nested object under the same decoded key createObject attaches it with; a
            // missing key or a non-object value is logged and turns into null.
            return systemMessagePayload.getJSONObject(decodeString(0, '\0', 10).intern());
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
        return null;
    }

    public String getGroupChatGUID() {
        // If getKeyPayload returned null, getString below throws NullPointerException, which the
        // catch logs and turns into null, so a missing nested object never escapes as an exception
        // from any field getter.
        JSONObject keyPayload = getKeyPayload();
        try {
            // Uses the same decodeString arguments createObject writes groupChatGUID with; every
            // other getter is paired with its createObject put the same way.
            return keyPayload.getString(decodeString(10, '\0', 13).intern());
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
        return null;
    }

    public String getAlgorithm() {
        JSONObject keyPayload = getKeyPayload();
        try {
            return keyPayload.getString(decodeString(23, '\0', 9).intern());
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
        return null;
    }

    public String getRoomId() {
        JSONObject keyPayload = getKeyPayload();
        try {
            return keyPayload.getString(decodeString(32, '\ubf70', 6).intern());
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
        return null;
    }

    public String getSender() {
        JSONObject keyPayload = getKeyPayload();
        try {
            return keyPayload.getString(decodeString(38, '\u304c', 6).intern());
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
        return null;
    }

    public String getSenderFingerprintKey() {
        JSONObject keyPayload = getKeyPayload();
        try {
            return keyPayload.getString(decodeString(44, '\u4945', 20).intern());
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
        return null;
    }

    public String getSenderKey() {
        JSONObject keyPayload = getKeyPayload();
        try {
            return keyPayload.getString(decodeString(64, '\0', 9).intern());
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
        return null;
    }

    public String getSessionId() {
        JSONObject keyPayload = getKeyPayload();
        try {
            return keyPayload.getString(decodeString(73, '\u6a23', 9).intern());
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
        return null;
    }

    public String getSessionKey() {
        JSONObject keyPayload = getKeyPayload();
        try {
            return keyPayload.getString(decodeString(82, '\u992a', 10).intern());
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
        return null;
    }

    public int getChainIndex() {
        JSONObject keyPayload = getKeyPayload();
        try {
            // Falls back to -1 when the nested object is null, the key is absent or the value
            // can't be read as an int.
            return keyPayload.getInt(decodeString(92, '\0', 10).intern());
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
        return -1;
    }


    /*============================================================ construct object =============*/

    public static GroupChatKeyShareSystemMessage createObject(String groupChatGUID, String algorithm,
                                                              String roomID, String sender,
                                                              String senderFingerprintKey, String senderKey,
                                                              String sessionId, String sessionKey, int chainIndex) {

        // Built by hand, then passed to a constructor, so no parsing from a string happens here.
        JSONObject systemMessagePayload = new JSONObject();
        try {
            // Besides the nested object, the top-level payload gets one more pair whose key and
            // value are both decoded strings.
            systemMessagePayload.put(decodeString(102, '\u6842', 17).intern(), decodeString(119, '\0', 17).intern());
            // With org.json, putting a null value removes that key, so a null argument leaves its
            // field absent and its getter later returns null.
            JSONObject keyPayload = new JSONObject();
            keyPayload.put(decodeString(10, '\0', 13).intern(), groupChatGUID);
            keyPayload.put(decodeString(23, '\0', 9).intern(), algorithm);
            keyPayload.put(decodeString(32, '\ubf70', 6).intern(), roomID);
            keyPayload.put(decodeString(38, '\u304c', 6).intern(), sender);
            keyPayload.put(decodeString(44, '\u4945', 20).intern(), senderFingerprintKey);
            keyPayload.put(decodeString(64, '\0', 9).intern(), senderKey);
            keyPayload.put(decodeString(73, '\u6a23', 9).intern(), sessionId);
            keyPayload.put(decodeString(82, '\u992a', 10).intern(), sessionKey);
            keyPayload.put(decodeString(92, '\0', 10).intern(), chainIndex);
            // The nested object is attached last, under the key getKeyPayload reads.
            systemMessagePayload.put(decodeString(0, '\0', 10).intern(), keyPayload);
            return new net.dalnevex.client.android.models.systemmsg.GroupChatKeyShareSystemMessage(systemMessagePayload);
        } catch (Exception e) {
            // Rethrows the original exception, such as a JSONException from put, without wrapping
            // it, even though the method declares no checked exception.
            throw sneakyThrow(e);
        }
    }


    /*============================================================ static field and methods for Parcelable ==*/

    public static final Parcelable.Creator<GroupChatKeyShareSystemMessage> CREATOR = new Parcelable.Creator<GroupChatKeyShareSystemMessage>() {
        // Android calls this to rebuild an instance through the protected Parcel constructor.
        @Override
        public GroupChatKeyShareSystemMessage createFromParcel(Parcel in) {
            return new GroupChatKeyShareSystemMessage(in);
        }

        @Override
        public GroupChatKeyShareSystemMessage[] newArray(int size) {
            return new GroupChatKeyShareSystemMessage[size];
        }
    };


    static {
        // Runs once at class load, so seedKey and charTable are set before the first decodeString
        // call.
        initConstants();
    }

    /**
     * Sets the seed and the table that every decodeString call reads.
     */
    static void initConstants() {
        long num = 3208815899029691518L;
        char[] charArray = new char[]{ };
        seedKey=num;
        charTable =charArray;
    }
	private static long seedKey;
	private static char[] charTable;

	// Decodes an obfuscated string stored in the character table.
	private static String decodeString(int index, char key, int num){
		// Each output char i is charTable[index + i] XOR (i * seedKey) XOR key, with the multiply
		// done first in long arithmetic and the char cast keeping the low 16 bits. For i = 0 the
		// seed term is zero, so with key '\0' the first char is charTable[index] unchanged. index
		// + num must not pass charTable.length, or ArrayIndexOutOfBoundsException is thrown.
		final char[] chars = new char[num];
		for (int i = 0; i < num; i++) {
			chars[i] = (char) (charTable[index + i] ^ i * seedKey ^ key);
		}

		return new String(chars);
	}

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable goes out as-is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e), and the
        // method never returns.
        throw (T) thrown;
    }
}
