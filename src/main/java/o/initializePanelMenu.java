/*
 * Declares a DRM session provider contract whose shared instance onTransact, also exposed as
 * deprecated cancel, supports no DRM. For a provider with cancelAll set, it returns 1 and a
 * session built from a DrmSessionException wrapping UnsupportedDrmException with code 6001. For
 * any other provider, it returns 0 and null. The default asInterface returns a no-op reference,
 * and both default hooks do nothing.
 */
package o;

import android.os.Looper;

import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;

public abstract interface initializePanelMenu {
    public static final initializePanelMenu onTransact = new initializePanelMenu() {
        @Override
        public DrmSession asBinder(Looper looper, generateConfigDelta.asBinder binder, ActionBarDrawerToggle$DelegateProvider provider) {
            if (provider.cancelAll == null) {
                return null;
            }
            return new onKeyDownPanel(new DrmSession.DrmSessionException(new UnsupportedDrmException(1), 6001));
        }

        @Override
        public int asBinder(ActionBarDrawerToggle$DelegateProvider provider) {
            return provider.cancelAll != null ? 1 : 0;
        }
    };
    @Deprecated
    public static final initializePanelMenu cancel = onTransact;

    public abstract int asBinder(ActionBarDrawerToggle$DelegateProvider provider);

    public default asBinder asInterface(Looper looper, generateConfigDelta.asBinder binder, ActionBarDrawerToggle$DelegateProvider provider) {
        return asBinder.INotificationSideChannel;
    }

    public abstract DrmSession asBinder(Looper looper, generateConfigDelta.asBinder binder, ActionBarDrawerToggle$DelegateProvider provider);

    public default void INotificationSideChannel() {
    }

    public default void cancel() {
    }

    public static abstract interface asBinder {
        public static final asBinder INotificationSideChannel = () -> {
        };

        public abstract void cancel();
    }
}
