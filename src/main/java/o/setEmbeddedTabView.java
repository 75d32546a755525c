/*
 * Rebuilds a zzfp from a safe-parcel stream. createFromParcel walks the tagged fields inside this
 * object's bounds, fills one local per known field id, and passes them all to the zzfp
 * constructor. newArray sizes typed arrays for the Parcelable machinery. Field ids 2, 3, 5, 6, 7,
 * 9 and 10 are read, and every other id is skipped.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.drive.events.ChangeEvent;
import com.google.android.gms.drive.events.CompletionEvent;
import com.google.android.gms.drive.events.zzb;
import com.google.android.gms.drive.events.zzo;
import com.google.android.gms.drive.events.zzr;
import com.google.android.gms.drive.events.zzv;
import com.google.android.gms.internal.drive.zzfp;

public final class setEmbeddedTabView implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the parcel position where this object's payload ends, so the loop
        // below stops there rather than at the end of the whole parcel.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults, so zzfp can receive 0 and nulls.
        int versionCode = 0;
        ChangeEvent changeEvent = null;
        CompletionEvent completionEvent = null;
        zzo zzoVar = null;
        zzb zzbVar = null;
        zzv zzvVar = null;
        zzr zzrVar = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // Each header carries its field id; ids 4 and 8 fall through to the skip branch like
            // any other unknown id.
            if (fieldId == 2) {
                versionCode = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 3) {
                changeEvent = SafeParcelReader.createParcelable(parcel, header, ChangeEvent.CREATOR);
            } else if (fieldId == 5) {
                completionEvent = SafeParcelReader.createParcelable(parcel, header, CompletionEvent.CREATOR);
            } else if (fieldId == 6) {
                zzoVar = SafeParcelReader.createParcelable(parcel, header, zzo.CREATOR);
            } else if (fieldId == 7) {
                zzbVar = SafeParcelReader.createParcelable(parcel, header, zzb.CREATOR);
            } else if (fieldId == 9) {
                zzvVar = SafeParcelReader.createParcelable(parcel, header, zzv.CREATOR);
            } else if (fieldId != 10) {
                // Unknown field: skip it
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                // Field 10 lands here because the test above matched every id except 10.
                zzrVar = SafeParcelReader.createParcelable(parcel, header, zzr.CREATOR);
            }
        }
        // Throws if reading stopped anywhere other than exactly at end, which catches a field
        // length that runs past the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzfp(versionCode, changeEvent, completionEvent, zzoVar, zzbVar, zzvVar, zzrVar);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new zzfp[size];
    }
}
