/*
 * Wraps a certified-receipt system message. The getters read a notary signature, public key,
 * timestamp and payload map from one nested object inside the inherited systemMessagePayload, and
 * each caches its result in a field. init runs all four getters once after the superclass
 * constructor returns. Recipient, sender and message GUID are then looked up in that cached map.
 * createObject builds the same JSON shape in reverse, and every JSON key used here comes from
 * decodeString over a static table set up when the class loads.
 */
package net.dalnevex.client.android.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;

import net.dalnevex.client.android.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class CertifiedReceiptSystemMessage extends SystemMessage {

	/**
	 * Lets Android rebuild instances through the protected Parcel constructor; newArray only
	 * allocates, so every slot starts null.
	 */
	public static final Parcelable.Creator<CertifiedReceiptSystemMessage> CREATOR = new Parcelable.Creator<CertifiedReceiptSystemMessage>() {
    	public CertifiedReceiptSystemMessage createFromParcel(Parcel in) {
    	    return new CertifiedReceiptSystemMessage(in);
    	}

    	public CertifiedReceiptSystemMessage[] newArray(int size) {
    	    return new CertifiedReceiptSystemMessage[size];
    	}
	};
	
	public static final String  TYPE 						= "certifiedReceipt";
	private static final String JSON_STRING_NOTARY_SIGNATURE = "notarySignature";
	private static final String JSON_STRING_NOTARY_PUBLIC_KEY = "notaryPublicKey";
	private static final String JSON_STRING_NOTARY_TIMESTAMP = "notaryTimestamp";
	private static final String JSON_OBJECT_PAYLOAD 		= "payload";
	private static final String JSON_OBJECT_RECEIPT 		= "receipt";
	
	// Table and key used by decodeString
	private static char[] encodedChars;
	/**
	 * Multiplied by the char index in decodeString, so it has no effect on the char at position 0.
	 */
	private static long   decodeKey;
	
	static
	{
		initDecodeTable();
	}
	
	/**
	 * Zero or negative means not yet read, so getNotaryTimestamp retries the lookup while it stays
	 * that way.
	 */
	private int    	 					  notaryTimestamp;
	private HashMap<String, Object> 	  payload;
	private String 		notaryPublicKey, notarySignature;

	public CertifiedReceiptSystemMessage( JSONObject source ) 
	{
		super(source);
		
		// init runs after super(source) returns, so the getters see whatever the superclass
		// constructor left in systemMessagePayload.
		init();
	}
	
	public CertifiedReceiptSystemMessage( String source ) throws JSONException 
	{
		super(source);
		
		init();
	}
	
	/**
	 * Each getter returns early once its field holds a value, so a second init call only retries
	 * values that are still missing.
	 */
	public void init() 
	{
		notarySignature = getNotarySignature();
		notaryPublicKey = getNotaryPublicKey();
		notaryTimestamp = getNotaryTimestamp();
		payload 		= getPayload();
	}
	
	public String getNotarySignature()
	{
		// A null or empty cached value triggers a fresh lookup; if it throws, the field keeps its
		// old value and the method may return null.
		if (TextUtils.isEmpty(notarySignature)) 
		{
			try
			{
				// The outer key (offset 0, length 7) is shared by every getter and by
				// createObject, and the inner key is the one createObject fills with senderGuid,
				// so a message built there returns senderGuid here.
				notarySignature =
					systemMessagePayload.getJSONObject(decodeString(0, '\ua659', 7).intern())
										.getString(decodeString(7, '\u027f', 15).intern());
			}
			catch (Exception e)
			{
				LogUtil.printStackTrace(e);
			}

			return notarySignature;
		}
		
		return notarySignature;
    }
	
	public String getNotaryPublicKey()
	{
		if (!TextUtils.isEmpty(notaryPublicKey))
		{
			return notaryPublicKey;
 		}
		
		try
		{
			// The inner key matches the one createObject fills with hash, so a built message
			// returns that hash here.
			notaryPublicKey =
					systemMessagePayload.getJSONObject(decodeString(0, '\ua659', 7).intern())
										.getString(decodeString(22, '\u0407', 15).intern());
		}
		catch (Exception e)
		{
			LogUtil.printStackTrace(e);
		}
		
		return notaryPublicKey;
    }
	
	public int getNotaryTimestamp()
	{
		if (notaryTimestamp <= 0) 
		{
			try 
			{
				notaryTimestamp =
					systemMessagePayload.getJSONObject(decodeString(0, '\ua659', 7).intern())
										.getInt(decodeString(37, '\u0bca', 15).intern());
			} 
			catch (Exception e) 
			{
				LogUtil.printStackTrace(e);
			}
		}
		
		return notaryTimestamp;
    }

	public HashMap<String, Object> getPayload() 
	{
		if ( payload == null || payload.size() <= 0 )
		{
			try 
			{
				JSONObject payloadJSON = systemMessagePayload
												.getJSONObject(decodeString(0, '\ua659', 7).intern())
												.getJSONObject(decodeString(52, '\u8203', 7).intern());

				Iterator<String> iterator = payloadJSON.keys();
				// An existing empty map is reused and filled in place rather than replaced.
				if (payload == null) 
					payload = new HashMap<>();
				while (iterator.hasNext()) 
				{
					String key 		  = iterator.next();
					// Values are kept exactly as org.json returns them, so nested objects stay
					// JSONObject or JSONArray.
					Object valueNoKey = payloadJSON.get(key);
					payload.put(key, valueNoKey);
				}
			}
			catch (Exception e)
			{
				// A failure partway through leaves the entries copied so far in the map.
				LogUtil.printStackTrace(e);
			}
		}
		
		return payload;
    }
	
	public UserIdentity getRecipient()
	{
		HashMap<String, Object> payload = getPayload();
		UserIdentity user  = null;
		if (payload == null)
		{
			return user;
		}

		String keyOne = decodeString(59, '\0', 9).intern();
		String keyTwo = decodeString(68, '\0', 15).intern();
		// Both keys must be present; a present value that is not a String makes the cast below
		// throw ClassCastException, which is not caught.
		boolean validPayload = (payload.containsKey(keyOne) &&
								       payload.containsKey(keyTwo));
		if (validPayload)
		{
			user = new UserIdentity( (String) payload.get(keyOne),
										 (String) payload.get(keyTwo));
		}
		
		return user;
	}

	public UserIdentity getSender()
	{
		HashMap<String, Object> payload = getPayload();
		UserIdentity user  = null;
		if (payload == null)
		{
			return user;
		}
		
		// Same rule as getRecipient, applied to a different pair of keys.
		String keyOne = decodeString(83, '\u261d', 6).intern();
		String keyTwo = decodeString(89, '\0', 12).intern();
		if ( payload.containsKey(keyOne)
		     && payload.containsKey(keyTwo))
		{
			user = new UserIdentity( (String) payload.get(keyOne), (String) payload.get(keyTwo) );
		}
		
		return user;
	}

	public String getMessageGuid() 
	{
		HashMap<String, Object> payload = getPayload();
		if (payload == null)
		{
			return null;
		}
		
		String guidKey = decodeString(101, '\0', 11).intern();
		if (!payload.containsKey(guidKey))
		{
			return null;
		}
		
		return (String) payload.get(guidKey);
	}

	/**
	 * A null notaryPayload makes keySet() throw NullPointerException, which is not caught. The
	 * result is the systemmsg class of the same name, built from the wrapped JSON.
	 */
	public static CertifiedReceiptSystemMessage createObject( String senderGuid,
		                                                  long   timestamp,
		                                                  String hash,
		                                                  HashMap<String, Object> notaryPayload )
	{
		try
		{
			JSONObject payloadObject = new JSONObject();
			Iterator<String> notaryKeyIterator = notaryPayload.keySet().iterator();
			
			while (notaryKeyIterator.hasNext())
			{
				String notaryKey = notaryKeyIterator.next();
				payloadObject.put(notaryKey, notaryPayload.get(notaryKey));
			}
			
			JSONObject payload = new JSONObject();
			payload.put(decodeString(7, '\u027f', 15).intern(), senderGuid);
			payload.put(decodeString(37, '\u0bca', 15).intern(), timestamp);
			payload.put(decodeString(22, '\u0407', 15).intern(), hash);
			payload.put(decodeString(52, '\u8203', 7).intern(), payloadObject);
			
			JSONObject json = new JSONObject();
			json.put(decodeString(112, '\uc851', 17).intern(),
							decodeString(129, '\u4073', 16).intern());
			json.put(decodeString(0, '\ua659', 7).intern(), payload);
			
			return new net.dalnevex.client.android.models.systemmsg.CertifiedReceiptSystemMessage(json);
		}
		catch (JSONException e)
		{
			// The throw statement means the compiler needs no return after this call.
			throw sneakyThrow(e);
		}
	}

	/**
	 * No fields are restored here; the getters fill them on their first call.
	 */
	protected CertifiedReceiptSystemMessage(Parcel p) 
	{
		super(p);
	}
	
	// Decodes length chars of the table starting at offset
	private static String decodeString(int offset, char key, int length)
	{
		// Each char is the table char XOR i*decodeKey XOR key, cut to 16 bits by the cast. Calls
		// read slices laid end to end: 0+7=7, 7+15=22 and 22+15=37, so each offset starts where
		// the previous slice ends.
		char[] chars = new char[length];
		for (int i = 0; i < length; i++)
		{
			chars[i] = (char) (encodedChars[offset + i] ^ i * decodeKey ^ key);
		}
		return new String(chars);
	}
	
	static void initDecodeTable()
	{
		decodeKey    = 9082809410749332964L;
		encodedChars = new char[]{};
	}
	
	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
