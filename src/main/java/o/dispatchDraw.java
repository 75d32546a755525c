/*
 * Holds a FitWindowsFrameLayout plus mutable object, int and long slots, defaulting the layout to
 * FitWindowsFrameLayout.asBinder().
 */
package o;

final class dispatchDraw {
    public final FitWindowsFrameLayout INotificationSideChannel;
    public Object asBinder;
    public int onTransact;
    public long asInterface;

    dispatchDraw() {
        this.INotificationSideChannel = FitWindowsFrameLayout.asBinder();
    }

    dispatchDraw(FitWindowsFrameLayout layout) {
        // Rejecting null keeps the final layout field non-null.
        if (layout != null) {
            this.INotificationSideChannel = layout;
        } else {
            throw new NullPointerException();
        }
    }
}
