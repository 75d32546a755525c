/*
 * Holds one fixed, read-only list of items that applies from time 0 onward, with exactly one event
 * time.
 */
package o;

import java.util.Collections;
import java.util.List;

final class setColorFilter implements isTransitionReversed {

    private final List<AnimatedStateListDrawableCompat$1> items;

    public setColorFilter(List<AnimatedStateListDrawableCompat$1> items) {
        this.items = Collections.unmodifiableList(items);
    }

    public long cancel(int index) {
        getRealOwner.asInterface(index == 0);
        return 0L;
    }

    public List<AnimatedStateListDrawableCompat$1> asInterface(long timeUs) {
        // For example, timeUs -5 gives the empty list, while timeUs 0 or later gives every item.
        return timeUs >= 0L ? this.items : Collections.<AnimatedStateListDrawableCompat$1>emptyList();
    }

    public int onTransact(long timeUs) {
        // A negative time returns 0, the index of the only event; any time of 0 or later returns
        // -1.
        return timeUs < 0L ? 0 : -1;
    }

    public int l_() {
        return 1;
    }
}
