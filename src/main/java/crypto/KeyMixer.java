package crypto;

/**
 * Key mixing step of the app's obfuscated string decoders.
 * The hidden key schedule is absent from this project: every member fails plainly
 * instead of decoding anything.
 */
public final class KeyMixer {
    public static void mix(char[] state, char[] keys, int index) {
        throw new IllegalStateException("Hidden key schedule (crypto.KeyMixer) is absent from this build");
    }

    private KeyMixer() {
    }
}
