/*
 * Base for iterators without removal: subclasses supply hasNext and next, and remove always throws
 * UnsupportedOperationException.
 */
package o;

import java.util.Iterator;

public abstract class getPreferredHeight<E> implements Iterator<E> {
    @Override // java.util.Iterator
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    protected getPreferredHeight() {
    }
}
