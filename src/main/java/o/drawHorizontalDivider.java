/*
 * Wraps an iterator over map entries and passes each entry through. An entry whose value is an
 * onLongPress comes back wrapped in forceUniformHeight, and any other entry is returned unchanged.
 * hasNext and remove go straight to the underlying iterator.
 */
package o;

import java.util.Iterator;
import java.util.Map;

final class drawHorizontalDivider<K> implements Iterator {
    private Iterator<Map.Entry<K, Object>> iterator;

    public drawHorizontalDivider(Iterator<Map.Entry<K, Object>> it) {
        this.iterator = it;
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final void remove() {
        this.iterator.remove();
    }

    @Override
    public final Object next() {
        Map.Entry entry = this.iterator.next();
        // The wrapper gets the entry itself, so it sees the same key and value.
        return entry.getValue() instanceof onLongPress ? new forceUniformHeight<>(entry) : entry;
    }
}
