/*
 * Five mutable static fields, four int and one char, plus a final lock object; all callers share
 * them, and the private constructor rules out instances.
 */
package o;

/**
 * Shared working state of the app's obfuscated string decoders: the static fields that their code
 * reads and writes, and the lock it holds while doing so. Holds no data and decodes nothing.
 */
public final class getContentPaddingBottom {
    public static final Object cancelAll = new Object();
    public static int INotificationSideChannel;
    public static int asBinder;
    public static char asInterface;
    public static int cancel;
    public static int onTransact;

    private getContentPaddingBottom() {
    }
}
