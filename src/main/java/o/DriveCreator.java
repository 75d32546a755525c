/*
 * Rebuilds zzh objects from a safe-parcel encoded Parcel. createFromParcel reads the object header
 * to learn where this object's fields end, then reads field headers one by one, storing ids 2 to 6
 * into locals and skipping any other id. After checking the parcel stopped exactly at that end, it
 * passes the collected values to the zzh constructor. newArray supplies typed arrays as the
 * Parcelable.Creator contract requires.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.internal.drive.zzh;

/**
 * Creates zzh instances from parcels.
 */
public final class DriveCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        DriveId driveId = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field missing from the parcel keeps its default here: 0, 0L, or a null DriveId.
        int field2 = 0;
        int field4 = 0;
        long field5 = 0L;
        long field6 = 0L;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: {
                    field2 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 3: {
                    driveId = SafeParcelReader.createParcelable(parcel, header, DriveId.CREATOR);
                    break;
                }
                case 4: {
                    field4 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 5: {
                    field5 = SafeParcelReader.readLong(parcel, header);
                    break;
                }
                case 6: {
                    field6 = SafeParcelReader.readLong(parcel, header);
                    break;
                }
                default: {
                    // Unknown ids are stepped over, so a parcel with extra fields still parses.
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field-id order 2, 3, 4, 5, 6.
        return new zzh(field2, driveId, field4, field5, field6);
    }

    public final Object[] newArray(int size) {
        return new zzh[size];
    }
}
