/*
 * Wraps one Play BillingClient, which the constructor builds and connects. When setup succeeds,
 * the listener is told and the owned in-app purchases are queried at once. Purchase lists reach
 * the listener's onPurchasesUpdated from two paths: explicit queries, and the client's own
 * purchase updates, because this class is the client's PurchasesUpdatedListener. Consume results
 * go to onConsumeFinished. Product queries and purchase flows are passed to the client whether or
 * not setup succeeded, so callers can check getBillingResult first; destroy ends the connection.
 */
package net.dalnevex.client.android.play.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's connection to Google Play billing: sets up the billing client, queries products and purchases,
 * starts purchase flows and consumes purchases, and reports to its {@link BillingUpdatesListener}.
 * Where Play billing is not available the setup fails and nothing counts as bought.
 */
public class BillingManager implements PurchasesUpdatedListener {

    public interface BillingUpdatesListener {
        void onBillingClientSetupFinished();

        void onConsumeFinished(String token, BillingResult result);

        void onPurchasesUpdated(List<Purchase> purchases);
    }

    private final Activity activity;
    private final BillingUpdatesListener listener;
    private final BillingClient billingClient;
    /**
     * Set by every setup callback, failed ones included, and reset to null on disconnect, so null
     * means either not yet set up or disconnected.
     */
    private BillingResult billingResult;

    public BillingManager(Activity activity, BillingUpdatesListener listener) {
        this.activity = activity;
        this.listener = listener;
        // setListener(this) routes every purchase update from the client into onPurchasesUpdated
        // at the end of this class.
        billingClient = BillingClient.newBuilder(activity).enablePendingPurchases().setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                billingResult = result;
                // After a failed setup the listener hears nothing and no purchases are queried;
                // the failed result is only visible through getBillingResult.
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    listener.onBillingClientSetupFinished();
                    queryPurchases();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only the stored result is cleared; no reconnect is started here.
                billingResult = null;
            }
        });
    }

    /** The result of the billing setup, null until it finished. */
    public BillingResult getBillingResult() {
        return billingResult;
    }

    /** Reports the owned in-app purchases to the listener. */
    public void queryPurchases() {
        // Only an OK response reaches the listener; on any error response nothing is reported.
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (result, purchases) -> {
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                listener.onPurchasesUpdated(purchases);
            }
        });
    }

    public void querySkuDetailsAsync(String itemType, List<String> skuList, SkuDetailsResponseListener responseListener) {
        billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setType(itemType).setSkusList(skuList).build(),
                responseListener);
    }

    public void initiatePurchaseFlow(SkuDetails skuDetails) {
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
    }

    public void consumeAsync(String purchaseToken) {
        // The token from the callback is passed back so the listener can match the result to its
        // purchase; a failed consume still reaches the listener, carrying its result.
        billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build(), (result, token) -> listener.onConsumeFinished(token, result));
    }

    public void destroy() {
        billingClient.endConnection();
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // A cancelled or failed update, or one with a null list, is reported as an empty list. The
        // listener always gets a list, and an error looks the same as owning nothing.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            listener.onPurchasesUpdated(purchases);
        } else {
            listener.onPurchasesUpdated(new ArrayList<>());
        }
    }
}
