/*
 * Click handler that opens the product choice list. It reads a string resource as the title and
 * creates the row-selection callback. It then calls a static onTransact(String, String,
 * Collection, ListCallback, Activity), found by reflection, with the title, null, the shared
 * products list, that callback and the activity.
 */
package net.dalnevex.client.android.activities;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.Collection;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;

class BuyPlusVersionActivity$1$4$4$3 implements View.OnClickListener {
    final BuyPlusVersionActivity$1$4$4 outer;

    BuyPlusVersionActivity$1$4$4$3(BuyPlusVersionActivity$1$4$4 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        try {
            String title = outer.outer.outer.this$0.getString(2131954574);
            ArrayList products = outer.outer.products;
            // The callback holds this handler so that, when a row is picked, it can reach the
            // products list and the activity through the outer chain.
            BuyPlusVersionActivity$1$4$4$3$3 callback = new BuyPlusVersionActivity$1$4$4$3$3(this);
            BuyPlusVersionActivity activity = outer.outer.outer.this$0;
            try {
                // Shows the product list with the selection callback
                Object[] args = new Object[5];
                // Slots are filled from last to first, but each index still matches the parameter
                // order given to getMethod.
                args[4] = activity;
                args[3] = callback;
                args[2] = products;
                args[1] = null;
                args[0] = title;
                int classIndex = MotionEvent.axisFromString("") + 8575;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex,
                        9 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                        (char) (KeyEvent.normalizeMetaState(0) + 37278)))
                        .getMethod("onTransact", String.class, String.class, Collection.class,
                        MaterialDialog.ListCallback.class, Activity.class).invoke(null, args);
                return;
            } catch (Throwable e) {
                // Unwraps the InvocationTargetException so the shown method's own exception
                // propagates.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // The unchecked cast in sneakyThrow lets a checked Throwable leave onClick without a
            // throws clause. The helper never returns; the throw here only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
