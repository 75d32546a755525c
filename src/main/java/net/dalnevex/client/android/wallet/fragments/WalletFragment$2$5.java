/*
 * Listener for the receive-money sheet opened from the wallet options. A created payment code only
 * reloads the wallet fragment's balances and transactions. A created payment request is handed to
 * a getCategories task on the shared thread pool, together with its id, amount, currency and both
 * identities. That task's result goes to WalletFragment$2$5$3, which also gets the request.
 */
package net.dalnevex.client.android.wallet.fragments;

import android.os.AsyncTask;

import net.dalnevex.client.android.wallet.fragments.dialog.WalletReceiveMoneyDialogFragment;
import net.dalnevex.client.android.wallet.models.WalletPaymentCode;
import net.dalnevex.client.android.wallet.models.WalletPaymentRequest;

import o.getCategories;

class WalletFragment$2$5 implements WalletReceiveMoneyDialogFragment.PaymentListener {
    /**
     * Chains to the options listener, whose this$0 is the WalletFragment being updated.
     */
    final WalletFragment$2 this$1;

    WalletFragment$2$5(final WalletFragment$2 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onPaymentCodeCreated(final WalletPaymentCode walletPaymentCode) {
        WalletFragment.access$7500(this.this$1.this$0);
    }

    @Override
    public void onPaymentRequestCreated(final WalletPaymentRequest walletPaymentRequest) {
        new getCategories(walletPaymentRequest.getRequestId(), walletPaymentRequest.getAmount(), walletPaymentRequest.getCurrencyCode(),
                walletPaymentRequest.getLocalUserIdentity(), walletPaymentRequest.getRemoteUserIdentity(),
                new WalletFragment$2$5$3(this, walletPaymentRequest)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }
}
