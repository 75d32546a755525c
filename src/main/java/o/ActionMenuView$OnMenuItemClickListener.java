/*
 * Thin wrapper over a Context's PackageManager and AppOpsManager for permission checks, package
 * and application info, application labels, and checking that a package belongs to a uid. Most
 * methods forward straight to PackageManager and let its NameNotFoundException propagate, while
 * asBinder(int, String) is the only one with logic of its own.
 */
package o;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

public class ActionMenuView$OnMenuItemClickListener
{
    protected final Context context;
    
    @ResultIgnorabilityUnspecified
    public int INotificationSideChannel(final String s, final String s2) {
        return this.context.getPackageManager().checkPermission(s, s2);
    }
    
    @ResultIgnorabilityUnspecified
    public PackageInfo asBinder(final String s, final int n) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(s, n);
    }
    
    /**
     * When onMeasureExactFormat.cancel() is true, AppOpsManager.checkPackage decides: it returns
     * normally on a match and throws SecurityException otherwise, which becomes false. Otherwise
     * the uid's package names are searched for s; for example, uid 10123 mapped to {"a.b"} with s
     * "a.b" gives true, while a null s or no packages gives false.
     */
    public final boolean asBinder(final int n, final String s) {
        if (onMeasureExactFormat.cancel()) {
            try {
                final AppOpsManager appOpsManager = (AppOpsManager)this.context.getSystemService("appops");
                if (appOpsManager != null) {
                    appOpsManager.checkPackage(n, s);
                    return true;
                }
                // This NullPointerException is not caught by the SecurityException handler, so it
                // reaches the caller.
                throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
            }
            catch (SecurityException ex) {
                return false;
            }
        }
        final String[] packagesForUid = this.context.getPackageManager().getPackagesForUid(n);
        if (s == null || packagesForUid == null) {
            return false;
        }
        for (int i = 0; i < packagesForUid.length; ++i) {
            if (s.equals(packagesForUid[i])) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Looks up the ApplicationInfo with no flags, then asks PackageManager for its label, so an
     * unknown package throws NameNotFoundException.
     */
    public CharSequence asInterface(final String s) throws PackageManager.NameNotFoundException {
        final Context context = this.context;
        return context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(s, 0));
    }
    
    @ResultIgnorabilityUnspecified
    public ApplicationInfo cancel(final String s, final int n) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(s, n);
    }
    
    public ActionMenuView$OnMenuItemClickListener(final Context context) {
        this.context = context;
    }
}
