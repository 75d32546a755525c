/*
 * Rebuilds a zze from a SafeParcel-format Parcel, reading field 2 as an int, field 3 as a boolean
 * and field 4 as a typed list of DriveSpace, and skipping any other id by its size. newArray gives
 * zze arrays of the requested length.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.drive.DriveSpace;
import com.google.android.gms.drive.events.zze;

import java.util.ArrayList;

public final class ActivityChooserModel$ActivityResolveInfo implements Parcelable.Creator
{
    @Override
    public final Object[] newArray(final int n) {
        return new zze[n];
    }
    
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean flag = false;
        ArrayList spaces = null;
        int value = 0;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            final int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 2) {
                if (fieldId != 3) {
                    if (fieldId != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                    else {
                        // If field 4 never appears, spaces stays null rather than becoming an
                        // empty list.
                        spaces = SafeParcelReader.createTypedList(parcel, header, DriveSpace.CREATOR);
                    }
                }
                else {
                    flag = SafeParcelReader.readBoolean(parcel, header);
                }
            }
            else {
                value = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Reading must end exactly at end, otherwise this throws; the constructor then takes
        // value, flag and spaces in the order of ids 2, 3 and 4.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zze(value, flag, spaces);
    }
}
