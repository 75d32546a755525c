/*
 * Static mutable index, row, column and character fields plus a lock object. Nothing here guards
 * them, so code that shares them must synchronize on lock for every read and write sequence.
 */
package o;

/**
 * Shared working state of the app's obfuscated string decoders: the static fields that their code
 * reads and writes, and the lock it holds while doing so. Holds no data and decodes nothing.
 */
public final class StringDecoderState {
    public static final Object lock = new Object();
    public static int charA;
    public static int charB;
    public static int colA;
    public static int colB;
    public static int index;
    public static int rowA;
    public static int rowB;

    private StringDecoderState() {
    }
}
