/*
 * Binder proxy for the IBitmapDescriptorFactoryDelegate interface descriptor given to its base
 * class.
 */
package o;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BitmapDescriptorFactoryProxy extends updateViewsVisibility implements getQueryHint {
    BitmapDescriptorFactoryProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    }

    /**
     * Writes the float into the parcel from n_(), passes it with code 5 to the inherited
     * INotificationSideChannel call, and wraps the binder read from the reply as a
     * measureContentWidth.
     */
    public final measureContentWidth cancel(float f) throws RemoteException {
        Parcel data = this.n_();
        data.writeFloat(f);
        Parcel reply = this.INotificationSideChannel(5, data);
        measureContentWidth result = measureContentWidth.asInterface.INotificationSideChannel(reply.readStrongBinder());
        // The reply is recycled only after the binder has been read from it.
        reply.recycle();
        return result;
    }
}
