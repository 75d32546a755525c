/*
 * Builds a record type keyed by a caller-supplied prefix. The constructor passes its superclass
 * five keys, an empty list and the number 6000000. Each key is the prefix, a decoded separator and
 * a field name. decrypt turns pairs of ints into four chars each through 16 rounds of mixing and
 * swapping and keeps only the requested number of leading chars.
 */
package o;

import android.view.ViewConfiguration;

import java.util.Arrays;
import java.util.Collections;

public final class setInitialActivityCount extends setExpandActivityOverflowButtonDrawable<Object> {

    private static int sequence = 0;
    private static int sequenceNext = 1;
    private static int[] key = {};

    public setInitialActivityCount(String str, int i) {
        super(str, Arrays.asList(new String[]{fieldKey(str, "permissionId"), fieldKey(str, "displayName"), fieldKey(str, "picture"), fieldKey(str, "isAuthenticatedUser"), fieldKey(str, "emailAddress")}), Collections.emptyList(), 6000000);
    }

    /**
     * The buffer capacity uses String.valueOf, so a null prefix counts as "null" (4 chars).
     * decrypt is asked for 1 char whenever the fading-edge length is below 65536, since the shift
     * then gives 0.
     */
    private static String fieldKey(String str, String str2) {
        String key2 = new StringBuilder(String.valueOf(str).length() + 1 + String.valueOf(str2).length()).append(str).append(decrypt(1 - (ViewConfiguration.getFadingEdgeLength() >> 16), new int[]{-297705017, 1724248251}).intern()).append(str2).toString();
        int i = sequence + 89;
        sequenceNext = i % 128;
        if (!(i % 2 == 0)) {
            return key2;
        }
        int i2 = 11 / 0;
        return key2;
    }

    /** Decodes a scrambled string literal. */
    private static String decrypt(int length, int[] data) {
        String result;
        // Locked because the block index and both halves are static fields of TrustedWebUtils that
        // other decoders share.
        synchronized (TrustedWebUtils.asBinder) {
            char[] block = new char[4];
            char[] out = new char[data.length << 1];
            int[] roundKeys = (int[]) key.clone();
            TrustedWebUtils.INotificationSideChannel = 0;
            // Each pass reads two ints as four 16-bit halves and writes four chars, so data is
            // consumed two entries at a time.
            while (TrustedWebUtils.INotificationSideChannel < data.length) {
                block[0] = (char) (data[TrustedWebUtils.INotificationSideChannel] >> 16);
                block[1] = (char) data[TrustedWebUtils.INotificationSideChannel];
                block[2] = (char) (data[TrustedWebUtils.INotificationSideChannel + 1] >> 16);
                block[3] = (char) data[TrustedWebUtils.INotificationSideChannel + 1];
                TrustedWebUtils.onTransact = block[1] + (block[0] << 16);
                TrustedWebUtils.cancel = block[3] + (block[2] << 16);
                TrustedWebUtils.asInterface(roundKeys);
                for (int i = 0; i < 16; i++) {
                    TrustedWebUtils.cancel = TrustedWebUtils.onTransact(TrustedWebUtils.onTransact ^= roundKeys[i]) ^ TrustedWebUtils.cancel;
                    int swap = TrustedWebUtils.onTransact;
                    TrustedWebUtils.onTransact = TrustedWebUtils.cancel;
                    TrustedWebUtils.cancel = swap;
                }
                int swap = TrustedWebUtils.onTransact;
                TrustedWebUtils.onTransact = TrustedWebUtils.cancel;
                TrustedWebUtils.cancel = swap;
                TrustedWebUtils.cancel = swap ^ roundKeys[16];
                TrustedWebUtils.onTransact = roundKeys[17] ^ TrustedWebUtils.onTransact;
                block[0] = (char) (TrustedWebUtils.onTransact >>> 16);
                block[1] = (char) TrustedWebUtils.onTransact;
                block[2] = (char) (TrustedWebUtils.cancel >>> 16);
                block[3] = (char) TrustedWebUtils.cancel;
                TrustedWebUtils.asInterface(roundKeys);
                out[TrustedWebUtils.INotificationSideChannel << 1] = block[0];
                out[(TrustedWebUtils.INotificationSideChannel << 1) + 1] = block[1];
                out[(TrustedWebUtils.INotificationSideChannel << 1) + 2] = block[2];
                out[(TrustedWebUtils.INotificationSideChannel << 1) + 3] = block[3];
                TrustedWebUtils.INotificationSideChannel += 2;
            }
            // Only the first length chars are kept; with two input ints and length 1, one of the
            // four decoded chars is returned.
            result = new String(out, 0, length);
        }
        return result;
    }
}
