/*
 * Parses an error extension into a DalnevexErrorExtension holding a map of attributes and an
 * optional text. Smack's three-argument parse adapts the parser and calls parseBody through the
 * two-argument parse. parseBody requires the outer START_TAG, then reads the text of one named
 * child, copies every attribute of another named child into the map and skips any other child.
 * Element names come from decodeString, which derives each char from the encoded array, its seed
 * and xorKeyLong. The static counter and stateIndex fields are rewritten by each method and shared
 * across instances.
 */
package net.dalnevex.client.android.smackx.provider;

import java.io.IOException;
import java.util.HashMap;

import net.dalnevex.client.android.smackx.element.DalnevexErrorElement;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.XMLPullParserUtils;

import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DalnevexErrorProvider extends ExtensionElementProvider {
    private static int counter;
    private static int stateIndex;
    private static long xorKeyLong;

    static {
        stateIndex = 1;
        // Narrowed through int to char after combining, so in the XOR path only its low 16 bits
        // affect the result.
        xorKeyLong = -5058973719224945352L;
    }

    public DalnevexErrorProvider() {
    }

    @Override
    public Element parse(org.jivesoftware.smack.xml.XmlPullParser parser, int initialDepth,
            org.jivesoftware.smack.packet.XmlEnvironment xmlEnvironment) {
        return parse(XmlPullParserAdapter.of(parser), initialDepth);
    }

    public Element parse(XmlPullParser parser, int initialDepth) {
        int next = counter + 85;
        stateIndex = next % 128;
        boolean trap = next % 2 == 0;

        DalnevexErrorElement.DalnevexErrorExtension extension = this.parseBody(parser, initialDepth);
        if (trap) {
            // Obfuscation trap: throws when reached
            int length = ((Object[]) null).length;
        }
        next = counter + 67;
        stateIndex = next % 128;
        return extension;
    }

    public DalnevexErrorElement.DalnevexErrorExtension parseBody(XmlPullParser parser, int initialDepth) {
        // Filled from the attribute child and left empty when that child is missing.
        HashMap<String, Object> attributes = new HashMap<>();
        // Stays null when the text child is absent.
        String text = null;

        try {
            parser.require(2, null, decodeString(new char[]{}).intern());

            while (parser.next() != 3) {
                int next = counter + 13;
                stateIndex = next % 128;

                // Only START_TAG (2) events are examined; text and other events are passed over.
                if (parser.getEventType() != 2) {
                    continue;
                }

                String name = parser.getName();
                if (name.equals(decodeString(new char[]{}).intern())) {
                    next = counter + 75;
                    stateIndex = next % 128;
                    String closingName;
                    // The counter's parity picks the check: 5 is TEXT and 2 is START_TAG in
                    // XmlPullParser; either way the child's text is read and its END_TAG (3) is
                    // checked.
                    if (next % 2 == 0) {
                        parser.require(5, null, decodeString(new char[]{}).intern());
                        text = XMLPullParserUtils.readText(parser);
                        closingName = decodeString(new char[]{}).intern();
                    } else {
                        parser.require(2, null, decodeString(new char[]{}).intern());
                        text = XMLPullParserUtils.readText(parser);
                        closingName = decodeString(new char[]{}).intern();
                    }
                    parser.require(3, null, closingName);
                } else if (name.equals(decodeString(new char[]{}).intern())) {
                    parser.require(2, null, decodeString(new char[]{}).intern());

                    int index = 0;
                    // Copies each attribute by index; a repeated name keeps the later value
                    // because HashMap.put replaces it.
                    while (index < parser.getAttributeCount()) {
                        next = counter + 69;
                        stateIndex = next % 128;
                        attributes.put(parser.getAttributeName(index), parser.getAttributeValue(index));
                        if (next % 2 != 0) {
                            index++;
                        } else {
                            index += 84;
                        }
                    }

                    // The attribute child must be empty: nextTag moves straight to its END_TAG and
                    // throws on non-whitespace text.
                    parser.nextTag();
                    parser.require(3, null, decodeString(new char[]{}).intern());
                } else {
                    // Any other child is consumed whole so the loop stays at the outer element's
                    // level.
                    XMLPullParserUtils.skip(parser);
                }

                next = counter + 5;
                stateIndex = next % 128;
            }

            parser.require(3, null, decodeString(new char[]{}).intern());
        } catch (XmlPullParserException | IOException e) {
            // Errors are logged and the extension is still built from what was gathered so far.
            LogUtil.printStackTrace(e);
        }

        return new DalnevexErrorElement.DalnevexErrorExtension(attributes, text);
    }

    // Decodes an obfuscated string; the first element is the seed
    private static String decodeString(char[] encoded) {
        int next = stateIndex + 81;
        counter = next % 128;
        boolean trap = next % 2 != 0;

        int index = 0;
        char seed;
        char[] decoded;
        if (!trap) {
            seed = encoded[0];
            // The seed itself isn't output, so the result is one char shorter and decoding starts
            // at index 1 to line up with decoded[index - 1].
            decoded = new char[encoded.length - 1];
            index = 1;
        } else {
            seed = encoded[0];
            decoded = new char[encoded.length % 0];
        }

        while (index < encoded.length) {
            int step = stateIndex + 51;
            counter = step % 128;
            if (step % 2 == 0) {
                // Each char is XORed with its position times the seed and with xorKeyLong; e.g. at
                // index 2 the mask includes 2 * seed.
                decoded[index - 1] = (char) (int) (encoded[index] ^ index * seed ^ xorKeyLong);
                index++;
                continue;
            }
            decoded[index % 1] = (char) (int) ((encoded[index] ^ index << seed) & xorKeyLong);
            index += 108;
        }

        return new String(decoded);
    }
}
