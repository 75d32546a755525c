package o;

/**
 * Reflective look-up of the app's classes by number in a hidden class table.
 * The hidden class table is absent from this project (it is not rebuilt, guessed or mapped here):
 * the look-up fails plainly with an exception that says so.
 */
public final class PipHintTrackerKt$trackPipAnimationHintView$flow$1 {
    public static Object cancel(int index, int length, char key) {
        throw new IllegalStateException("The hidden class table of o.PipHintTrackerKt$trackPipAnimationHintView$flow$1 is absent from this build");
    }

    private PipHintTrackerKt$trackPipAnimationHintView$flow$1() {
    }
}
