package o;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * Passes each CameraPosition it receives straight to the listener's cancel method, without
 * changing it.
 */
final class setContentInsetsRelative extends ensureCollapseButtonView {

    final getInt.onTransact listener;

    setContentInsetsRelative(getInt owner, getInt.onTransact listener) {
        this.listener = listener;
    }

    public final void asBinder(CameraPosition position) {
        this.listener.cancel(position);
    }
}
