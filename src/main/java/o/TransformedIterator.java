/*
 * Wraps an iterator and converts each element as it is fetched through transform, leaving hasNext
 * and remove to the wrapped iterator.
 */
package o;

import com.google.common.base.Preconditions;

import java.util.Iterator;

public abstract class TransformedIterator<F, T> implements Iterator<T> {
    final Iterator<? extends F> delegate;

    public TransformedIterator(Iterator<? extends F> backingIterator) {
        // A null backing iterator fails here with NullPointerException instead of at first use.
        this.delegate = Preconditions.checkNotNull(backingIterator);
    }

    protected abstract T transform(F f);

    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    public final T next() {
        // transform runs once per next call, only when the element is requested.
        return transform(this.delegate.next());
    }

    public final void remove() {
        this.delegate.remove();
    }
}
