/*
 * Four static int functions over chars and a char key throw IllegalStateException instead of
 * returning. No row, column, shift or cell value ever reaches a caller, so nothing downstream can
 * index with one.
 */
package cipher;

/**
 * Character-table look-up of the app's obfuscated string decoders.
 * The hidden character table is absent from this project: every member fails plainly
 * instead of decoding anything.
 */
public final class CharGrid {
    public static int rowOf(char c, char key) {
        throw new IllegalStateException("Hidden character table (cipher.CharGrid) is absent from this build");
    }

    public static int columnOf(char c, char key) {
        throw new IllegalStateException("Hidden character table (cipher.CharGrid) is absent from this build");
    }

    public static int shift(int value, char key) {
        throw new IllegalStateException("Hidden character table (cipher.CharGrid) is absent from this build");
    }

    public static int cellAt(int row, int column, char key) {
        throw new IllegalStateException("Hidden character table (cipher.CharGrid) is absent from this build");
    }

    /**
     * Private constructor keeps the class static-only.
     */
    private CharGrid() {
    }
}
