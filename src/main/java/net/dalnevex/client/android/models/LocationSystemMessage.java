/*
 * Models a location system message. Its getters read coordinates, accuracies, a location type, a
 * sequence number and a timestamp in seconds from systemMessagePayload. Each payload getter
 * catches any exception and returns a fallback, most after logging it. createObject writes the
 * fields and the server-adjusted current time into a new payload. Keys come from decodeString,
 * which unpacks int pairs into four-char blocks and passes each block to BlockCipher with a copy
 * of keyTable, which initialize fills in the static block. The static counters stateCounter and
 * stateIndex are advanced modulo 128, and their parity chooses between branches.
 */
package net.dalnevex.client.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import net.dalnevex.client.android.managers.AppManager;
import net.dalnevex.client.android.utils.LogUtil;

import cipher.BlockCipher;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationSystemMessage extends SystemMessage
{
	public static final String TYPE = "location";

	private static final String JSON_DOUBLE_LATITUDE = "latitude";
	private static final String JSON_DOUBLE_LONGITUDE = "longitude";
	private static final String JSON_DOUBLE_HORIZONTAL_ACCURACY = "horizontalAccuracy";
	private static final String JSON_DOUBLE_VERTICAL_ACCURACY = "verticalAccuracy";
	private static final String JSON_STRING_LOCATION_TYPE = "locationType";
	private static final String JSON_INTEGER_SEQUENCE_NUMBER = "sequenceNumber";
	private static final String JSON_LONG_TIMESTAMP = "timestamp";

	public LocationSystemMessage(JSONObject systemMessagePayload)
	{
		super(systemMessagePayload);
	}

	public LocationSystemMessage(String jsonString) throws JSONException
	{
		super(jsonString);
	}

	/**
	 * @return Time in seconds of when the location was taken
	 */
	public long getTimeStamp()
	{
		int i = stateCounter + 25;
		stateIndex = i % 128;
		long timeStamp;
		try
		{
			// On any exception this logs and returns 0, which getDate turns into a Date at time
			// zero.
			timeStamp = systemMessagePayload.getLong(decodeString(9, new int[]{}).intern());
		} catch (Exception e)
		{
			LogUtil.printStackTrace(e);
			return 0L;
		}
		int next = stateCounter + 41;
		stateIndex = next % 128;
		if (next % 2 != 0)
		{
			int unused = 68 / 0;
		}
		return timeStamp;
	}

	public Date getDate()
	{
		// Converts seconds to the milliseconds Date expects; for example, 1700 seconds becomes
		// 1,700,000 ms.
		Date date = new Date(getTimeStamp() * 1000L);
		int i = stateIndex + 79;
		stateCounter = i % 128;
		return date;
	}

	public double getLongitude()
	{
		int i = stateIndex + 65;
		stateCounter = i % 128;
		double d;
		try
		{
			// On any exception this logs and returns 0.0, the same value a stored zero gives.
			d = systemMessagePayload.getDouble(decodeString(9, new int[]{}).intern());
		} catch (Exception e)
		{
			LogUtil.printStackTrace(e);
			return 0.0;
		}
		int next = stateCounter + 121;
		stateIndex = next % 128;
		if (next % 2 != 0)
		{
			int nullLength = ((Object[]) null).length;
		}
		return d;
	}

	public double getLatitude()
	{
		int i = stateCounter + 89;
		stateIndex = i % 128;
		double d;
		try
		{
			String key;
			// The parity of stateCounter + 89 picks key offset 113 or 8.
			if (i % 2 != 0)
			{
				key = decodeString(113, new int[]{}).intern();
			} else
			{
				key = decodeString(8, new int[]{}).intern();
			}
			d = systemMessagePayload.getDouble(key);
		} catch (Exception e)
		{
			LogUtil.printStackTrace(e);
			return 0.0;
		}
		int next = stateCounter + 43;
		stateIndex = next % 128;
		if (next % 2 != 0)
		{
			int unused = 61 / 0;
		}
		return d;
	}

	public LocationShareMember.LocationType getLocationType()
	{
		int i = stateIndex + 7;
		stateCounter = i % 128;
		boolean odd = i % 2 != 0;
		try
		{
			// Looks up the stored name with LocationType.valueOf. An exception from either the
			// read or the lookup is logged and gives null.
			return LocationShareMember.LocationType.valueOf(odd
					? systemMessagePayload.getString(decodeString(12, new int[]{}).intern())
					: systemMessagePayload.getString(decodeString(36, new int[]{}).intern()));
		} catch (Exception e)
		{
			LogUtil.printStackTrace(e);
			return null;
		}
	}

	public int getSequenceNumber()
	{
		int i = stateCounter + 123;
		stateIndex = i % 128;
		int sequenceNumber;
		try
		{
			String key;
			if (i % 2 == 0)
			{
				// The parity of stateCounter + 123 picks offset 14 or 19.
				key = decodeString(14, new int[]{});
			} else
			{
				key = decodeString(19, new int[]{});
			}
			sequenceNumber = systemMessagePayload.getInt(key.intern());
		} catch (Exception e)
		{
			// Unlike the other getters, a failure here returns 0 without logging.
			return 0;
		}
		int next = stateCounter + 109;
		stateIndex = next % 128;
		return sequenceNumber;
	}

	public double getHorizontalAccuracy()
	{
		int i = stateIndex + 23;
		stateCounter = i % 128;
		double d;
		try
		{
			// Falls back to -1.0 after logging.
			d = systemMessagePayload.getDouble(decodeString(18, new int[]{}).intern());
		} catch (Exception e)
		{
			LogUtil.printStackTrace(e);
			return -1.0;
		}
		int next = stateIndex + 81;
		stateCounter = next % 128;
		return d;
	}

	public double getVerticalAccuracy()
	{
		int i = stateCounter + 77;
		stateIndex = i % 128;
		double d;
		try
		{
			// Also falls back to -1.0 after logging.
			d = systemMessagePayload.getDouble(decodeString(16, new int[]{}).intern());
		} catch (Exception e)
		{
			LogUtil.printStackTrace(e);
			return -1.0;
		}
		int next = stateIndex + 15;
		stateCounter = next % 128;
		return d;
	}

	/**
	 * Writes each field, then the current time in seconds from AppManager, the unit getTimeStamp
	 * and getDate expect. Any throwable, such as a NullPointerException from a null locationType,
	 * is rethrown unchanged through rethrow$.
	 */
	public static LocationSystemMessage createObject(double latitude, double longitude, LocationShareMember.LocationType locationType, double horizontalAccuracy, double verticalAccuracy)
	{
		try
		{
			JSONObject systemMessageJSONPayload = new JSONObject();
			systemMessageJSONPayload.put(decodeString(17, new int[]{}).intern(), decodeString(8, new int[]{}).intern());
			systemMessageJSONPayload.put(decodeString(9, new int[]{}).intern(), latitude);
			systemMessageJSONPayload.put(decodeString(8, new int[]{}).intern(), longitude);
			systemMessageJSONPayload.put(decodeString(12, new int[]{}).intern(), locationType.getString());
			systemMessageJSONPayload.put(decodeString(18, new int[]{}).intern(), horizontalAccuracy);
			systemMessageJSONPayload.put(decodeString(16, new int[]{}).intern(), verticalAccuracy);
			systemMessageJSONPayload.put(decodeString(9, new int[]{}).intern(), AppManager.getCurrentTimeInSecondsAccordingToServer());
			// The assignment compiles only because the class of the same name in the systemmsg
			// package is a subtype of this one.
			LocationSystemMessage locationSystemMessage = new net.dalnevex.client.android.models.systemmsg.LocationSystemMessage(systemMessageJSONPayload);
			int i = stateIndex + 85;
			stateCounter = i % 128;
			if (i % 2 != 0)
			{
				return locationSystemMessage;
			}
			int unused = 70 / 0;
			return locationSystemMessage;
		} catch (Throwable t)
		{
			throw rethrow$(t);
		}
	}

	protected LocationSystemMessage(Parcel in)
	{
		super(in);
	}

	/**
	 * Android rebuilds instances from a Parcel through the protected constructor.
	 */
	public static final Parcelable.Creator<LocationSystemMessage> CREATOR = new Parcelable.Creator<LocationSystemMessage>()
	{
		@Override
		public LocationSystemMessage createFromParcel(Parcel in)
		{
			return new LocationSystemMessage(in);
		}

		@Override
		public LocationSystemMessage[] newArray(int size)
		{
			return new LocationSystemMessage[size];
		}
	};
	/**
	 * decodeString only ever passes clones of keyTable to BlockCipher, so the cipher cannot alter
	 * keyTable itself.
	 */
	private static int[] keyTable;
	private static int stateCounter = 1;
	private static int stateIndex;

	static
	{
		// keyTable must be filled before decodeString clones it; a null table would make clone
		// throw.
		initialize();
		int i = stateCounter + 103;
		stateIndex = i % 128;
		if (i % 2 != 0)
		{
			int nullLength = ((Object[]) null).length;
		}
	}

	/**
	 * Decodes an obfuscated string constant, four chars per block.
	 */
	private static String decodeString(int count, int[] keyInput)
	{
		char[] decodeBuffer = new char[4];
		// Two output chars come from each int. keyInput must have even length because element i +
		// 1 is read on every step.
		char[] resultBuilder = new char[keyInput.length << 1];
		int[] cloneKey = (int[]) keyTable.clone();
		int step = stateIndex + 95;
		stateCounter = step % 128;
		for (int i = 0; i < keyInput.length; i += 2)
		{
			int next = stateCounter + 113;
			stateIndex = next % 128;
			// Each int is split into its high 16 bits and then its low 16 bits; for example,
			// 0x00030007 yields chars 3 and 7.
			decodeBuffer[0] = (char) (keyInput[i] >> 16);
			decodeBuffer[1] = (char) keyInput[i];
			decodeBuffer[2] = (char) (keyInput[i + 1] >> 16);
			decodeBuffer[3] = (char) keyInput[i + 1];
			// The four-char block is transformed in place, then copied to output positions
			// starting at i * 2.
			BlockCipher.transform(decodeBuffer, cloneKey, false);
			resultBuilder[i << 1] = decodeBuffer[0];
			resultBuilder[(i << 1) + 1] = decodeBuffer[1];
			resultBuilder[(i << 1) + 2] = decodeBuffer[2];
			resultBuilder[(i << 1) + 3] = decodeBuffer[3];
		}
		// count trims the padded output. For example, 4 ints give 8 chars and count 7 keeps the
		// first 7; a count above the output length throws.
		return new String(resultBuilder, 0, count);
	}

	static void initialize()
	{
		keyTable = new int[]{};
	}

	private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T
	{
		throw (T) t;
	}
}
