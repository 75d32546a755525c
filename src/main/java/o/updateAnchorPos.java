/*
 * Runnable that passes its stored ensureSpinner to the owner's side-channel object, if one is set.
 */
package o;

final class updateAnchorPos implements Runnable {
    final ensureSpinner anchor;
    final scheduleShow owner;

    @Override
    public final void run() {
        // The null check and the call run under one lock, so both see the same target.
        synchronized (scheduleShow.cancel(owner)) {
            if (scheduleShow.INotificationSideChannel(owner) != null) {
                scheduleShow.INotificationSideChannel(owner).onTransact(anchor);
            }
        }
    }

    updateAnchorPos(scheduleShow show, ensureSpinner spinner) {
        owner = show;
        anchor = spinner;
    }
}
