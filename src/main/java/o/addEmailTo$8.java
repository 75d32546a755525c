/*
 * Acknowledges a purchase when run. It builds acknowledgement parameters from the stored token. It
 * then gets a BillingClient by reflectively invoking a static accessor named
 * INotificationSideChannel with the stored purchases listener. Finally it hands the parameters and
 * the acknowledgement listener to that client. Any throwable, checked or not, leaves run() as is,
 * except that a failure during the lookup is replaced by its cause when it has one.
 */
package o;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchasesUpdatedListener;

public class addEmailTo$8 implements Runnable {
    final AcknowledgePurchaseResponseListener acknowledgeListener;
    final PurchasesUpdatedListener purchasesListener;
    final String purchaseToken;

    public addEmailTo$8(
            PurchasesUpdatedListener purchasesListener, String purchaseToken, AcknowledgePurchaseResponseListener acknowledgeListener) {
        this.purchasesListener = purchasesListener;
        this.purchaseToken = purchaseToken;
        this.acknowledgeListener = acknowledgeListener;
    }

    @Override
    public void run() {
        try {
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(this.purchaseToken).build();
            BillingClient client;
            try {
                // The billing client is obtained through a reflectively resolved static accessor.
                int classKey = 9973 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                long elapsedNanos = SystemClock.elapsedRealtimeNanos();
                // The first lookup yields the class that holds the accessor and the second yields
                // its parameter type; invoke(null, ...) works only if that accessor is static.
                client = (BillingClient) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                        classKey,
                        11 + (elapsedNanos < 0L ? -1 : (elapsedNanos == 0L ? 0 : 1)),
                        (char)(KeyEvent.normalizeMetaState(0) + 14096)
                )).getMethod("INotificationSideChannel", (Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                        9973 - Color.alpha(0),
                        12 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        (char)((ViewConfiguration.getKeyRepeatDelay() >> 16) + 14096))).invoke(null, this.purchasesListener);
            } catch (Throwable e) {
                // Surface the original exception thrown by the invoked method.
                Throwable cause = e.getCause();
                // Any throwable with a non-null cause is unwrapped, not just reflection wrappers,
                // so a lookup failure with a chained cause surfaces as that cause.
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Reached only when the client was obtained; the outcome of the acknowledgement is
            // delivered to acknowledgeListener, not returned here.
            client.acknowledgePurchase(params, this.acknowledgeListener);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails, and checked throwables pass
        // through callers that cannot declare them.
        throw (T) thrown;
    }
}
