/*
 * A lock object and three static int fields shared by callers, and two methods that always throw
 * IllegalStateException whatever their arguments. asInterface never changes the keys array, and
 * onTransact never returns a value.
 */
package o;

/**
 * Shared working state of the app's obfuscated string decoders (static fields and the lock they hold).
 * The hidden data of this decoder (key schedule and substitution tables) is absent from this project:
 * its methods fail plainly instead of decoding anything.
 */
public final class TrustedWebUtils {
    /**
     * A plain Object with no state, usable only as a monitor.
     */
    public static final Object asBinder = new Object();
    public static int INotificationSideChannel;
    public static int cancel;
    public static int onTransact;

    public static void asInterface(int[] keys) {
        throw new IllegalStateException("Hidden decoder data (o.TrustedWebUtils) is absent from this build");
    }

    public static int onTransact(int value) {
        throw new IllegalStateException("Hidden decoder data (o.TrustedWebUtils) is absent from this build");
    }

    private TrustedWebUtils() {
    }
}
