/*
 * Parcelable creator that rebuilds a Maps LatLng from a SafeParcelable-encoded parcel, reading
 * field 2 as latitude and field 3 as longitude and skipping any other field.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;

public final class getSubtitleTextView implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new LatLng[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A coordinate whose field is absent from the parcel stays at 0.0.
        double longitude = 0.0;
        double latitude = 0.0;
        // Fields may come in any order; the loop runs until the read position reaches the object's
        // end offset.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: {
                    latitude = SafeParcelReader.readDouble(parcel, header);
                    break;
                }
                case 3: {
                    longitude = SafeParcelReader.readDouble(parcel, header);
                    break;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
        }
        // Checks that the reader stopped exactly at the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Latitude goes first here, even though longitude is declared first above.
        return new LatLng(latitude, longitude);
    }
}
