/*
 * A Map kept in one flat Object array, with the key of entry i at slot 2i and its value at slot
 * 2i+1, in insertion order. Lookups scan keys linearly with equals, and put overwrites a found key
 * in place or appends at index size. Removal shifts later pairs down, so entry indices are
 * positions, not stable handles. The entry set, its iterator and its entries read the array and
 * size live, and AbstractMap builds its other views and equals/hashCode on them.
 */
package o;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public class AsyncLayoutInflater$OnInflateFinishedListener<K, V> extends AbstractMap<K, V> implements Cloneable {
    /**
     * Null after clear or before any growth; otherwise it holds at least 2 × size slots, and only
     * the first 2 × size are scanned.
     */
    private Object[] array;
    /**
     * Number of key–value pairs, not slots; the inner iterator and set read it directly.
     */
    int size;

    public AsyncLayoutInflater$OnInflateFinishedListener() {
    }

    @Override
    public Object clone() {
        return this.cancel();
    }

    public static <K, V> AsyncLayoutInflater$OnInflateFinishedListener<K, V> onTransact() {
        return new AsyncLayoutInflater$OnInflateFinishedListener<K, V>();
    }

    @Override
    public final int size() {
        return this.size;
    }

    /**
     * Key of entry n, read from slot n << 1 (entry 3 at slot 6), or null for an index outside
     * 0..size-1.
     */
    public final K asInterface(int n) {
        K first = null;
        if (n >= 0 && n < this.size) {
            first = (K) this.array[n << 1];
        }
        return first;
    }

    public final V INotificationSideChannel(int n) {
        V valueOrNil = null;
        if (n >= 0 && n < this.size) {
            valueOrNil = this.valueAtInternal((n << 1) + 1);
        }
        return valueOrNil;
    }

    /**
     * Stores a pair at entry index n and returns the value it replaces, or null. Room for n + 1
     * entries is ensured first, and size only grows: appending at n = 2 on a 2-entry map makes
     * size 3.
     */
    public final V onTransact(int n, K k, V v) {
        if (n < 0) {
            throw new IndexOutOfBoundsException();
        }
        this.onTransact(n + 1);
        final int n2 = n << 1;
        final V valueAtInternal = this.valueAtInternal(n2 + 1);
        this.storeEntry(n2, k, v);
        if (n + 1 > this.size) {
            this.size = n + 1;
        }
        return valueAtInternal;
    }

    /**
     * Replaces only the value of an existing entry, throwing outside 0..size-1; backs
     * ArrayMapEntry.setValue.
     */
    public final V asBinder(final int n, final V v) {
        final int size = this.size;
        if (n < 0 || n >= size) {
            throw new IndexOutOfBoundsException();
        }
        final int n2 = (n << 1) + 1;
        final V valueAtInternal = this.valueAtInternal(n2);
        this.array[n2] = v;
        return valueAtInternal;
    }

    public final V asBinder(final int n) {
        return this.removeInternal(n << 1);
    }

    @Override
    public final boolean containsKey(final Object o) {
        return -2 != this.indexOfKey(o);
    }

    /**
     * Turns the slot from indexOfKey into an entry index: slot 6 gives 3, and the absent marker -2
     * gives -1.
     */
    public final int cancel(final K o) {
        return this.indexOfKey(o) >> 1;
    }

    @Override
    public final V get(final Object o) {
        // A missing key gives slot -2 + 1 = -1, which valueAtInternal maps to null, so a missing
        // key and a null value look the same.
        return this.valueAtInternal(this.indexOfKey(o) + 1);
    }

    @Override
    public final V put(final K k, final V v) {
        // -1 means absent, so the pair is appended at index size; a present key keeps its
        // position.
        final int index = this.cancel(k);
        int n;
        if (index == -1) {
            n = this.size;
        } else {
            n = index;
        }
        return this.onTransact(n, k, v);
    }

    @Override
    public final V remove(final Object o) {
        return this.removeInternal(this.indexOfKey(o));
    }

    /**
     * Ensures 2n slots. When growing, the new length is the larger of 2n and 1.5 times the old
     * length rounded up to even: 0 → 2, 4 → 8, 8 → 14.
     */
    public final void onTransact(final int n) {
        if (n < 0) {
            throw new IndexOutOfBoundsException();
        }
        final Object[] array = this.array;
        final int n2 = n << 1;
        int length;
        if (array == null) {
            length = 0;
        } else {
            length = array.length;
        }
        if (n2 > length) {
            int n3 = length / 2 * 3 + 1;
            if (n3 % 2 != 0) {
                ++n3;
            }
            int n4;
            if (n3 >= n2) {
                n4 = n3;
            } else {
                n4 = n2;
            }
            this.allocArrays(n4);
        }
    }

    /**
     * Reallocates to exactly length slots and copies the 2 × size live slots; length 0 drops the
     * array. size == 0 is tested first, so array.length is not read on an empty map.
     */
    private void allocArrays(int length) {
        if (length == 0) {
            this.array = null;
            return;
        }
        final int size = this.size;
        final Object[] array = this.array;
        if (size == 0 || length != array.length) {
            final Object[] array2;
            this.array = (array2 = new Object[length]);
            if (size != 0) {
                System.arraycopy(array, 0, array2, 0, size << 1);
            }
        }
    }

    private void storeEntry(final int n, final K k, final V v) {
        final Object[] array = this.array;
        array[n] = k;
        array[n + 1] = v;
    }

    /**
     * Negative slots, such as -1 from a missed get, yield null instead of an index exception.
     */
    private V valueAtInternal(final int n) {
        if (n < 0) {
            return null;
        }
        return (V) this.array[n];
    }

    /**
     * Returns the even slot of the first matching key, or -2; a null argument matches only a null
     * key.
     */
    private int indexOfKey(final Object o) {
        final int size = this.size;
        final Object[] array = this.array;
        for (int i = 0; i < size << 1; i += 2) {
            final Object o2 = array[i];
            boolean b2;
            if (o == null) {
                b2 = (o2 == null);
            } else {
                b2 = o.equals(o2);
            }
            if (b2) {
                return i;
            }
        }
        return -2;
    }

    /**
     * n is a slot index. Later pairs slide down two slots and the vacated last pair is nulled:
     * with 3 entries, removing slot 2 copies slots 4–5 to 2–3 and clears 4–5. Out-of-range slots,
     * including -2, return null.
     */
    private V removeInternal(final int n) {
        final int size = this.size << 1;
        if (n >= 0 && n < size) {
            final V valueAtInternal = this.valueAtInternal(n + 1);
            final Object[] array = this.array;
            final int n2 = size - n - 2;
            if (n2 != 0) {
                System.arraycopy(array, n + 2, array, n, n2);
            }
            --this.size;
            this.storeEntry(size - 2, null, null);
            return valueAtInternal;
        }
        return null;
    }

    @Override
    public void clear() {
        this.size = 0;
        this.array = null;
    }

    @Override
    public final boolean containsValue(final Object o) {
        final int size = this.size;
        final Object[] array = this.array;
        for (int i = 1; i < size << 1; i += 2) {
            final Object o2 = array[i];
            boolean b2;
            if (o == null) {
                b2 = (o2 == null);
            } else {
                b2 = o.equals(o2);
            }
            if (b2) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        return new EntrySet();
    }

    /**
     * super.clone shares the array reference, so the array is copied to keep later puts and
     * removes apart; keys and values stay shared. Returns null if super.clone throws.
     */
    public AsyncLayoutInflater$OnInflateFinishedListener<K, V> cancel() {
        try {
            final AsyncLayoutInflater$OnInflateFinishedListener arrayMap = (AsyncLayoutInflater$OnInflateFinishedListener)super.clone();
            final Object[] array = this.array;
            if (array != null) {
                final int length = array.length;
                final Object[] array2 = new Object[length];
                arrayMap.array = array2;
                System.arraycopy(array, 0, array2, 0, length);
            }
            return (AsyncLayoutInflater$OnInflateFinishedListener<K, V>)arrayMap;
        }
        catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    /**
     * Bound to a position, not a key: after an earlier removal it reports whichever pair moved
     * into that index, and past the end it returns nulls.
     */
    final class ArrayMapEntry implements Map.Entry<K, V> {
        private int index;

        ArrayMapEntry(final int index) {
            this.index = index;
        }

        @Override
        public K getKey() {
            return AsyncLayoutInflater$OnInflateFinishedListener.this.asInterface(this.index);
        }

        @Override
        public V getValue() {
            return AsyncLayoutInflater$OnInflateFinishedListener.this.INotificationSideChannel(this.index);
        }

        @Override
        public V setValue(final V v) {
            return AsyncLayoutInflater$OnInflateFinishedListener.this.asBinder(this.index, v);
        }

        @Override
        public int hashCode() {
            final K key = this.getKey();
            final V value = this.getValue();
            int hashCode = 0;
            int hashCode2;
            if (key == null) {
                hashCode2 = 0;
            } else {
                hashCode2 = key.hashCode();
            }
            if (value != null) {
                hashCode = value.hashCode();
            }
            return hashCode2 ^ hashCode;
        }

        @Override
        public boolean equals(final Object o) {
            boolean b = true;
            if (this == o) {
                return true;
            }
            if (!(o instanceof Map.Entry)) {
                return false;
            }
            final Map.Entry entry = (Map.Entry)o;
            if (!isVersionSupported.onTransact(this.getKey(), entry.getKey()) || !isVersionSupported.onTransact(this.getValue(), entry.getValue())) {
                b = false;
            }
            return b;
        }
    }

    /**
     * index is the entry next returns; canRemove is set by remove and cleared by next, blocking a
     * second remove of the same element.
     */
    final class EntryIterator implements Iterator<Map.Entry<K, V>> {
        private boolean canRemove;
        private int index;

        @Override
        public Map.Entry<K, V> next() {
            return this.INotificationSideChannel();
        }

        @Override
        public boolean hasNext() {
            return this.index < AsyncLayoutInflater$OnInflateFinishedListener.this.size;
        }

        public Map.Entry<K, V> INotificationSideChannel() {
            if (this.index == AsyncLayoutInflater$OnInflateFinishedListener.this.size) {
                throw new NoSuchElementException();
            }
            final int index = this.index;
            ++this.index;
            this.canRemove = false;
            return new ArrayMapEntry(index);
        }

        @Override
        public void remove() {
            // Removes the last returned entry and steps index back, since the following entry
            // shifted into that position and would otherwise be skipped. Calling before next, or
            // twice in a row, throws IllegalArgumentException.
            final int n = this.index - 1;
            if (!this.canRemove && n >= 0) {
                AsyncLayoutInflater$OnInflateFinishedListener.this.asBinder(n);
                --this.index;
                this.canRemove = true;
                return;
            }
            throw new IllegalArgumentException();
        }
    }

    final class EntrySet extends AbstractSet<Map.Entry<K, V>> {
        @Override
        public Iterator<Map.Entry<K, V>> iterator() {
            return new EntryIterator();
        }

        @Override
        public int size() {
            return AsyncLayoutInflater$OnInflateFinishedListener.this.size;
        }
    }
}
