package loader;

/**
 * Stream that decrypts an encrypted resource of the app while it is read.
 * The hidden stream cipher is absent from this project: every member fails plainly
 * instead of decrypting anything.
 */
public class DecryptingInputStream extends java.io.InputStream {
    public DecryptingInputStream(java.io.InputStream in, int[] keys, CipherKey key, short seed) {
        super();
        throw new IllegalStateException("Hidden stream cipher (loader.DecryptingInputStream) is absent from this build");
    }

    @Override
    public int read() {
        throw new IllegalStateException("Hidden stream cipher (loader.DecryptingInputStream) is absent from this build");
    }
}
