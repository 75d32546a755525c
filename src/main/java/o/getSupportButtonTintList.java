/*
 * Parcelable creator that rebuilds a zzs from a SafeParcelable parcel, decoding field 1 as a typed
 * list of zzq entries with zzq.CREATOR and skipping every other field.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.zzq;
import com.google.android.gms.fido.fido2.api.common.zzs;

import java.util.ArrayList;

public final class getSupportButtonTintList implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new zzs[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays null when field 1 is absent, so zzs then receives null rather than an empty list.
        ArrayList arrayList = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Unknown ids are skipped by their declared size, so newer writers with extra fields
            // still parse.
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
                continue;
            }
            // If field 1 appears more than once, each read replaces the last and only the final
            // list is kept.
            arrayList = SafeParcelReader.createTypedList(parcel, header, zzq.CREATOR);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzs(arrayList);
    }
}
