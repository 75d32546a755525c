/*
 * A Binder proxy for the remote sign-in service. Each of its three request methods gets a Parcel
 * from INotificationSideChannel(), writes the callbacks and then the GoogleSignInOptions through
 * getSuperCaller, and sends them with onTransact. The methods differ only in their transaction
 * codes, 101, 102 and 103.
 */
package o;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInServiceClient extends onDrawableLoadedFromResources implements IInterface {
    SignInServiceClient(IBinder iBinder) {
        // The service receives this interface descriptor string along with each call.
        super(iBinder, "com.google.android.gms.auth.api.signin.internal.ISignInService");
    }

    public final void requestOne(findMenuItemForSubmenu callbacks, GoogleSignInOptions googleSignInOptions) {
        Parcel data = INotificationSideChannel();
        // The callbacks are written before the options; the receiving side must read them in the
        // same order.
        getSuperCaller.onTransact(data, callbacks);
        getSuperCaller.cancel(data, googleSignInOptions);
        onTransact(101, data);
    }

    public final void requestTwo(findMenuItemForSubmenu callbacks, GoogleSignInOptions googleSignInOptions) {
        Parcel data = INotificationSideChannel();
        getSuperCaller.onTransact(data, callbacks);
        getSuperCaller.cancel(data, googleSignInOptions);
        onTransact(102, data);
    }

    public final void requestThree(findMenuItemForSubmenu callbacks, GoogleSignInOptions googleSignInOptions) {
        Parcel data = INotificationSideChannel();
        getSuperCaller.onTransact(data, callbacks);
        getSuperCaller.cancel(data, googleSignInOptions);
        onTransact(103, data);
    }
}
