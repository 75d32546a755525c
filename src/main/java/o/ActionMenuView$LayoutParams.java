/*
 * Handler that, on a message whose what is 1, gets a status from helper for the application
 * context and passes it to helper.onTransact when helper.cancel accepts it. Any other message is
 * only logged as a warning.
 */
package o;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

final class ActionMenuView$LayoutParams extends isHorizontallyScrollable
{
    final add helper;
    private final Context appContext;
    
    public ActionMenuView$LayoutParams(final add helper, final Context context) {
        // A Handler needs a Looper, so the calling thread's Looper is used when it has one and the
        // main Looper otherwise.
        super((Looper.myLooper() == null) ? Looper.getMainLooper() : Looper.myLooper());
        this.helper = helper;
        this.appContext = context.getApplicationContext();
    }
    
    @Override
    public final void handleMessage(final Message message) {
        if (message.what != 1) {
            Log.w("GoogleApiAvailability", "Don't know how to handle this message: " + message.what);
            return;
        }
        final add helper = this.helper;
        final int asBinder = helper.asBinder(this.appContext);
        if (helper.cancel(asBinder)) {
            this.helper.onTransact(this.appContext, asBinder);
        }
    }
}
