package decoding;

/**
 * Key mixing step of the app's obfuscated string decoders.
 * The hidden key schedule is absent from this project: every member fails plainly
 * instead of decoding anything.
 */
public final class KeyStreamCipher {
    public static void advance(char[] state, char[] keys, int index) {
        throw new IllegalStateException("Hidden key schedule (decoding.KeyStreamCipher) is absent from this build");
    }

    private KeyStreamCipher() {
    }
}
