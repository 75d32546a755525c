/*
 * Walks index positions from 0 to size in both directions for a list-style iterator, leaving
 * element lookup to subclasses through onTransact(index). The shared position is a cursor between
 * elements: next() reads at position then advances, previous() steps back first and then reads.
 * With size 3 and position 3, hasNext() is false and previous() returns onTransact(2).
 */
package o;

import java.util.NoSuchElementException;

abstract class getChildBoundsWithinSearchView extends isSubmitAreaEnabled {

    private final int size;

    private int position;

    protected getChildBoundsWithinSearchView(int size, int position) {
        createVoiceAppSearchIntent.INotificationSideChannel(position, size, "index");
        this.size = size;
        this.position = position;
    }

    @Override
    public final boolean hasNext() {
        return position < size;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return onTransact(position++);
    }

    @Override
    public final int nextIndex() {
        return position;
    }

    @Override
    public final boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return onTransact(--position);
    }

    @Override
    public final int previousIndex() {
        return position - 1;
    }

    protected abstract Object onTransact(int index);
}
