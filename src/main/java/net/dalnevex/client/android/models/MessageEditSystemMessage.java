/*
 * Models an edit system message whose JSON payload carries the GUID of the edited message and its
 * new body. Instances come from a JSON object, a serialized JSON string, or a Parcel through
 * CREATOR, and createObject builds the payload itself. Every JSON key is produced at run time by
 * decode from the static table and shift that init sets, so init must run before CREATOR or any
 * accessor is used. Most methods also advance the shared static counters cursor and slot by
 * additions modulo 128, and some branches depend on their parity.
 */
package net.dalnevex.client.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import net.dalnevex.client.android.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageEditSystemMessage extends SystemMessage
{
    // Rolling counters that drive the parity checks below.
    private static int cursor = 1;
    private static int slot;
    /**
     * Table that decode indexes into; init assigns it before any decode call can happen.
     */
    private static char[] charTable;
    /**
     * Subtracted from each table character in decode's read-by-reverse branches; init sets it to
     * 144.
     */
    private static int shift;
    /**
     * When true, decode reads its byte array argument and ignores the other two; init sets it
     * true.
     */
    private static boolean enabled;
    /**
     * Consulted by decode only when enabled is false: false selects the int-array branch, true the
     * char-array branch.
     */
    private static boolean ready;
    public static final String TYPE = "messageEdit";
    private static final String JSON_STRING_MESSAGE_GUID = "messageGuid";
    private static final String JSON_STRING_NEW_MESSAGE_BODY = "newMessageBody";
    public static final Parcelable.Creator<MessageEditSystemMessage> CREATOR;

    static
    {
        // Runs first so charTable, shift and the flags hold their values before CREATOR or
        // anything else can reach decode.
        init();
        // Lets Android rebuild instances from a Parcel through the protected Parcel constructor.
        CREATOR = new Parcelable.Creator<MessageEditSystemMessage>()
        {
            @Override
            public MessageEditSystemMessage createFromParcel(Parcel source)
            {
                return new MessageEditSystemMessage(source);
            }

            @Override
            public MessageEditSystemMessage[] newArray(int size)
            {
                return new MessageEditSystemMessage[size];
            }
        };
        // With cursor at its initial 1, next is 106, so slot becomes 106 and the odd branch is not
        // taken.
        int next = cursor + 105;
        slot = next % 128;
        if (next % 2 != 0)
        {
            int length = ((Object[]) null).length;
        }
    }

    public MessageEditSystemMessage(JSONObject systemMessagePayload)
    {
        super(systemMessagePayload);
    }

    public MessageEditSystemMessage(String serializedJson) throws JSONException
    {
        super(serializedJson);
    }

    public String getMessageGUID()
    {
        // Example: with slot 0, cursor becomes 25 here and 7 after a successful read.
        cursor = (slot + 25) % 128;

        try
        {
            String result = systemMessagePayload.getString(decode(127, new byte[] {}, null, null).intern());
            cursor = (slot + 7) % 128;

            return result;
        }
        catch (Exception e)
        {
            // A missing key or any other failure lands here, is logged, and the method returns
            // null.
            LogUtil.printStackTrace(e);
        }

        return null;
    }

    public String getNewMessageBody()
    {
        slot = (cursor + 53) % 128;
        // The parity of cursor + 53 picks decode's table offset for the key; with cursor 1 the sum
        // is 54, even, so offset 127 is used and slot becomes 54.
        boolean check = (cursor + 53) % 2 != 0;

        try
        {
            if (check) {
                return systemMessagePayload.getString(decode(6, new byte[] {}, null, null).intern());
            }
            return systemMessagePayload.getString(decode(127, new byte[] {}, null, null).intern());
        }
        catch (Exception e)
        {
            LogUtil.printStackTrace(e);
        }

        return null;
    }

    public static MessageEditSystemMessage createObject(String guid, String newMessageBody)
    {
        try
        {
            // The first entry's key and value are both decoded; the GUID and the new body follow
            // as further entries.
            JSONObject payload = new JSONObject();
            payload.put(decode(127, new byte[] {}, null, null).intern(), decode(127, new byte[] {}, null, null).intern());
            payload.put(decode(127, new byte[] {}, null, null).intern(), guid);
            payload.put(decode(127, new byte[] {}, null, null).intern(), newMessageBody);

            // Built from the class of the same name in the systemmsg package and returned as this
            // type.
            MessageEditSystemMessage msg = new net.dalnevex.client.android.models.systemmsg.MessageEditSystemMessage(payload);
            slot = (cursor + 97) % 128;
            if ((cursor + 97) % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return msg;
        }
        catch (JSONException e)
        {
            // rethrow never returns; it throws the original JSONException unchecked, and this
            // throw only satisfies the compiler.
            throw rethrow(e);
        }
    }

    /**
     * Used by CREATOR; the superclass restores the state from the Parcel.
     */
    protected MessageEditSystemMessage(Parcel in)
    {
        super(in);
    }

    // Rebuilds a string from the shared character table.
    private static String decode(final int payloadLength, final byte[] msg, final int[] startMasks, final char[] security)
    {
        // Each call sets slot to cursor + 69 modulo 128.
        int next = cursor + 69;
        slot = next % 128;

        final char[] TAG_TABLE = charTable;
        final int shift = MessageEditSystemMessage.shift;
        final boolean checkEnabled = enabled;
        if (next % 2 != 0) {
            ((MessageEditSystemMessage) null).superHashCode();
        }

        // Output position i reads the input from its end: with length 3, position 0 reads element
        // 2. That value, offset by payloadLength, indexes the table, and shift is taken off the
        // character.
        int index = 0;
        // Byte-array branch; after init this is the one taken, so callers pass null for the other
        // two arrays.
        if (checkEnabled) {
            int length = msg.length;
            final char resultsTemp[] = new char[length];
            for (; index < length; index++) {
                resultsTemp[index] = (char) (TAG_TABLE[msg[length - 1 - index] + payloadLength] - shift);
            }
            return new String(resultsTemp);
        }
        // Int-array branch, reached only when enabled and ready are both false.
        if (!ready) {
            int length = startMasks.length;
            final char resultsTemp[] = new char[length];
            for (; index < length; index++) {
                resultsTemp[index] = (char) (TAG_TABLE[startMasks[length - 1 - index] - payloadLength] - shift);
            }
            return new String(resultsTemp);
        }

        // Char-array branch for enabled false and ready true; it also moves cursor on each step.
        int length = security.length;
        final char resultsTemp[] = new char[length];
        while (index < length) {
            int slotTemp = slot + 17;
            cursor = slotTemp % 128;
            if (slotTemp % 2 == 0) {
                resultsTemp[index] = (char) (TAG_TABLE[security[(length << 1) - index] - payloadLength] + shift);
                index += 121;
                continue;
            }
            resultsTemp[index] = (char) (TAG_TABLE[security[length - 1 - index] - payloadLength] - shift);
            index++;
        }
        return new String(resultsTemp);
    }

    /**
     * Sets the values decode reads; the static block calls it before building CREATOR.
     */
    static void init() {
        shift = 144;
        ready = true;
        enabled = true;
        charTable = new char[] {};
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives code in this class a direct call to the superclass hashCode.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
