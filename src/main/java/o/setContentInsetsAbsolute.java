/*
 * Passes each LatLng it receives straight to the listener's asInterface, without changing it.
 */
package o;

import com.google.android.gms.maps.model.LatLng;

final class setContentInsetsAbsolute extends getChildHorizontalGravity {

    final getInt.asInterface listener;

    setContentInsetsAbsolute(getInt owner, getInt.asInterface listener) {
        this.listener = listener;
    }

    public final void INotificationSideChannel(LatLng latLng) {
        this.listener.asInterface(latLng);
    }
}
