/*
 * Client-side Binder proxy for the IFido2AppService descriptor. asInterface writes a callback
 * binder and credential creation options into the superclass's parcel and sends it as call 1.
 */
package o;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;

public final class getFraction
        extends performItemClick
        implements IInterface
    {
    getFraction(IBinder binder)
        {
        super(binder, "com.google.android.gms.fido.fido2.internal.regular.IFido2AppService");
        }

    public final void asInterface(final getDimensionPixelSize callback, final PublicKeyCredentialCreationOptions options)
        {
        Parcel parcel = asInterface();
        int marker = MenuPopupWindow$Api29Impl.onTransact;
        // The callback must be an IBinder at runtime, or this cast throws ClassCastException.
        parcel.writeStrongBinder((IBinder) callback);
        MenuPopupWindow$Api29Impl.asBinder(parcel, options);
        cancel(1, parcel);
        }
}
