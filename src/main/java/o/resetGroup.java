/*
 * Keeps a thread-safe multiset. cancel adds one occurrence of an item, onTransact removes one, and
 * INotificationSideChannel reports how many remain. Every change runs under one lock and replaces
 * the list of all occurrences and the set of distinct items with new unmodifiable copies. Sets
 * from asInterface and iterators from iterator are therefore snapshots that later changes do not
 * affect.
 */
package o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class resetGroup<E> implements Iterable<E> {
    private final Object lock = new Object();
    /**
     * An item is a key here exactly while at least one occurrence of it is held.
     */
    private final Map<E, Integer> counts = new HashMap<>();
    private Set<E> uniqueItems = Collections.emptySet();
    private List<E> items = Collections.emptyList();

    public void cancel(E item) {
        synchronized (lock) {
            List<E> newItems = new ArrayList<>(items);
            newItems.add(item);
            items = Collections.unmodifiableList(newItems);

            Integer num = counts.get(item);
            if (num == null) {
                Set<E> newUniqs = new HashSet<>(uniqueItems);
                newUniqs.add(item);
                uniqueItems = Collections.unmodifiableSet(newUniqs);
            }
            // A new item starts at 1, and adding the same item a third time stores 3.
            counts.put(item, num != null ? num + 1 : 1);
        }
    }

    public void onTransact(E item) {
        synchronized (lock) {
            Integer num = counts.get(item);
            if (num == null) {
                // Removing an item that is not held changes nothing.
                return;
            }

            List<E> newItems = new ArrayList<>(items);
            // List.remove(Object) drops only the first equal occurrence, matching the single
            // decrement below.
            newItems.remove(item);
            items = Collections.unmodifiableList(newItems);

            // The key and its entry in the distinct set leave together with the last occurrence;
            // otherwise a count of 3 becomes 2.
            if (num == 1) {
                counts.remove(item);
                Set<E> newUniqs = new HashSet<>(uniqueItems);
                newUniqs.remove(item);
                uniqueItems = Collections.unmodifiableSet(newUniqs);
            } else {
                counts.put(item, num - 1);
            }
        }
    }

    public Set<E> asInterface() {
        synchronized (lock) {
            return uniqueItems;
        }
    }

    @Override
    public Iterator<E> iterator() {
        synchronized (lock) {
            return items.iterator();
        }
    }

    public int INotificationSideChannel(E item) {
        synchronized (lock) {
            // Items that are not held report 0 instead of a null count.
            return counts.containsKey(item) ? counts.get(item) : 0;
        }
    }

}
