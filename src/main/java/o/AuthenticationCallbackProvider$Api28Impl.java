/*
 * Static helpers that build ArrayLists from arrays, iterables and iterators, and compare lists or
 * search them forward and backward. Equality and search use an indexed loop for RandomAccess lists
 * and a ListIterator walk otherwise.
 */
package o;

import com.google.common.base.Preconditions;
import com.google.common.collect.Iterators;
import com.google.common.primitives.Ints;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class AuthenticationCallbackProvider$Api28Impl {
    public static <E> ArrayList<E> asInterface() {
        return new ArrayList<E>();
    }

    @SafeVarargs
    public static <E> ArrayList<E> asInterface(final E... elements) {
        Preconditions.checkNotNull(elements);
        final ArrayList<E> list = new ArrayList<E>(computeArrayListCapacity(elements.length));
        Collections.addAll(list, elements);
        return list;
    }

    public static <E> ArrayList<E> cancel(final Iterable<? extends E> iterable) {
        Preconditions.checkNotNull(iterable);
        // A Collection is copied in one step by the ArrayList constructor; any other Iterable is
        // drained through its iterator.
        return (iterable instanceof Collection) ? new ArrayList<E>((Collection<? extends E>) iterable) : asInterface(iterable.iterator());
    }

    public static <E> ArrayList<E> asInterface(final Iterator<? extends E> iterator) {
        final ArrayList<E> list = asInterface();
        Iterators.cancel(list, iterator);
        return list;
    }

    static int computeArrayListCapacity(final int n) {
        getChipStyle.cancel(n, "arraySize");
        return Ints.INotificationSideChannel(n + 5L + n / 10);
    }

    /**
     * True when o is the same list, or a List of equal size whose elements match pairwise in order
     * under InlineSuggestionUi.cancel. A null list fails in checkNotNull.
     */
    public static boolean onTransact(final List<?> list, final Object o) {
        if (o == Preconditions.checkNotNull(list)) {
            return true;
        }
        if (!(o instanceof List)) {
            return false;
        }
        final List list2 = (List)o;
        final int size = list.size();
        if (size != list2.size()) {
            return false;
        }
        if (list instanceof RandomAccess && list2 instanceof RandomAccess) {
            for (int i = 0; i < size; ++i) {
                if (!InlineSuggestionUi.cancel(list.get(i), list2.get(i))) {
                    return false;
                }
            }
        }
        else if (!Iterators.asBinder(list.iterator(), list2.iterator())) {
            return false;
        }
        return true;
    }

    public static int cancel(final List<?> list, final Object o) {
        if (list instanceof RandomAccess) {
            return indexOfImpl(list, o);
        }
        // previousIndex after next gives the matched element's position: a match on the first call
        // gives 0.
        final ListIterator<?> listIterator = list.listIterator();
        while (listIterator.hasNext()) {
            if (InlineSuggestionUi.cancel(o, listIterator.next())) {
                return listIterator.previousIndex();
            }
        }
        return -1;
    }

    /**
     * Null is tested apart so equals is never called on null; -1 means no match or an empty list.
     */
    private static int indexOfImpl(final List<?> list, final Object o) {
        final int size = list.size();
        int i = 0;
        if (o == null) {
            while (i < size) {
                if (list.get(i) == null) {
                    return i;
                }
                ++i;
            }
        }
        else {
            while (i < size) {
                if (o.equals(list.get(i))) {
                    return i;
                }
                ++i;
            }
        }
        return -1;
    }

    /**
     * Last-match search: the iterator starts past the end, and nextIndex after previous is the
     * match, so in [a, b, a] searching a gives 2.
     */
    public static int asInterface(final List<?> list, final Object o) {
        if (list instanceof RandomAccess) {
            return lastIndexOfImpl(list, o);
        }
        final ListIterator<?> listIterator = list.listIterator(list.size());
        while (listIterator.hasPrevious()) {
            if (InlineSuggestionUi.cancel(o, listIterator.previous())) {
                return listIterator.nextIndex();
            }
        }
        return -1;
    }

    private static int lastIndexOfImpl(final List<?> list, final Object o) {
        if (o == null) {
            for (int i = list.size() - 1; i >= 0; --i) {
                if (list.get(i) == null) {
                    return i;
                }
            }
        }
        else {
            for (int j = list.size() - 1; j >= 0; --j) {
                if (o.equals(list.get(j))) {
                    return j;
                }
            }
        }
        return -1;
    }
}
