/*
 * Orders entries by first bucketing them on asBinder and taking the buckets in ascending order.
 * Within each bucket it draws entries one at a time at random, weighted by asInterface, by
 * building a running-total array and locating a random value in it with indexFor.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.minidns.dnsname.DnsName;

public class xor {
    public static List<PaintCompat$Api23Impl> INotificationSideChannel(Collection<PaintCompat$Api23Impl> collection) {
        // A lone entry whose INotificationSideChannel equals DnsName.onTransact gives an empty
        // list rather than a one-element list.
        if (collection.size() == 1 && collection.iterator().next().INotificationSideChannel.equals(DnsName.onTransact)) {
            return Collections.emptyList();
        }
        // Group the entries by priority, in ascending key order
        SortedMap<Integer, List<PaintCompat$Api23Impl>> byPriority = new TreeMap<>();
        for (PaintCompat$Api23Impl entry : collection) {
            List<PaintCompat$Api23Impl> group = byPriority.get(Integer.valueOf(entry.asBinder));
            if (group == null) {
                group = new LinkedList<>();
                byPriority.put(Integer.valueOf(entry.asBinder), group);
            }
            group.add(entry);
        }
        // Past the early return, each entry is removed from its group exactly once, so the result
        // ends up the same size as the input.
        List<PaintCompat$Api23Impl> result = new ArrayList<>(collection.size());
        for (List<PaintCompat$Api23Impl> group : byPriority.values()) {
            // Draw the remaining entries of each group at random, weighted by their weight
            while (group.size() > 0) {
                int size = group.size();
                // The array is rebuilt on every draw because each removal shifts the remaining
                // positions and totals.
                int[] cumulative = new int[size];
                Iterator<PaintCompat$Api23Impl> iterator = group.iterator();
                // If every weight is zero, each entry counts with weight one
                boolean allZero = true;
                while (iterator.hasNext()) {
                    if (iterator.next().asInterface > 0) {
                        allZero = false;
                        break;
                    }
                }
                int total = 0;
                int index = 0;
                for (PaintCompat$Api23Impl entry : group) {
                    // Example: weights 0, 3, 1 give bounds 0, 3, 4 and a total of 4. Weights 0, 0
                    // give bounds 1, 2 and a total of 2.
                    total += entry.asInterface + (allZero ? 1 : 0);
                    cumulative[index] = total;
                    index++;
                }
                // The value is drawn from [0, total). With bounds 0, 3, 4, a draw of 2.5 picks
                // index 1. A zero-weight entry's bound equals the bound before it, so it is never
                // picked while a positive weight remains in the group. A total of zero falls back
                // to a uniform index.
                result.add(group.remove(total == 0 ? (int) (Math.random() * ((double) size)) : indexFor(cumulative, Math.random() * ((double) total))));
            }
        }
        return result;
    }

    // Returns the first index whose cumulative weight exceeds the given value
    private static int indexFor(int[] cumulative, double value) {
        int index = 0;
        for (int bound : cumulative) {
            if (value < ((double) bound)) {
                break;
            }
            index++;
        }
        return index;
    }
}
