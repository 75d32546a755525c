package decoding;

/**
 * Character-table look-up of the app's obfuscated string decoders.
 * The hidden character table is absent from this project: every member fails plainly
 * instead of decoding anything.
 */
public final class CharLookup {
    public static int row(char c, char key) {
        throw new IllegalStateException("Hidden character table (decoding.CharLookup) is absent from this build");
    }

    public static int column(char c, char key) {
        throw new IllegalStateException("Hidden character table (decoding.CharLookup) is absent from this build");
    }

    public static int shift(int value, char key) {
        throw new IllegalStateException("Hidden character table (decoding.CharLookup) is absent from this build");
    }

    public static int index(int row, int column, char key) {
        throw new IllegalStateException("Hidden character table (decoding.CharLookup) is absent from this build");
    }

    private CharLookup() {
    }
}
