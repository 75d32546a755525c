/*
 * Serves a fixed list of Bundles to another process in pages small enough for one Binder reply,
 * and pulls such a list back out of a remote binder. On the server side, transaction code 1
 * carries a start index, and the reply holds as many bundles from that index as fit under
 * MAX_REPLY_BYTES. The static client method keeps sending the next index until the reply's final
 * marker is 0. The size cap is computed once when the class loads and is shared by every instance.
 */
package o;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class setSplitBackgroundDrawable extends Binder {
    private static final int MAX_REPLY_BYTES;
    private final ImmutableList<Bundle> bundles;

    public setSplitBackgroundDrawable(List<Bundle> bundles) {
        this.bundles = ImmutableList.asInterface(bundles);
    }

    // Reply format: each bundle is preceded by 1; the reply ends with 2 if more bundles
    // remain beyond the size limit, or 0 when all were sent.
    @Override // android.os.Binder
    protected boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i != 1) {
            return super.onTransact(i, parcel, parcel2, i2);
        }
        if (parcel2 == null) {
            return false;
        }
        int size = this.bundles.size();
        int readInt = parcel.readInt();
        while (readInt < size) {
            // The size is checked before each write, so the last bundle written may push the reply
            // past the limit.
            if (parcel2.dataSize() >= MAX_REPLY_BYTES) {
                break;
            }
            parcel2.writeInt(1);
            parcel2.writeBundle(this.bundles.get(readInt));
            readInt++;
        }
        // Example: with 5 bundles and the limit reached after three from index 0, the reply is
        // 1,b0,1,b1,1,b2,2, and the client asks again from index 3.
        parcel2.writeInt(readInt < size ? 2 : 0);
        return true;
    }

    public static ImmutableList<Bundle> INotificationSideChannel(IBinder iBinder) {
        ImmutableList.asBinder builder = ImmutableList.INotificationSideChannel$Default();
        int i = 0;
        int status = 1;
        // Keep requesting from the current index until the remote side reports no more bundles.
        while (status != 0) {
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();
            try {
                obtain.writeInt(i);
                try {
                    iBinder.transact(1, obtain, obtain2, 0);
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                }
                // A marker of 2 ends this inner loop but not the outer loop, so the next request
                // starts at the advanced index i.
                for (status = obtain2.readInt(); status == 1; status = obtain2.readInt()) {
                    builder.onTransact((Bundle) getRealOwner.onTransact(obtain2.readBundle()));
                    i++;
                }
            } finally {
                // Both parcels are recycled even when the transaction throws.
                obtain2.recycle();
                obtain.recycle();
            }
        }
        return builder.INotificationSideChannel();
    }

    static {
        // A value of at least 30 selects the platform's suggested maximum IPC size; anything lower
        // falls back to 65536 bytes.
        MAX_REPLY_BYTES = WindowCallbackWrapper$Api26Impl.INotificationSideChannel$Stub >= 30 ? IBinder.getSuggestedMaxIpcSizeBytes() : 65536;
    }
}
