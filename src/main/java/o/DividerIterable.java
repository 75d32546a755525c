/*
 * Iterable over a divider mode: the mode goes to the superclass and is also kept here. Each
 * iterator() call builds a new iterator from that mode.
 */
package o;

import java.util.Iterator;

final class DividerIterable extends getMaxAvailableHeight {
   private final LinearLayoutCompat$DividerMode mode;

   DividerIterable(LinearLayoutCompat$DividerMode mode) {
      super(mode);
      this.mode = mode;
   }

   @Override
   public final Iterator iterator() {
      return new LinearLayoutCompat$InspectionCompanion$2(this.mode);
   }
}
