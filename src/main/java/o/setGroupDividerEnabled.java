/*
 * Parcelable creator that rebuilds a cloud-messaging zzd from a strong binder read from the parcel
 * and allocates zzd arrays.
 */
package o;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cloudmessaging.zzd;

public final class setGroupDividerEnabled implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        IBinder binder = parcel.readStrongBinder();
        return new zzd(binder);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // The new array holds i null slots, as Parcelable.Creator expects.
        return new zzd[i];
    }
}
