/*
 * Non-instantiable holder of onTransact, a nested interface declaring no methods. Any class can
 * implement it, and it offers nothing to call.
 */
package o;

/**
 * Holds the listener type that the app passes, found by reflection, to a class it looks up by
 * number (PipHintTrackerKt$trackPipAnimationHintView$flow$1); that class is hidden data and absent,
 * so the listener's members (which only it calls) are unknown and none are declared.
 */
public final class IntentSanitizer$Builder$$ExternalSyntheticLambda2 {
    private IntentSanitizer$Builder$$ExternalSyntheticLambda2() {
    }

    public interface onTransact {
    }
}
