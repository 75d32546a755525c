/*
 * Base Binder that acts as its own IInterface. It registers itself under the given descriptor and
 * routes incoming transactions to cancel, which subclasses override.
 */
package o;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class getQuantityString extends Binder implements IInterface {
    protected getQuantityString(String str) {
        attachInterface(this, str);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes up to IBinder.LAST_CALL_TRANSACTION are user calls and must carry this descriptor.
        // Higher codes are first offered to Binder's built-in handling and reach cancel only if
        // that handling declines them.
        if (i <= 16777215) {
            parcel.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(i, parcel, parcel2, i2)) {
            return true;
        }
        return cancel(i, parcel, parcel2, i2);
    }

    protected boolean cancel(int i, Parcel parcel, Parcel parcel2, int i2) {
        throw null;
    }
}
