/*
 * Rebuilds a ConnectionResult from a SafeParcel-format Parcel: field 1 is versionCode, field 2
 * statusCode, field 3 a PendingIntent and field 4 a message, and any other id is skipped by its
 * size. newArray gives ConnectionResult arrays of the requested length.
 */
package o;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ActivityChooserModel implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        // The defaults of null and 0 stay for any field the parcel leaves out.
        PendingIntent pendingIntent = null;
        String message = null;
        int statusCode = 0;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            final int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        }
                        else {
                            message = SafeParcelReader.createString(parcel, header);
                        }
                    }
                    else {
                        pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                else {
                    statusCode = SafeParcelReader.readInt(parcel, header);
                }
            }
            else {
                versionCode = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Throws unless reading stopped exactly at end, so an overrunning field is reported
        // instead of being accepted.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order follows ids 1 to 4; for example, a parcel holding only field 2 set to 7
        // yields version 0, status 7, a null intent and a null message.
        return new ConnectionResult(versionCode, statusCode, pendingIntent, message);
    }
    
    @Override
    public final Object[] newArray(final int n) {
        return new ConnectionResult[n];
    }
}
