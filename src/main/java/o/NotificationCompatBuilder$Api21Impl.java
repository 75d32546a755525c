/*
 * Non-instantiable utility whose only method, asInterface, throws IllegalStateException on every
 * call, whatever key, index and length it gets, so it never returns an object.
 */
package o;

/**
 * Reflective look-up of the app's classes by number in a hidden class table.
 * The hidden class table is absent from this project (it is not rebuilt, guessed or mapped here):
 * the look-up fails plainly with an exception that says so.
 */
public final class NotificationCompatBuilder$Api21Impl {
    public static Object asInterface(char key, int index, int length) {
        throw new IllegalStateException("The hidden class table of o.NotificationCompatBuilder$Api21Impl is absent from this build");
    }

    private NotificationCompatBuilder$Api21Impl() {
    }
}
