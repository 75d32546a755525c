/*
 * Mirrors the other policy in reverse: the three-argument lookup with flag true runs first and
 * selects 1, and the two-argument lookup is only a fallback.
 */
package o;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class getSupportBackgroundTintMode
implements DynamiteModule.onTransact {
    @Override
    public final DynamiteModule.onTransact.asBinder INotificationSideChannel(Context context, String string, DynamiteModule.onTransact.cancel cancel) {
        DynamiteModule.onTransact.asBinder selection = new DynamiteModule.onTransact.asBinder();
        selection.cancel = cancel.onTransact(context, string, true);
        // A nonzero first result skips the second lookup, so onTransact stays 0.
        int n = selection.cancel;
        if (n != 0) {
            selection.asInterface = 1;
        } else {
            selection.onTransact = cancel.cancel(context, string);
            // A nonzero fallback selects -1; if both results are zero, asInterface stays 0.
            if (selection.onTransact != 0) selection.asInterface = -1;
        }
        return selection;
    }
}
