/*
 * Adapts a zzaz list to ListIteratorBase: the list's size fixes the upper bound, and element reads
 * go to the list's get.
 */
package o;

import com.google.android.gms.internal.fido.zzaz;

public final class ListIteratorImpl extends ListIteratorBase {
   private final zzaz list;

   public ListIteratorImpl(zzaz list, int idx) {
      // The size is read once here, so later changes to the list's size are not seen by hasNext.
      super(list.size(), idx);
      this.list = list;
   }

   @Override
   protected final Object get(int idx) {
      return this.list.get(idx);
   }
}
