/*
 * Input stream whose constructor always throws IllegalStateException after super(). No instance,
 * not even one of a subclass, can be built, so read() is never reached through a stream.
 */
package protection;

/**
 * Stream that decrypts an encrypted resource of the app while it is read.
 * The hidden stream cipher is absent from this project: every member fails plainly
 * instead of decrypting anything.
 */
public class DecryptingInputStream extends java.io.InputStream {
    public DecryptingInputStream(java.io.InputStream in, int keyIndex, byte[] key, byte[][] matrix) {
        super();
        throw new IllegalStateException("Hidden stream cipher (protection.DecryptingInputStream) is absent from this build");
    }

    @Override
    public int read() {
        throw new IllegalStateException("Hidden stream cipher (protection.DecryptingInputStream) is absent from this build");
    }
}
