/*
 * Keeps one process-wide getQueryHint delegate, set once through asBinder, and builds
 * getCollapseContentDescription objects by passing a float to its cancel method. Calling create
 * before asBinder fails the not-initialized precondition check.
 */
package o;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class BitmapDescriptorHolder {
    private static getQueryHint delegate;

    public static getCollapseContentDescription create(float f) {
        try {
            return new getCollapseContentDescription(getDelegate().cancel(f));
        } catch (RemoteException e) {
            // A RemoteException from the delegate is rethrown unchecked as RuntimeRemoteException.
            throw new RuntimeRemoteException(e);
        }
    }

    // Only the first non-null factory is kept.
    public static void asBinder(getQueryHint factory) {
        if (delegate == null) {
            delegate = Preconditions.checkNotNull(factory, "delegate must not be null");
        }
    }

    private static getQueryHint getDelegate() {
        return Preconditions.checkNotNull(delegate, "IBitmapDescriptorFactory is not initialized");
    }
}
