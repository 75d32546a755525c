/*
 * Rebuilds a BitmapTeleporter from a safe-parcel encoded Parcel. validateObjectHeader gives the
 * end position, and fields are read by id until it is reached. Id 1 is the version, id 2 a
 * ParcelFileDescriptor and id 3 the type, in whatever order they appear. Any field that is absent
 * keeps 0 or null.
 */
package o;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class drawableStateChanged implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int versionCode = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ParcelFileDescriptor parcelFileDescriptor = null;
        int type = 0;
        // Each pass reads one header, and the id inside it picks the reader, so the order of
        // fields doesn't matter.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    parcelFileDescriptor = SafeParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                    break;
                case 3:
                    type = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by their encoded length, so a parcel with extra
                    // fields still parses.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Reading must stop exactly at the end position, and SafeParcelReader throws otherwise.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BitmapTeleporter(versionCode, parcelFileDescriptor, type);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a BitmapTeleporter array of the given size with every slot null.
        return new BitmapTeleporter[size];
    }
}
