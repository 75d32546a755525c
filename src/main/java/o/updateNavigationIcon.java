/*
 * Subclass of Play services' TaskCompletionSource that adds only renamed entry points: each method
 * forwards straight to one inherited call and returns its result unchanged. The only exception is
 * the task getter, which wraps getTask() in an ensureSpinner.
 */
package o;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Play services' TaskCompletionSource under its obfuscated names: INotificationSideChannel() is
 * getTask, INotificationSideChannel(result) setResult, INotificationSideChannel(exception)
 * trySetException, asInterface trySetResult, asBinder setException.
 */
public class updateNavigationIcon<TResult> extends TaskCompletionSource<TResult> {
    public ensureSpinner<TResult> INotificationSideChannel() {
        return new ensureSpinner<>(getTask());
    }

    /**
     * setResult throws IllegalStateException if the task is already complete, so a second call
     * here fails.
     */
    public void INotificationSideChannel(TResult result) {
        setResult(result);
    }

    public boolean INotificationSideChannel(Exception e) {
        return trySetException(e);
    }

    /**
     * trySetResult returns false instead of throwing when the task already has a result.
     */
    public boolean asInterface(TResult result) {
        return trySetResult(result);
    }

    public void asBinder(Exception e) {
        setException(e);
    }
}
