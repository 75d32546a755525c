/*
 * Rebuilds a zzo from a SafeParcel-format Parcel: field 2 is a DataHolder, field 3 a boolean and
 * field 4 an int, and any other id is skipped by its size. Fields that never appear keep their
 * defaults of null, false and 0. ensureAtEnd checks that reading stopped exactly at the object's
 * end before the constructor receives dataHolder, flag and value.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.drive.events.zzo;

public final class ActivityChooserModel$ActivityChooserModelClient implements Parcelable.Creator
{
    @Override
    public final Object[] newArray(final int n) {
        return new zzo[n];
    }
    
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean flag = false;
        DataHolder dataHolder = null;
        int value = 0;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            final int fieldId = SafeParcelReader.getFieldId(header);
            // The nested checks act as a switch on field id, and a repeated id overwrites the
            // earlier value.
            if (fieldId != 2) {
                if (fieldId != 3) {
                    if (fieldId != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                    else {
                        value = SafeParcelReader.readInt(parcel, header);
                    }
                }
                else {
                    flag = SafeParcelReader.readBoolean(parcel, header);
                }
            }
            else {
                dataHolder = SafeParcelReader.createParcelable(parcel, header, DataHolder.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzo(dataHolder, flag, value);
    }
}
