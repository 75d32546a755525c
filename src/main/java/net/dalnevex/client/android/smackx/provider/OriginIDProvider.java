/*
 * Builds an origin-id extension from one attribute of the current start tag, and decodes the
 * attribute's name at run time with a block cipher. Both parse overloads end in parseExtension.
 * Static counters shared by all instances change on each call and inside decrypt.
 */
package net.dalnevex.client.android.smackx.provider;

import net.dalnevex.client.android.smackx.element.UniqueAndStableStanzaIDsElement;

import cipher.BlockCipher;

import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.xmlpull.v1.XmlPullParser;

/**
 * Parses an origin-id element into an {@link UniqueAndStableStanzaIDsElement.OriginIDExtension}.
 */
public class OriginIDProvider extends ExtensionElementProvider {
    // Flow state advanced on every call; its parity selects the branches below
    private static int flowState = 1;
    private static int flowStateMirror;
    /**
     * Key handed to BlockCipher; decrypt passes a clone, so any change the cipher makes to its key
     * array leaves this shared table as it is.
     */
    private static int[] keyTable = {};

    @Override
    public Element parse(org.jivesoftware.smack.xml.XmlPullParser xmlPullParser, int initialDepth,
            org.jivesoftware.smack.packet.XmlEnvironment xmlEnvironment) {
        return parse(XmlPullParserAdapter.of(xmlPullParser), initialDepth);
    }

    /**
     * Moves the mirror counter before and after parseExtension; with flowState at 1 it becomes 22,
     * then 20 if decrypt has not changed flowState.
     */
    public Element parse(XmlPullParser xmlPullParser, int initialDepth) {
        int step = flowState + 21;
        flowStateMirror = step % 128;
        UniqueAndStableStanzaIDsElement.OriginIDExtension parse = parseExtension(xmlPullParser, initialDepth);
        int nextStep = flowState + 19;
        flowStateMirror = nextStep % 128;
        return parse;
    }

    /**
     * Reads the attribute from the empty namespace. If the tag lacks it, the standard
     * XmlPullParser returns null and the extension is built with null. The parser is not moved.
     */
    public UniqueAndStableStanzaIDsElement.OriginIDExtension parseExtension(XmlPullParser xmlPullParser, int initialDepth) {
        String attributeValue = xmlPullParser.getAttributeValue("", decrypt(2, new int[]{1848827985, -872368255}).intern());
        UniqueAndStableStanzaIDsElement.OriginIDExtension extension = new UniqueAndStableStanzaIDsElement.OriginIDExtension(attributeValue);
        int i = flowState + 43;
        flowStateMirror = i % 128;
        if (i % 2 == 0) {
            return extension;
        }
        int i2 = 1 / 0;
        return extension;
    }

    /**
     * Each int carries two chars, high 16 bits first, and each pair of ints forms a four-char
     * block that is decrypted in place. For the two-int input in parseExtension, one pass fills
     * four chars and length 2 keeps the first two. The input length must be even, and length at
     * most twice the input length.
     */
    private static String decrypt(int length, int[] encrypted) {
        int step = flowState + 31;
        flowStateMirror = step % 128;
        char[] block = new char[4];
        char[] decrypted = new char[encrypted.length << 1];
        int[] key = keyTable.clone();
        for (int index = 0; index < encrypted.length; index += 2) {
            int loopStep = flowStateMirror + 31;
            flowState = loopStep % 128;
            // The cast keeps the low 16 bits, so shifting first brings the high half down.
            block[0] = (char) (encrypted[index] >> 16);
            block[1] = (char) encrypted[index];
            int next = index + 1;
            block[2] = (char) (encrypted[next] >> 16);
            block[3] = (char) encrypted[next];
            BlockCipher.decryptBlock(block, key, false);
            int offset = index << 1;
            decrypted[offset] = block[0];
            decrypted[offset + 1] = block[1];
            decrypted[offset + 2] = block[2];
            decrypted[offset + 3] = block[3];
        }
        return new String(decrypted, 0, length);
    }
}
