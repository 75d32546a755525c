/*
 * Rebuilds a SignInCredential from a Parcel written in the SafeParcel format, for Android to use
 * when unmarshalling one. createFromParcel reads the object header to find where the object ends,
 * then walks the field headers one by one, keeping the values for field ids 1 to 9 and skipping
 * all others. A field that never appears stays null in the result. newArray supplies typed arrays
 * of the same class.
 */
package o;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;

public final class ActionMenuItemView$ActionMenuItemForwardingListener implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // validateObjectHeader returns the absolute parcel position where this object's data ends,
        // and the loop below must stop there.
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        String id = null;
        String displayName = null;
        String givenName = null;
        String familyName = null;
        Uri uri = null;
        String password = null;
        String idToken = null;
        String phoneNumber = null;
        PublicKeyCredential publicKeyCredential = null;
        // Fields may arrive in any order, and each pass consumes exactly one field, so the read
        // position always moves toward end; a repeated id simply overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: {
                    id = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 2: {
                    displayName = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 3: {
                    givenName = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 4: {
                    familyName = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 5: {
                    uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    continue;
                }
                case 6: {
                    password = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 7: {
                    idToken = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 8: {
                    phoneNumber = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 9: {
                    publicKeyCredential = SafeParcelReader.createParcelable(parcel, header, PublicKeyCredential.CREATOR);
                    continue;
                }
                // Ids outside 1 to 9 are skipped by their recorded size, so a parcel with extra
                // fields still decodes.
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }
        // Throws unless reading stopped exactly at end, so a field whose size overruns the object
        // is reported rather than accepted.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments are passed in field-id order 1 to 9, whatever order the fields had in the
        // parcel.
        return new SignInCredential(id, displayName, givenName, familyName, uri, password, idToken, phoneNumber, publicKeyCredential);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new SignInCredential[n];
    }
}
