/*
 * Binder interface whose three methods each return a measureContentWidth from a position: a
 * LatLng, a LatLng with zoom, or a LatLngBounds with padding.
 */
package o;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public interface length extends IInterface {
    measureContentWidth asBinder(LatLng latLng) throws RemoteException;

    measureContentWidth asInterface(LatLng latLng, float zoom) throws RemoteException;

    measureContentWidth onTransact(LatLngBounds latLngBounds, int padding) throws RemoteException;
}
