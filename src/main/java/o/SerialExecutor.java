/*
 * Wraps each task so that, when it finishes, the next queued task is handed to the delegate. A
 * non-null active field marks a task in flight.
 */
package o;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs submitted tasks one at a time, in order, on the delegate executor.
 */
public class SerialExecutor implements Executor {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor delegate;
    private Runnable active;

    public SerialExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(final Runnable command) {
        synchronized (this) {
            tasks.offer(new Runnable() {
                @Override
                public void run() {
                    try {
                        command.run();
                    } finally {
                        // Runs even when the task throws, so a failing task cannot stall the
                        // queue.
                        scheduleNext();
                    }
                }
            });

            // Starts a chain only when idle; otherwise the running task's wrapper picks this one
            // up.
            if (active == null) {
                scheduleNext();
            }
        }
    }

    void scheduleNext() {
        synchronized (this) {
            // Sets active to null when the queue is empty, marking the executor idle.
            if ((active = tasks.poll()) != null) {
                delegate.execute(active);
            }
        }
    }
}
