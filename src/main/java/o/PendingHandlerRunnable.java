/*
 * Runnable that, while holding the lock object obtained from its handler, calls asBinder() on the
 * handler's current cancel(...) result if that is non-null.
 */
package o;

final class PendingHandlerRunnable implements Runnable {
    final setPendingHandler handler;

    PendingHandlerRunnable(setPendingHandler handler) {
        this.handler = handler;
    }

    public final void run() {
        Object object = setPendingHandler.onTransact(this.handler);
        synchronized (object) {
            // The null check and the call happen under the same monitor.
            if (setPendingHandler.cancel(this.handler) == null) {
                return;
            }
            setPendingHandler.cancel(this.handler).asBinder();
            return;
        }
    }
}
