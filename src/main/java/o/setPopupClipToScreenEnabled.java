/*
 * Iterates a two-part map's entries, first the list in cancel by index, then the entries of the
 * INotificationSideChannel map through a lazily opened iterator. The index asInterface starts at
 * -1 and is advanced before each read. The cancel flag allows one remove per next call.
 */
package o;

import java.util.Iterator;
import java.util.Map;

final class setPopupClipToScreenEnabled implements Iterator {
    final LinearLayoutCompat$DividerMode asBinder;
    private boolean cancel;
    private Iterator INotificationSideChannel;
    private int asInterface = -1;

    public final boolean hasNext() {
        // The overflow map counts only when non-empty, so an empty overflow never opens its
        // iterator.
        return this.asInterface + 1 < this.asBinder.cancel.size() || (!this.asBinder.INotificationSideChannel.isEmpty() && cancel().hasNext());
    }

    public final void remove() {
        if (!this.cancel) {
            throw new IllegalStateException("remove() was called before next()");
        }
        this.cancel = false;
        this.asBinder.INotificationSideChannel$Stub();
        int i = this.asInterface;
        // An index at or past the list size means the last entry came from the overflow iterator.
        if (i >= this.asBinder.cancel.size()) {
            cancel().remove();
        } else {
            this.asBinder.asBinder(this.asInterface);
            // Stepping back makes the following next() read the same index again, e.g. after
            // removing index 2, asInterface becomes 1 and next() reads index 2.
            this.asInterface--;
        }
    }

    setPopupClipToScreenEnabled(LinearLayoutCompat$DividerMode map) {
        this.asBinder = map;
    }

    public final Object next() {
        this.cancel = true;
        int i = this.asInterface + 1;
        this.asInterface = i;
        return i < this.asBinder.cancel.size() ? (Map.Entry) this.asBinder.cancel.get(this.asInterface) : (Map.Entry) cancel().next();
    }

    // Lazily opens the iterator over the overflow entries.
    private final Iterator cancel() {
        if (this.INotificationSideChannel == null) {
            this.INotificationSideChannel = this.asBinder.INotificationSideChannel.entrySet().iterator();
        }
        return this.INotificationSideChannel;
    }
}
