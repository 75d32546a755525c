/*
 * Parses a routing extension element into a DalnevexRouteExtension that holds the text of one
 * child element. Both parse overloads lead to parseExtension. It checks the opening tag, walks the
 * children until the element closes, skips each child whose name does not match and reads the text
 * of a matching one. Static counters shared by all instances change on every call, and their
 * parity picks which tag checks are made. Parse and I/O errors are logged rather than thrown, so
 * they still yield an extension, possibly with null data.
 */
package net.dalnevex.client.android.smackx.provider;

import java.io.IOException;

import net.dalnevex.client.android.smackx.element.DalnevexRouteV2Element;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.XMLPullParserUtils;

import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DalnevexRouteV2Provider extends ExtensionElementProvider {
    // Flow state advanced on every call; its parity selects the branches below
    private static int flowState = 1;
    /**
     * XOR key used by decrypt; only its low 16 bits survive the char cast there.
     */
    private static long cipherKey = -885946313771143712L;
    /**
     * Written alongside flowState; both stay in 0..127 because each update is taken modulo 128.
     */
    private static int flowStateMirror;

    @Override
    public Element parse(org.jivesoftware.smack.xml.XmlPullParser parser, int initialDepth,
            org.jivesoftware.smack.packet.XmlEnvironment xmlEnvironment) {
        // Wraps the Smack parser as an org.xmlpull parser so the two-argument overload does all
        // the work; the XML environment is not used.
        return parse(XmlPullParserAdapter.of(parser), initialDepth);
    }

    /**
     * Updates the counters before and after parseExtension: with flowState at 1, step is 6 and the
     * mirror becomes 6. The final flowState depends on what parseExtension and decrypt left in the
     * mirror.
     */
    public Element parse(XmlPullParser parser, int initialDepth) {
        int step = flowState + 5;
        flowStateMirror = step % 128;
        DalnevexRouteV2Element.DalnevexRouteExtension extension = parseExtension(parser, initialDepth);
        int nextStep = flowStateMirror + 7;
        flowState = nextStep % 128;
        return extension;
    }

    /**
     * With flowState at 1, step is 50, which is even, so the opening check expects START_TAG; an
     * odd step expects CDSECT instead. data stays null if no matching child is read, and if
     * several children match, the text of the last one wins.
     */
    public DalnevexRouteV2Element.DalnevexRouteExtension parseExtension(XmlPullParser parser, int initialDepth){
        int step = flowState + 49;
        flowStateMirror = step % 128;
        String data = null;
        try{
            if (step % 2 == 0) {
                parser.require(XmlPullParser.START_TAG, decrypt(new char[]{}).intern(),
                        decrypt(new char[]{}).intern());
            } else {
                parser.require(XmlPullParser.CDSECT, decrypt(new char[]{}).intern(),
                        decrypt(new char[]{}).intern());
            }
            // Nested content must be consumed whole by skip or readText, so that the first END_TAG
            // that next() reaches here is this element's own end tag.
            while (parser.next() != XmlPullParser.END_TAG) {
                int loopStep = flowState + 53;
                flowStateMirror = loopStep % 128;
                // Text, comments and other non-start events between children are passed over.
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }

                String name = parser.getName();
                if(!name.equals(decrypt(new char[]{}).intern())){
                    // Other tags ignoring
                    XMLPullParserUtils.skip(parser);
                } else{
                    int dataStep = flowState + 85;
                    flowStateMirror = dataStep % 128;
                    // The parity of dataStep picks the checks made around readText. In the even
                    // branch, the END_TAG check confirms that readText left the parser on the
                    // child's end tag, so the next turn of the loop moves on to the following
                    // sibling.
                    if(dataStep % 2 != 0) {
                        parser.require(XmlPullParser.CDSECT, null, decrypt(new char[]{}).intern());
                        data = XMLPullParserUtils.readText(parser);
                        parser.require(XmlPullParser.TEXT, null, decrypt(new char[]{}).intern());
                    } else{
                        parser.require(XmlPullParser.START_TAG, null, decrypt(new char[]{}).intern());
                        data = XMLPullParserUtils.readText(parser);
                        parser.require(XmlPullParser.END_TAG, null, decrypt(new char[]{}).intern());
                    }
                }
                int endStep = flowState + 21;
                flowStateMirror = endStep % 128;
            }

            parser.require(XmlPullParser.END_TAG, decrypt(new char[]{}).intern(),
                    decrypt(new char[]{}).intern());
        } catch (XmlPullParserException | IOException e) {
            // The extension is still built below with whatever data was read before the failure.
            LogUtil.printStackTrace(e);
        }

        return new DalnevexRouteV2Element.DalnevexRouteExtension(data);
    }

    /**
     * Takes the first char as a seed and returns one char fewer than it is given. Each later char
     * at position i is XORed with i times the seed and with cipherKey, so a three-char input
     * yields two chars.
     */
    private static String decrypt(char[] encrypted) {
        int step = flowState + 87;
        flowStateMirror = step % 128;
        char seed = encrypted[0];
        char[] decrypted = new char[encrypted.length - 1];
        int nextStep = flowState + 1;
        flowStateMirror = nextStep % 128;
        for (int index = 1; index < encrypted.length; index++) {
            decrypted[index - 1] = (char) (encrypted[index] ^ index * seed ^ cipherKey);
            int loopStep = flowStateMirror + 95;
            flowState = loopStep % 128;
        }
        return new String(decrypted);
    }
}
