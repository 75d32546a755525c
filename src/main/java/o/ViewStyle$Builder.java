package o;

import com.google.common.base.Preconditions;

/**
 * Guava's Preconditions under its obfuscated names: onTransact(reference) is checkNotNull,
 * onTransact(expression, message) checkState.
 */
public final class ViewStyle$Builder {
    private ViewStyle$Builder() {
    }

    public static <T> T onTransact(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static void onTransact(boolean expression, Object errorMessage) {
        Preconditions.checkState(expression, errorMessage);
    }
}
