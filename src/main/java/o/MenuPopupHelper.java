/*
 * Non-instantiable holder of a shared final lock named asBinder, four mutable static ints and one
 * static char, INotificationSideChannel$Default.
 */
package o;

/**
 * Shared working state of the app's obfuscated string decoders: the static fields that their code
 * reads and writes, and the lock it holds while doing so. Holds no data and decodes nothing.
 */
public final class MenuPopupHelper {
    public static final Object asBinder = new Object();
    public static int INotificationSideChannel;
    public static char INotificationSideChannel$Default;
    public static int cancel;
    public static int cancelAll;
    public static int notify;

    private MenuPopupHelper() {
    }
}
