/*
 * Builds a small unmodifiable set from three elements, using an ArraySet for small sizes and a
 * HashSet for larger ones.
 */
package o;

import androidx.collection.ArraySet;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class setFrame {
    private static Set createSet(int expectedSize, boolean preferHashSet) {
        float loadFactor;
        // The limit is 128 when preferHashSet is true and 256 otherwise; cancel passes 3 with
        // false, and 3 is at most 256, so it always gets an ArraySet.
        if (expectedSize <= (preferHashSet ? 128 : 256)) {
            return new ArraySet(expectedSize);
        }
        if (preferHashSet) {
            loadFactor = 0.75f;
        } else {
            loadFactor = 1.0f;
        }
        return new HashSet(expectedSize, loadFactor);
    }

    @Deprecated
    public static <T> Set<T> cancel(T t, T t2, T t3) {
        Set createSet = createSet(3, false);
        createSet.add(t);
        createSet.add(t2);
        createSet.add(t3);
        // Equal arguments collapse, so passing the same value twice yields a two-element set, and
        // the wrapper rejects any later add.
        return Collections.unmodifiableSet(createSet);
    }
}
