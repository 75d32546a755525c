/*
 * Parcelable creator that rebuilds AuthenticatorSelectionCriteria from a SafeParcelable parcel,
 * mapping field 2 to a string, field 3 to a nullable Boolean and fields 4 and 5 to two more
 * strings, and skipping unknown ids.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;

public final class getSupportButtonTintMode implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new AuthenticatorSelectionCriteria[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String string = null;
        String string2 = null;
        String string3 = null;
        // Boxed, so a missing field 3 stays null instead of becoming false.
        Boolean bl = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // The nested tests act as a switch: each of ids 3, 4 and 5 reads its value and
            // continues the loop, any other non-2 id is skipped, and only id 2 reaches the read at
            // the bottom.
            if (fieldId != 2) {
                if (fieldId != 3) {
                    if (fieldId != 4) {
                        if (fieldId != 5) {
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        }
                        string3 = SafeParcelReader.createString(parcel, header);
                        continue;
                    }
                    string2 = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                bl = SafeParcelReader.readBooleanObject(parcel, header);
                continue;
            }
            // Reached only for field id 2; a repeated field overwrites the earlier value.
            string = SafeParcelReader.createString(parcel, header);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field order: 2, then 3, then 4, then 5, with any missing field passed
        // as null.
        return new AuthenticatorSelectionCriteria(string, bl, string2, string3);
    }
}
