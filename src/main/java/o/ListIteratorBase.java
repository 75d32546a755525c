/*
 * Bidirectional list iterator over positions 0 to size, where subclasses only supply get(idx). The
 * cursor sits between elements. For example, with size 3 and start 0, next() returns get(0) and
 * moves to 1, and then previous() returns get(0) again and moves back to 0.
 */
package o;

import java.util.NoSuchElementException;

abstract class ListIteratorBase extends setTouchModal {
   private final int size;
   private int index;

   protected ListIteratorBase(int size, int index) {
      // The start index is passed to this check together with size before any state is stored.
      setSoftInputMode.asBinder(index, size, "index");
      this.size = size;
      this.index = index;
   }

   @Override
   public final boolean hasNext() {
      return this.index < this.size;
   }

   @Override
   public final Object next() {
      if (!this.hasNext()) {
         throw new NoSuchElementException();
      } else {
         // Post-increment: the element at the old cursor is returned and the cursor then advances.
         int current = this.index++;
         return this.get(current);
      }
   }

   @Override
   public final int nextIndex() {
      return this.index;
   }

   @Override
   public final boolean hasPrevious() {
      return this.index > 0;
   }

   @Override
   public final Object previous() {
      if (!this.hasPrevious()) {
         throw new NoSuchElementException();
      } else {
         // Pre-decrement: the cursor moves back first, so previous() returns the element just
         // before the old position.
         int current = --this.index;
         return this.get(current);
      }
   }

   @Override
   public final int previousIndex() {
      return this.index - 1;
   }

   protected abstract Object get(int idx);
}
