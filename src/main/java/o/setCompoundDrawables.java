/*
 * Chooses between a local and a remote copy of a module by comparing their version numbers. All
 * three results are stored in the returned object.
 */
package o;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class setCompoundDrawables implements DynamiteModule.onTransact {

    public final DynamiteModule.onTransact.asBinder INotificationSideChannel(Context context, String moduleId, DynamiteModule.onTransact.cancel versions) {
        DynamiteModule.onTransact.asBinder result = new DynamiteModule.onTransact.asBinder();
        int localVersion = versions.cancel(context, moduleId);
        result.onTransact = localVersion;
        // The remote lookup is told whether no local version exists (local version 0).
        int remoteVersion = versions.onTransact(context, moduleId, localVersion == 0);
        result.cancel = remoteVersion;

        // 0: no module available, -1: use the local module, 1: use the remote module
        if (localVersion == 0 && remoteVersion == 0) {
            result.asInterface = 0;
        } else if (localVersion >= remoteVersion) {
            result.asInterface = -1;
        } else {
            result.asInterface = 1;
        }
        return result;
    }
}
