/*
 * Rebuilds LocationSettingsStates objects from a Parcel in the SafeParcel field-tagged format. It
 * validates the object header to learn where the object ends, then reads each field header and
 * branches on its id. Ids 1 through 6 are read as booleans and any other id is skipped. It then
 * checks that reading stopped exactly at the end. newArray supplies the typed array that
 * Parcelable needs.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationSettingsStates;

public final class LocationSettingsStatesCreator
        implements Parcelable.Creator {
    @Override

    public final Object createFromParcel(Parcel paramParcel) {
        // Every field starts as false, so a field missing from the parcel yields false in the
        // result.
        boolean bool = false;
        int i;
        boolean bool1 = bool;
        boolean bool2 = bool;
        boolean bool3 = bool;
        boolean bool4 = bool;
        boolean bool5 = bool;
        boolean bool6 = bool;
        // The returned value is the end position of this object's data, which bounds the loop
        // below.
        i = SafeParcelReader.validateObjectHeader(paramParcel);
        while (paramParcel.dataPosition() < i) {
            int k = SafeParcelReader.readHeader(paramParcel);
            switch (SafeParcelReader.getFieldId(k)) {
                default:
                    // Skipping unknown ids lets a parcel that carries extra fields still be read.
                    SafeParcelReader.skipUnknownField(paramParcel, k);
                    break;
                case 6:
                    bool1 = SafeParcelReader.readBoolean(paramParcel, k);
                    break;
                case 5:
                    bool2 = SafeParcelReader.readBoolean(paramParcel, k);
                    break;
                case 4:
                    bool3 = SafeParcelReader.readBoolean(paramParcel, k);
                    break;
                case 3:
                    bool4 = SafeParcelReader.readBoolean(paramParcel, k);
                    break;
                case 2:
                    bool5 = SafeParcelReader.readBoolean(paramParcel, k);
                    break;
                case 1:
                    bool6 = SafeParcelReader.readBoolean(paramParcel, k);
                    break;
            }

        }
        // Throws if the read position is not exactly at the end, which rejects a parcel whose
        // fields overran the declared size.
        SafeParcelReader.ensureAtEnd(paramParcel, i);
        // The variable numbering runs opposite to the field ids: bool6 holds id 1 and bool1 holds
        // id 6, so the arguments pass fields 1 to 6 in order.
        return new LocationSettingsStates(bool6, bool5, bool4, bool3, bool2, bool1);
    }

    @Override

    public final Object[] newArray(int paramInt) {
        return new LocationSettingsStates[paramInt];
    }
}
