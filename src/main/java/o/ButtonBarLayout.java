/*
 * Base for Binder client proxies: a subclass gets a request parcel stamped with the interface
 * descriptor from obtainWithToken, writes its arguments, then calls transactAndRead with a
 * transaction code to send it over the stored IBinder and get the reply.
 */
package o;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ButtonBarLayout implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }

    protected final Parcel obtainWithToken() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    /**
     * The request parcel is recycled in every case; the reply is recycled only on a
     * RuntimeException, otherwise the caller owns it and must recycle it. readException rethrows
     * any exception the remote side wrote into the reply.
     */
    protected final Parcel transactAndRead(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.binder.transact(i, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    protected ButtonBarLayout(IBinder iBinder, String str) {
        this.binder = iBinder;
        this.descriptor = str;
    }
}
