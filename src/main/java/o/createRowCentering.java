/*
 * Static forwarders to Kotlin's emptyList and listOf for Java callers; the private constructor
 * blocks instantiation.
 */
package o;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * List helpers of the Kotlin runtime ({@link CollectionsKt}) under the name the code uses.
 */
public final class createRowCentering {
    public static <T> List<T> INotificationSideChannel() {
        return CollectionsKt.emptyList();
    }

    /**
     * SafeVarargs fits because the array is only passed on, never written.
     */
    @SafeVarargs
    public static <T> List<T> asBinder(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    private createRowCentering() {
    }
}
