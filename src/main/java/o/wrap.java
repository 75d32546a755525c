/*
 * Wraps one int value in a one-element array for the superclass constructor, and keeps an extra
 * flags value and object; the three-argument constructor sets these to 0 and null.
 */
package o;

public final class wrap extends setTintMode {
    private final Object extra;
    private final int extraFlags;

    @Override
    public int INotificationSideChannel() {
        // Returns a constant 0, whatever the stored fields hold.
        return 0;
    }

    public wrap(parseTransition parseTransition, int value, int param) {
        this(parseTransition, value, param, 0, null);
    }

    public wrap(parseTransition parseTransition, int value, int param, int extraFlags, Object extra) {
        super(parseTransition, new int[]{value}, param);
        this.extraFlags = extraFlags;
        this.extra = extra;
    }
}
