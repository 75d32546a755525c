/*
 * Rebuilds a UvmEntry from a parcel in the SafeParcel field-header layout: field id 1 is an int
 * and ids 2 and 3 are shorts, accepted in any order. A field that is absent keeps its default of
 * 0, so an empty body yields UvmEntry(0, 0, 0).
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.UvmEntry;

public final class setAutoSizeTextTypeUniformWithConfiguration implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the parcel position where this object's body ends, and the loop
        // reads headers until it reaches it.
        int onTransact = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        short s = 0;
        short s2 = 0;
        while (parcel.dataPosition() < onTransact) {
            int header = SafeParcelReader.readHeader(parcel);
            int asBinder = SafeParcelReader.getFieldId(header);
            if (asBinder != 1) {
                if (asBinder != 2) {
                    if (asBinder != 3) {
                        // Unknown ids are skipped by their encoded size, so fields added by a
                        // newer writer do not break reading.
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        s2 = SafeParcelReader.readShort(parcel, header);
                    }
                } else {
                    s = SafeParcelReader.readShort(parcel, header);
                }
            } else {
                i = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Fails if the last field ran past the recorded end.
        SafeParcelReader.ensureAtEnd(parcel, onTransact);
        return new UvmEntry(i, s, s2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Typed array so the Parcelable framework can hold UvmEntry instances.
        return new UvmEntry[i];
    }
}
