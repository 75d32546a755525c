/*
 * Turns an IBinder into this wrapper type: a binder from the same process yields its local object
 * directly, and any other binder is wrapped in a proxy over it.
 */
package o;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Play services' IObjectWrapper under its obfuscated name; asInterface is its Stub, whose
 * INotificationSideChannel(IBinder) is Stub.asInterface: the local wrapper, else a proxy.
 */
public interface measureContentWidth extends IObjectWrapper {
    final class asInterface {
        private asInterface() {
        }

        public static measureContentWidth INotificationSideChannel(IBinder binder) {
            // A null binder gives null, not a proxy over nothing.
            if (binder == null) {
                return null;
            }
            // queryLocalInterface returns the local object only when the binder lives in this
            // process under this descriptor; otherwise it returns null, which fails the instanceof
            // check.
            IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (local instanceof measureContentWidth) {
                return (measureContentWidth) local;
            }
            return new ObjectWrapperProxy(binder);
        }
    }
}
