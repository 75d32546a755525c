/*
 * Pairs a product's fixed Play id, title and category with its SkuDetails, which are set later
 * when a query returns and stay null until then.
 */
package net.dalnevex.client.android.play.billing;

import com.android.billingclient.api.SkuDetails;

/**
 * A product sold in the app through Google Play billing, with its Play details once they were queried.
 */
public class InAppProduct {

    public enum Category { PLUS }

    private final String sku;
    private final String title;
    private final Category category;
    /**
     * The only mutable field, set through onTransact(SkuDetails); it is the value
     * BillingManager.initiatePurchaseFlow takes to start a purchase.
     */
    private SkuDetails skuDetails;

    public InAppProduct(String sku, String title, Category category) {
        this.sku = sku;
        this.title = title;
        this.category = category;
    }

    /** The product id in Play. */
    public String asBinder() {
        return sku;
    }

    /** The text the product is offered under. */
    public String cancel() {
        return title;
    }

    /** The Play details, null until queried. */
    public SkuDetails onTransact() {
        return skuDetails;
    }

    public void onTransact(SkuDetails details) {
        skuDetails = details;
    }
}
