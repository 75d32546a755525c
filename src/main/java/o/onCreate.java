/*
 * Static entry points that take a message and optional extra values but do nothing; the only
 * value-returning one always gives -1.
 */
package o;

public final class onCreate {
    public static void onTransact(String message, int level) {
    }

    public static void onTransact(String message) {
    }

    public static void onTransact() {
    }

    public static void INotificationSideChannel(String message, Object obj, Object obj2, Object obj3) {
    }

    public static void cancel(String message, Object obj, Object obj2) {
    }

    /**
     * Ignores the message and returns -1 for every input, including null.
     */
    public static int asInterface(String message) {
        return -1;
    }
}
