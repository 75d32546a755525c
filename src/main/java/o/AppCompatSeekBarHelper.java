/*
 * List base that can be frozen. Each overridden mutator first checks the mutable flag and throws
 * UnsupportedOperationException once asBinder() has cleared it. In the shown code the flag only
 * moves from true to false. equals and hashCode follow the List contract, comparing by index when
 * the other list is random-access. Subclasses supply get, size and the positional add, set and
 * remove that AbstractList leaves unsupported.
 */
package o;

import java.util.AbstractList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

abstract class AppCompatSeekBarHelper extends AbstractList implements getHorizontalOriginalOffset{

    private boolean mutable;

    AppCompatSeekBarHelper(boolean isMutable) {
        super();
        this.mutable = isMutable;
    }

    /**
     * Guard called before every mutation; it throws instead of changing the list once frozen.
     */
    protected final void INotificationSideChannel() {
        if (!onTransact()) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public void add(int index, Object element) {
        INotificationSideChannel();
        super.add(index, element);
    }

    @Override
    public boolean add(Object element) {
        INotificationSideChannel();
        return super.add(element);
    }

    @Override
    public boolean addAll(int index, Collection c) {
        INotificationSideChannel();
        return super.addAll(index, c);
    }

    @Override
    public boolean addAll(Collection c) {
        INotificationSideChannel();
        return super.addAll(c);
    }

    @Override
    public void clear() {
        INotificationSideChannel();
        super.clear();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof List)) {
            return false;
        }

        // Lists without RandomAccess fall back to AbstractList.equals, which walks both with
        // iterators.
        if (!(o instanceof RandomAccess)) {
            return super.equals(o);
        }

        List lhs = this;
        List rhs = (List) o;
        final int size = lhs.size();
        if (size != rhs.size()) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            // Elements are compared with equals from this list's side, so elements here are
            // expected to be non-null.
            if (!lhs.get(i).equals(rhs.get(i))) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        final int size = size();
        int hashCode = 1;
        for (int i = 0; i < size; i++) {
            // Same formula as List.hashCode: for elements a, b the result is 31*(31*1 +
            // a.hashCode()) + b.hashCode(), so equal lists hash alike.
            hashCode = (31 * hashCode) + get(i).hashCode();
        }
        return hashCode;
    }

    @Override
    public Object remove(int index) {
        INotificationSideChannel();
        return super.remove(index);
    }

    @Override
    public final boolean remove(Object o) {
        INotificationSideChannel();
        // Removes only the first match, found by indexOf, through remove(int); that call runs the
        // guard again.
        int i = indexOf(o);
        if (i != -1) {
            remove(i);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection<?> c) {
        INotificationSideChannel();
        return super.removeAll(c);
    }

    @Override
    public final boolean retainAll(Collection<?> c) {
        INotificationSideChannel();
        return super.retainAll(c);
    }

    @Override
    public Object set(int index, Object element) {
        INotificationSideChannel();
        return super.set(index, element);
    }


    @Override
    public final void asBinder() {
        // Freezes the list; later mutators throw.
        mutable = false;
    }


    @Override
    public final boolean onTransact() {
        return mutable;
    }


}
