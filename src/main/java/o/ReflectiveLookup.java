/*
 * Passes its three arguments in the same order to
 * PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel, so every call ends in that method's
 * IllegalStateException.
 */
package o;

/**
 * Reflective look-up of the app's classes by number in a hidden class table (the same look-up as
 * {@code PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel}). The hidden class table is absent from this project, so it fails plainly.
 */
public final class ReflectiveLookup {
    public static Object lookupClass(int index, int length, char key) {
        return PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(index, length, key);
    }

    private ReflectiveLookup() {
    }
}
