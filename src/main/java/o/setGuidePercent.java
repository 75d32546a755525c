/*
 * Coordinates one setMinimumPosition task with a shared single-thread executor. cancel locks this
 * object, then the task; if task.cancel() returns true the task is queued on the executor,
 * otherwise task.onTransact() runs on the calling thread. asInterface calls
 * task.INotificationSideChannel() holding only this object's lock.
 */
package o;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class setGuidePercent {
    /**
     * Static, so all instances share one background thread and queued tasks run one at a time in
     * submission order.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private final setMinimumPosition task = new setMinimumPosition();

    public void cancel() {
        synchronized (this) {
            // Locks are always taken in the order this object, then the task.
            synchronized (this.task) {
                if (this.task.cancel()) {
                    EXECUTOR.execute(this.task);
                } else {
                    this.task.onTransact();
                }
            }
        }
    }

    public void asInterface() {
        synchronized (this) {
            this.task.INotificationSideChannel();
        }
    }
}
