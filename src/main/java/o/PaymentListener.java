/*
 * Callback with one method for each outcome: both receive the UserIdentity, and onError also
 * receives the error text.
 */
package o;

import net.dalnevex.client.android.models.UserIdentity;

/**
 * Outcome of submitting a wallet payment request (o.PaymentRequestTask): done, or failed with a message.
 */
public interface PaymentListener {
    void onSuccess(UserIdentity userIdentity);

    void onError(UserIdentity userIdentity, String message);
}
