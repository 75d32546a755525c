/*
 * Reads an AttestationConveyancePreference from a parcel that holds just its string form. A string
 * that fromString does not support causes a checked exception, which is rethrown as an unchecked
 * RuntimeException because createFromParcel cannot declare it.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.AttestationConveyancePreference;

public final class setAutoSizeTextTypeWithDefaults implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        String readString = parcel.readString();
        try {
            return AttestationConveyancePreference.fromString(readString);
        } catch (AttestationConveyancePreference.UnsupportedAttestationConveyancePreferenceException e) {
            throw new RuntimeException(e);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new AttestationConveyancePreference[i];
    }
}
