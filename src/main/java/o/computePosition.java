/*
 * Runnable that delivers a stored result to the source's listener, if one is set, while holding
 * the source's lock.
 */
package o;

final class computePosition implements Runnable {
    final TooltipCompatHandler$$ExternalSyntheticLambda1 source;
    final ensureSpinner result;

    computePosition(TooltipCompatHandler$$ExternalSyntheticLambda1 source, ensureSpinner result) {
        this.source = source;
        this.result = result;
    }

    @Override
    public final void run() {
        // Holding this lock keeps the null check and the call together, so the listener cannot
        // change between them.
        synchronized (TooltipCompatHandler$$ExternalSyntheticLambda1.cancel(this.source)) {
            if (TooltipCompatHandler$$ExternalSyntheticLambda1.INotificationSideChannel(this.source) != null) {
                TooltipCompatHandler$$ExternalSyntheticLambda1.INotificationSideChannel(this.source).onSuccess(this.result.asBinder());
            }
        }
    }
}
