/*
 * Chooses a module source by trying the two-argument lookup first and falling back to the
 * three-argument lookup only when the first returns zero.
 */
package o;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class getSupportBackgroundTintList
implements DynamiteModule.onTransact {
    @Override
    public final DynamiteModule.onTransact.asBinder INotificationSideChannel(Context context, String string, DynamiteModule.onTransact.cancel cancel) {
        DynamiteModule.onTransact.asBinder selection = new DynamiteModule.onTransact.asBinder();
        selection.onTransact = cancel.cancel(context, string);
        // A nonzero first lookup selects -1 without running the second lookup.
        int n = selection.onTransact;
        if (n != 0) {
            selection.asInterface = -1;
        } else {
            selection.cancel = cancel.onTransact(context, string, true);
            // If both lookups return 0, asInterface keeps its default value of 0.
            if (selection.cancel != 0) selection.asInterface = 1;
        }
        return selection;
    }
}
