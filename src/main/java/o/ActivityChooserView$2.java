/*
 * Builds a getFixedWidthMajor client from the context, looper, settings and both listeners, always
 * with a fresh empty Bundle. The options are cast to getActivityIndex.cancel and must be null,
 * because non-null options throw NoSuchMethodError.
 */
package o;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

final class ActivityChooserView$2 extends changeMenuMode.cancel {
    @Override
    public final changeMenuMode.cancelAll cancel(Context context, Looper looper, onLayout settings,
                                                      Object options, close.onTransact callbacks, close.asBinder listener) {
        getActivityIndex.cancel apiOptions = (getActivityIndex.cancel) options;
        if (apiOptions != null) {
            throw new NoSuchMethodError();
        } else {
            Bundle bundle;
            bundle = new Bundle();
            return new getFixedWidthMajor(context, looper, settings, callbacks, listener, bundle);
        }
    }
}
