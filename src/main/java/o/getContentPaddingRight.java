/*
 * Seven mutable static fields, five int and two char, and a final lock object named notify;
 * everything is class-wide and shared, and the private constructor rules out instances.
 */
package o;

/**
 * Shared working state of the app's obfuscated string decoders: the static fields that their code
 * reads and writes, and the lock it holds while doing so. Holds no data and decodes nothing.
 */
public final class getContentPaddingRight {
    public static final Object notify = new Object();
    public static char INotificationSideChannel;
    public static int INotificationSideChannel$Default;
    public static int INotificationSideChannel$Stub;
    public static char asBinder;
    public static int asInterface;
    public static int cancel;
    public static int onTransact;

    private getContentPaddingRight() {
    }
}
