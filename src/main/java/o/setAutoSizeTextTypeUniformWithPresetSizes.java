/*
 * Rebuilds an AuthenticationExtensionsClientOutputs from a SafeParcel-format parcel, where each of
 * field ids 1 to 4 holds a nested parcelable that is decoded through that type's own CREATOR. The
 * loop reads one header at a time until the end position given by the object header, and stores
 * each field by id in whatever order it arrives. Any id that is not listed is skipped by its size.
 * Fields that never appear stay null and are passed to the constructor as null. For example, a
 * parcel carrying only id 3 produces outputs with UvmEntries, zzf and zzh all null.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsCredPropsOutputs;
import com.google.android.gms.fido.fido2.api.common.UvmEntries;
import com.google.android.gms.fido.fido2.api.common.zzf;
import com.google.android.gms.fido.fido2.api.common.zzh;

public final class setAutoSizeTextTypeUniformWithPresetSizes implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // End offset of this object's body; every nested read must stop before it.
        int onTransact = SafeParcelReader.validateObjectHeader(parcel);
        UvmEntries uvmEntries = null;
        zzf zzfVar = null;
        AuthenticationExtensionsCredPropsOutputs authenticationExtensionsCredPropsOutputs = null;
        zzh zzhVar = null;
        while (parcel.dataPosition() < onTransact) {
            int header = SafeParcelReader.readHeader(parcel);
            int asBinder = SafeParcelReader.getFieldId(header);
            if (asBinder != 1) {
                if (asBinder != 2) {
                    if (asBinder != 3) {
                        if (asBinder != 4) {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            // Id 4 is the zzh output, decoded by zzh.CREATOR.
                            zzhVar = SafeParcelReader.createParcelable(parcel, header, zzh.CREATOR);
                        }
                    } else {
                        authenticationExtensionsCredPropsOutputs = SafeParcelReader.createParcelable(parcel, header, AuthenticationExtensionsCredPropsOutputs.CREATOR);
                    }
                } else {
                    // Id 2 is the zzf output, decoded by zzf.CREATOR.
                    zzfVar = SafeParcelReader.createParcelable(parcel, header, zzf.CREATOR);
                }
            } else {
                uvmEntries = SafeParcelReader.createParcelable(parcel, header, UvmEntries.CREATOR);
            }
        }
        // Fails if nested parsing overran the recorded end offset.
        SafeParcelReader.ensureAtEnd(parcel, onTransact);
        return new AuthenticationExtensionsClientOutputs(uvmEntries, zzfVar, authenticationExtensionsCredPropsOutputs, zzhVar);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new AuthenticationExtensionsClientOutputs[i];
    }
}
