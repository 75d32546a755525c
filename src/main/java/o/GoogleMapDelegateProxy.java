/*
 * Client-side binder proxy for the map delegate. Each method writes its arguments into a parcel
 * from obtainParcel and sends it under a fixed transaction code, which must match the code the
 * remote side dispatches on. Methods with a result go through transactForResult, read the value
 * from the reply and recycle it, while methods without one call transact. Delegate objects are
 * written with writeParcelable and option objects with writeCreator. Returned binders are wrapped
 * back into interfaces through the matching stub's asInterface.
 */
package o;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

public final class GoogleMapDelegateProxy extends RemoteProxy implements GoogleMapDelegate
{
    /**
     * The descriptor string names the remote interface these calls are addressed to, and it must
     * match the one the remote stub was built with.
     */
    GoogleMapDelegateProxy(IBinder ibinder) {
        super(ibinder, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }
    
    @Override
    public final float getZoom() throws RemoteException {
        final Parcel obtainParcel = this.obtainParcel();
        // Code 2; the reply holds a single float.
        final Parcel transactForResult = this.transactForResult(2, obtainParcel);
        final float float1 = transactForResult.readFloat();
        // The reply is recycled only after its value has been read out of it.
        transactForResult.recycle();
        return float1;
    }
    
    @Override
    public final IPolylineDelegate addPolyline(final PolylineOptions polylineOptions) throws RemoteException {
        final Parcel obtainParcel = this.obtainParcel();
        ParcelWriter.writeCreator(obtainParcel, polylineOptions);
        final Parcel transactForResult = this.transactForResult(9, obtainParcel);
        // The reply carries a binder rather than plain data, and asInterface wraps it as an
        // IPolylineDelegate for the new line.
        final IPolylineDelegate interface1 = PolylineDelegateStub.asInterface(transactForResult.readStrongBinder());
        transactForResult.recycle();
        return interface1;
    }
    
    @Override
    public final void removeTileOverlay(final ITileOverlayDelegate tileOverlayDelegate) throws RemoteException {
        final Parcel obtainParcel = this.obtainParcel();
        ParcelWriter.writeParcelable(obtainParcel, tileOverlayDelegate);
        // Only the request is sent under code 42; no reply value is read here.
        this.transact(42, obtainParcel);
    }
    
    @Override
    public final void removeGroundOverlay(final IGroundOverlayDelegate groundOverlayDelegate) throws RemoteException {
        final Parcel obtainParcel = this.obtainParcel();
        ParcelWriter.writeParcelable(obtainParcel, groundOverlayDelegate);
        this.transact(27, obtainParcel);
    }
    
    @Override
    public final IMarkerDelegate addMarker(final MarkerOptions markerOptions) throws RemoteException {
        final Parcel obtainParcel = this.obtainParcel();
        ParcelWriter.writeCreator(obtainParcel, markerOptions);
        final Parcel transactForResult = this.transactForResult(11, obtainParcel);
        // Same pattern as addPolyline but under code 11, with the returned binder wrapped through
        // MarkerDelegateStub.
        final IMarkerDelegate interface1 = MarkerDelegateStub.asInterface(transactForResult.readStrongBinder());
        transactForResult.recycle();
        return interface1;
    }
    
    @Override
    public final void setMinZoomPreference(final ICircleDelegate circleDelegate) throws RemoteException {
        final Parcel obtainParcel = this.obtainParcel();
        ParcelWriter.writeParcelable(obtainParcel, circleDelegate);
        // Sends the given delegate under code 5 as the only payload.
        this.transact(5, obtainParcel);
    }
    
    @Override
    public final void setMapType(final int n) throws RemoteException {
        final Parcel obtainParcel = this.obtainParcel();
        // The value goes through as a raw int with no range check on this side.
        obtainParcel.writeInt(n);
        this.transact(16, obtainParcel);
    }
    
    @Override
    public final void setPadding(final IProjectionDelegate projectionDelegate) throws RemoteException {
        final Parcel obtainParcel = this.obtainParcel();
        ParcelWriter.writeParcelable(obtainParcel, projectionDelegate);
        this.transact(36, obtainParcel);
    }
    
    @Override
    public final void removeCircle(final ICircleDelegate circleDelegate) throws RemoteException {
        final Parcel obtainParcel = this.obtainParcel();
        ParcelWriter.writeParcelable(obtainParcel, circleDelegate);
        this.transact(4, obtainParcel);
    }
    
    @Override
    public final void setIndoorStateListener(final IIndoorStateDelegate indoorStateDelegate) throws RemoteException {
        final Parcel obtainParcel = this.obtainParcel();
        ParcelWriter.writeParcelable(obtainParcel, indoorStateDelegate);
        this.transact(28, obtainParcel);
    }
    
    @Override
    public final void setTrafficEnabled(final boolean b) throws RemoteException {
        final Parcel obtainParcel = this.obtainParcel();
        // The flag travels as int 1 for true and 0 for false, so the receiver must read it back as
        // an int.
        obtainParcel.writeInt(b ? 1 : 0);
        this.transact(22, obtainParcel);
    }
}
