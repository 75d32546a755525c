/*
 * Adapts the lifecycle calls of a Fragment that hosts a map to a remote delegate of type recycle,
 * forwarding each call one-to-one. Any RemoteException from the delegate is rethrown as the
 * unchecked RuntimeRemoteException, so callers never handle checked remote errors. Every call that
 * takes a Bundle works the same way: the caller's bundle is passed through
 * layoutChildLeft.asBinder into a fresh bundle, that bundle goes to the delegate, and the same
 * helper then runs from the fresh bundle back into the caller's bundle. Android objects such as
 * the Activity, LayoutInflater and ViewGroup are wrapped with setMaxActivityCount.asInterface
 * before they cross to the delegate.
 */
package o;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class setBackInvokedCallbackEnabled implements TintTypedArray$Api21Impl {
    private final recycle delegate;
    private final Fragment fragment;

    public setBackInvokedCallbackEnabled(Fragment fragment, recycle delegate) {
        // Preconditions.checkNotNull throws NullPointerException for a null argument, so a null
        // delegate or fragment fails here at construction instead of on a later forwarded call.
        this.delegate = Preconditions.checkNotNull(delegate);
        this.fragment = Preconditions.checkNotNull(fragment);
    }

    @Override // o.TintTypedArray$Api21Impl
    public final void asBinder(Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            layoutChildLeft.asBinder(bundle, bundle2);
            Bundle arguments = this.fragment.getArguments();
            // The fragment's own arguments may carry a "MapOptions" parcelable, and it is put into
            // the bundle for the delegate only when that key exists. A fragment with no arguments
            // passes only the copied state.
            if (arguments != null && arguments.containsKey("MapOptions")) {
                layoutChildLeft.asBinder(bundle2, "MapOptions", arguments.getParcelable("MapOptions"));
            }
            this.delegate.INotificationSideChannel(bundle2);
            // The delegate may have changed the bundle, so it is copied back to the caller's
            // bundle after the call returns.
            layoutChildLeft.asBinder(bundle2, bundle);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void INotificationSideChannel$Stub$Proxy() {
        try {
            this.delegate.asInterface();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override // o.TintTypedArray$Api21Impl
    public final void onTransact(Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            layoutChildLeft.asBinder(bundle, bundle2);
            this.delegate.asInterface(bundle2);
            layoutChildLeft.asBinder(bundle2, bundle);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override // o.TintTypedArray$Api21Impl
    public final void INotificationSideChannel() {
        try {
            this.delegate.onTransact();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override // o.TintTypedArray$Api21Impl
    public final void cancel() {
        try {
            this.delegate.INotificationSideChannel();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override // o.TintTypedArray$Api21Impl
    public final void asBinder() {
        try {
            this.delegate.INotificationSideChannel$Stub$Proxy();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override // o.TintTypedArray$Api21Impl
    public final void INotificationSideChannel$Stub() {
        try {
            this.delegate.INotificationSideChannel$Stub();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override // o.TintTypedArray$Api21Impl
    public final void asInterface() {
        try {
            this.delegate.INotificationSideChannel$Default();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override // o.TintTypedArray$Api21Impl
    public final void cancelAll() {
        try {
            this.delegate.cancelAll();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override // o.TintTypedArray$Api21Impl
    public final void onTransact() {
        try {
            this.delegate.cancel();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override // o.TintTypedArray$Api21Impl
    public final View asInterface(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        measureContentWidth result;
        try {
            Bundle bundle2 = new Bundle();
            layoutChildLeft.asBinder(bundle, bundle2);
            // The remote view creation may touch disk, so the thread policy is relaxed for the call.
            StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
            // The new policy is built from the current one, so only the permitAll relaxation
            // differs from what was active before.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
            try {
                result = this.delegate.asInterface(setMaxActivityCount.asInterface(layoutInflater), setMaxActivityCount.asInterface(viewGroup), bundle2);
            } finally {
                // Runs in finally so that the caller's thread policy comes back even when the
                // delegate throws.
                StrictMode.setThreadPolicy(threadPolicy);
            }
            layoutChildLeft.asBinder(bundle2, bundle);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        // The delegate's result is unwrapped with setMaxActivityCount.INotificationSideChannel and
        // cast to View, which fails if the unwrapped object is not a View.
        return (View) setMaxActivityCount.INotificationSideChannel(result);
    }

    public final void asInterface(getResourceId resourceId) {
        try {
            // Passes this adapter and the given resourceId to the delegate inside a
            // setContentInsetEndWithActions.
            this.delegate.onTransact(new setContentInsetEndWithActions(this, resourceId));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override // o.TintTypedArray$Api21Impl
    public final void INotificationSideChannel(Activity activity, Bundle bundle, Bundle bundle2) {
        // Reads the map options from the first bundle. Bundle.getParcelable returns null when the
        // key is absent, so the delegate may receive null options.
        GoogleMapOptions googleMapOptions = (GoogleMapOptions) bundle.getParcelable("MapOptions");
        try {
            Bundle bundle3 = new Bundle();
            // Only the second bundle takes part in the round trip through the fresh bundle; the
            // first bundle is used only as the source of the options.
            layoutChildLeft.asBinder(bundle2, bundle3);
            this.delegate.INotificationSideChannel(setMaxActivityCount.asInterface(activity), googleMapOptions, bundle3);
            layoutChildLeft.asBinder(bundle3, bundle2);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void cancel(Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            layoutChildLeft.asBinder(bundle, bundle2);
            this.delegate.onTransact(bundle2);
            layoutChildLeft.asBinder(bundle2, bundle);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
