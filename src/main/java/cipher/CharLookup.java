/*
 * Ten static methods come in three shapes, (char, char), (int, char) and (int, int, char), and all
 * return int. Each throws IllegalStateException on entry, so no index ever reaches a caller, and
 * any code that would use one to address an array stops at the call instead.
 */
package cipher;

/**
 * Character-table look-up of the app's obfuscated string decoders.
 * The hidden character table is absent from this project: every member fails plainly
 * instead of decoding anything.
 */
public final class CharLookup {
    public static int rowOf(char c, char key) {
        // The message carries the package-qualified name, which separates failures from this class
        // from those of CharGrid, whose methods have the same names and shapes.
        throw new IllegalStateException("Hidden character table (cipher.CharLookup) is absent from this build");
    }

    public static int columnOf(char c, char key) {
        throw new IllegalStateException("Hidden character table (cipher.CharLookup) is absent from this build");
    }

    public static int colOf(char c, char key) {
        throw new IllegalStateException("Hidden character table (cipher.CharLookup) is absent from this build");
    }

    public static int shift(int value, char key) {
        throw new IllegalStateException("Hidden character table (cipher.CharLookup) is absent from this build");
    }

    public static int nextIndex(int value, char key) {
        throw new IllegalStateException("Hidden character table (cipher.CharLookup) is absent from this build");
    }

    public static int cellIndex(int row, int column, char key) {
        throw new IllegalStateException("Hidden character table (cipher.CharLookup) is absent from this build");
    }

    public static int toIndex(int row, int column, char key) {
        throw new IllegalStateException("Hidden character table (cipher.CharLookup) is absent from this build");
    }

    public static int indexAt(int row, int column, char key) {
        throw new IllegalStateException("Hidden character table (cipher.CharLookup) is absent from this build");
    }

    public static int encodeIndex(int value, char key) {
        throw new IllegalStateException("Hidden character table (cipher.CharLookup) is absent from this build");
    }

    public static int combineIndex(int row, int column, char key) {
        throw new IllegalStateException("Hidden character table (cipher.CharLookup) is absent from this build");
    }

    /**
     * Private constructor: only the static methods are reachable.
     */
    private CharLookup() {
    }
}
