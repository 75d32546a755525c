/*
 * Stateless placeholder: decryptPair always throws IllegalStateException before writing anything,
 * so the pair array is never changed.
 */
package runtime;

/**
 * Character-pair decoder of the app's obfuscated string code.
 * The hidden pair cipher table is absent from this project: every member fails plainly
 * instead of decoding anything.
 */
public final class PairCipher {
    public static void decryptPair(char[] pair, char key1, char key2, char key3, char key4) {
        throw new IllegalStateException("Hidden pair cipher table (runtime.PairCipher) is absent from this build");
    }

    private PairCipher() {
    }
}
