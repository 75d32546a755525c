/*
 * Wraps a remote IBinder and a fixed interface descriptor, and gives subclasses helpers for
 * synchronous binder calls. A subclass gets a parcel from newRequest, writes its arguments, then
 * passes it to transactForReply or transactVoid; both recycle that request parcel in a finally
 * block.
 */
package o;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
    private final String descriptor;
    private final IBinder remote;

    /**
     * The caller owns the returned reply and must recycle it. If a RuntimeException is thrown,
     * including one raised by readException, the reply is recycled here before the exception is
     * rethrown.
     */
    protected final Parcel transactForReply(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    protected final void transactVoid(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    protected final Parcel newRequest() {
        Parcel data = Parcel.obtain();
        // Each request starts with the descriptor token, so the receiving stub can check which
        // interface the call is for.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    protected RemoteProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }
}
