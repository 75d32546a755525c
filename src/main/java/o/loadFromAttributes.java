/*
 * Parcelable.Creator that rebuilds a zzag from a safe-parcel encoded parcel, reading only field 1
 * as its string.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.zzag;

public final class loadFromAttributes implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays null if field 1 never appears, and zzag is then built with null.
        String str = null;
        // Reads field headers up to the end offset taken from the object header. Unknown field ids
        // are skipped so extra fields do not break reading, and a repeated field 1 keeps its last
        // value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                str = SafeParcelReader.createString(parcel, header);
            }
        }
        // Fails if reading did not stop exactly at the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzag(str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzag[i];
    }
}
