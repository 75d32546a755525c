/*
 * Handles the billing library's consume callback. It reflectively invokes a static accessor named
 * onTransact with the stored purchases listener to get an addEmailTo$asBinder. It then reports the
 * consumed token and result to that object through cancel. A lookup failure is unwrapped to its
 * cause when it has one, and every throwable leaves onConsumeResponse without being declared.
 */
package o;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

public class addEmailTo$9 implements ConsumeResponseListener {
    final PurchasesUpdatedListener purchasesListener;

    public addEmailTo$9(PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    @Override
    public void onConsumeResponse(BillingResult result, String purchaseToken) {
        try {
            PurchasesUpdatedListener listener = this.purchasesListener;
            addEmailTo$asBinder callback;
            try {
                // The callback is obtained through a reflectively resolved static accessor.
                float maxVolume = AudioTrack.getMaxVolume();
                // The three-way comparison on maxVolume gives -1, 0 or 1, which is added to 9972
                // to form the first lookup argument.
                callback = (addEmailTo$asBinder) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                        9972 + (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)),
                        12 + (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                        (char)(ExpandableListView.getPackedPositionGroup(0L) + 14096)
                )).getMethod("onTransact", (Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                        9973 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        Color.red(0) + 12,
                        (char)(14096 - TextUtils.getOffsetAfter("", 0))
                )).invoke(null, listener);
            } catch (Throwable e) {
                // Surface the original exception thrown by the invoked method.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The argument order is token first, then result, which is the reverse of this
            // callback's own parameters.
            callback.cancel(purchaseToken, result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so checked exceptions escape onConsumeResponse
        // even though it declares none.
        throw (T) thrown;
    }
}
