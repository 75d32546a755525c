/*
 * Acts as a size-bounded LinkedHashMap from strings to flags, using the default insertion order.
 * After each insertion, removeEldestEntry looks up the current size limit by reflectively calling
 * a static method with the owning manager as its argument. The oldest entry is dropped once the
 * size exceeds that limit.
 */
package net.dalnevex.client.android.managers;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.LinkedHashMap;
import java.util.Map;

import o.fromCustomAction;

public class AppManager$2 extends LinkedHashMap<String, Boolean> {
    final Object manager;

    public AppManager$2(Object manager, int initialCapacity) {
        super(initialCapacity);
        this.manager = manager;
    }

    protected boolean removeEldestEntry(Map.Entry<String, Boolean> entry) {
        boolean z = false;
        try {
            int size = size();
            try {
                // The size limit is read reflectively from the owning manager.
                Integer num = (Integer) ((Class) fromCustomAction.cancelAll(View.MeasureSpec.getMode(0) + 6762, Color.blue(0) + 21, (char) (52674 - TextUtils.indexOf("", "", 0)))).getMethod("INotificationSideChannel$Default", (Class) fromCustomAction.cancelAll(6762 - (android.os.Process.myPid() >> 22), 21 - ExpandableListView.getPackedPositionGroup(0L), (char) (52674 - Color.blue(0)))).invoke(null, new Object[]{this.manager});
                // For example, with a limit of 50, adding a 51st entry gives size 51 > 50, and the
                // eldest entry is removed.
                if (size > num.intValue()) {
                    z = true;
                }
                return z;
            } catch (Throwable th) {
                // Failures from the reflective call usually arrive wrapped, so the underlying
                // cause is rethrown in place of the wrapper when there is one.
                Throwable th2 = th.getCause();
                if (th2 != null) {
                    throw th2;
                }
                throw th;
            }
        } catch (Throwable th3) {
            throw sneakyThrow(th3);
        }
    }

    /**
     * Rethrows any throwable, checked ones included, without declaring it; the unchecked cast
     * leaves the thrown object unchanged.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
