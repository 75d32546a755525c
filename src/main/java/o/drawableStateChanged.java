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
        int end = SafeParcelReader.onTransact(parcel);
        ParcelFileDescriptor parcelFileDescriptor = null;
        int type = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.INotificationSideChannel(parcel);
            switch (SafeParcelReader.asBinder(header)) {
                case 1:
                    versionCode = SafeParcelReader.writeTypedObject(parcel, header);
                    break;
                case 2:
                    parcelFileDescriptor = SafeParcelReader.asInterface(parcel, header, ParcelFileDescriptor.CREATOR);
                    break;
                case 3:
                    type = SafeParcelReader.writeTypedObject(parcel, header);
                    break;
                default:
                    SafeParcelReader.MediaBrowserCompat(parcel, header);
                    break;
            }
        }
        SafeParcelReader.cancelAll(parcel, end);
        return new BitmapTeleporter(versionCode, parcelFileDescriptor, type);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BitmapTeleporter[size];
    }
}
