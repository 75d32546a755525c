/*
 * Eight static methods share one signature, a char pair array plus four char keys, and the same
 * body. Each throws IllegalStateException before touching the pair, so the array is never
 * rewritten in place and callers never see a transformed pair.
 */
package cipher;

/**
 * Character-pair decoder of the app's obfuscated string code.
 * The hidden pair cipher table is absent from this project: every member fails plainly
 * instead of decoding anything.
 */
public final class PairCipher {
    public static void transformPair(char[] pair, char key1, char key2, char key3, char key4) {
        // The message names cipher.PairCipher in full, because codec.PairCipher has the same
        // simple name.
        throw new IllegalStateException("Hidden pair cipher table (cipher.PairCipher) is absent from this build");
    }

    public static void decryptPair(char[] pair, char key1, char key2, char key3, char key4) {
        throw new IllegalStateException("Hidden pair cipher table (cipher.PairCipher) is absent from this build");
    }

    public static void decode(char[] pair, char key1, char key2, char key3, char key4) {
        throw new IllegalStateException("Hidden pair cipher table (cipher.PairCipher) is absent from this build");
    }

    public static void decrypt(char[] pair, char key1, char key2, char key3, char key4) {
        throw new IllegalStateException("Hidden pair cipher table (cipher.PairCipher) is absent from this build");
    }

    public static void transform(char[] pair, char key1, char key2, char key3, char key4) {
        throw new IllegalStateException("Hidden pair cipher table (cipher.PairCipher) is absent from this build");
    }

    public static void decipher(char[] pair, char key1, char key2, char key3, char key4) {
        throw new IllegalStateException("Hidden pair cipher table (cipher.PairCipher) is absent from this build");
    }

    public static void processPair(char[] pair, char key1, char key2, char key3, char key4) {
        throw new IllegalStateException("Hidden pair cipher table (cipher.PairCipher) is absent from this build");
    }

    public static void decodePair(char[] pair, char key1, char key2, char key3, char key4) {
        throw new IllegalStateException("Hidden pair cipher table (cipher.PairCipher) is absent from this build");
    }

    /**
     * Private and empty; the class is used only through its static methods.
     */
    private PairCipher() {
    }
}
