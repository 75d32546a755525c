/*
 * Long-valued flag that parses its stored string with Long.parseLong. Input that is not a valid
 * long does not throw; it is logged under the PhenotypeFlag tag with the flag name and raw text,
 * and the method returns null.
 */
package o;

import android.util.Log;

final class AppCompatProgressBarHelper extends AppCompatRatingBar {
    final Object cancel(Object obj) {
        String str = (String) obj;
        try {
            return Long.valueOf(Long.parseLong(str));
        } catch (NumberFormatException unused) {
            String str2 = "PhenotypeFlag";
            String str3 = onTransact;
            // String.valueOf turns a null name into "null", so the length is 4 in that case rather
            // than a NullPointerException.
            int length = String.valueOf(str3).length();
            // The capacity is only a starting size; StringBuilder grows as needed when the raw
            // value is appended.
            StringBuilder stringBuilder = new StringBuilder(length + 27);
            stringBuilder.append("Invalid long value for ");
            stringBuilder.append(str3);
            stringBuilder.append(": ");
            stringBuilder.append(str);
            Log.e(str2, stringBuilder.toString());
            return null;
        }
    }

    AppCompatProgressBarHelper(getDrawableShape getdrawableshape, String str, Long l, boolean z) {
        super(getdrawableshape, str, l, true, null);
    }
}
