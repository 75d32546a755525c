/*
 * Holds one lock object and three shared static ints for string-decoding code. Both static methods
 * always throw IllegalStateException, whatever their arguments.
 */
package o;

/**
 * Shared working state of the app's obfuscated string decoders (static fields and the lock they hold).
 * The hidden data of this decoder (key schedule and substitution tables) is absent from this project:
 * its methods fail plainly instead of decoding anything.
 */
public final class getWrappedView {
    /**
     * Final, so all code that synchronizes on it shares one monitor; the non-final ints below are
     * read consistently across threads only while this lock is held.
     */
    public static final Object notify = new Object();
    public static int INotificationSideChannel;
    public static int cancel;
    public static int cancelAll;

    public static void notify(int[] keys) {
        throw new IllegalStateException("Hidden decoder data (o.getWrappedView) is absent from this build");
    }

    public static int cancelAll(int value) {
        throw new IllegalStateException("Hidden decoder data (o.getWrappedView) is absent from this build");
    }

    private getWrappedView() {
    }
}
