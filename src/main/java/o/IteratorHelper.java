/*
 * Returns the iterator's next element, or null when it is exhausted; the second argument is
 * ignored.
 */
package o;

import java.util.Iterator;

public final class IteratorHelper {
   public static Object nextOrNull(Iterator iterator, Object ignored) {
      if(!iterator.hasNext()) {
         return null;
      } else {
         return iterator.next();
      }
   }
}
