/*
 * Builds a stanza-id extension from two attributes of the current start tag, and decodes their
 * names at run time with PairCipher. parse delegates to parseExtension. Static counters shared by
 * all instances are updated along the way, including inside decrypt.
 */
package net.dalnevex.client.android.smackx.provider;

import net.dalnevex.client.android.smackx.element.UniqueAndStableStanzaIDsElement;

import cipher.PairCipher;

import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.xmlpull.v1.XmlPullParser;

public class StanzaIDProvider extends ExtensionElementProvider {
    // Flow state advanced on every call; its parity selects the branches below
    private static int flowStateMirror;
    /**
     * The four key chars are passed unchanged to every PairCipher.decryptPair call.
     */
    private static char keyFirst = '\ud259';
    private static char keySecond = '\u3b1f';
    private static char keyThird = '\u5481';
    private static char keyFourth = '\u028c';
    private static int flowState = 1;

    @Override
    public Element parse(org.jivesoftware.smack.xml.XmlPullParser xmlPullParser, int initialDepth,
            org.jivesoftware.smack.packet.XmlEnvironment xmlEnvironment) {
        return parse(XmlPullParserAdapter.of(xmlPullParser), initialDepth);
    }

    /**
     * Updates both counters around parseExtension; with flowState at 1, the mirror first becomes
     * 46.
     */
    public Element parse(XmlPullParser xmlPullParser, int initialDepth) {
        int i2 = flowState + 45;
        flowStateMirror = i2 % 128;
        UniqueAndStableStanzaIDsElement.StanzaIDExtension parse = parseExtension(xmlPullParser, initialDepth);
        int i3 = flowStateMirror + 13;
        flowState = i3 % 128;
        if (i3 % 2 == 0) {
            ((StanzaIDProvider) null).superHashCode();
        }
        return parse;
    }

    /**
     * Both attributes are read from the empty namespace and passed in order to the extension
     * constructor. The standard XmlPullParser returns null for a missing one, and the parser
     * position is unchanged.
     */
    public UniqueAndStableStanzaIDsElement.StanzaIDExtension parseExtension(XmlPullParser xmlPullParser, int initialDepth) {
        String attributeValue = xmlPullParser.getAttributeValue("", decrypt(new char[]{}).intern());
        String attributeValue2 = xmlPullParser.getAttributeValue("", decrypt(new char[]{}).intern());
        UniqueAndStableStanzaIDsElement.StanzaIDExtension extension = new UniqueAndStableStanzaIDsElement.StanzaIDExtension(attributeValue, attributeValue2);
        int i = flowStateMirror + 77;
        flowState = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return extension;
    }

    /**
     * Decrypts the input two chars at a time into a same-length array, then builds the string from
     * index 1 onward. For a four-char input, two pairs are decoded, and a decoded length of 3
     * takes chars 1 to 3. The input length must be even, and the decoded length at most one less
     * than the input length, or the array access or String constructor throws.
     */
    private static String decrypt(char[] encrypted) {
        int step = flowStateMirror + 105;
        flowState = step % 128;
        char[] decrypted = new char[encrypted.length];
        char[] pair = new char[2];
        for (int index = 0; index < encrypted.length; index += 2) {
            int loopStep = flowState + 107;
            flowStateMirror = loopStep % 128;
            pair[0] = encrypted[index];
            int next = index + 1;
            pair[1] = encrypted[next];
            PairCipher.decryptPair(pair, keyFirst, keySecond, keyThird, keyFourth);
            decrypted[index] = pair[0];
            decrypted[next] = pair[1];
        }
        // The first decoded char holds the string length
        char length = decrypted[0];
        return new String(decrypted, 1, length);
    }

    /**
     * Returns the hash code inherited from the superclass.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
