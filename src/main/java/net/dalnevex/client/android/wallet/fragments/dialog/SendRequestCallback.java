/*
 * Handles the result of one payment request sent from the receive-money fragment: on success the
 * request is passed to the fragment's listener, if it still has one, and the sheet closes; on
 * failure the error message goes to CustomSnackBar with a title string.
 */
package net.dalnevex.client.android.wallet.fragments.dialog;

import androidx.fragment.app.FragmentActivity;

import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.wallet.models.WalletPaymentRequest;

import o.PaymentListener;

class SendRequestCallback implements PaymentListener {
    final WalletPaymentRequest request;
    final WalletReceiveMoneyDialogFragment fragment;

    SendRequestCallback(WalletReceiveMoneyDialogFragment fragment, WalletPaymentRequest request){
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public void onSuccess(UserIdentity localUserIdentity) {
        // The listener is set to null in the fragment's onDestroyView, so results that arrive
        // after the view is gone are dropped.
        if (WalletReceiveMoneyDialogFragment.getActionListener(fragment) != null) {
            WalletReceiveMoneyDialogFragment.getActionListener(fragment).onPaymentRequestCreated(request);
        }
        if (fragment.isAdded()) {
            fragment.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onError(UserIdentity localUserIdentity, String errorMessage) {
        if (fragment.getActivity() != null) {

            String str2 = fragment.getString(2131952795);
            FragmentActivity activity = fragment.getActivity();
            CustomSnackBar.asBinder(str2, errorMessage, activity);
        }
    }
}
