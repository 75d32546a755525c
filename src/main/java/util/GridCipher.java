/*
 * Four static look-ups, rowOf, columnOf, step and cellIndex, each always throwing
 * IllegalStateException whatever character, value or key they get. Because no call ever returns,
 * any decoder that chains them, for example a row and a column into cellIndex, fails at its first
 * call. The private constructor prevents instances.
 */
package util;

/**
 * Character-table look-up of the app's obfuscated string decoders.
 * The hidden character table is absent from this project: every member fails plainly
 * instead of decoding anything.
 */
public final class GridCipher {
    public static int rowOf(char c, char key) {
        throw new IllegalStateException("Hidden character table (util.GridCipher) is absent from this build");
    }

    public static int columnOf(char c, char key) {
        throw new IllegalStateException("Hidden character table (util.GridCipher) is absent from this build");
    }

    public static int step(int value, char key) {
        throw new IllegalStateException("Hidden character table (util.GridCipher) is absent from this build");
    }

    public static int cellIndex(int row, int column, char key) {
        throw new IllegalStateException("Hidden character table (util.GridCipher) is absent from this build");
    }

    private GridCipher() {
    }
}
