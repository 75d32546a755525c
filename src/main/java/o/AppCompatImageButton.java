/*
 * Base Binder stub that registers itself under a descriptor string and routes incoming
 * transactions to a handler that subclasses override. The base handler throws, so every subclass
 * must override it.
 */
package o;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AppCompatImageButton extends Binder implements IInterface {
    protected AppCompatImageButton(String str) {
        // With attachInterface, queryLocalInterface on this binder returns this object for the
        // given descriptor.
        attachInterface(this, str);
    }

    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above the last user transaction code are handled by Binder itself
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            // enforceInterface throws SecurityException when the caller's interface token does not
            // match this descriptor.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        return asInterface(i, parcel, parcel2, i2);
    }

    public final IBinder asBinder() {
        return this;
    }

    protected boolean asInterface(int i, Parcel parcel, Parcel parcel2, int i2) {
        throw null;
    }
}
