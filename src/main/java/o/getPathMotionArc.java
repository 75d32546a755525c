/*
 * Runs a task on a shared worker pool and delivers its events to listeners on the main thread. A
 * task receives a `getPathMotionArc$1` emitter and reports its progress through the `asInterface`
 * callbacks. Listeners are set with the chaining setters, and `onTransact()` starts a run. The
 * `completed` flag is written from worker threads through the static accessors and read through
 * `INotificationSideChannel()`.
 */
package o;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class getPathMotionArc<T> {
    /**
     * One fixed pool of 100 threads shared by every instance.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(100);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final getLayoutDuringTransition<asInterface<T>> task;
    /**
     * Volatile because the emitter sets it on a worker thread while other threads read it.
     */
    private volatile boolean completed = false;
    private getLayoutDuringTransition<Exception> onFailureListener;
    private getLayoutDuringTransition<T> onSuccessListener;
    private getLayoutDuringTransition<Void> onCompleteListener;
    private getLayoutDuringTransition<Void> onCancelListener;

    public getPathMotionArc(getLayoutDuringTransition<asInterface<T>> compute) {
        this.task = compute;
    }

    public getPathMotionArc(T result) {
        // Emits cancel, then the result, then completion. The emitter's `cancel()` posts the
        // cancel listener, so that listener also runs on this path.
        this.task = emitter -> {
            emitter.cancel();
            emitter.onTransact(result);
            emitter.onTransact();
        };
    }

    /**
     * Wraps a supplier in a task. Its value is emitted and followed by completion; an `Exception`
     * becomes a failure event, and any other `Throwable` is wrapped in an `Exception` first.
     */
    public static <T> getPathMotionArc<T> INotificationSideChannel(onTransact<T> compute) {
        return new getPathMotionArc<>(emitter -> {
            emitter.cancel();
            try {
                emitter.onTransact(compute.cancel());
                emitter.onTransact();
            } catch (Exception ex) {
                emitter.asInterface(ex);
            } catch (Throwable ex) {
                emitter.asInterface(new Exception(ex));
            }
        });
    }

    /**
     * Every call resets the flag and submits the task again with a fresh emitter.
     */
    public getPathMotionArc<T> onTransact() {
        completed = false;
        EXECUTOR.execute(() -> task.invoke(new getPathMotionArc$1(this)));
        return this;
    }

    public getPathMotionArc<T> INotificationSideChannel(getLayoutDuringTransition<Exception> errorListener) {
        this.onFailureListener = errorListener;
        return this;
    }

    public getPathMotionArc<T> asInterface(getLayoutDuringTransition<T> callback) {
        this.onSuccessListener = callback;
        return this;
    }

    public getPathMotionArc<T> asBinder(getLayoutDuringTransition<Void> callback) {
        this.onCompleteListener = callback;
        return this;
    }

    public getPathMotionArc<T> cancel(getLayoutDuringTransition<Void> callback) {
        this.onCancelListener = callback;
        return this;
    }

    /**
     * Events already posted then find null listeners and do nothing.
     */
    public void asInterface() {
        this.onFailureListener = null;
        this.onSuccessListener = null;
        this.onCompleteListener = null;
        this.onCancelListener = null;
    }

    public boolean INotificationSideChannel() {
        return completed;
    }

    /**
     * True while no success listener is set.
     */
    public boolean asBinder() {
        return onSuccessListener == null;
    }

    /**
     * Static accessors used by `getPathMotionArc$1` to reach the private fields.
     */
    static getLayoutDuringTransition getOnFailureListener(getPathMotionArc arc) {
        return arc.onFailureListener;
    }

    static void setCompleted(getPathMotionArc arc, boolean completed) {
        arc.completed = completed;
    }

    static getLayoutDuringTransition getOnCancelListener(getPathMotionArc arc) {
        return arc.onCancelListener;
    }

    static getLayoutDuringTransition getOnSuccessListener(getPathMotionArc arc) {
        return arc.onSuccessListener;
    }

    static Handler getHandler(getPathMotionArc arc) {
        return arc.handler;
    }

    static getLayoutDuringTransition getOnCompleteListener(getPathMotionArc arc) {
        return arc.onCompleteListener;
    }

    /**
     * Supplier whose value becomes the task's result.
     */
    public interface onTransact<T> {
        T cancel();
    }

    /**
     * Emitter callbacks: failure, cancel, completion and result.
     */
    public interface asInterface<T> {
        void asInterface(Exception exception);
        void cancel();
        void onTransact();
        void onTransact(T result);
    }
}
