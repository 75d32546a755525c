/*
 * Builds AES lookup tables once in the static initializer and uses them to expand a 16-byte key
 * into encryption round keys and into a matching decryption schedule. The S-box is generated
 * first. The loop then fills the inverse S-box and four rotated tables whose entry at S[x] holds
 * the InvMixColumns column for x, so indexing them through the S-box cancels the substitution
 * step. The decryption schedule reverses the encryption words and passes the inner rounds through
 * those tables. A separate helper unpacks an int into four groups of 2-bit fields.
 */
package o;

public class unbindFromContext {
    // AES S-box and its inverse.
    static final byte[] cancel = new byte[256];
    static final byte[] asInterface = new byte[256];

    // Tables for the decryption key schedule, each a byte rotation of the first.
    static final int[] onTransact = new int[256];
    static final int[] INotificationSideChannel = new int[256];
    static final int[] asBinder = new int[256];
    static final int[] INotificationSideChannel$Stub$Proxy = new int[256];

    // Round constants.
    static final int[] INotificationSideChannel$Stub = new int[10];

    static {
        // The S-box must exist before the loop, because the loop indexes every table by S[i] and
        // inverts it.
        initSbox();
        for (int i = 0; i < 256; ++i) {
            final int s = cancel[i] & 0xFF;
            asInterface[s] = (byte)i;

            // Multiplies i by 2, 4 and 8 in GF(2^8); a product reaching 0x100 is reduced with the
            // polynomial 0x11b, so i=0x80 gives s2 = 0x100 ^ 0x11b = 0x1b.
            int s2 = i << 1;
            if (s2 >= 0x100) s2 ^= 0x11b;
            int s4 = s2 << 1;
            if (s4 >= 0x100) s4 ^= 0x11b;
            int s8 = s4 << 1;
            if (s8 >= 0x100) s8 ^= 0x11b;

            final int s9 = s8 ^ i;
            // Packs the InvMixColumns column of i with factors 14, 9, 13 and 11 from the top byte
            // down; for i=1 this is 0x0E090D0B.
            final int w = (s2 ^ s4 ^ s8) << 24 | s9 << 16 | (s9 ^ s4) << 8 | (s9 ^ s2);

            onTransact[s] = w;
            // The other three tables hold the same word rotated right by 8, 16 and 24 bits, one
            // for each byte position of the input word.
            INotificationSideChannel[s] = w >>> 8 | (w << 24);
            asBinder[s] = w >>> 16 | (w << 16);
            INotificationSideChannel$Stub$Proxy[s] = w << 8 | (w >>> 24);
        }
        // 283 is 0x11b, the same reduction polynomial used in the loop.
        initRcon(283);
    }

    /**
     * Returns 4*(rounds+1) words. Rounds must be at most 10, since each group of four words uses
     * one round constant and the table holds ten; rounds=10 uses all of them and yields 44 words.
     */
    static int[] onTransact(final byte[] key, final int rounds) {
        if (key.length != 16) {
            throw new IllegalArgumentException();
        }
        int[] w = new int[4 * (rounds + 1)];
        int remaining = 0;
        int nextRcon = 0;

        for (int src = 0, i = 0; i < 4; ++i) {
            // The first byte needs no mask because shifting it by 24 discards its sign-extended
            // bits.
            w[i] = key[src++] << 24 | (key[src++] & 0xFF) << 16 | (key[src++] & 0xFF) << 8 | (key[src++] & 0xFF);
        }
        for (int i = 4; i < w.length; ++i) {
            int t = w[i - 1];
            // Every fourth word, starting with w[4], rotates t left by one byte, substitutes each
            // byte through the S-box and XORs in the next round constant.
            if (remaining == 0) {
                t = (cancel[(t >>> 16) & 0xFF] << 24) |
                    ((cancel[(t >>> 8) & 0xFF] & 0xFF) << 16) |
                    ((cancel[t & 0xFF] & 0xFF) << 8) |
                    (cancel[t >>> 24] & 0xFF);
                t = t ^ INotificationSideChannel$Stub[nextRcon++];
                remaining = 3;
            } else {
                --remaining;
            }
            // Each word is the word four places back XORed with the possibly transformed previous
            // word.
            w[i] = w[i - 4] ^ t;
        }
        return w;
    }

    static int[] asInterface(final byte[] key, final int rounds) {
        return invertKeys(key, onTransact(key, rounds), rounds);
    }

    /**
     * Returns the words in reverse round order: the last round key comes first and ek[0..3] comes
     * last. Every round in between is passed through InvMixColumns by the S-box-indexed tables.
     * The length check repeats the one in key expansion.
     */
    private static int[] invertKeys(final byte[] key, final int[] ek, final int rounds) {
        if (key.length != 16) {
            throw new IllegalArgumentException();
        }

        int[] dk = new int[4 * (rounds + 1)];
        // src starts at the second-to-last round key; for rounds=10 the loop first reads
        // ek[36..39].
        int src = 4 * rounds - 4;
        int dst = 4;

        dk[0] = ek[4 * rounds];
        dk[1] = ek[4 * rounds + 1];
        dk[2] = ek[4 * rounds + 2];
        dk[3] = ek[4 * rounds + 3];

        for (int r = 1; r < rounds; r++) {
            int t = ek[src++];
            dk[dst++] = onTransact[cancel[t >>> 24] & 0xFF] ^
                    INotificationSideChannel[cancel[(t >>> 16) & 0xFF] & 0xFF] ^
                    asBinder[cancel[(t >>> 8) & 0xFF] & 0xFF] ^
                    INotificationSideChannel$Stub$Proxy[cancel[t & 0xFF] & 0xFF];

            t = ek[src++];
            dk[dst++] = onTransact[cancel[t >>> 24] & 0xFF] ^
                    INotificationSideChannel[cancel[(t >>> 16) & 0xFF] & 0xFF] ^
                    asBinder[cancel[(t >>> 8) & 0xFF] & 0xFF] ^
                    INotificationSideChannel$Stub$Proxy[cancel[t & 0xFF] & 0xFF];

            t = ek[src++];
            dk[dst++] = onTransact[cancel[t >>> 24] & 0xFF] ^
                    INotificationSideChannel[cancel[(t >>> 16) & 0xFF] & 0xFF] ^
                    asBinder[cancel[(t >>> 8) & 0xFF] & 0xFF] ^
                    INotificationSideChannel$Stub$Proxy[cancel[t & 0xFF] & 0xFF];
            t = ek[src++];
            dk[dst++] = onTransact[cancel[t >>> 24] & 0xFF] ^
                    INotificationSideChannel[cancel[(t >>> 16) & 0xFF] & 0xFF] ^
                    asBinder[cancel[(t >>> 8) & 0xFF] & 0xFF] ^
                    INotificationSideChannel$Stub$Proxy[cancel[t & 0xFF] & 0xFF];

            // Step back to the previous round's four words.
            src -= 8;
        }

        // Each loop pass moves src back by a net four words, so after rounds-1 passes src is 0 and
        // these lines copy ek[0..3] unchanged.
        dk[dst++] = ek[src++];
        dk[dst++] = ek[src++];
        dk[dst++] = ek[src++];
        dk[dst++] = ek[src];

        return dk;
    }

    /**
     * Splits each byte of enc, lowest byte first, into four 2-bit fields, lowest bits first; a low
     * byte of 0xE4 gives result[0] = {0, 1, 2, 3}.
     */
    public static byte[][] onTransact(final int enc) {
        final byte[][] result = new byte[4][];
        for (int i = 0; i < 4; i++) {
            int val = (enc >>> (i << 3));
            result[i] = new byte[] {
                (byte)(val & 0x03),
                (byte)((val >> 2) & 0x03),
                (byte)((val >> 4) & 0x03),
                (byte)((val >> 6) & 0x03)
            };
        }
        return result;
    }

    /**
     * a steps through powers of 3 while b steps through their inverses, so each pass maps a to the
     * affine transform of its inverse. The loop ends when a returns to 1, after covering all 255
     * nonzero values.
     */
    private static void initSbox() {
        byte a = 1;
        byte b = 1;

        do {
            a = (byte)(a ^  (a << 1) ^ (((a & 0x80) != 0) ? 0x1b : 0x00));
            b ^= b << 1;
            b ^= b << 2;
            b ^= b << 4;
            b ^= ((b & 0x80) != 0) ? 0x09 : 0x00;
            cancel[a & 0xFF] = (byte)(b ^ (0x63^rotl8(b, 1)^rotl8(b, 2)^rotl8(b, 3)^rotl8(b, 4)));
        } while ((a & 0xFF) != 1);

        // Zero has no inverse and never comes up in the loop, so its entry is set directly.
        cancel[0] = 0x63;
    }

    /**
     * Each constant is the previous one doubled in GF(2^8), reduced by mod, and kept in the top
     * byte; entries 8 and 9 become 0x1b and 0x36 after reduction.
     */
    private static void initRcon(final int mod) {
        INotificationSideChannel$Stub[0] = 1 << 24;

        int v = 1;
        for (int r = 1; r < 10; r++) {
            v <<= 1;
            if (v >= 0x100) v ^= mod;
            INotificationSideChannel$Stub[r] = v << 24;
        }
    }

    /**
     * Bits shifted past bit 7 are not cleared here; the (byte) cast in the caller drops them.
     */
    private static int rotl8(final byte b, final int shift) {
        final int v = b & 0xFF;
        return (v << shift) | (v >> (8 - shift));
    }
}
