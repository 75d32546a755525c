package decoder;

/**
 * String decoder helper of the app's obfuscated code.
 * The hidden character cipher is absent from this project: every member fails plainly
 * instead of decoding anything.
 */
public final class CharCipher {
    public static char[] decrypt(long key, char[] data) {
        throw new IllegalStateException("Hidden character cipher (decoder.CharCipher) is absent from this build");
    }

    public static char[] decode(long key, char[] data) {
        throw new IllegalStateException("Hidden character cipher (decoder.CharCipher) is absent from this build");
    }

    private CharCipher() {
    }
}
