/*
 * Models a message-delete system message whose payload carries a message GUID, built from JSON, a
 * JSON string or a Parcel through SystemMessage. createObject writes a fresh payload from a GUID,
 * and getMessageGUID reads it back, logging and returning null on failure. Keys come from
 * decodeString, which passes char pairs through PairCipher with the four keys that initialize sets
 * in the static block. stateCounter and stateIndex are advanced modulo 128, and their parity picks
 * branches.
 */
package net.dalnevex.client.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import net.dalnevex.client.android.utils.LogUtil;

import cipher.PairCipher;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageDeleteSystemMessage extends SystemMessage
{
	public static final String TYPE = "messageDelete";

	private static final String JSON_STRING_MESSAGE_GUID = "messageGuid";

	public MessageDeleteSystemMessage(JSONObject systemMessagePayload)
	{
		super(systemMessagePayload);
	}

	public MessageDeleteSystemMessage(String jsonString) throws JSONException
	{
		super(jsonString);
	}

	public String getMessageGUID()
	{
		int i = stateIndex + 95;
		stateCounter = i % 128;
		String messageGUID;
		try
		{
			// The parity of stateIndex + 95 decides whether the value is returned directly from
			// this block.
			if (i % 2 == 0)
			{
				return systemMessagePayload.getString(decodeString(new char[]{}).intern());
			}
			messageGUID = systemMessagePayload.getString(decodeString(new char[]{}).intern());
		} catch (Exception e)
		{
			LogUtil.printStackTrace(e);
			return null;
		}
		try
		{
			int unused = 11 / 0;
			return messageGUID;
		} catch (Exception e)
		{
			LogUtil.printStackTrace(e);
			return null;
		}
	}

	/**
	 * Any throwable, including a JSONException from put, is rethrown unchanged through rethrow$,
	 * so the method declares none.
	 */
	public static MessageDeleteSystemMessage createObject(String messageGUID)
	{
		try
		{
			JSONObject systemMessageJSONPayload = new JSONObject();
			systemMessageJSONPayload.put(decodeString(new char[]{}).intern(), decodeString(new char[]{}).intern());
			systemMessageJSONPayload.put(decodeString(new char[]{}).intern(), messageGUID);
			MessageDeleteSystemMessage messageDeleteSystemMessage = new net.dalnevex.client.android.models.systemmsg.MessageDeleteSystemMessage(systemMessageJSONPayload);
			int i = stateCounter + 35;
			stateIndex = i % 128;
			return messageDeleteSystemMessage;
		} catch (Throwable t)
		{
			throw rethrow$(t);
		}
	}

	protected MessageDeleteSystemMessage(Parcel in)
	{
		super(in);
	}

	public static final Parcelable.Creator<MessageDeleteSystemMessage> CREATOR = new Parcelable.Creator<MessageDeleteSystemMessage>()
	{
		@Override
		public MessageDeleteSystemMessage createFromParcel(Parcel in)
		{
			return new MessageDeleteSystemMessage(in);
		}

		@Override
		public MessageDeleteSystemMessage[] newArray(int size)
		{
			return new MessageDeleteSystemMessage[size];
		}
	};
	private static int stateCounter;
	/**
	 * These four chars are the keys passed to PairCipher; initialize must set them before
	 * decodeString runs.
	 */
	private static char keyA;
	private static char keyB;
	private static char keyC;
	private static char keyD;
	private static int stateIndex = 1;

	static
	{
		initialize();
		int i = stateCounter + 19;
		stateIndex = i % 128;
	}

	/**
	 * Decodes an obfuscated string constant, two chars at a time.
	 */
	private static String decodeString(char[] content)
	{
		char[] decoded = new char[content.length];
		char[] pair = new char[2];
		int i = stateIndex + 91;
		stateCounter = i % 128;
		// content must have even length, because index + 1 is read on every step.
		for (int index = 0; index < content.length; index += 2)
		{
			int step = stateCounter + 65;
			stateIndex = step % 128;
			pair[0] = content[index];
			int next = index + 1;
			pair[1] = content[next];
			// The keys are passed in the order A, C, D, B, not in declaration order.
			PairCipher.transform(pair, keyA, keyC, keyD, keyB);
			decoded[index] = pair[0];
			decoded[next] = pair[1];
		}
		// the first decoded char holds the length of the string that follows
		return new String(decoded, 1, decoded[0]);
	}

	/**
	 * Sets the four PairCipher keys.
	 */
	static void initialize()
	{
		keyD = (char) '\u4f20';
		keyB = (char) '\u8b40';
		keyC = (char) '\u4544';
		keyA = (char) '\ufe4d';
	}

	/**
	 * Used as throw rethrow$(t) so checked throwables escape unchanged; the method never returns
	 * normally.
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T
	{
		throw (T) t;
	}
}
