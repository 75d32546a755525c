/*
 * Reports whether the current user is still locked, querying UserManager until it first finds the
 * user unlocked or not running. After that it caches the answer and returns false at once. Access
 * to the cached state is serialized on the class lock.
 */
package o;

import android.content.Context;
import android.os.UserManager;
import android.util.Log;

public final class setImageResource {
    /**
     * Starts false because asInterface() always returns true.
     */
    private static volatile boolean isChecked = !asInterface();
    /**
     * Cached service handle; it is dropped after a NullPointerException and once the check has
     * succeeded.
     */
    private static UserManager userManager;

    private setImageResource() {

    }

    // Returns true while the user is running but still locked (direct boot).
    public static boolean onTransact(Context context) {
        if (asInterface() && !isChecked) {
            // The volatile read lets later callers skip the lock, and the re-check inside keeps a
            // second thread from querying again once the first has set isChecked.
            synchronized (setImageResource.class) {
                if (!isChecked) {
                    boolean z = false;
                    // Two attempts at most, so one NullPointerException leads to a fresh service
                    // lookup before giving up.
                    for (int i = 1; i <= 2; i++) {
                        if (userManager == null) {
                            userManager = context.getSystemService(UserManager.class);
                        }
                        UserManager userManager2 = userManager;
                        // A missing service counts as unlocked.
                        if (userManager2 == null) {
                            z = true;
                            break;
                        }
                        try {
                            // For example, a running but locked user gives false || false = false,
                            // so the method returns true.
                            z = userManager2.isUserUnlocked()
                                    || !userManager2.isUserRunning(android.os.Process.myUserHandle());
                            break;
                        } catch (NullPointerException e) {
                            Log.w("DirectBootUtils", "Failed to check if user is unlocked.", e);
                            userManager = null;
                        }
                    }
                    // If both attempts throw, z stays false, so the user is reported locked and
                    // isChecked stays false, making the next call query again.
                    if (z) {
                        userManager = null;
                    }
                    if (z) {
                        isChecked = true;
                    }
                    return !z;
                }
            }
        }
        // Reached once isChecked is true, including when another thread set it while this one
        // waited for the lock.
        return false;
    }

    public static boolean asInterface() {
        return true;
    }
}
