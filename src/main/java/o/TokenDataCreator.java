package o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.TokenData;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class TokenDataCreator implements Parcelable.Creator {
   @Override
   public final Object[] newArray(int size) {
      return new TokenData[size];
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.onTransact(parcel);
      String firstString = null;
      Long longValue = null;
      ArrayList<String> stringList = null;
      String secondString = null;
      int versionCode = 0;
      boolean firstFlag = false;
      boolean secondFlag = false;
      while (parcel.dataPosition() < end) {
         int header = SafeParcelReader.INotificationSideChannel(parcel);
         switch (SafeParcelReader.asBinder(header)) {
            case 1:
               versionCode = SafeParcelReader.writeTypedObject(parcel, header);
               break;
            case 2:
               firstString = SafeParcelReader.asBinder(parcel, header);
               break;
            case 3:
               longValue = SafeParcelReader.read(parcel, header);
               break;
            case 4:
               firstFlag = SafeParcelReader.INotificationSideChannel$Stub(parcel, header);
               break;
            case 5:
               secondFlag = SafeParcelReader.INotificationSideChannel$Stub(parcel, header);
               break;
            case 6:
               stringList = SafeParcelReader.INotificationSideChannel$Stub$Proxy(parcel, header);
               break;
            case 7:
               secondString = SafeParcelReader.asBinder(parcel, header);
               break;
            default:
               SafeParcelReader.MediaBrowserCompat(parcel, header);
         }
      }

      SafeParcelReader.cancelAll(parcel, end);
      return new TokenData(versionCode, firstString, longValue, firstFlag, secondFlag, stringList, secondString);
   }
}
