/*
 * Static forwarders to Kotlin's Intrinsics: the two cancel overloads and onTransact throw when the
 * value is null, naming the parameter or expression, and INotificationSideChannel compares two
 * values null-safely.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null and equality checks of the Kotlin runtime ({@link Intrinsics}) under the name the code uses.
 */
public final class displayHash {
    public static void cancel(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void cancel(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void onTransact(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean INotificationSideChannel(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    private displayHash() {
    }
}
