/*
 * Returns the first element of a zzbu iterable, or null if it has none; the second argument is
 * ignored.
 */
package o;

import com.google.android.gms.internal.fido.zzbu;

import java.util.Iterator;

public final class IterableHelper {
   public static Object firstOrNull(Iterable iterable, Object ignored) {
      // The cast throws ClassCastException for any other Iterable type. The iterator comes from
      // the wrapped object's asBinder(0).
      Iterator it = ((zzbu) iterable).cancel.asBinder(0);
      return IteratorHelper.nextOrNull(it, null);
   }
}
