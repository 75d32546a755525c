/*
 * Adapts a fragment's lifecycle calls to a remote delegate. Each public method forwards to one
 * delegate method and rethrows any RemoteException as the unchecked RuntimeRemoteException, so
 * callers need no checked handling. Methods that take a Bundle never pass the caller's Bundle on
 * directly. They build a fresh Bundle from it with layoutChildLeft.asBinder, pass that to the
 * delegate, then call the helper again with the arguments swapped to carry the delegate's state
 * back. Activities, inflaters and containers go to the delegate wrapped by
 * setMaxActivityCount.asInterface, and the returned view is unwrapped with
 * setMaxActivityCount.INotificationSideChannel.
 */
package o;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

final class setCollapseIcon implements addCustomViewsWithGravity {

    private final Fragment fragment;
    private final addSystemView delegate;

    public setCollapseIcon(Fragment fragment, addSystemView delegate) {
        // Both references are required: Preconditions.checkNotNull throws on null here, so the
        // forwarding methods never check for null.
        this.delegate = Preconditions.checkNotNull(delegate);
        this.fragment = Preconditions.checkNotNull(fragment);
    }

    public final void INotificationSideChannel(Activity activity, Bundle options, Bundle savedState) {
        try {
            Bundle state = new Bundle();
            layoutChildLeft.asBinder(savedState, state);
            // The activity is wrapped before it reaches the delegate, and the copy back on the
            // next line runs only if this call does not throw.
            this.delegate.INotificationSideChannel(setMaxActivityCount.asInterface(activity), null, state);
            layoutChildLeft.asBinder(state, savedState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final View asInterface(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        try {
            Bundle state = new Bundle();
            layoutChildLeft.asBinder(savedState, state);
            measureContentWidth view = this.delegate.onTransact(setMaxActivityCount.asInterface(inflater), setMaxActivityCount.asInterface(container), state);
            layoutChildLeft.asBinder(state, savedState);
            // The delegate's result is unwrapped and cast to View, so an object that is not a View
            // would fail here with ClassCastException.
            return (View) setMaxActivityCount.INotificationSideChannel(view);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void onTransact(getPositionDescription callback) {
        try {
            // The callback is wrapped in setContentInsetStartWithNavigation, which converts the
            // delegate's argument type before calling the callback.
            this.delegate.cancel(new setContentInsetStartWithNavigation(this, callback));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void asBinder(Bundle savedState) {
        try {
            Bundle state = new Bundle();
            layoutChildLeft.asBinder(savedState, state);
            Bundle arguments = this.fragment.getArguments();
            // Pass the panorama options given to the fragment on to the delegate
            if (arguments != null && arguments.containsKey("StreetViewPanoramaOptions")) {
                // The options are added to the copied state rather than to the fragment's
                // arguments, so the delegate receives them next to the saved state and the
                // arguments stay unchanged.
                layoutChildLeft.asBinder(state, "StreetViewPanoramaOptions", arguments.getParcelable("StreetViewPanoramaOptions"));
            }

            this.delegate.asBinder(state);
            layoutChildLeft.asBinder(state, savedState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void INotificationSideChannel() {
        try {
            this.delegate.asInterface();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void onTransact(Bundle outState) {
        try {
            Bundle state = new Bundle();
            layoutChildLeft.asBinder(outState, state);
            // Entries the delegate writes into the copy reach outState only through the copy back
            // on the next line.
            this.delegate.cancel(state);
            layoutChildLeft.asBinder(state, outState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void asBinder() {
        try {
            this.delegate.onTransact();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void INotificationSideChannel$Stub() {
        try {
            this.delegate.INotificationSideChannel$Stub$Proxy();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void asInterface() {
        try {
            this.delegate.INotificationSideChannel$Default();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void onTransact() {
        try {
            this.delegate.cancel();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void cancel() {
        try {
            this.delegate.INotificationSideChannel();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void cancelAll() {
        try {
            this.delegate.cancelAll();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
