/*
 * Client proxy for the remote IAuthManagerService that writes arguments into a Parcel and reads a
 * Bundle back from the reply. Each method starts from a new request Parcel from onTransact(),
 * writes its arguments in a fixed order, sends them with its transaction code (2 or 5), then
 * recycles the reply after reading it.
 */
package o;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AppCompatProgressBarHelper$Api23Impl extends wrapTransformationMethod implements getHintText {
    AppCompatProgressBarHelper$Api23Impl(IBinder iBinder) {
        super(iBinder, "com.google.android.auth.IAuthManagerService");
    }

    public final Bundle cancel(String str, Bundle bundle) throws RemoteException {
        Parcel onTransact = onTransact();
        // The string is written before the Bundle, and the remote side reads the fields in that
        // order under code 2.
        onTransact.writeString(str);
        getSupportImageTintList.cancel(onTransact, bundle);
        onTransact = cancel(2, onTransact);
        bundle = (Bundle) getSupportImageTintList.asInterface(onTransact, Bundle.CREATOR);
        onTransact.recycle();
        return bundle;
    }

    public final Bundle asBinder(Account account, String str, Bundle bundle) throws RemoteException {
        Parcel onTransact = onTransact();
        // The wire order for code 5 is account, string, then Bundle.
        getSupportImageTintList.cancel(onTransact, account);
        onTransact.writeString(str);
        getSupportImageTintList.cancel(onTransact, bundle);
        Parcel reply = cancel(5, onTransact);
        bundle = (Bundle) getSupportImageTintList.asInterface(reply, Bundle.CREATOR);
        reply.recycle();
        return bundle;
    }
}
