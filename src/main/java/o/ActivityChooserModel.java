package o;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a ConnectionResult: id 1 is versionCode, 2 statusCode, 3 the PendingIntent and 4 the
 * message. Absent fields stay 0 or null.
 */
public final class ActivityChooserModel implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.onTransact(parcel);
        PendingIntent pendingIntent = null;
        String message = null;
        int statusCode = 0;
        int versionCode = 0;
        // A repeated id overwrites the earlier value. Unknown ids go to MediaBrowserCompat and are
        // not stored.
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.INotificationSideChannel(parcel);
            final int fieldId = SafeParcelReader.asBinder(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            SafeParcelReader.MediaBrowserCompat(parcel, header);
                        }
                        else {
                            message = SafeParcelReader.asBinder(parcel, header);
                        }
                    }
                    else {
                        pendingIntent = SafeParcelReader.asInterface(parcel, header, PendingIntent.CREATOR);
                    }
                }
                else {
                    statusCode = SafeParcelReader.writeTypedObject(parcel, header);
                }
            }
            else {
                versionCode = SafeParcelReader.writeTypedObject(parcel, header);
            }
        }
        SafeParcelReader.cancelAll(parcel, end);
        return new ConnectionResult(versionCode, statusCode, pendingIntent, message);
    }
    
    @Override
    public final Object[] newArray(final int n) {
        return new ConnectionResult[n];
    }
}
