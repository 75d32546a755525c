/*
 * Wraps one Play services Task and forwards two calls to it; asBinder, like Task.getResult, throws
 * when the task is unfinished or failed.
 */
package o;

import com.google.android.gms.tasks.Task;

/**
 * Play services' Task under its obfuscated names, over a real Task: asInterface is isCanceled,
 * asBinder getResult.
 */
public class ensureSpinner<TResult> {
    private final Task<TResult> task;

    public ensureSpinner(Task<TResult> task) {
        this.task = task;
    }

    public boolean asInterface() {
        return task.isCanceled();
    }

    public TResult asBinder() {
        return task.getResult();
    }
}
