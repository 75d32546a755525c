/*
 * Parcelable.Creator that rebuilds TokenData from the SafeParcel format. validateObjectHeader
 * gives the end position of the object. The loop then reads each field header and dispatches on
 * its id until that end is reached. Unknown ids are skipped, so newer writers stay readable.
 * Fields that never appear keep their defaults: null, 0 or false. ensureAtEnd verifies that the
 * read stopped exactly at the end.
 */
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
      int end = SafeParcelReader.validateObjectHeader(parcel);
      String firstString = null;
      Long longValue = null;
      ArrayList<String> stringList = null;
      String secondString = null;
      int versionCode = 0;
      boolean firstFlag = false;
      boolean secondFlag = false;
      // Fields may arrive in any order, and a repeated id overwrites the earlier value.
      while (parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         switch (SafeParcelReader.getFieldId(header)) {
            case 1:
               versionCode = SafeParcelReader.readInt(parcel, header);
               break;
            case 2:
               firstString = SafeParcelReader.createString(parcel, header);
               break;
            case 3:
               longValue = SafeParcelReader.readLongObject(parcel, header);
               break;
            case 4:
               firstFlag = SafeParcelReader.readBoolean(parcel, header);
               break;
            case 5:
               secondFlag = SafeParcelReader.readBoolean(parcel, header);
               break;
            case 6:
               stringList = SafeParcelReader.createStringList(parcel, header);
               break;
            case 7:
               secondString = SafeParcelReader.createString(parcel, header);
               break;
            default:
               // The unknown field's payload is skipped using its header, which keeps the position
               // aligned for the next header.
               SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      SafeParcelReader.ensureAtEnd(parcel, end);
      // Constructor order differs from id order: the two flags (ids 4 and 5) come before the list
      // (id 6) and the second string (id 7).
      return new TokenData(versionCode, firstString, longValue, firstFlag, secondFlag, stringList, secondString);
   }
}
