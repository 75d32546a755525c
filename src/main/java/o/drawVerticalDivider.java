/*
 * A list of strings whose elements may be stored as String, zzjc or byte arrays and are turned
 * into String when read. get converts an element and writes the String back only when the source's
 * check method returns true. Later reads then skip the conversion. Every mutator calls the
 * inherited onTransact() before touching the list. Structural changes bump modCount, which
 * iterators use to spot concurrent changes. EMPTY is a shared instance that has cancel() called on
 * it once in the static block.
 */
package o;

import com.google.android.gms.internal.drive.zzjc;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class drawVerticalDivider extends isInTouchMode implements getBaseline, RandomAccess {
    private static final drawVerticalDivider EMPTY_LIST;
    private static final getBaseline EMPTY;
    private final List<Object> list;

    public drawVerticalDivider() {
        // Default capacity is 10.
        this(10);
    }

    // Converts a stored element (String, zzjc or UTF-8 bytes) to a String.
    private static String asString(Object obj) {
        if (obj instanceof String) {
            return (String) obj;
        }
        if (obj instanceof zzjc) {
            return ((zzjc) obj).asInterface();
        }
        return onTouch.asInterface((byte[]) obj);
    }

    public drawVerticalDivider(int capacity) {
        this(new ArrayList<Object>(capacity));
    }

    @Override
    public final List<?> INotificationSideChannel() {
        return Collections.unmodifiableList(this.list);
    }

    @Override
    public final getBaseline asInterface() {
        // Returns a getSelectedView wrapper when the inherited asBinder() is true, otherwise this
        // instance.
        return asBinder() ? new getSelectedView(this) : this;
    }

    @Override
    public final boolean addAll(Collection collection) {
        return addAll(size(), collection);
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        onTransact();
        // Elements from another getBaseline are copied in their stored form, so bytes are not
        // turned into strings on the way in.
        Collection collection1 = collection instanceof getBaseline
                ? ((getBaseline) collection).INotificationSideChannel() : collection;
        boolean addAll = this.list.addAll(i, collection1);
        this.modCount++;
        return addAll;
    }

    @Override
    public final void clear() {
        onTransact();
        this.list.clear();
        this.modCount++;
    }

    /**
     * Returns the raw stored element, unlike get, which converts it and may cache the result.
     */
    @Override
    public final Object INotificationSideChannel(int i) {
        return this.list.get(i);
    }

    @Override
    public final Object set(int i, Object obj) {
        // A non-String argument throws ClassCastException before the list changes.
        String s = (String) obj;
        onTransact();
        // modCount stays the same because replacing an element doesn't change the size. The old
        // element is returned as a String.
        return asString(this.list.set(i, s));
    }

    @Override
    public final boolean retainAll(Collection collection) {
        return super.retainAll(collection);
    }

    @Override
    public final boolean removeAll(Collection collection) {
        return super.removeAll(collection);
    }

    @Override
    public final boolean remove(Object obj) {
        return super.remove(obj);
    }

    @Override
    public final Object remove(int i) {
        onTransact();
        Object remove = this.list.remove(i);
        this.modCount++;
        return asString(remove);
    }

    @Override
    public final boolean asBinder() {
        return super.asBinder();
    }

    @Override
    public final Object get(int i) {
        Object obj = this.list.get(i);
        if (obj instanceof String) {
            return (String) obj;
        }
        if (obj instanceof zzjc) {
            zzjc bytes = (zzjc) obj;
            String asInterface = bytes.asInterface();
            if (bytes.INotificationSideChannel()) {
                // list.set here neither calls onTransact() nor bumps modCount, so a read that
                // caches does not count as a change.
                this.list.set(i, asInterface);
            }
            return asInterface;
        }
        byte[] bArr = (byte[]) obj;
        String asInterface2 = onTouch.asInterface(bArr);
        if (onTouch.INotificationSideChannel(bArr)) {
            this.list.set(i, asInterface2);
        }
        return asInterface2;
    }

    @Override
    public final void add(int i, Object obj) {
        String s = (String) obj;
        onTransact();
        this.list.add(i, s);
        this.modCount++;
    }

    @Override
    public final int hashCode() {
        return super.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        return super.equals(obj);
    }

    static {
        drawVerticalDivider emptyList = new drawVerticalDivider();
        EMPTY_LIST = emptyList;
        emptyList.cancel();
        EMPTY = EMPTY_LIST;
    }

    @Override
    public final LinearLayoutCompat asInterface(int capacity) {
        if (capacity >= size()) {
            ArrayList<Object> arrayList = new ArrayList<>(capacity);
            arrayList.addAll(this.list);
            return new drawVerticalDivider(arrayList);
        }
        throw new IllegalArgumentException();
    }

    private drawVerticalDivider(ArrayList<Object> arrayList) {
        // The given list is adopted as is, and asInterface(int) passes it a freshly built one.
        this.list = arrayList;
    }

    @Override
    public final int size() {
        return this.list.size();
    }
}
