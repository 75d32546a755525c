/*
 * Lazily created singleton around one fixed-size thread pool. Every execute call queues its
 * runnable there.
 */
package net.dalnevex.client.android.managers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared background executor for work that must leave the calling (often main) thread.
 */
public class ThreadPoolManager {
    private static ThreadPoolManager instance;
    /**
     * At least two threads: a one-core device gets 2 and an eight-core device gets 8. Further
     * tasks wait in the pool's queue.
     */
    private final ExecutorService executor =
            Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));

    public static synchronized ThreadPoolManager getInstance() {
        if (instance == null) {
            instance = new ThreadPoolManager();
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
