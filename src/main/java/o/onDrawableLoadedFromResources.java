/*
 * Base for a Binder client proxy that keeps the remote binder and its interface descriptor.
 * Subclasses get a request parcel already stamped with the descriptor, write their arguments into
 * it, then pass it to the transact helper, which sends it and raises any remote exception.
 */
package o;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class onDrawableLoadedFromResources implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected final Parcel INotificationSideChannel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    /**
     * Takes ownership of the request parcel: the finally block recycles it with the reply even on
     * failure, so callers must not touch it afterwards.
     */
    protected final void onTransact(int i, Parcel parcel) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                this.binder.transact(i, parcel, obtain, 0);
                obtain.readException();
            } finally {
                parcel.recycle();
                obtain.recycle();
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    protected onDrawableLoadedFromResources(IBinder iBinder, String str) {
        this.binder = iBinder;
        this.descriptor = str;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
