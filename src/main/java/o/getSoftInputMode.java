/*
 * Provides UTF-8 helpers: computing the encoded length of a char sequence, packing the trailing
 * bytes of an unfinished sequence into one int, and validating, encoding and decoding through one
 * implementation chosen in the static initializer. The packing helpers return -1 when a lead byte
 * is above -12 (0xF4 as a signed byte) or a following byte is above -65 (0xBF). Otherwise they XOR
 * the bytes into successive 8-bit positions.
 */
package o;

import com.google.android.gms.internal.drive.zzkq;
import com.google.android.gms.internal.drive.zznj;

public final class getSoftInputMode {
    private static final isDropDownAlwaysVisible impl;

    // Returns the incomplete decoder state for the bytes left between index and limit.
    static int onTransact(byte[] bytes, int index, int limit) {
        byte previous = bytes[index - 1];
        switch (limit - index) {
            case 0:
                return asBinder(previous);
            case 1:
                return INotificationSideChannel((int) previous, (int) bytes[index]);
            case 2:
                return incompleteStateFor((int) previous, (int) bytes[index], (int) bytes[index + 1]);
            default:
                throw new AssertionError();
        }
    }

    /**
     * Gives other classes access to the private three-byte packing.
     */
    static int access$5900(int n, int n2, int n3) {
        return incompleteStateFor(n, n2, n3);
    }

    static int asBinder(int n) {
        if (n > -12) {
            return -1;
        }
        return n;
    }

    static int INotificationSideChannel(int n, int n2) {
        if (n > -12 || n2 > -65) {
            return -1;
        }
        // Both bytes are negative, so the shifted second byte sign-extends; XOR still keeps the
        // lead byte recoverable from the low 8 bits.
        return n ^ (n2 << 8);
    }

    private static int incompleteStateFor(int n, int n2, int n3) {
        if (n > -12 || n2 > -65 || n3 > -65) {
            return -1;
        }
        return n ^ (n2 << 8) ^ (n3 << 16);
    }

    public static boolean onTransact(final byte[] array) {
        return getSoftInputMode.impl.asInterface(array, 0, array.length);
    }

    public static boolean asInterface(final byte[] array, final int n, final int n2) {
        return getSoftInputMode.impl.asInterface(array, n, n2);
    }

    // Returns the number of bytes needed to encode the sequence as UTF-8.
    public static int INotificationSideChannel(final CharSequence charSequence) {
        int length = charSequence.length();
        int index;
        // Skips the leading ASCII run, whose chars each take exactly one byte already counted in
        // length.
        for (index = 0; index < length && charSequence.charAt(index) < '\u0080'; index++) {
        }
        int utf8Length = length;
        while (index < length) {
            final char char1 = charSequence.charAt(index);
            if (char1 < '\u0800') {
                // (127 - c) >>> 31 is 1 when c exceeds 127 and 0 otherwise. For 'é' (233), 127 -
                // 233 = -106, whose sign bit gives 1, so it takes two bytes.
                utf8Length += (127 - char1) >>> 31;
                ++index;
            }
            else {
                // From the first char at or above 0x800, the inner loop counts the rest of the
                // sequence and the break ends the outer loop.
                final int length3 = charSequence.length();
                int extra = 0;
                for (int i = index; i < length3; ++i) {
                    final char char2 = charSequence.charAt(i);
                    if (char2 < '\u0800') {
                        extra += (127 - char2) >>> 31;
                    }
                    else {
                        extra += 2;
                        if ('\ud800' <= char2 && char2 <= '\udfff') {
                            if (Character.codePointAt(charSequence, i) < 65536) {
                                // codePointAt returns an unpaired surrogate as itself, below
                                // 65536, so a lone surrogate raises zznj with its position and the
                                // sequence length.
                                throw new zznj(i, length3);
                            }
                            // Skips the low half of a valid pair, whose bytes were already counted
                            // with the high half.
                            ++i;
                        }
                    }
                }
                utf8Length += extra;
                break;
            }
        }
        // A sum that wrapped past Integer.MAX_VALUE becomes smaller than the char count; adding
        // 2^32 prints the true length.
        if (utf8Length < length) {
            throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (utf8Length + 4294967296L));
        }
        return utf8Length;
    }

    public static int cancel(final CharSequence charSequence, final byte[] array, final int n, final int n2) {
        return getSoftInputMode.impl.cancel(charSequence, array, n, n2);
    }

    static String asBinder(final byte[] array, final int n, final int n2) throws zzkq {
        return getSoftInputMode.impl.asBinder(array, n, n2);
    }

    static {
        // Picks setContentWidth only when both getPromptPosition checks return true and
        // isFocused.cancel() returns false, otherwise isModal. All delegating methods then share
        // that one instance.
        impl = (getPromptPosition.asBinder() && getPromptPosition.cancel() && !isFocused.cancel()) ? new setContentWidth() : new isModal();
    }
}
