/*
 * Both methods take a boolean and declare a getPathMotionArc<Void> result. Each throws
 * IllegalStateException before using the value, so neither ever returns, and callers only get the
 * exception.
 */
package o;

/**
 * The updater's two flags in the app's settings, set when the downloaded package's path is kept or forgotten
 * (getUriForFile.saveCachedPath). Which settings they are and the keys they are kept under are hidden data of the
 * app, which is absent: setting them fails.
 */
public class ContextCompat$Api33Impl {

    public getPathMotionArc<Void> INotificationSideChannel(boolean value) {
        throw new IllegalStateException("The updater's settings keys are hidden data of the app, which is absent");
    }

    public getPathMotionArc<Void> cancel(boolean value) {
        throw new IllegalStateException("The updater's settings keys are hidden data of the app, which is absent");
    }
}
