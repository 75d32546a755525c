/*
 * Parses an encrypted-payload extension into a DalnevexEncryptedExtension built from the unescaped
 * text of one named child element. Smack calls the three-argument parse, which adapts the parser
 * to the XmlPullParser API and reaches parseBody through the two-argument parse. parseBody walks
 * the children of the current element, keeps the matching child's text, skips the rest and builds
 * the extension. Element names are produced at run time by decodeString from the static tables and
 * keys. Every method rewrites the static cursor and stateIndex fields, so all instances share that
 * state.
 */
package net.dalnevex.client.android.smackx.provider;

import java.io.IOException;

import net.dalnevex.client.android.smackx.element.DalnevexEncryptedElement;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.XMLPullParserUtils;
import net.dalnevex.client.android.utils.XmppUtils;

import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.json.JSONException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DalnevexEncryptedProvider extends ExtensionElementProvider {
    /**
     * Added to tableOffset in decodeString to find table positions; callers pass -532069351 or
     * -532069342, so the sums come to 0 or 9.
     */
    private static int xorKeyA;
    /**
     * Added to lengthOffset to give the decoded length; a lengthOffset of -96 gives -1, which
     * makes decodeString read the length from the table instead.
     */
    private static int baseOffset;
    /**
     * decodeString reads byteData whenever it is non-null and uses shortData only otherwise.
     */
    private static byte[] byteData;
    private static short[] shortData;
    /**
     * Counter fields rewritten as sums modulo 128; the parity of those sums chooses branches in
     * parseBody and decodeString.
     */
    private static int cursor;
    private static int stateIndex;
    /**
     * Added to firstChar to form the first character of each decoded string.
     */
    private static int xorKeyB;

    static {
        xorKeyA = 532069351;
        baseOffset = 95;
        stateIndex = 1;
        byteData = new byte[]{};
        xorKeyB = 1888673756;
    }

    public DalnevexEncryptedProvider() {
    }

    @Override
    public Element parse(org.jivesoftware.smack.xml.XmlPullParser parser, int initialDepth,
            org.jivesoftware.smack.packet.XmlEnvironment xmlEnvironment) {
        return parse(XmlPullParserAdapter.of(parser), initialDepth);
    }

    /**
     * Returns whatever parseBody builds, which is null when the extension constructor throws
     * JSONException.
     */
    public Element parse(XmlPullParser parser, int initialDepth) {
        int next = cursor + 119;
        stateIndex = next % 128;

        DalnevexEncryptedElement.DalnevexEncryptedExtension extension = this.parseBody(parser, initialDepth);
        next = cursor + 53;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            // Obfuscation trap: throws when reached
            int trap = 52 / 0;
        }
        return extension;
    }

    public DalnevexEncryptedElement.DalnevexEncryptedExtension parseBody(XmlPullParser parser, int initialDepth) {
        int next = cursor + 69;
        stateIndex = next % 128;
        int parity = next % 2;

        // Keeps its initial value when the named child is absent or a parse error comes before it,
        // and the extension is then built from that value.
        String payload = "";

        try {
            // The counter's parity picks the check: in XmlPullParser, 3 is END_TAG and 2 is
            // START_TAG, each tested against a different decoded name.
            if (parity == 0) {
                parser.require(3, null, decodeString(111, (short) 1, -532069351, -1888673655, (byte) 64).intern());
            } else {
                parser.require(2, null, decodeString(-96, (short) 0, -532069351, -1888673655, (byte) -35).intern());
            }

            // Stops at the first END_TAG seen at this level, which closes the outer element,
            // because each child is consumed whole by readText or skip.
            while (parser.next() != 3) {
                next = cursor + 71;
                stateIndex = next % 128;
                if (parser.getEventType() == 2) {
                    if (parser.getName().equals(decodeString(-96, (short) 0, -532069342, -1888673644, (byte) 81).intern())) {
                        parser.require(2, null, decodeString(-96, (short) 0, -532069342, -1888673644, (byte) 81).intern());
                        // readText consumes the child's text and escaped special characters are
                        // restored; a repeated child overwrites the earlier payload.
                        payload = XmppUtils.unescapeSpecialCharactersNotSupportedInXML(XMLPullParserUtils.readText(parser));
                        parser.require(3, null, decodeString(-96, (short) 0, -532069342, -1888673644, (byte) 81).intern());
                        continue;
                    }
                    // Unrecognised children are skipped in full so the loop stays at the outer
                    // element's depth.
                    XMLPullParserUtils.skip(parser);
                    next = stateIndex + 25;
                    cursor = next % 128;
                } else {
                    next = stateIndex + 79;
                    cursor = next % 128;
                }
            }

            parser.require(3, null, decodeString(-96, (short) 0, -532069351, -1888673655, (byte) -35).intern());
        } catch (XmlPullParserException | IOException e) {
            // Parse errors are only logged; an extension is still built from whatever payload was
            // read.
            LogUtil.printStackTrace(e);
        }

        try {
            return new DalnevexEncryptedElement.DalnevexEncryptedExtension(payload);
        } catch (JSONException e) {
            LogUtil.printStackTrace(e);
            return null;
        }
    }

    // Decodes an obfuscated string from the static tables
    private static String decodeString(int lengthOffset, short delta, int tableOffset, int firstChar, byte mask) {
        StringBuilder builder = new StringBuilder();
        // A sum of -1 means the length is read from the table at xorKeyA + tableOffset; otherwise
        // the sum is the length itself, e.g. 111 + 95 = 206.
        int length = lengthOffset + baseOffset;
        boolean lengthFromTable = length == -1;
        if (lengthFromTable) {
            if (byteData != null) {
                length = (byte) (byteData[xorKeyA + tableOffset] + baseOffset);
            } else {
                length = (short) (shortData[xorKeyA + tableOffset] + baseOffset);
            }
        }

        // A zero or negative length returns an empty string.
        if (length > 0) {
            // Characters are read backwards from the end of the span; when the length came from
            // the table, the start moves one further to step past that length entry.
            int index = tableOffset + length - 2 + xorKeyA;
            int extra;
            if (lengthFromTable) {
                int next = stateIndex + 87;
                cursor = next % 128;
                extra = 1;
            } else {
                extra = 0;
            }
            index += extra;

            // Each later character adds its masked table entry to the previous character, so the
            // output is a running sum starting from this one.
            char current = (char) (firstChar + xorKeyB);
            builder.append(current);
            int next = cursor + 75;
            stateIndex = next % 128;

            for (int position = 1; position < length; position++) {
                if (byteData != null) {
                    current += (byte) (byteData[index] + delta) ^ mask;
                } else {
                    current += (short) (shortData[index] + delta) ^ mask;
                    next = cursor + 105;
                    stateIndex = next % 128;
                }
                index--;
                builder.append(current);
            }
        }

        return builder.toString();
    }
}
