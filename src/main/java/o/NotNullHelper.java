/*
 * Null checks that report the position of the first null element found.
 */
package o;

public final class NotNullHelper {
   public static Object checkNotNullAt(Object element, int index) {
      if(element == null) {
         throw new NullPointerException("at index " + index);
      } else {
         return element;
      }
   }

   /**
    * Checks only the first length slots and returns the same array. For example, elements {a,
    * null} with length 2 throw "at index 1". A length larger than the array throws
    * ArrayIndexOutOfBoundsException.
    */
   public static Object[] checkAllNotNull(Object[] elements, int length) {
      int index = 0;

      while(index < length) {
         checkNotNullAt(elements[index], index);
         ++index;
      }

      return elements;
   }
}
