package lookup;

/**
 * Character-table look-up of the app's obfuscated string decoders.
 * The hidden character table is absent from this project: every member fails plainly
 * instead of decoding anything.
 */
public final class CharLookup {
    public static int rowOf(char c, char key) {
        throw new IllegalStateException("Hidden character table (lookup.CharLookup) is absent from this build");
    }

    public static int columnOf(char c, char key) {
        throw new IllegalStateException("Hidden character table (lookup.CharLookup) is absent from this build");
    }

    public static int shiftIndex(int value, char key) {
        throw new IllegalStateException("Hidden character table (lookup.CharLookup) is absent from this build");
    }

    public static int cellIndex(int row, int column, char key) {
        throw new IllegalStateException("Hidden character table (lookup.CharLookup) is absent from this build");
    }

    private CharLookup() {
    }
}
