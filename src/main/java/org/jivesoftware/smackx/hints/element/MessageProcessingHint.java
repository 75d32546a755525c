/*
 * Supplies the namespace of a message processing hint extension element by rebuilding it at call
 * time from a byte array, a lookup table and a shift, then interning the result. Subclasses supply
 * only the hint type. getNamespace picks one of two index offsets and passes it to decode. decode
 * works under a lock because its loop length and index live in static fields of another class.
 */
package org.jivesoftware.smackx.hints.element;

import android.view.View;

import o.getMaxCardElevation;

import org.jivesoftware.smack.packet.ExtensionElement;

public abstract class MessageProcessingHint implements ExtensionElement {
    public static final String NAMESPACE = "";
    private static int state = 1;
    private static int counter;
    private static boolean decodeFromChars = true;
    private static char[] table = {};
    private static boolean decodeFromBytes = true;
    private static int offset = 66;

    public abstract MessageProcessingHintType getHintType();

    @Override
    public final String getNamespace() {
        int i = counter + 49;
        state = i % 128;
        // With counter at its initial 0, i is 49, which is odd, so the first call runs. Its offset
        // is 127 minus resolveSizeAndState(0, 0, 0), which returns 0 for an unspecified measure
        // spec, giving 127.
        String namespace = ((i % 2 == 0 ? 0 : 1) != 0
                ? decode(new byte[]{}, null, 127 - View.resolveSizeAndState(0, 0, 0), null)
                : decode(new byte[]{}, null, 99 << View.resolveSizeAndState(1, 0, 0), null)).intern();
        int next = counter + 21;
        state = next % 128;
        int parity = next % 2;
        return namespace;
    }

    // Reverses the selected input and maps each entry through the lookup table
    private static String decode(byte[] bArr, int[] iArr, int i, char[] cArr) {
        String result;
        // The lock keeps one caller from overwriting the loop length and index held in
        // getMaxCardElevation while another decode is running.
        synchronized (getMaxCardElevation.INotificationSideChannel) {
            char[] lookup = table;
            int shift = offset;
            if (decodeFromBytes) {
                char[] out = new char[getMaxCardElevation.asBinder = bArr.length];
                getMaxCardElevation.asInterface = 0;
                while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                    // Output position k reads input position length minus 1 minus k. A table index
                    // below 0 or past its end throws ArrayIndexOutOfBoundsException, and an empty
                    // input array yields an empty string.
                    out[getMaxCardElevation.asInterface] = (char) (lookup[bArr[getMaxCardElevation.asBinder - 1 - getMaxCardElevation.asInterface] + i] - shift);
                    getMaxCardElevation.asInterface++;
                }
                return new String(out);
            }
            // decodeFromBytes starts true and nothing in this class clears it, so the branches
            // below run only if it is changed.
            if (decodeFromChars) {
                char[] out = new char[getMaxCardElevation.asBinder = cArr.length];
                getMaxCardElevation.asInterface = 0;
                while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                    out[getMaxCardElevation.asInterface] = (char) (lookup[cArr[getMaxCardElevation.asBinder - 1 - getMaxCardElevation.asInterface] - i] - shift);
                    getMaxCardElevation.asInterface++;
                }
                return new String(out);
            }
            char[] out = new char[getMaxCardElevation.asBinder = iArr.length];
            getMaxCardElevation.asInterface = 0;
            while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                out[getMaxCardElevation.asInterface] = (char) (lookup[iArr[getMaxCardElevation.asBinder - 1 - getMaxCardElevation.asInterface] - i] - shift);
                getMaxCardElevation.asInterface++;
            }
            result = new String(out);
        }
        return result;
    }
}
