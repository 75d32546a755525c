/*
 * Static guards that return normally or throw an unchecked exception whose type tells which check
 * failed: IllegalArgumentException for arguments, IndexOutOfBoundsException for indexes,
 * IllegalStateException for state and for null under asBinder, NullPointerException under
 * onTransact.
 */
package o;

/**
 * Assertion checks of the bundled media code: each throws when its condition fails.
 */
public final class getRealOwner {
    public static void asBinder(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * start is inclusive and limit exclusive: with start 0 and limit 3, index 2 passes and 3
     * throws.
     */
    public static int asBinder(int index, int start, int limit) {
        if (index < start || index >= limit) {
            throw new IndexOutOfBoundsException();
        }
        return index;
    }

    public static <T> T asBinder(T reference) {
        if (reference == null) {
            throw new IllegalStateException();
        }
        return reference;
    }

    public static void asInterface(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void asInterface(boolean expression, Object errorMessage) {
        if (!expression) {
            // String.valueOf makes a null message read as the text null.
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    public static <T> T onTransact(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    private getRealOwner() {
    }
}
