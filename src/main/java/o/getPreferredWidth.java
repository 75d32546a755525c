/*
 * Rebuilds a zze object from a Parcel written in the SafeParcelable field format. createFromParcel
 * reads the object header to find where the object ends. It then loops over tagged fields until
 * that point, keeps each known field id in a local and skips unknown ids. Finally it checks that
 * the parcel sits exactly at the end before calling the zze constructor. newArray supplies typed
 * arrays for the Parcelable machinery.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.location.zze;

import java.util.ArrayList;

public final class getPreferredWidth implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zze[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        String str = null;
        String str2 = null;
        String str3 = null;
        ArrayList arrayList = null;
        zze zzeVar = null;
        // Fields may arrive in any order. An id that never appears leaves its local at 0 or null,
        // and that default goes into the constructor.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                case 3:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    str2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    str3 = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    zzeVar = SafeParcelReader.createParcelable(parcel, header, zze.CREATOR);
                    break;
                case 8:
                    arrayList = SafeParcelReader.createTypedList(parcel, header, Feature.CREATOR);
                    break;
            }
        }
        // Throws if the read position does not match the header's end, so a corrupt length fails
        // here instead of yielding a partly read object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zze(i, str, str2, str3, arrayList, zzeVar);
    }
}
