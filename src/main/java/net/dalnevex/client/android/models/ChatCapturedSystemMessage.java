/*
 * Defines a chat-captured system message with no fields of its own, only Parcel support and a
 * factory. createObject puts three keys into a JSONObject, two with string values and one with
 * false, and passes it to the JSON constructor. All keys and string values come from decodeString,
 * which reads static tables that are filled when the class loads.
 */
package net.dalnevex.client.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatCapturedSystemMessage extends SystemMessage {

	// Tables and offsets used by decodeString
	private static int     lengthOffset;
	private static int     indexOffset;
	private static byte[]  byteTable;
	private static short[] shortTable;
	private static int     charOffset;
	
	/**
	 * Runs at class load before CREATOR is set and before any createObject call reaches
	 * decodeString.
	 */
	static
	{
		initDecodeTables();
	}

	public static final Parcelable.Creator<ChatCapturedSystemMessage> CREATOR = new Parcelable.Creator<ChatCapturedSystemMessage>() {
    	public ChatCapturedSystemMessage createFromParcel(Parcel in) {
    	    return new ChatCapturedSystemMessage(in);
    	}

    	public ChatCapturedSystemMessage[] newArray(int size) {
    	    return new ChatCapturedSystemMessage[size];
    	}
	};
	
	public static final String TYPE = "chatCaptured";

	public ChatCapturedSystemMessage( JSONObject source ) 
	{
		super(source);
	}
	
	public ChatCapturedSystemMessage( String source ) throws JSONException 
	{
		super(source);
	}
	
	public static ChatCapturedSystemMessage createObject() 
	{
		try
		{
			JSONObject payload = new JSONObject();
			payload.put(decodeString(-76, (short) 0, -284217089, -398372962, (byte) -47).intern(),
				        decodeString(-76, (short) 0, -284217072, -398372978, (byte) 22).intern());
			payload.put(decodeString(-76, (short) 0, -284217060, -398372965, (byte) 55).intern(),
				        decodeString(-76, (short) 0, -284217049, -398372962, (byte) 126).intern());
			payload.put(decodeString(-76, (short) 0, -284217036, -398372972, (byte) -12).intern(), false);
			
			ChatCapturedSystemMessage cam = new ChatCapturedSystemMessage(payload);
			return cam;
		}
		catch (JSONException e)
		{
			// The throw statement means the compiler needs no return after this call.
			throw sneakyThrow(e);
		}
	}

	protected ChatCapturedSystemMessage(Parcel p) 
	{
		super(p);
	}
	
	// Builds a string from a start char plus deltas read backwards from the table
	private static String decodeString(int lengthSeed, short shift, int index, int firstChar, byte mask)
	{
		StringBuilder builder = new StringBuilder();
		int length = lengthSeed + lengthOffset;
		boolean lengthFromTable = length == -1;
		if (lengthFromTable)
		{
			byte[] bytes = byteTable;
			if (bytes != null)
			{
				length = (byte) (bytes[indexOffset + index] + lengthOffset);
			}
			else
			{
				length = (short) (shortTable[indexOffset + index] + lengthOffset);
			}
		}
		if (length > 0)
		{
			// The +1 skips the entry that held the length, so deltas run from the slice's last
			// entry down to the entry just after it.
			int position = index + length - 2 + indexOffset + (lengthFromTable ? 1 : 0);
			char c = (char) (firstChar + charOffset);
			builder.append(c);
			for (int i = 1; i < length; i++)
			{
				int delta;
				if (byteTable != null)
				{
					// The byte table is used whenever it is set; the short table is read only when
					// byteTable is null.
					delta = (byte) (byteTable[position] + shift) ^ mask;
				}
				else
				{
					delta = (short) (shortTable[position] + shift) ^ mask;
				}
				position--;
				c += delta;
				builder.append(c);
			}
		}
		return builder.toString();
	}
	
	static void initDecodeTables()
	{
		lengthOffset = 75;
		indexOffset  = 284217089;
		byteTable    = new byte[]{};
		charOffset   = 398373077;
	}
	
	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
