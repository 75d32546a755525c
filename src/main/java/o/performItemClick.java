/*
 * Base proxy for a remote binder interface. A subclass gets a Parcel already stamped with the
 * interface descriptor, writes its arguments and sends it with a transaction code. The reply is
 * checked for a remote exception, and both parcels are recycled whatever the outcome.
 */
package o;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class performItemClick implements IInterface {
    private final String descriptor;
    private final IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    protected performItemClick(IBinder iBinder, String descriptor) {
        this.remote = iBinder;
        this.descriptor = descriptor;
    }

    /**
     * The returned parcel is owned by the caller until it is passed to cancel, which recycles it.
     */
    protected final Parcel asInterface() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    /**
     * Sends a blocking transaction with flags 0, then readException rethrows any exception the
     * remote side wrote into the reply. The request parcel is recycled here, so callers must not
     * touch it afterwards.
     */
    protected final void cancel(int code, Parcel parcel) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                this.remote.transact(code, parcel, obtain, 0);
                obtain.readException();
            } finally {
                parcel.recycle();
                obtain.recycle();
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
