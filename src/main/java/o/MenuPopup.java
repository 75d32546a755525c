/*
 * Non-instantiable holder of a shared final lock named cancel and two mutable static ints. Its
 * static method takes a key, data and offset and always throws IllegalStateException without
 * touching them.
 */
package o;

/**
 * Shared working state of the app's obfuscated string decoders (static fields and the lock they hold).
 * The hidden data of this decoder (key derivation) is absent from this project:
 * its methods fail plainly instead of decoding anything.
 */
public final class MenuPopup {
    public static final Object cancel = new Object();
    public static int INotificationSideChannel;
    public static int cancelAll;

    public static char[] INotificationSideChannel$Default(long key, char[] data, int offset) {
        throw new IllegalStateException("Hidden decoder data (o.MenuPopup) is absent from this build");
    }

    private MenuPopup() {
    }
}
