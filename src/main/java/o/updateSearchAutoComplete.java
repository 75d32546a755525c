/*
 * Client proxy for the polyline delegate binder. Each call builds a Parcel, sends it with a
 * transaction code, reads the reply and recycles it.
 */
package o;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class updateSearchAutoComplete extends updateViewsVisibility implements clearFocus {
    updateSearchAutoComplete(IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.IPolylineDelegate");
    }

    @Override
    public final int INotificationSideChannel() throws RemoteException {
        // Transaction 16 sends no arguments and reads a single int.
        Parcel reply = INotificationSideChannel(16, n_());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final boolean asInterface(clearFocus other) throws RemoteException {
        Parcel data = n_();
        // The other delegate is written into the request, and transaction 15 replies with a
        // boolean.
        getInputType.cancel(data, other);
        Parcel reply = INotificationSideChannel(15, data);
        boolean result = getInputType.INotificationSideChannel(reply);
        reply.recycle();
        return result;
    }
}
