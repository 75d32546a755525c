/*
 * Adapts a zzex list to getChildBoundsWithinSearchView by passing the superclass the list size and
 * a start position, and fetching elements by index.
 */
package o;

import com.google.android.gms.internal.location.zzex;

public final class dismissSuggestions extends getChildBoundsWithinSearchView {
    private final zzex list;

    public dismissSuggestions(zzex list, int position) {
        super(list.size(), position);
        this.list = list;
    }

    @Override
    protected final Object onTransact(int index) {
        return this.list.get(index);
    }
}
