/*
 * Holds one pending Toolbar$InspectionCompanion and, on cancel, runs a forceNextChangeSignificant
 * task on the supplied executor while that value is still set. asInterface clears it under the
 * lock, so later cancel calls schedule nothing. getPending and getLock expose the field and its
 * lock to other code in the package.
 */
package o;

import java.util.concurrent.Executor;

final class PendingExecutor implements getAppRootView {
    private final Executor executor;
    private Toolbar$InspectionCompanion pending;
    private final Object lock = new Object();

    @Override
    public final void asInterface() {
        synchronized (this.lock) {
            this.pending = null;
        }
    }

    @Override
    public final void cancel(ensureSpinner ensureSpinner) {
        // Nothing is scheduled unless the argument's asInterface returns true.
        if (!ensureSpinner.asInterface()) {
            return;
        }
        synchronized (this.lock) {
            // The lock is released before execute, so asInterface can clear pending after this
            // check, and the scheduled task may then read null through getPending.
            if (this.pending == null) return;
        }
        this.executor.execute(new forceNextChangeSignificant(this));
    }

    public PendingExecutor(Executor executor, Toolbar$InspectionCompanion toolbar$InspectionCompanion) {
        this.executor = executor;
        this.pending = toolbar$InspectionCompanion;
    }

    static Toolbar$InspectionCompanion getPending(PendingExecutor handler) {
        return handler.pending;
    }

    static Object getLock(PendingExecutor handler) {
        return handler.lock;
    }
}
