/*
 * Server side of a binder callback: transaction code 1 is unpacked into a Status and a
 * BeginSignInResult, which are handed to the subclass's onResult.
 */
package o;

import android.os.Parcel;

import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.common.api.Status;

public abstract class BeginSignInCallbackStub extends RemoteStub implements IBeginSignInCallback
{
    public BeginSignInCallbackStub() {
        super("com.google.android.gms.auth.api.identity.internal.IBeginSignInCallback");
    }
    
    @Override
    protected final boolean dispatchTransaction(final int n, final Parcel parcel, final Parcel parcel2, final int n2) {
        // Any other code returns false, which reports the transaction as not handled here.
        if (n != 1) {
            return false;
        }
        // Status is read before the result, so the sender must write them in that order.
        final Status status = (Status)ParcelReader.readParcelable(parcel, Status.CREATOR);
        final BeginSignInResult beginSignInResult = (BeginSignInResult)ParcelReader.readParcelable(parcel, BeginSignInResult.CREATOR);
        ParcelReader.checkNoDataLeft(parcel);
        this.onResult(status, beginSignInResult);
        return true;
    }
}
