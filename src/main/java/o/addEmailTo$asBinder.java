/*
 * Callback contract for purchase events: a purchase list, a notice with no arguments, and a token
 * with its billing result.
 */
package o;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public interface addEmailTo$asBinder {
    void INotificationSideChannel(List<Purchase> purchases);

    void INotificationSideChannel();

    void cancel(String purchaseToken, BillingResult result);
}
