/*
 * Receives binder transactions for the map-click listener interface named in the constructor; code
 * 1 reads a LatLng from the parcel, hands it to INotificationSideChannel and replies with no
 * exception, while other codes return false.
 */
package o;

import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

public abstract class getChildHorizontalGravity extends getImeOptions implements ensureNavButtonView {

    public getChildHorizontalGravity() {
        super("com.google.android.gms.maps.internal.IOnMapClickListener");
    }

    @Override
    protected final boolean cancel(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            LatLng latLng = (LatLng) getInputType.cancel(data, LatLng.CREATOR);
            getInputType.onTransact(data);
            INotificationSideChannel(latLng);
            reply.writeNoException();
            return true;
        }
        return false;
    }
}
