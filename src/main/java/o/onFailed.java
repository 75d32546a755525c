/*
 * Handler that also records the main thread's looper when it is built; one constructor binds
 * dispatch to a given looper.
 */
package o;

import android.os.Handler;
import android.os.Looper;

public final class onFailed extends Handler {
    private final Looper mainLooper = Looper.getMainLooper();

    public onFailed(Looper looper) {
        super(looper);
    }

    @SuppressWarnings("deprecation") // For Looper.myLooper()
    public onFailed() {
    }

}
