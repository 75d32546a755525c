/*
 * Result callback that keeps an updateNavigationIcon and forwards each cancel(Status,
 * PendingIntent) call, together with it, to setExclusiveItemChecked.onTransact.
 */
package o;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;

final class getSupportCheckMarkTintList extends getBoolean {
    final updateNavigationIcon callback;

    getSupportCheckMarkTintList(setTextAppearance owner, updateNavigationIcon taskCompletionSource) {
        this.callback = taskCompletionSource;
    }

    @Override
    public final void cancel(Status status, PendingIntent pendingIntent) {
        setExclusiveItemChecked.onTransact(status, pendingIntent, this.callback);
    }
}
