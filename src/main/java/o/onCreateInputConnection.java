/*
 * Picks which copy of a DynamiteModule module to load by comparing the local and remote versions
 * reported for the module id. The local version is read first because it decides which form of the
 * remote query runs. The result has 0 when neither copy exists, otherwise 1 or -1 to pick remote
 * or local.
 */
package o;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class onCreateInputConnection implements DynamiteModule.onTransact {
    @Override
    public final DynamiteModule.onTransact.asBinder INotificationSideChannel(Context context, String moduleId, DynamiteModule.onTransact.cancel versions) {
        final DynamiteModule.onTransact.asBinder selection = new DynamiteModule.onTransact.asBinder();
        selection.onTransact = versions.cancel(context, moduleId);
        // A local version of 0 means none was found, so the remote query runs with its flag true;
        // otherwise with false.
        if (selection.onTransact != 0) {
            selection.cancel = versions.onTransact(context, moduleId, false);
        }
        else {
            selection.cancel = versions.onTransact(context, moduleId, true);
        }
        int localVersion = selection.onTransact;
        int remoteVersion = selection.cancel;
        // Only when both versions are 0 is nothing chosen; local 0 with remote 2 still picks
        // remote.
        if (localVersion == 0 && remoteVersion == 0) {
            selection.asInterface = 0;
            return selection;
        }
        // 1 when the remote version is not older than the local one, otherwise -1
        selection.asInterface = remoteVersion < localVersion ? -1 : 1;
        return selection;
    }
}
