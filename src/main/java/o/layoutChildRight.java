/*
 * Client-side Binder proxy for the Street View panorama view delegate named in the constructor. It
 * implements Toolbar by turning each method into a numbered transaction. Every call starts from a
 * parcel supplied by n_() and writes any arguments into it through getInputType helpers. Calls
 * with no result are sent through cancel(code, parcel). Calls that read a result go through
 * INotificationSideChannel(code, parcel), read from the returned reply and then recycle it. Codes
 * 2 to 11 must match the remote side's numbering.
 */
package o;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class layoutChildRight extends updateViewsVisibility implements Toolbar {
    layoutChildRight(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate");
    }

    @Override
    public final measureContentWidth INotificationSideChannel() throws RemoteException {
        // Code 8 returns a binder in the reply. It is wrapped into a measureContentWidth before
        // the reply is recycled, so the wrapper outlives the parcel.
        Parcel reply = INotificationSideChannel(8, n_());
        measureContentWidth panorama = measureContentWidth.asInterface.INotificationSideChannel(reply.readStrongBinder());
        reply.recycle();
        return panorama;
    }

    @Override
    public final void INotificationSideChannel(measureChildCollapseMargins callback) throws RemoteException {
        Parcel data = n_();
        getInputType.cancel(data, callback);
        cancel(9, data);
    }

    @Override
    public final void INotificationSideChannel$Default() throws RemoteException {
        cancel(10, n_());
    }

    @Override
    public final void INotificationSideChannel$Stub() throws RemoteException {
        cancel(11, n_());
    }

    @Override
    public final void asBinder(Bundle bundle) throws RemoteException {
        Parcel data = n_();
        getInputType.asBinder(data, bundle);
        cancel(2, data);
    }

    @Override
    public final void asInterface() throws RemoteException {
        cancel(4, n_());
    }

    @Override
    public final void asInterface(Bundle bundle) throws RemoteException {
        Parcel data = n_();
        getInputType.asBinder(data, bundle);
        // Code 7 sends the bundle. When the reply allows, it overwrites the same Bundle object
        // with the returned contents, so callers see the update without a return value.
        Parcel reply = INotificationSideChannel(7, data);
        // The reply carries the updated bundle only when its marker is non-zero.
        if (reply.readInt() != 0) {
            bundle.readFromParcel(reply);
        }
        reply.recycle();
    }

    @Override
    public final void cancel() throws RemoteException {
        cancel(6, n_());
    }

    @Override
    public final void cancelAll() throws RemoteException {
        cancel(3, n_());
    }

    @Override
    public final void onTransact() throws RemoteException {
        cancel(5, n_());
    }
}
