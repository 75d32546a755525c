/*
 * Reads a value through a getter and retries it with the Binder calling identity cleared when the
 * first attempt throws SecurityException.
 */
package o;

import android.os.Binder;

public final class IdentityUtils {

    /**
     * Runs the getter; if it fails with a SecurityException, runs it again
     * with the calling identity cleared.
     */
    public static Object callWithClearedIdentity(applySupportImageTint getter) {
        Object result = null;
        try {
            result = getter.INotificationSideChannel();
        } catch (SecurityException e) {
            long token = Binder.clearCallingIdentity();
            try {
                result = getter.INotificationSideChannel();
            } finally {
                // Runs in finally so the identity is restored even when the retry throws, which
                // then propagates to the caller.
                Binder.restoreCallingIdentity(token);
            }
        }
        return result;
    }
}
