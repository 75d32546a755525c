/*
 * Builds a client by casting the options object to hasText, which throws ClassCastException for
 * any other type, and passing it with the context, looper, settings and both listeners to
 * onTextContextMenuItem.
 */
package o;

import android.content.Context;
import android.os.Looper;

final class preload extends changeMenuMode.cancel {
    @Override
    public final changeMenuMode.cancelAll asInterface(Context context, Looper looper, onLayout clientsettings, Object obj, getVisibleItems connectionCallbacks, removeGroup failedListener) {
        hasText preview = (hasText) obj;
        return new onTextContextMenuItem(context, looper, preview, clientsettings, connectionCallbacks, failedListener);
    }
}
