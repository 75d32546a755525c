/*
 * Parses a multiple-addresses extension element from an XML pull parser into a MultipleAddresses
 * object. parse delegates to parseAddresses, which reads events until the element closes and turns
 * each matching child start tag into an address built from its attributes. Element and attribute
 * names are rebuilt at run time by decodeString from static tables and offsets. parse and
 * parseAddresses both update the shared static counters parseCounter and scanCounter.
 */
package org.jivesoftware.smackx.address.provider;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;

import o.getContentPaddingBottom;

import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.util.ParserUtils;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;
import org.jivesoftware.smackx.address.packet.MultipleAddresses;

public class MultipleAddressesProvider extends ExtensionElementProvider {

    public MultipleAddressesProvider() {
    }

    /**
     * Added to each caller's delta to form the first character that decodeString emits.
     */
    private static int charBase = 1536371406;
    private static int scanCounter = 1;
    private static int tableOffset = -1163090026;
    private static short[] shortTable;
    /**
     * Added to reverseCount to give the number of characters decodeString produces; for example, a
     * reverseCount of -45 yields five characters.
     */
    private static int lengthBias = 50;
    private static int parseCounter;
    private static byte[] byteTable = {};

    /**
     * Reads events after the opening tag, so the parser must sit on the start of the element whose
     * depth is initialDepth. Returns the collected addresses, which may be empty when no child
     * element matches.
     */
    public MultipleAddresses parseAddresses(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment) throws XmlPullParserException, IOException {
        boolean stop = false;
        MultipleAddresses mAddresses = new MultipleAddresses();
        while (!stop) {
            XmlPullParser.Event eventType = parser.next();
            switch (eventType) {
                case START_ELEMENT:
                    String elemName = parser.getName();
                    elemName.hashCode();
                    long uptime = SystemClock.uptimeMillis();
                    float complexZero = TypedValue.complexToFloat(0);
                    // Child elements whose name differs from the decoded name are skipped without
                    // reading their attributes; only the counter changes.
                    if (!elemName.equals(decodeString((ViewConfiguration.getScrollBarFadeDuration() >> 16) - 1536371309, -43 - (ViewConfiguration.getPressedStateDuration() >> 16), (byte) (1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)), 1163090026 - (complexZero > 0.0F ? 1 : complexZero == 0.0F ? 0 : -1), (short) (ExpandableListView.getPackedPositionGroup(0L) + 69)).intern())) {
                        parseCounter = (scanCounter + 43) % 128;
                    } else {
                        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                        // The address type comes from an attribute through the enum's valueOf, so
                        // a missing or unrecognised value throws. Delivered is true only when the
                        // attribute equals the decoded text, and equals on a null attribute gives
                        // false.
                        mAddresses.addAddress(MultipleAddresses.Type.valueOf(parser.getAttributeValue("", decodeString((ViewConfiguration.getTapTimeout() >> 16) - 1536371290, -16777262 - Color.rgb(0, 0, 0), (byte) Gravity.getAbsoluteGravity(0, 0), 1163090032 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1), (short) (-57 - TextUtils.lastIndexOf("", '0', 0))).intern())), ParserUtils.getJidAttribute(parser), parser.getAttributeValue("", "node"), parser.getAttributeValue("", "desc"), decodeString((ViewConfiguration.getDoubleTapTimeout() >> 16) - 1536371290, -46 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (byte) TextUtils.indexOf("", "", 0, 0), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1163090035, (short) (-97 - (byte) KeyEvent.getModifierMetaStateMask())).intern().equals(parser.getAttributeValue("", "delivered")), parser.getAttributeValue("", "uri"));
                    }
                    break;
                case END_ELEMENT:
                    parseCounter = (scanCounter + 99) % 128;
                    // Nested end tags lie deeper, so only the closing tag of the outer element
                    // ends the loop.
                    if (parser.getDepth() == initialDepth) {
                        stop = true;
                    }
                    break;
                default:
                    parseCounter = (scanCounter + 99) % 128;
                    break;
            }
        }
        return mAddresses;
    }

    @Override
    public Element parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment) throws XmlPullParserException, IOException {
        // With parseCounter at its initial 0, counter is 87, scanCounter becomes 87, and the odd
        // branch returns the parsed result directly.
        int counter = parseCounter + 87;
        scanCounter = counter % 128;
        if (counter % 2 != 0) {
            return parseAddresses(parser, initialDepth, xmlEnvironment);
        }
        MultipleAddresses addresses = parseAddresses(parser, initialDepth, xmlEnvironment);
        int trap = 30 / 0;
        return addresses;
    }

    // Rebuilds an encoded string from the lookup tables, one char at a time.
    private static String decodeString(int delta, int reverseCount, byte shift, int pos, short xorSeed) {
        String result;
        // The decoder's index, shift and previous character live in static fields of another
        // class, so this lock keeps concurrent decodes from overwriting each other's state.
        synchronized (getContentPaddingBottom.cancelAll) {
            StringBuilder sb = new StringBuilder();
            int delta2 = reverseCount + lengthBias;
            // A computed length of -1 means the real length is instead read from the table entry
            // at tableOffset + pos, shifted by lengthBias.
            boolean reverse = delta2 == -1;
            if (reverse) {
                if (byteTable != null) {
                    delta2 = (byte) (byteTable[tableOffset + pos] + lengthBias);
                } else {
                    delta2 = (short) (shortTable[tableOffset + pos] + lengthBias);
                }
            }
            // A length of zero or less skips the loop and returns an empty string.
            if (delta2 > 0) {
                // The index starts at the far end of the run and is decremented on each read, so
                // the table is consumed backward.
                getContentPaddingBottom.INotificationSideChannel = pos + delta2 - 2 + tableOffset + (reverse ? 1 : 0);
                getContentPaddingBottom.onTransact = shift;
                getContentPaddingBottom.asInterface = (char) (delta + charBase);
                sb.append(getContentPaddingBottom.asInterface);
                getContentPaddingBottom.cancel = getContentPaddingBottom.asInterface;
                for (getContentPaddingBottom.asBinder = 1; getContentPaddingBottom.asBinder < delta2; getContentPaddingBottom.asBinder++) {
                    if (byteTable != null) {
                        // Each character is the previous character plus the table entry, offset by
                        // xorSeed and xor-ed with shift, then truncated to a char, so every step
                        // depends on the one before.
                        getContentPaddingBottom.asInterface = (char) (getContentPaddingBottom.cancel + ((byte) (byteTable[getContentPaddingBottom.INotificationSideChannel--] + xorSeed) ^ getContentPaddingBottom.onTransact));
                    } else {
                        getContentPaddingBottom.asInterface = (char) (getContentPaddingBottom.cancel + ((short) (shortTable[getContentPaddingBottom.INotificationSideChannel--] + xorSeed) ^ getContentPaddingBottom.onTransact));
                    }
                    sb.append(getContentPaddingBottom.asInterface);
                    getContentPaddingBottom.cancel = getContentPaddingBottom.asInterface;
                }
            }
            result = sb.toString();
        }
        return result;
    }
}
