/*
 * Models a location-request system message whose JSON payload carries a location share type.
 * Instances come from a JSON object, a JSON string or a Parcel, all handed to SystemMessage, and
 * createObject fills a fresh payload before wrapping it. Payload keys come from decodeString,
 * which maps input values through charTable using the table and flags that initialize sets in the
 * static block. The static counters stateCounter and stateIndex are shared by the getter,
 * createObject and decodeString, each call storing a new value modulo 128, and the parity of those
 * sums picks between alternative branches.
 */
package net.dalnevex.client.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import net.dalnevex.client.android.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationRequestSystemMessage extends SystemMessage
{
	public static final String TYPE = "locationRequest";

	private static final String JSON_STRING_LOCATION_SHARE_TYPE = "locationShareType";

	public LocationRequestSystemMessage(JSONObject systemMessagePayload)
	{
		super(systemMessagePayload);
	}

	public LocationRequestSystemMessage(String jsonString) throws JSONException
	{
		super(jsonString);
	}

	/**
	 * Reads the share type string and maps it with LocationType.getValue. The parity of
	 * stateCounter + 85 picks the decodeString offset, 29 or 127, used for the key. Any exception,
	 * such as a missing key, is logged and gives null.
	 */
	public LocationShareMember.LocationType getLocationShareType()
	{
		int i = stateCounter + 85;
		stateIndex = i % 128;
		boolean odd = i % 2 != 0;
		try
		{
			return LocationShareMember.LocationType.getValue(odd
					? systemMessagePayload.getString(decodeString(29, new byte[]{}, null, null).intern())
					: systemMessagePayload.getString(decodeString(127, new byte[]{}, null, null).intern()));
		} catch (Exception e)
		{
			LogUtil.printStackTrace(e);
			return null;
		}
	}

	/**
	 * Stores locationType.getString() in a new payload and wraps it. A JSONException from put
	 * reaches the caller, and a null locationType fails with a NullPointerException.
	 */
	public static LocationRequestSystemMessage createObject(LocationShareMember.LocationType locationType) throws JSONException
	{
		JSONObject systemMessageJSONPayload = new JSONObject();
		systemMessageJSONPayload.put(decodeString(127, new byte[]{}, null, null).intern(), decodeString(127, new byte[]{}, null, null).intern());
		systemMessageJSONPayload.put(decodeString(127, new byte[]{}, null, null).intern(), locationType.getString());
		LocationRequestSystemMessage locationRequestSystemMessage = new LocationRequestSystemMessage(systemMessageJSONPayload);
		int i = stateCounter + 77;
		stateIndex = i % 128;
		return locationRequestSystemMessage;
	}

	protected LocationRequestSystemMessage(Parcel in)
	{
		super(in);
	}

	/**
	 * Android uses CREATOR to rebuild instances through the protected Parcel constructor. newArray
	 * only allocates an array of nulls.
	 */
	public static final Parcelable.Creator<LocationRequestSystemMessage> CREATOR = new Parcelable.Creator<LocationRequestSystemMessage>()
	{
		@Override
		public LocationRequestSystemMessage createFromParcel(Parcel in)
		{
			return new LocationRequestSystemMessage(in);
		}

		@Override
		public LocationRequestSystemMessage[] newArray(int size)
		{
			return new LocationRequestSystemMessage[size];
		}
	};
	/**
	 * Every update to these counters stores a sum reduced modulo 128, so after the first update
	 * they stay within 0 to 127.
	 */
	private static int stateCounter = 1;
	private static boolean isReversed;
	private static int stateIndex;
	private static boolean isWrapped;
	/**
	 * decodeString indexes charTable with each input value combined with the caller's offset, then
	 * subtracts keyOffset from the looked-up char.
	 */
	private static char[] charTable;
	private static int keyOffset;

	/**
	 * The table and flags must be set before any decodeString call reads them; running initialize
	 * here does that when the class initializes.
	 */
	static
	{
		initialize();
		int i = stateIndex + 69;
		stateCounter = i % 128;
	}

	/**
	 * Decodes an obfuscated string constant from one of the given arrays.
	 */
	private static String decodeString(int offset, byte[] bytes, int[] ints, char[] chars)
	{
		try
		{
			int i = stateIndex + 121;
			stateCounter = i % 128;
			// The parity of stateIndex + 121 selects branch marker 59 or 50.
			int branch = i % 2 == 0 ? 59 : 50;
			int index = 0;
			char[] table;
			int shift;
			byteDecoding:
			{
				if (branch != 59)
				{
					table = charTable;
					shift = keyOffset;
					// initialize sets isWrapped to true, so this test leaves the block and decodes
					// from the byte array.
					if ((isWrapped ? 13 : 99) != 99)
					{
						break byteDecoding;
					}
				} else
				{
					table = charTable;
					shift = keyOffset;
					boolean wrapped = isWrapped;
					int nullLength = ((Object[]) null).length;
					if ((wrapped ? 63 : 56) == 63)
					{
						break byteDecoding;
					}
				}
				// When isReversed is set, the output is built from the char array read from its
				// last element backwards.
				if (isReversed)
				{
					int length = chars.length;
					char[] result = new char[length];
					while (index < length)
					{
						int step = stateIndex + 111;
						stateCounter = step % 128;
						if (step % 2 == 0)
						{
							result[index] = (char) (table[chars[length % 1 / index] / offset] >> shift);
							index += 38;
						} else
						{
							// For example, with length 3, index 0 reads chars[2], subtracts offset
							// to get a table index, then subtracts shift. The cast keeps the low
							// 16 bits, so a negative difference wraps around.
							result[index] = (char) (table[chars[length - 1 - index] - offset] - shift);
							index++;
						}
						int next = stateCounter + 7;
						stateIndex = next % 128;
					}
					String decoded = new String(result);
					int last = stateCounter + 65;
					stateIndex = last % 128;
					return decoded;
				}
				// Decodes the int array the same way, last element first.
				int length = ints.length;
				char[] result = new char[length];
				int position = 0;
				while (position < length)
				{
					int step = stateCounter + 25;
					stateIndex = step % 128;
					if (step % 2 != 0)
					{
						result[position] = (char) (table[ints[length * 0 - position] / offset] >>> shift);
						position += 4;
						continue;
					}
					result[position] = (char) (table[ints[length - 1 - position] - offset] - shift);
					position++;
				}
				return new String(result);
			}
			// Byte path: bytes are read last to first, and offset is added rather than subtracted.
			// For example, with offset 127 and a last byte of 5, the first output char is
			// charTable[132] minus keyOffset.
			int length = bytes.length;
			char[] result = new char[length];
			for (; index < length; index++)
			{
				result[index] = (char) (table[bytes[length - 1 - index] + offset] - shift);
			}
			return new String(result);
		} catch (Throwable t)
		{
			// Passes the caught throwable on unchanged, whether it is checked or not.
			throw rethrow$(t);
		}
	}

	/**
	 * Sets the lookup table and shift, and turns both flags on.
	 */
	static void initialize()
	{
		charTable = new char[]{};
		keyOffset = 273;
		isReversed = true;
		isWrapped = true;
	}

	/**
	 * T is inferred as RuntimeException at the call site, so checked throwables escape without a
	 * throws clause. The method never returns; the return type only lets callers write throw
	 * rethrow$(t).
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T
	{
		throw (T) t;
	}
}
