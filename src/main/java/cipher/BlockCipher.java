/*
 * Six static methods share one signature, a char block, an int key array and a boolean, and also
 * share one body. Each throws IllegalStateException before reading its arguments, so the block is
 * never changed and no caller gets past the call.
 */
package cipher;

/**
 * Block decoder helper of the app's obfuscated string code.
 * The hidden block cipher and its tables is absent from this project: every member fails plainly
 * instead of decoding anything.
 */
public final class BlockCipher {
    public static void process(char[] block, int[] keys, boolean encrypt) {
        // The message names the package-qualified class, which tells this class apart in a stack
        // trace from codec.BlockCipher, which has the same simple name.
        throw new IllegalStateException("Hidden block cipher and its tables (cipher.BlockCipher) is absent from this build");
    }

    public static void decrypt(char[] block, int[] keys, boolean encrypt) {
        throw new IllegalStateException("Hidden block cipher and its tables (cipher.BlockCipher) is absent from this build");
    }

    public static void decryptBlock(char[] block, int[] keys, boolean encrypt) {
        throw new IllegalStateException("Hidden block cipher and its tables (cipher.BlockCipher) is absent from this build");
    }

    public static void processBlock(char[] block, int[] keys, boolean encrypt) {
        throw new IllegalStateException("Hidden block cipher and its tables (cipher.BlockCipher) is absent from this build");
    }

    public static void transform(char[] block, int[] keys, boolean encrypt) {
        throw new IllegalStateException("Hidden block cipher and its tables (cipher.BlockCipher) is absent from this build");
    }

    public static void transformBlock(char[] block, int[] keys, boolean encrypt) {
        throw new IllegalStateException("Hidden block cipher and its tables (cipher.BlockCipher) is absent from this build");
    }

    /**
     * Private and empty, so the class cannot be instantiated and is reached only through its
     * static methods.
     */
    private BlockCipher() {
    }
}
