package o;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Argument checks of Play services ({@link Preconditions}) under the name the code uses.
 */
public final class initTitle {
    public static <T> T asInterface(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> T asBinder(T reference, Object errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }

    public static void INotificationSideChannel(boolean expression, Object errorMessage) {
        Preconditions.checkArgument(expression, errorMessage);
    }

    public static String INotificationSideChannel(String string) {
        return Preconditions.checkNotEmpty(string);
    }

    private initTitle() {
    }
}
