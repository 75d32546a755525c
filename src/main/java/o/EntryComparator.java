/*
 * Orders Map.Entry objects by their keys alone, using the comparator given at construction; values
 * never affect the result.
 */
package o;

import com.google.android.gms.internal.fido.zzbg;

import java.util.Comparator;
import java.util.Map;

public final class EntryComparator implements Comparator {
   public final Comparator keyComparator;

   public EntryComparator(Comparator keyComparator) {
      this.keyComparator = keyComparator;
   }

   @Override
   public final int compare(Object o1, Object o2) {
      Comparator kc = this.keyComparator;
      Map.Entry entry1 = (Map.Entry)o1;
      Map.Entry entry2 = (Map.Entry)o2;
      int ignored = zzbg.INotificationSideChannel;
      // getClass() on each entry throws NullPointerException for a null entry before any key is
      // read.
      entry1.getClass();
      entry2.getClass();
      return kc.compare(entry1.getKey(), entry2.getKey());
   }
}
