/*
 * Client-side binder proxy for the remote interface named in the constructor. Each method fills a
 * request parcel in a fixed argument order, sends it under its own transaction code (2 through 8)
 * through cancel, then reads one value from the reply and recycles it. Requests carrying a
 * measureContentWidth write it first through setStacked.cancel, followed by a string and then an
 * int, boolean or long; the remote side must read in that same order. Methods returning
 * measureContentWidth convert the reply's strong binder through
 * measureContentWidth.asInterface.INotificationSideChannel.
 */
package o;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class setEmojiCompatEnabled extends ButtonBarLayout implements IInterface {
    public setEmojiCompatEnabled(IBinder iBinder) {
        // The descriptor string names the interface that the remote binder has to match.
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    public final int asInterface(measureContentWidth wrapper, String name, boolean flag) throws RemoteException {
        Parcel data = INotificationSideChannel();
        setStacked.cancel(data, wrapper);
        data.writeString(name);
        // Booleans go over the wire as an int, 1 for true and 0 for false.
        data.writeInt(flag ? 1 : 0);
        Parcel reply = cancel(3, data);
        // The int is read before recycle, because a recycled reply must not be read again.
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    public final measureContentWidth INotificationSideChannel(measureContentWidth wrapper, String name, int value) throws RemoteException {
        Parcel data = INotificationSideChannel();
        setStacked.cancel(data, wrapper);
        data.writeString(name);
        data.writeInt(value);
        Parcel reply = cancel(4, data);
        measureContentWidth result = measureContentWidth.asInterface.INotificationSideChannel(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * Transaction 6 sends no arguments and returns a single int.
     */
    public final int onTransact() throws RemoteException {
        Parcel reply = cancel(6, INotificationSideChannel());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    public final int asBinder(measureContentWidth wrapper, String name, boolean flag) throws RemoteException {
        Parcel data = INotificationSideChannel();
        setStacked.cancel(data, wrapper);
        data.writeString(name);
        data.writeInt(flag ? 1 : 0);
        // This uses the same request layout as code 3 in asInterface but is sent as code 5, so the
        // two calls differ only by their code.
        Parcel reply = cancel(5, data);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    public final measureContentWidth asBinder(measureContentWidth wrapper, String name, int value) throws RemoteException {
        Parcel data = INotificationSideChannel();
        setStacked.cancel(data, wrapper);
        data.writeString(name);
        data.writeInt(value);
        Parcel reply = cancel(2, data);
        measureContentWidth result = measureContentWidth.asInterface.INotificationSideChannel(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final measureContentWidth INotificationSideChannel(measureContentWidth wrapper, String name, boolean flag, long time) throws RemoteException {
        Parcel data = INotificationSideChannel();
        setStacked.cancel(data, wrapper);
        data.writeString(name);
        data.writeInt(flag ? 1 : 0);
        // The long follows the flag, which makes code 7 the only request here that carries a long.
        data.writeLong(time);
        Parcel reply = cancel(7, data);
        measureContentWidth result = measureContentWidth.asInterface.INotificationSideChannel(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final measureContentWidth asInterface(measureContentWidth wrapper, String name, int value, measureContentWidth wrapper2) throws RemoteException {
        Parcel data = INotificationSideChannel();
        setStacked.cancel(data, wrapper);
        data.writeString(name);
        data.writeInt(value);
        // A second wrapper is written after the int, so this request differs from code 2 and code
        // 4 only by that trailing value.
        setStacked.cancel(data, wrapper2);
        Parcel reply = cancel(8, data);
        measureContentWidth result = measureContentWidth.asInterface.INotificationSideChannel(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
