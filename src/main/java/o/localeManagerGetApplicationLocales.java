/*
 * Keeps an int of flag bits that subclasses can replace, add to, clear or reset, and tests fixed
 * masks against it.
 */
package o;

public abstract class localeManagerGetApplicationLocales {
    private int flags;

    public void cancel() {
        this.flags = 0;
    }

    public final boolean asInterface() {
        // Integer.MIN_VALUE is the sign bit, 0x80000000.
        return onTransact(Integer.MIN_VALUE);
    }

    public final boolean onTransact() {
        return onTransact(4);
    }

    public final boolean asBinder() {
        return onTransact(1);
    }

    public final boolean INotificationSideChannel() {
        return onTransact(268435456);
    }

    public final void asInterface(int i) {
        this.flags = i;
    }

    public final void asBinder(int i) {
        this.flags = i | this.flags;
    }

    public final void INotificationSideChannel(int i) {
        this.flags &= ~i;
    }

    /**
     * True only when every bit of i is set, so a mask of 0 always passes. With flags 5, masks 4
     * and 1 pass but 6 fails.
     */
    protected final boolean onTransact(int i) {
        if ((this.flags & i) == i) {
            return true;
        }
        return false;
    }
}
