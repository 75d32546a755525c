/*
 * Parses a route extension into a DalnevexRouteExtension made of two UserIdentity values, the
 * first from the two "from" strings and the second from the two "to" strings. Smack's
 * three-argument parse adapts the parser and calls parseBody through the two-argument parse.
 * parseBody requires the outer element by namespace and name, reads the text of four named
 * children and skips the rest. decodeString builds each name by shifting each char, rotating the
 * array and optionally reversing it. Every method rewrites the shared static counter and
 * stateIndex fields.
 */
package net.dalnevex.client.android.smackx.provider;

import java.io.IOException;

import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.smackx.element.DalnevexRouteElement;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.XMLPullParserUtils;

import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DalnevexRouteProvider extends ExtensionElementProvider {
    private static int counter;
    private static int stateIndex;
    private static int key;

    static {
        stateIndex = 1;
        // Subtracted from every char after the call's offset is added, so the net shift is offset
        // - key, e.g. 286 - 185 = 101.
        key = 185;
    }

    public DalnevexRouteProvider() {
    }

    @Override
    public Element parse(org.jivesoftware.smack.xml.XmlPullParser parser, int initialDepth,
            org.jivesoftware.smack.packet.XmlEnvironment xmlEnvironment) {
        return parse(XmlPullParserAdapter.of(parser), initialDepth);
    }

    public Element parse(XmlPullParser parser, int initialDepth) {
        int next = stateIndex + 93;
        counter = next % 128;

        DalnevexRouteElement.DalnevexRouteExtension extension = this.parseBody(parser, initialDepth);
        if (next % 2 != 0) {
            // Obfuscation trap: throws when reached
            int trap = 88 / 0;
        }

        next = counter + 43;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            // Obfuscation trap: null receiver throws when reached
            ((DalnevexRouteProvider) null).superHashCode();
        }

        return extension;
    }

    public DalnevexRouteElement.DalnevexRouteExtension parseBody(XmlPullParser parser, int initialDepth) {
        // Each of the four stays null when its child is missing, and UserIdentity then receives
        // that null.
        String fromPrimary = null;
        String fromSecondary = null;
        String toPrimary = null;
        String toSecondary = null;

        try {
            // The outer element alone is checked by namespace as well as by name.
            parser.require(2, decodeString(286, 24, new char[]{}, false, 2).intern(),
                    decodeString(296, 5, new char[]{}, false, 2).intern());

            int next = counter + 45;
            stateIndex = next % 128;

            // Stops at the outer element's END_TAG; each recognised child is consumed by readText,
            // so the loop stays at this level.
            while (parser.next() != 3) {
                next = stateIndex + 9;
                counter = next % 128;

                if (parser.getEventType() != 2) {
                    continue;
                }

                String name = parser.getName();
                // Each recognised child follows the same pattern: START_TAG check, readText,
                // END_TAG check; a repeated child overwrites the earlier value.
                if (name.equals(decodeString(291, 8, new char[]{}, true, 7).intern())) {
                    parser.require(2, null, decodeString(291, 8, new char[]{}, true, 7).intern());
                    fromPrimary = XMLPullParserUtils.readText(parser);
                    parser.require(3, null, decodeString(291, 8, new char[]{}, true, 7).intern());
                    continue;
                }
                if (name.equals(decodeString(288, 10, new char[]{}, false, 3).intern())) {
                    parser.require(2, null, decodeString(288, 10, new char[]{}, false, 3).intern());
                    fromSecondary = XMLPullParserUtils.readText(parser);
                    parser.require(3, null, decodeString(288, 10, new char[]{}, false, 3).intern());
                    continue;
                }
                if (name.equals(decodeString(292, 6, new char[]{}, true, 3).intern())) {
                    next = stateIndex + 15;
                    counter = next % 128;
                    parser.require(2, null, decodeString(292, 6, new char[]{}, true, 3).intern());
                    toPrimary = XMLPullParserUtils.readText(parser);
                    parser.require(3, null, decodeString(292, 6, new char[]{}, true, 3).intern());
                    continue;
                }
                // Any child other than the four is skipped whole.
                if (!name.equals(decodeString(288, 8, new char[]{}, false, 7).intern())) {
                    XMLPullParserUtils.skip(parser);
                    continue;
                }
                parser.require(2, null, decodeString(288, 8, new char[]{}, false, 7).intern());
                toSecondary = XMLPullParserUtils.readText(parser);
                parser.require(3, null, decodeString(288, 8, new char[]{}, false, 7).intern());
            }

            parser.require(3, decodeString(286, 24, new char[]{}, false, 2).intern(),
                    decodeString(296, 5, new char[]{}, false, 2).intern());
        } catch (XmlPullParserException | IOException e) {
            // Errors are only logged; identities are still built from whatever was read.
            LogUtil.printStackTrace(e);
        }

        return new DalnevexRouteElement.DalnevexRouteExtension(new UserIdentity(fromPrimary, fromSecondary),
                new UserIdentity(toPrimary, toSecondary));
    }

    // Decodes an obfuscated string: shift, optional rotation, optional reversal
    private static String decodeString(int offset, int length, char[] encoded, boolean reverse, int rotation) {
        int next = counter + 7;
        stateIndex = next % 128;

        // Reads the first length chars of encoded, so length must not exceed encoded.length.
        char[] shifted = new char[length];
        for (int index = 0; index < length; index++) {
            shifted[index] = (char) (encoded[index] + offset);
            shifted[index] = (char) (shifted[index] - key);
        }

        // Rotates left by rotation places: length 5, rotation 2 turns abcde into cdeab; rotation
        // must not exceed length or rest goes negative and arraycopy throws.
        if (rotation > 0) {
            next = stateIndex + 23;
            counter = next % 128;
            char[] copy = new char[length];
            System.arraycopy(shifted, 0, copy, 0, length);
            int rest = length - rotation;
            System.arraycopy(copy, 0, shifted, rest, rotation);
            System.arraycopy(copy, rotation, shifted, 0, rest);
        }

        char[] result;
        // When reverse is set the rotated chars are emitted last to first.
        if (!reverse) {
            result = shifted;
        } else {
            result = new char[length];
            for (int index = 0; index < length; index++) {
                result[index] = shifted[length - index - 1];
                next = stateIndex + 33;
                counter = next % 128;
            }
        }

        return new String(result);
    }

    private int superHashCode() {
        // Returns the superclass hashCode result for this instance.
        return super.hashCode();
    }
}
