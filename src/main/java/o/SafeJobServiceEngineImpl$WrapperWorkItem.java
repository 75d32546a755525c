/*
 * Two static checks, both read through the application context of CnxComBaseApp: the installer
 * package name and the debuggable flag. Neither caches its answer, so each call asks the package
 * manager or the application info again.
 */
package o;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import net.dalnevex.client.android.CnxComBaseApp;

/**
 * Two checks of how the app was built and installed: whether it came from outside the Play store (the update
 * screen then shows no store button) and whether it is a debuggable build (the splash screen then turns logging on).
 */
public final class SafeJobServiceEngineImpl$WrapperWorkItem {

    private static final String PLAY_STORE = "com.android.vending";

    private SafeJobServiceEngineImpl$WrapperWorkItem() {
    }

    /** The app was not installed by the Play store. */
    @SuppressWarnings("deprecation")
    public static boolean INotificationSideChannel$Stub() {
        Context context = CnxComBaseApp.getContext();
        // The installer name may be null when no installer is recorded. PLAY_STORE.equals(null) is
        // false, so such installs count as not from the store.
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return !PLAY_STORE.equals(installer);
    }

    /** The app is a debuggable build. */
    public static boolean INotificationSideChannel$Stub$Proxy() {
        // Masks the flags with FLAG_DEBUGGABLE; any non-zero result means the bit is set.
        return (CnxComBaseApp.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
