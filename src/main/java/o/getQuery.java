/*
 * Base for iterators that cannot remove: subclasses implement hasNext and next, and remove always
 * throws UnsupportedOperationException.
 */
package o;

import java.util.Iterator;

public abstract class getQuery<E> implements Iterator<E> {
    @Override // java.util.Iterator
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    protected getQuery() {
    }
}
