/*
 * transform and mix each take a char block, int keys and a boolean, and each throws
 * IllegalStateException on entry, leaving the block unchanged. The message names
 * codec.BlockCipher, not the cipher package's class of the same name.
 */
package codec;

/**
 * Block decoder helper of the app's obfuscated string code.
 * The hidden block cipher and its tables is absent from this project: every member fails plainly
 * instead of decoding anything.
 */
public final class BlockCipher {
    public static void transform(char[] block, int[] keys, boolean encrypt) {
        throw new IllegalStateException("Hidden block cipher and its tables (codec.BlockCipher) is absent from this build");
    }

    public static void mix(char[] block, int[] keys, boolean encrypt) {
        throw new IllegalStateException("Hidden block cipher and its tables (codec.BlockCipher) is absent from this build");
    }

    private BlockCipher() {
    }
}
