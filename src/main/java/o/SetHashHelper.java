/*
 * Computes a set's hash as the sum of its element hash codes, which is the value the Set.hashCode
 * contract requires.
 */
package o;

import java.util.Iterator;
import java.util.Set;

public final class SetHashHelper {
   public static int hashOf(Set set) {
      Iterator iter = set.iterator();

      int total;
      int hash;
      // Example: for {1, 2} of Integers the total is 1 + 2 = 3. A null element adds 0, and
      // overflow wraps silently in int arithmetic.
      for(total = 0; iter.hasNext(); total += hash) {
         Object element = iter.next();
         if(element != null) {
            hash = element.hashCode();
         } else {
            hash = 0;
         }
      }

      return total;
   }
}
