/*
 * Models a system message reporting that mandatory privacy failed for one message, identified by a
 * GUID stored in its JSON payload. Instances come from JSON, a serialized JSON string, a Parcel
 * through CREATOR, or createObject, which builds the payload. JSON keys are produced at run time
 * by decode from the static table and shift that init sets before CREATOR exists. Accessors and
 * decode advance the shared static counters cursor and slot modulo 128.
 */
package net.dalnevex.client.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import net.dalnevex.client.android.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageMandatoryPrivacyFailureSystemMessage extends SystemMessage
{
    public static final String TYPE = "messageMandatoryPrivacyFailure";
    private static final String JSON_STRING_MESSAGE_GUID = "messageGuid";
    /**
     * Consulted by decode only when enabled is false; true selects the char-array branch, false
     * the int-array branch.
     */
    private static boolean ready;
    private static char[] charTable;
    /**
     * Subtracted from each table character in decode; init sets it to 227.
     */
    private static int shift;
    private static boolean enabled;
    // Rolling counters that drive the parity checks below.
    private static int cursor = 1;
    public static final Parcelable.Creator<MessageMandatoryPrivacyFailureSystemMessage> CREATOR;
    private static int slot;

    static
    {
        // Must come first so decode has its table, shift and flags before anything uses them.
        init();
        CREATOR = new Parcelable.Creator<MessageMandatoryPrivacyFailureSystemMessage>()
        {
            @Override
            public MessageMandatoryPrivacyFailureSystemMessage createFromParcel(Parcel source)
            {
                return new MessageMandatoryPrivacyFailureSystemMessage(source);
            }

            @Override
            public MessageMandatoryPrivacyFailureSystemMessage[] newArray(int size)
            {
                return new MessageMandatoryPrivacyFailureSystemMessage[size];
            }
        };
        // With cursor 1, slot starts at 78.
        slot = (cursor + 77) % 128;
    }

    public MessageMandatoryPrivacyFailureSystemMessage(JSONObject systemMessagePayload)
    {
        super(systemMessagePayload);
    }

    public MessageMandatoryPrivacyFailureSystemMessage(String serializedJson) throws JSONException
    {
        super(serializedJson);
    }

    public String getMessageGUID()
    {
        slot = (cursor + 79) % 128;
        // The parity of cursor + 79 picks decode's table offset: with cursor 1 the sum is 80,
        // even, so offset 127 is used and slot becomes 80.
        boolean check = (cursor + 79) % 2 != 0;

        try
        {
            String result;
            if (check) {
                result = systemMessagePayload.getString(decode(107, new byte[] {}, null, null).intern());
            } else {
                result = systemMessagePayload.getString(decode(127, new byte[] {}, null, null).intern());
            }
            slot = (cursor + 95) % 128;
            return result;
        }
        catch (Exception e)
        {
            // A missing key or any other failure is logged here and the method returns null.
            LogUtil.printStackTrace(e);
        }

        return null;
    }

    public static MessageMandatoryPrivacyFailureSystemMessage createObject(String guid)
    {
        try
        {
            JSONObject payload = new JSONObject();
            // The first entry's key and value are both decoded; the GUID follows as the second
            // entry.
            payload.put(decode(127, new byte[] {}, null, null).intern(), decode(127, new byte[] {}, null, null).intern());
            payload.put(decode(127, new byte[] {}, null, null).intern(), guid);

            // Built from the class of the same name in the systemmsg package and returned as this
            // type.
            MessageMandatoryPrivacyFailureSystemMessage msg = new net.dalnevex.client.android.models.systemmsg.MessageMandatoryPrivacyFailureSystemMessage(payload);
            slot = (cursor + 7) % 128;

            return msg;
        }
        catch (JSONException e)
        {
            // rethrow throws the JSONException itself unchecked, so callers see it unwrapped; the
            // throw here only satisfies the compiler.
            throw rethrow(e);
        }
    }

    /**
     * Used by CREATOR; the superclass restores the state from the Parcel.
     */
    protected MessageMandatoryPrivacyFailureSystemMessage(Parcel in)
    {
        super(in);
    }

    // Rebuilds a string from the shared character table.
    private static String decode(final int payloadLength, final byte[] msg, final int[] startMasks, final char[] security) {
        // Each call sets cursor to slot + 57 modulo 128.
        cursor = (slot + 57) % 128;

        final char[] TAG_TABLE = charTable;
        final int shift = MessageMandatoryPrivacyFailureSystemMessage.shift;
        int index = 0;
        // Byte-array branch, taken after init; it reads msg from the end, adds payloadLength to
        // pick a table slot and subtracts shift. Example: for length 2, position 0 reads msg[1].
        if (enabled) {
            int length = msg.length;
            final char resultsTemp[] = new char[length];
            for (; index < length; index++) {
                cursor = (slot + 57) % 128;
                resultsTemp[index] = (char) (TAG_TABLE[msg[length - 1 - index] + payloadLength] - shift);
            }
            return new String(resultsTemp);
        }
        // Char-array branch for enabled false; it moves cursor on every step.
        if (ready) {
            int length = security.length;
            final char results[] = new char[length];
            while (index < length) {
                int slotTemp2 = slot + 99;
                cursor = slotTemp2 % 128;
                if (slotTemp2 % 2 == 0) {
                    results[index] = (char) (TAG_TABLE[security[(length >>> 0) / index] << payloadLength] - shift);
                    index += 30;
                    continue;
                }
                results[index] = (char) (TAG_TABLE[security[length - 1 - index] - payloadLength] - shift);
                index++;
            }
            return new String(results);
        }

        // Int-array branch for both flags false; payloadLength is subtracted from each reversed
        // value before indexing.
        int length = startMasks.length;
        final char results[] = new char[length];
        for (; index < length; index++) {
            results[index] = (char) (TAG_TABLE[startMasks[length - 1 - index] - payloadLength] - shift);
        }
        return new String(results);
    }

    /**
     * Sets the table, shift and flags decode reads; called once from the static block.
     */
    static void init() {
        shift = 227;
        ready = true;
        enabled = true;
        charTable = new char[] {};
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
