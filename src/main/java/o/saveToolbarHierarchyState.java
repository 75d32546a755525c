/*
 * Parcelable.Creator that rebuilds zat objects from a Parcel in SafeParcelable layout.
 * createFromParcel reads field headers up to the object's end offset and assigns each field by its
 * id. It then checks that reading stopped exactly at that offset and constructs zat from the four
 * values. newArray supplies a typed zat array.
 */
package o;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zat;

public final class saveToolbarHierarchyState
        implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        int sessionId = 0;
        GoogleSignInAccount signInAccount = null;
        Account account = null;
        // Ids map as 1 version code, 2 Account, 3 session id, 4 GoogleSignInAccount. A field that
        // is absent keeps 0 or null, and a repeated id keeps its last value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                versionCode = SafeParcelReader.readInt(parcel, header);
                continue;
            }
            if (fieldId == 2) {
                account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                continue;
            }
            if (fieldId == 3) {
                sessionId = SafeParcelReader.readInt(parcel, header);
                continue;
            }
            // Any other id is skipped by the size in its header, so extra fields do not shift the
            // reading of later ones.
            if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, header);
                continue;
            }
            signInAccount = SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
        }
        // ensureAtEnd throws when the position is not exactly at the end offset, for example after
        // a field overran its declared size.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zat(versionCode, account, sessionId, signInAccount);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zat[size];
    }
}
