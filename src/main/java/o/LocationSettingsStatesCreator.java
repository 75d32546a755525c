package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationSettingsStates;

public final class LocationSettingsStatesCreator
        implements Parcelable.Creator {
    @Override

    public final Object createFromParcel(Parcel paramParcel) {
        boolean bool = false;
        int i;
        boolean bool1 = bool;
        boolean bool2 = bool;
        boolean bool3 = bool;
        boolean bool4 = bool;
        boolean bool5 = bool;
        boolean bool6 = bool;
        i = SafeParcelReader.onTransact(paramParcel);
        while (paramParcel.dataPosition() < i) {
            int k = SafeParcelReader.INotificationSideChannel(paramParcel);
            switch (SafeParcelReader.asBinder(k)) {
                default:
                    SafeParcelReader.MediaBrowserCompat(paramParcel, k);
                    break;
                case 6:
                    bool1 = SafeParcelReader.INotificationSideChannel$Stub(paramParcel, k);
                    break;
                case 5:
                    bool2 = SafeParcelReader.INotificationSideChannel$Stub(paramParcel, k);
                    break;
                case 4:
                    bool3 = SafeParcelReader.INotificationSideChannel$Stub(paramParcel, k);
                    break;
                case 3:
                    bool4 = SafeParcelReader.INotificationSideChannel$Stub(paramParcel, k);
                    break;
                case 2:
                    bool5 = SafeParcelReader.INotificationSideChannel$Stub(paramParcel, k);
                    break;
                case 1:
                    bool6 = SafeParcelReader.INotificationSideChannel$Stub(paramParcel, k);
                    break;
            }

        }
        SafeParcelReader.cancelAll(paramParcel, i);
        return new LocationSettingsStates(bool6, bool5, bool4, bool3, bool2, bool1);
    }

    @Override

    public final Object[] newArray(int paramInt) {
        return new LocationSettingsStates[paramInt];
    }
}
