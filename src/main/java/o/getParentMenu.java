/*
 * Base class for a call made against a client, which sends any failure to the
 * `updateNavigationIcon` callback given at construction. Subclasses put the call in
 * `cancel(onActionProviderVisibilityChanged)`, and
 * `asInterface(onActionProviderVisibilityChanged)` runs it and sorts the exceptions. A remote
 * failure is turned into a status through `SubMenuWrapperICS.access$5800` and reported as an
 * `ApiException`. Runtime failures reach the callback unchanged.
 */
package o;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

abstract class getParentMenu extends setVisibilityListener {
    protected final updateNavigationIcon asInterface;

    public getParentMenu(int clientFeatDVersion, updateNavigationIcon callback) {
        super(clientFeatDVersion);
        this.asInterface = callback;
    }

    /**
     * A dead object is reported and then rethrown to the caller. Other remote failures are only
     * reported, and runtime exceptions go straight to the callback.
     */
    public final void asInterface(onActionProviderVisibilityChanged client) throws DeadObjectException {
        try {
            cancel(client);
        } catch (DeadObjectException deadObjectException) {
            cancel(SubMenuWrapperICS.access$5800(deadObjectException));
            throw deadObjectException;
        } catch (RemoteException remoteException) {
            cancel(SubMenuWrapperICS.access$5800(remoteException));
        } catch (RuntimeException runtimeException) {
            asInterface.INotificationSideChannel(runtimeException);
        }
    }

    @Override
    public final void cancel(Status status) {
        // Wraps the status so that the callback receives an exception.
        ApiException apiException = new ApiException(status);
        asInterface.INotificationSideChannel(apiException);
    }

    @Override
    public final void cancel(Exception exception) {
        asInterface.INotificationSideChannel(exception);
    }

    @Override
    public void asInterface(setHeaderTitleInt header, boolean z) {
    }

    protected abstract void cancel(onActionProviderVisibilityChanged client) throws RemoteException;
}
