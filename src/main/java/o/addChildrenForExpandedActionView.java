/*
 * Offers one static look-up, notify, that always throws IllegalStateException whatever its
 * arguments, so any caller reaching it fails there.
 */
package o;

/**
 * Reflective look-up of the app's classes by number in a hidden class table.
 * The hidden class table is absent from this project (it is not rebuilt, guessed or mapped here):
 * the look-up fails plainly with an exception that says so.
 * (The map-creator look-up asInterface(Context, ...) that the bundled map code calls on this name is
 * not written here: it belongs with that code's missing map classes.)
 */
public final class addChildrenForExpandedActionView {
    public static Object notify(char key, int index, int length) {
        // No object is returned on any path: key, index and length are ignored.
        throw new IllegalStateException("The hidden class table of o.addChildrenForExpandedActionView is absent from this build");
    }

    private addChildrenForExpandedActionView() {
    }
}
