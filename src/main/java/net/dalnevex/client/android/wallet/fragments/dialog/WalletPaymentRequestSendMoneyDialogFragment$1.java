/*
 * Takes the MFA code dialog's result for the payment-request send dialog: a returned code makes
 * the memo field visible and is written into it, while a cancel changes nothing.
 */
package net.dalnevex.client.android.wallet.fragments.dialog;

import net.dalnevex.client.android.models.UserIdentity;

class WalletPaymentRequestSendMoneyDialogFragment$1 implements HybridChainMFADialogFragment.MfaListener {
    final WalletPaymentRequestSendMoneyDialogFragment fragment;

    WalletPaymentRequestSendMoneyDialogFragment$1(WalletPaymentRequestSendMoneyDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCodeReturned(UserIdentity localUserIdentity, String mfaCode) {
        // Does nothing when the memo view is null, so a code that arrives without a memo view is
        // dropped.
        if(WalletPaymentRequestSendMoneyDialogFragment.getMemoView(fragment) != null){
            WalletPaymentRequestSendMoneyDialogFragment.setMemoVisible(fragment, true);
            WalletPaymentRequestSendMoneyDialogFragment.getMemoView(fragment).setText(mfaCode);
        }
    }

    @Override
    public void onCancelled(UserIdentity localUserIdentity) {

    }
}
