/*
 * Three static resolve overloads, told apart only by where the char parameter sits. The
 * int-int-char form forwards to PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel, the
 * int-char-int form to OnTrimMemoryProvider.asBinder, and the char-int-int form always throws
 * IllegalStateException.
 */
package o;

/**
 * Reflective look-ups of the app's classes by number in hidden class tables (the same look-ups as
 * {@code PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel} and {@code OnTrimMemoryProvider.asBinder}).
 * The hidden class tables are absent from this project, so each look-up fails plainly.
 */
public final class ClassResolver {
    public static Object resolve(int index, int length, char key) {
        return PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(index, length, key);
    }

    public static Object resolve(int index, char key, int length) {
        // Arguments pass on in the same index, key, length order; only the target differs from the
        // first overload.
        return OnTrimMemoryProvider.asBinder(index, key, length);
    }

    public static Object resolve(char key, int index, int length) {
        // Never returns, so a call whose char argument comes first fails here.
        throw new IllegalStateException("The hidden class table of o.ClassResolver is absent from this build");
    }

    private ClassResolver() {
    }
}
