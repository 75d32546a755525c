/*
 * Exposes a map entry whose values are onLongPress wrappers as an entry with plain Object values.
 * getValue unwraps through asBinder(), getLazyValue hands back the wrapper itself, and setValue
 * forwards the new value to the wrapper.
 */
package o;

import java.util.Map;

final class LazyFieldEntry <K> implements Map.Entry<K, Object> {
    private Map.Entry<K, onLongPress> entry;

    LazyFieldEntry(Map.Entry<K, onLongPress> entry) {
        this.entry = entry;
    }

    public final K getKey() {
        return (K) entry.getKey();
    }

    public final Object getValue() {
        // A null wrapper yields null instead of a NullPointerException.
        if ((onLongPress) entry.getValue() == null) {
            return null;
        }
        return ((onLongPress) entry.getValue()).asBinder();
    }

    public final onLongPress getLazyValue() {
        return entry.getValue();
    }

    public final Object setValue(Object value) {
        // Only layoutHorizontal values are accepted, and the stored wrapper is kept, just given
        // the new value.
        if (value instanceof layoutHorizontal) {
            return ((onLongPress) entry.getValue()).asBinder((layoutHorizontal) value);
        }
        throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
    }
}
