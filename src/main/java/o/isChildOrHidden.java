/*
 * Client-side Binder proxy that forwards each call of a Street View panorama fragment delegate to
 * a remote object registered under the descriptor given to the superclass. Every method gets a
 * Parcel from n_(), writes its arguments, and sends it with a numeric transaction code that must
 * match the one the remote side expects. Calls with no result go through cancel(code, parcel). The
 * two calls that read a reply use INotificationSideChannel(code, parcel) and recycle the reply
 * Parcel once they have read it.
 */
package o;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.StreetViewPanoramaOptions;

public final class isChildOrHidden extends updateViewsVisibility implements addSystemView {
    isChildOrHidden(IBinder iBinder) {
        // The descriptor must equal the one the remote stub checks; otherwise the remote side will
        // not accept the transactions.
        super(iBinder, "com.google.android.gms.maps.internal.IStreetViewPanoramaFragmentDelegate");
    }

    @Override // o.addSystemView
    public final void INotificationSideChannel() throws RemoteException {
        cancel(9, n_());
    }

    @Override // o.addSystemView
    public final void INotificationSideChannel(measureContentWidth measurecontentwidth, StreetViewPanoramaOptions streetViewPanoramaOptions, Bundle bundle) throws RemoteException {
        Parcel parcel = n_();
        // Arguments must be written in the order the remote side reads them; swapping two writes
        // would shift every later value.
        getInputType.cancel(parcel, measurecontentwidth);
        getInputType.asBinder(parcel, streetViewPanoramaOptions);
        getInputType.asBinder(parcel, bundle);
        cancel(2, parcel);
    }

    @Override // o.addSystemView
    public final void INotificationSideChannel$Default() throws RemoteException {
        cancel(5, n_());
    }

    @Override // o.addSystemView
    public final void INotificationSideChannel$Stub$Proxy() throws RemoteException {
        cancel(13, n_());
    }

    @Override // o.addSystemView
    public final void asBinder(Bundle bundle) throws RemoteException {
        Parcel parcel = n_();
        getInputType.asBinder(parcel, bundle);
        cancel(3, parcel);
    }

    @Override // o.addSystemView
    public final void asInterface() throws RemoteException {
        cancel(7, n_());
    }

    @Override // o.addSystemView
    public final void cancel() throws RemoteException {
        cancel(8, n_());
    }

    @Override // o.addSystemView
    public final void cancel(Bundle bundle) throws RemoteException {
        Parcel parcel = n_();
        getInputType.asBinder(parcel, bundle);
        // The reply starts with an int flag, and a Bundle follows only when it is non-zero; that
        // Bundle is read into the caller's own bundle, so the result comes back through the
        // argument.
        Parcel reply = INotificationSideChannel(10, parcel);
        if (reply.readInt() != 0) {
            bundle.readFromParcel(reply);
        }
        reply.recycle();
    }

    @Override // o.addSystemView
    public final void cancel(measureChildCollapseMargins measurechildcollapsemargins) throws RemoteException {
        Parcel parcel = n_();
        getInputType.cancel(parcel, measurechildcollapsemargins);
        cancel(12, parcel);
    }

    @Override // o.addSystemView
    public final void cancelAll() throws RemoteException {
        cancel(14, n_());
    }

    @Override // o.addSystemView
    public final measureContentWidth onTransact(measureContentWidth measurecontentwidth, measureContentWidth measurecontentwidth2, Bundle bundle) throws RemoteException {
        Parcel parcel = n_();
        getInputType.cancel(parcel, measurecontentwidth);
        getInputType.cancel(parcel, measurecontentwidth2);
        getInputType.asBinder(parcel, bundle);
        Parcel reply = INotificationSideChannel(4, parcel);
        // The returned binder is wrapped as a measureContentWidth before the reply is recycled,
        // since a recycled Parcel must not be read again.
        measureContentWidth delegate = measureContentWidth.asInterface.INotificationSideChannel(reply.readStrongBinder());
        reply.recycle();
        return delegate;
    }

    @Override // o.addSystemView
    public final void onTransact() throws RemoteException {
        cancel(6, n_());
    }
}
