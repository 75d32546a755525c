/*
 * Binder stub base for the IFido2AppCallbacks descriptor. The constructor hands the descriptor to
 * the superclass, and the transaction hook handles code 1 by reading a Status and then a
 * PendingIntent from the parcel. It then passes both to the abstract cancel(Status, PendingIntent)
 * callback.
 */
package o;

import android.app.PendingIntent;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class Fido2AppCallbacksStub extends ListPopupWindow$Api29Impl implements getDimensionPixelSize {
    public Fido2AppCallbacksStub() {
        super("com.google.android.gms.fido.fido2.internal.regular.IFido2AppCallbacks");
    }

    @Override
    protected final boolean cancel(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Any transaction code other than 1 returns false, leaving it unhandled here.
        if (i != 1) {
            return false;
        }
        Status status = (Status) MenuPopupWindow$Api29Impl.cancel(parcel, Status.CREATOR);
        PendingIntent pendingIntent = (PendingIntent) MenuPopupWindow$Api29Impl.cancel(parcel, PendingIntent.CREATOR);
        // Status is read before PendingIntent to follow the parcel's order, and
        // MenuPopupWindow$Api29Impl.asInterface is applied to the parcel before the callback runs.
        MenuPopupWindow$Api29Impl.asInterface(parcel);
        cancel(status, pendingIntent);
        return true;
    }
}
