/*
 * Holds one current performShortcut target behind the instance lock and lets callers read it and
 * swap it.
 */
package o;

final class getQuantityText implements performExpand {
    private performShortcut target;

    @Override // o.performExpand
    public final performShortcut asInterface() {
        synchronized (this) {
            return this.target;
        }
    }

    @Override // o.performExpand
    public final void INotificationSideChannel() {
    }

    @Override // o.performExpand
    public final void INotificationSideChannel(performShortcut newTarget) {
        synchronized (this) {
            performShortcut current = this.target;
            // Swapping to the same instance does nothing. A different instance first has asBinder
            // called on the old target and then replaces it, all under the same lock as reads.
            if (current != newTarget) {
                current.asBinder();
                this.target = newTarget;
            }
        }
    }

    getQuantityText(performShortcut initialTarget) {
        this.target = initialTarget;
    }
}
