/*
 * asInterface always throws IllegalStateException, whatever key, index and length it gets; the
 * private constructor leaves that static method as the only use of the class.
 */
package o;

/**
 * Reflective look-up of the app's classes by number in a hidden class table.
 * The hidden class table is absent from this project (it is not rebuilt, guessed or mapped here):
 * the look-up fails plainly with an exception that says so.
 */
public final class lambda$new$1 {
    public static Object asInterface(char key, int index, int length) {
        throw new IllegalStateException("The hidden class table of o.lambda$new$1 is absent from this build");
    }

    private lambda$new$1() {
    }
}
