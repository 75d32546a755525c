/*
 * Answers time queries over a fixed array of long offsets taken from a getPadding at construction.
 * It finds an index for a time, reports the count, returns the offset at an index, and hands list
 * lookups back to getPadding along with the three maps.
 */
package o;

import java.util.Collections;
import java.util.List;
import java.util.Map;

final class onLevelChange implements isTransitionReversed {

    private final getPadding padding;
    private final Map<String, getOutline> outlines;
    private final Map<String, String> names;
    private final Map<String, invalidateDrawable> drawables;
    private final long[] offsets;

    public onLevelChange(getPadding padding, Map<String, invalidateDrawable> drawables,
                         Map<String, getOutline> outlines, Map<String, String> names) {
        this.padding = padding;
        this.outlines = outlines;
        this.names = names;
        // A null drawables map becomes an empty one, while outlines and names are stored as given.
        this.drawables =
                drawables != null ? Collections.unmodifiableMap(drawables) : Collections.emptyMap();
        this.offsets = padding.asInterface();
    }

    @Override
    public int onTransact(long timeUs) {
        int index =
                WindowCallbackWrapper$Api26Impl.asBinder(
                        offsets, timeUs, false, false);
        // A search result equal to offsets.length lies past the last offset, so -1 is returned for
        // it.
        return index < offsets.length ? index : -1;
    }

    @Override
    public int l_() {
        return offsets.length;
    }

    @Override
    public long cancel(int index) {
        // The index is not range-checked; a value outside 0 to l_()-1 throws
        // ArrayIndexOutOfBoundsException.
        return offsets[index];
    }

    @Override
    public List<AnimatedStateListDrawableCompat$1> asInterface(long timeUs) {
        return padding.onTransact(timeUs, drawables, outlines, names);
    }
}
