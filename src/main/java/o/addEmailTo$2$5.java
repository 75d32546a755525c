/*
 * Forwards SKU detail query results from the billing library, unchanged, to the listener held in
 * the enclosing addEmailTo$2 instance's INotificationSideChannel field.
 */
package o;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

class addEmailTo$2$5 implements SkuDetailsResponseListener {
    final addEmailTo$2 outer;

    addEmailTo$2$5(addEmailTo$2 outer) {
        this.outer = outer;
    }

    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetails) {
        this.outer.INotificationSideChannel.onSkuDetailsResponse(result, skuDetails);
    }
}
