/*
 * Stateless placeholder: scramble always throws IllegalStateException before touching anything, so
 * the caller's key array is left exactly as passed.
 */
package protection;

/**
 * Key scrambling step of the app's encrypted-resource loader.
 * The hidden key schedule is absent from this project: every member fails plainly
 * instead of scrambling anything.
 */
public final class KeyScrambler {
    public static void scramble(byte[] key, byte keyByte, long keyLong) {
        throw new IllegalStateException("Hidden key schedule (protection.KeyScrambler) is absent from this build");
    }

    private KeyScrambler() {
    }
}
