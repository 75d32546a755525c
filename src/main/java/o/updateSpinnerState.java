/*
 * Read-only list iterator over the list that getStringOrNull.onTransact returns for the owner,
 * starting at the given index. Navigation calls pass through to the wrapped iterator, casting
 * elements to String. add, set and remove always throw UnsupportedOperationException.
 */
package o;

import java.util.ListIterator;

final class updateSpinnerState implements ListIterator {
    final getStringOrNull owner;
    final int index;
    final ListIterator delegate;

    updateSpinnerState(getStringOrNull owner, int index) {
        this.owner = owner;
        this.index = index;
        // Under the List contract, listIterator throws IndexOutOfBoundsException when index is
        // outside 0..size.
        this.delegate = getStringOrNull.onTransact(this.owner).listIterator(index);
    }

    @Override
    public final void add(Object obj) {
        // A non-String argument fails here with ClassCastException before the
        // unsupported-operation exception.
        obj = (String) obj;
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final boolean hasPrevious() {
        return this.delegate.hasPrevious();
    }

    @Override
    public final Object next() {
        // An element that is not a String fails here with ClassCastException.
        return (String) this.delegate.next();
    }

    @Override
    public final int nextIndex() {
        return this.delegate.nextIndex();
    }

    @Override
    public final Object previous() {
        return (String) this.delegate.previous();
    }

    @Override
    public final int previousIndex() {
        return this.delegate.previousIndex();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object obj) {
        obj = (String) obj;
        throw new UnsupportedOperationException();
    }
}
