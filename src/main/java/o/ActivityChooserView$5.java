/*
 * Builds a getFixedWidthMajor client whose Bundle comes from the options' cancel() result. The
 * options are cast to getActivityIndex.onTransact, so they must be non-null and of that type.
 */
package o;

import android.content.Context;
import android.os.Looper;

final class ActivityChooserView$5 extends changeMenuMode.cancel {
    @Override
    public final changeMenuMode.cancelAll cancel(Context context, Looper looper, onLayout settings,
                                                          Object options, close.onTransact callbacks, close.asBinder listener) {
        getActivityIndex.onTransact apiOptions = (getActivityIndex.onTransact) options;
        return new getFixedWidthMajor(context, looper, settings, callbacks, listener, apiOptions.cancel());
    }
}
