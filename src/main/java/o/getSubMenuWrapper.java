/*
 * Extends internalRemoveGroup around a client handle, routing execution through the client's
 * connect() result with a getMenuItemWrapper that wraps this object.
 */
package o;

import com.google.android.gms.common.api.Status;

final class getSubMenuWrapper extends internalRemoveGroup {
    getSubMenuWrapper(close googleApiClient) {
        super(googleApiClient);
    }

    /**
     * The client is cast twice to getId: once for the connect() target and once for the second
     * argument.
     */
    @Override
    protected final void INotificationSideChannel(changeMenuMode.asInterface anyClient) {
        ((getNextMenuPosition) ((getId) anyClient).connect()).cancel(new getMenuItemWrapper(this), ((getId) anyClient).INotificationSideChannel$Default());
    }

    /**
     * Returns the given Status itself as the result.
     */
    @Override
    protected final getExpandedItem asInterface(Status status) {
        return status;
    }
}
