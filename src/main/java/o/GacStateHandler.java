/*
 * Handles messages on the given looper: message 1 passes the stored icon to the payload object,
 * message 2 rethrows the payload exception on the looper thread, and any other id is logged and
 * ignored.
 */
package o;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

final class GacStateHandler extends isHorizontallyScrollable {
    final shouldShowIcon icon;

    GacStateHandler(shouldShowIcon icon, Looper looper) {
        super(looper);
        this.icon = icon;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                ((requestsActionButton) msg.obj).INotificationSideChannel(this.icon);
                break;
            case 2:
                throw ((RuntimeException) msg.obj);
            default:
                Log.w("GACStateManager", "Unknown message id: " + msg.what);
                break;
        }
    }
}
