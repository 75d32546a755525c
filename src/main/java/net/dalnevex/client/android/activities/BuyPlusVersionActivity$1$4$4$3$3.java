/*
 * Handles a tap on a row of the product list dialog. It scans the shared products list reached
 * through the enclosing listener chain, and for each product whose cancel() text equals the tapped
 * row's text it passes that product's SkuDetails to a reflected cancel(SkuDetails) method on the
 * activity's PurchasesUpdatedListener, then dismisses the dialog.
 */
package net.dalnevex.client.android.activities;

import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

import net.dalnevex.client.android.play.billing.InAppProduct;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;

class BuyPlusVersionActivity$1$4$4$3$3 implements MaterialDialog.ListCallback {
    final BuyPlusVersionActivity$1$4$4$3 outer;

    BuyPlusVersionActivity$1$4$4$3$3(BuyPlusVersionActivity$1$4$4$3 outer) {
        this.outer = outer;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View view, int position, CharSequence text) {
        try {
            for (InAppProduct product : (ArrayList<InAppProduct>) outer.outer.outer.products) {
                // There is no break after a match, so if two products share the row text, each
                // one's details are passed on in list order.
                if (text.equals(product.cancel())) {
                    PurchasesUpdatedListener listener = BuyPlusVersionActivity.onTransact$52a4f1b1(outer.outer.outer.outer.this$0);
                    SkuDetails details = product.onTransact();
                    try {
                        // Hands the selected product's details to the billing listener
                        Object[] args = {details};
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(9972
                                - TextUtils.lastIndexOf("", '0', 0, 0), TextUtils.indexOf("", "", 0) + 12,
                                (char) (14096 - View.MeasureSpec.getSize(0)))).getMethod("cancel", SkuDetails.class)
                                .invoke(listener, args);
                    } catch (Throwable e) {
                        // Reflection wraps the target's exception in an InvocationTargetException;
                        // rethrowing the cause surfaces the original exception.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            // Reached only if no call threw, so a failure leaves the dialog open.
            dialog.dismiss();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
