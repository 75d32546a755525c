/*
 * Implements isTransitionReversed with fixed answers. l_ always returns 1, cancel returns 0 for
 * any index, and onTransact always returns -1. asInterface returns the list given to the
 * constructor, whatever its argument.
 */
package o;

import java.util.List;

final class resolveDensity implements isTransitionReversed {
    private final List<AnimatedStateListDrawableCompat$1> items;

    @Override
    public int l_() {
        return 1;
    }

    public resolveDensity(final List<AnimatedStateListDrawableCompat$1> items) {
        this.items = items;
    }

    @Override
    public long cancel(int n) {
        return 0L;
    }

    @Override
    public List<AnimatedStateListDrawableCompat$1> asInterface(final long n) {
        return this.items;
    }

    @Override
    public int onTransact(final long n) {
        return -1;
    }
}
