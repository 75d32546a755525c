/*
 * Reports whether the app runs as an instant app and caches the answer together with the
 * application context it was worked out for. When
 * onMeasureExactFormat.INotificationSideChannel$Stub() is true it asks
 * PackageManager.isInstantApp; otherwise it tries to load an instant-apps runtime class and treats
 * its presence as true. The whole method holds the class lock, so the two static fields are always
 * read and written together.
 */
package o;

import android.content.Context;

public class ActionMenuView$MenuBuilderCallback
{
    private static Context cachedAppContext;
    private static Boolean cachedIsInstantApp;
    
    public static boolean INotificationSideChannel(final Context context) {
        synchronized (ActionMenuView$MenuBuilderCallback.class) {
            final Context applicationContext = context.getApplicationContext();
            // The cached answer is reused only for the very same application context object; a
            // different one forces a new check.
            if (ActionMenuView$MenuBuilderCallback.cachedAppContext != null && ActionMenuView$MenuBuilderCallback.cachedIsInstantApp != null && ActionMenuView$MenuBuilderCallback.cachedAppContext == applicationContext) {
                return ActionMenuView$MenuBuilderCallback.cachedIsInstantApp;
            }
            // If the lookup below throws, this null fails the cache test on the next call, which
            // then checks again.
            ActionMenuView$MenuBuilderCallback.cachedIsInstantApp = null;
            if (onMeasureExactFormat.INotificationSideChannel$Stub()) {
                ActionMenuView$MenuBuilderCallback.cachedIsInstantApp = applicationContext.getPackageManager().isInstantApp();
            }
            else {
                try {
                    context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    ActionMenuView$MenuBuilderCallback.cachedIsInstantApp = true;
                }
                catch (ClassNotFoundException ex) {
                    ActionMenuView$MenuBuilderCallback.cachedIsInstantApp = false;
                }
            }
            ActionMenuView$MenuBuilderCallback.cachedAppContext = applicationContext;
            return ActionMenuView$MenuBuilderCallback.cachedIsInstantApp;
        }
    }
}
