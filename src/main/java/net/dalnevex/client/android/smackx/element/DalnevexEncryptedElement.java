/*
 * Wraps a JSON object as a Smack extension element and turns it into XML and back. toXML writes
 * the extension's element, whose name and namespace come from decode, with one child holding the
 * JSON text. The from method looks the same element up on a received Message. decode rebuilds each
 * string by running pairs of ints through BlockCipher with the shared decodeKeys.
 */
package net.dalnevex.client.android.smackx.element;

import net.dalnevex.client.android.utils.XmppUtils;

import crypto.BlockCipher;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.json.JSONException;
import org.json.JSONObject;

public class DalnevexEncryptedElement
{
    public static final String NAMESPACE = "";

    public static class DalnevexEncryptedExtension
	implements ExtensionElement
    {
	private static int [] decodeKeys = {};

	public static final String ENCRYPTED_ELEMENT = "encrypted";

	public static final String PAYLOAD_ELEMENT = "payload";

	private JSONObject payload;

	public DalnevexEncryptedExtension(String payloadJson) throws JSONException
	{
	    // Any failure while parsing, JSONException included, leaves through sneakyThrow unchanged
	    // rather than wrapped.
	    try
	    {
		this.payload = new JSONObject(payloadJson);
	    }
	    catch (Throwable thrown)
	    {
		throw DalnevexEncryptedExtension.<RuntimeException>sneakyThrow(thrown);
	    }
	}

	public DalnevexEncryptedExtension(JSONObject payload)
	{
	    this.payload = payload;
	}

	public JSONObject getPayload()
	{
	    return this.payload;
	}

	public void setPayload(JSONObject payload)
	{
	    this.payload = payload;
	}

	@Override
	public String getElementName()
	{
	    return decode(9, new int[]{}).intern();
	}

	@Override
	public String getNamespace()
	{
	    return decode(20, new int[]{}).intern();
	}


	@Override
	public CharSequence toXML()
	{
	    XmlStringBuilder xml = new XmlStringBuilder(this);

	    // Closes the start tag so the payload child is written as content, not inside the tag.
	    xml.rightAngleBracket();

	    // payload must be non-null here, since its toString is called.
	    String payloadJson = XmppUtils
		.escapeSpecialCharactersNotSupportedInXML(
		this.payload.toString());

	    xml.element(decode(7, new int[]{}).intern(), payloadJson);

	    xml.closeElement( decode(9, new int[]{}).intern());

	    return xml;
	}

	public static DalnevexEncryptedExtension from(Message message)
	{
		// getExtension returns null when no element with this name and namespace is present; the
		// cast relies on the provider for them building this class.
		DalnevexEncryptedExtension extension =
		     (DalnevexEncryptedExtension) message.getExtension(decode(9, new int[]{}).intern(),
			     decode(20, new int[]{}).intern());

		return extension;
	}

	// Decodes an obfuscated string; every int holds two chars, processed in blocks of four.
	private static String decode(int length, int[] encoded)
	{
	    char[] block = new char[4];
	    char[] decoded = new char[encoded.length << 1];
	    // A copy is passed, so whatever BlockCipher.process does to its key argument never touches
	    // decodeKeys.
	    int[] keys = decodeKeys.clone();

	    // encoded must have an even count, as each step also reads encoded[i + 1].
	    for (int i = 0; i < encoded.length; i += 2)
	    {
		// Each int gives two chars, high 16 bits first.
		block[0] = (char)(encoded[i] >> 16);
		block[1] = (char)encoded[i];
		block[2] = (char)(encoded[i + 1] >> 16);
		block[3] = (char)encoded[i + 1];
		BlockCipher.process(block, keys, false);
		// Step i writes output chars 2i to 2i+3, so i = 2 fills chars 4 to 7.
		int offset = i << 1;
		decoded[offset] = block[0];
		decoded[offset + 1] = block[1];
		decoded[offset + 2] = block[2];
		decoded[offset + 3] = block[3];
	    }

	    // Keeps only the first length chars and drops the padding of the last block: 9 chars need
	    // 6 ints, giving 12 chars of which 9 remain.
	    return new String(decoded, 0, length);
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
	    // The cast is unchecked and erased, so the original throwable propagates; the
	    // RuntimeException return type only lets callers write throw.
	    throw (T) thrown;
	}

    }
}
