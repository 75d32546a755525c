/*
 * Listener tied to one client id that logs a failed connection and passes the result and id to the
 * stored helper. It also keeps the client and an inner listener in public fields.
 */
package o;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

final class setHeaderIcon implements close.asBinder {
    public final close onTransact;
    final getAnimatedVisibility asBinder;
    public final close.asBinder cancel;
    public final int INotificationSideChannel;

    public setHeaderIcon(getAnimatedVisibility helper, int clientId, close client, close.asBinder listener) {
        this.asBinder = helper;
        this.INotificationSideChannel = clientId;
        this.onTransact = client;
        this.cancel = listener;
    }

    @Override // o.close.asBinder
    public final void asBinder(ConnectionResult connectionResult) {
        // Logs at debug level under the tag AutoManageHelper before delegating.
        Log.d("AutoManageHelper", "beginFailureResolution for ".concat(String.valueOf(String.valueOf(connectionResult))));
        // The client id set at construction travels with every result.
        this.asBinder.asBinder(connectionResult, this.INotificationSideChannel);
    }
}
