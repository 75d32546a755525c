/*
 * Rebuilds a zzv from a SafeParcel-format Parcel, keeping only field 3, a typed list of zzh, and
 * skipping every other field by its size. If field 3 is absent, the constructor receives null.
 * ensureAtEnd rejects a parcel whose reading did not stop exactly at the object's end.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.drive.events.zzv;
import com.google.android.gms.internal.drive.zzh;

import java.util.ArrayList;

public final class ActivityChooserModel$HistoricalRecord implements Parcelable.Creator
{
    @Override
    public final Object[] newArray(final int n) {
        return new zzv[n];
    }
    
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList entries = null;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
            else {
                entries = SafeParcelReader.createTypedList(parcel, header, zzh.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzv(entries);
    }
}
