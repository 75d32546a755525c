/*
 * Exposes one static int, set to zero in the static initializer. Because it is assigned there, it
 * is not a compile-time constant and is read at run time.
 */
package o;

public final class drawTickMarks {
    public static final int INotificationSideChannel;

    static {
        INotificationSideChannel = 0;
    }
}
