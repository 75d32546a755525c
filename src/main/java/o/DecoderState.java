/*
 * Non-instantiable holder of a shared final lock plus mutable statics: four ints, count, index,
 * key and offset, and two chars, current and previous.
 */
package o;

/**
 * Shared working state of the app's obfuscated string decoders: the static fields that their code
 * reads and writes, and the lock it holds while doing so. Holds no data and decodes nothing.
 */
public final class DecoderState {
    public static final Object lock = new Object();
    public static int count;
    public static char current;
    public static int index;
    public static int key;
    public static int offset;
    public static char previous;

    private DecoderState() {
    }
}
