/*
 * One-method callback that receives the in-app products found, as an ArrayList of InAppProduct.
 */
package o;

import java.util.ArrayList;

import net.dalnevex.client.android.play.billing.InAppProduct;

/**
 * Receives the in-app products that a product load found.
 */
public interface NotificationCompatBuilder$Api29Impl {
    void asBinder(ArrayList<InAppProduct> products);
}
