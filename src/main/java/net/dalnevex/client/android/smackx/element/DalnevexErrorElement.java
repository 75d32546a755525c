/*
 * Builds a Smack extension element that reports an error with a reason and a set of message
 * attributes, and finds that element on a received Message. Every element name and the namespace
 * passed to the builder come from decode, which shifts, rotates and optionally reverses its chars.
 * toXML writes the reason as a child element and the map entries as attributes of a second child
 * that has no content.
 */
package net.dalnevex.client.android.smackx.element;

import java.util.HashMap;
import java.util.Iterator;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.util.XmlStringBuilder;

public class DalnevexErrorElement
{
    public static final String NAMESPACE = "urn:dalnevex:olm";

    public static class DalnevexErrorExtension
	implements ExtensionElement
    {
	private HashMap<String, Object> messageHashMap;

	/**
	 * Subtracted from every char in decode, after the per-call offset is added.
	 */
	private static int decodeShift = 189;

	public static final String MESSAGE_ELEMENT = "message";

	public static final String ERROR_ELEMENT = "error";

	public static final String REASON_ELEMENT = "reason";

	public static final String REASON_UNKNOWN_ONE_TIME_KEY = "unknown-one-time-key";

	public static final String REASON_UNKNOWN_ONE_TIME_KEY_MESSAGE_KEY_ONE_TIME_PRE_KEY = "oneTimePreKey";

	public static final String REASON_UNKNOWN_ONE_TIME_KEY_MESSAGE_KEY_DEVICE_KEY = "deviceKey";

	public static final String REASON_UNKNOWN_ONE_TIME_KEY_MESSAGE_KEY_GUID = "guid";

	private String reason;

	public DalnevexErrorExtension(HashMap<String, Object> messageHashMap, String reason)
	{
	    HashMap<String, Object> emptyHashMap = new HashMap<String, Object> ();
	    this.messageHashMap = emptyHashMap;
	    this.messageHashMap = messageHashMap;
	    this.reason = reason;
	}

	public HashMap<String, Object> getMessageHashMap()
	{
	    return this.messageHashMap;
	}

	public void setMessageHashMap(HashMap<String, Object> messageHashMap)
	{
	    this.messageHashMap = messageHashMap;
	}

	public String getReason()
	{
	    return this.reason;
	}

	public void setReason(String reason)
	{
	    this.reason = reason;
	}

	@Override
	public String getElementName()
	{
	  return decode(299, 5, new char[]{}, false, 3).intern();
	}

	@Override
	public String getNamespace()
	{
	    String str = decode(292, 17, new char[]{}, false, 3).intern();

	    return str;
	}

	@Override
	public CharSequence toXML()
	{
	    // The builder writes the start of the outer element with the name and namespace from the
	    // two getters above.
	    XmlStringBuilder xml = new XmlStringBuilder(this);

	    xml.rightAngleBracket();

	    xml.element(decode(297, 6, new char[]{}, false, 5).intern(), this.reason);

	    // Half-open so the map entries can be added as attributes before the tag is closed.
	    xml.halfOpenElement(decode(294, 7, new char[]{}, false, 3).intern());

	    // messageHashMap must be non-null; HashMap gives no order, so the attribute order can
	    // differ between runs.
	    Iterator<String> keyIterator = this.messageHashMap.keySet().iterator();

	    while (keyIterator.hasNext())
	    {
		String key = keyIterator.next();

		Object value = this.messageHashMap.get(key);
		// Only String, Integer and Boolean values are written; a value of any other type, null
		// included, is skipped without notice.
		if ((value instanceof String))
		{
		    xml.attribute(key, (String)this.messageHashMap.get(key));
		}
		else if ((value instanceof Integer))
		{
		    xml.attribute(key, ((Integer)this.messageHashMap.get(key)).intValue());
		}
		else if ((value instanceof Boolean))
		{
		    xml.attribute(key, ((Boolean)this.messageHashMap.get(key)).booleanValue());
		}
	    }

	    // Closing the tag right after the attributes leaves this child with no content.
	    xml.rightAngleBracket();

	    xml.closeElement(decode(294, 7, new char[]{}, false, 3).intern());

	    xml.closeElement(decode(299, 5, new char[]{}, false, 3).intern());

	    return xml;
	}

	public static DalnevexErrorExtension from(Message message)
	{
	    // Returns null when the message carries no element with this name and namespace.
	    DalnevexErrorExtension extension = (DalnevexErrorExtension)message.getExtension(decode(299, 5,
			new char[]{}, false, 3).intern(),
		    decode(292, 17, new char[]{}, false, 3).intern());

	    return extension;
	}

	// Decodes an obfuscated string: shifts each char, rotates the result and optionally reverses it.
	private static String decode(int offset, int length, char[] encoded, boolean reverse, int rotation)
	{
	    char[] shifted = new char[length];

	    for (int k = 0; k < length; k++)
	    {
		// The net change per char is offset minus decodeShift: offset 299 raises each char by 110,
		// and offset 292 raises it by 103.
		shifted[k] = (char)(encoded[k] + offset);

		shifted[k] = (char)(shifted[k] - decodeShift);
	    }
	    // Rotates left by rotation places, and rotation must not exceed length; for length 5 and
	    // rotation 3, abcde becomes deabc.
	    if (rotation > 0)
	    {
		// A copy is needed because the source and target ranges would overlap within shifted.
		char[] copy = new char[length];
		System.arraycopy(shifted, 0, copy, 0, length);
		int k = length - rotation;
		System.arraycopy(copy, 0, shifted, k, rotation);
		System.arraycopy(copy, rotation, shifted, 0, k);
	    }

	    char[] result = shifted;
	    // When reverse is set, the chars are mirrored into a new array.
	    if (reverse)
	    {
		result = new char[length];
		for (int k = 0; k < length; k++)
		{
		    result[k] = shifted[(length - k - 1)];
		}
	    }

	    return new String(result);
	}
    }
}
