/*
 * A Handler subclass whose three constructors forward their arguments to Handler and each store
 * the main Looper in mainLooper.
 */
package o;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler extends Handler {
    private final Looper mainLooper;

    /**
     * The no-argument Handler constructor binds to the calling thread's Looper, which need not be
     * the main one.
     */
    public MainThreadHandler() {
        this.mainLooper = Looper.getMainLooper();
    }

    public MainThreadHandler(Looper looper) {
        super(looper);
        this.mainLooper = Looper.getMainLooper();
    }

    public MainThreadHandler(Looper looper, Callback callback) {
        super(looper, callback);
        this.mainLooper = Looper.getMainLooper();
    }
}
