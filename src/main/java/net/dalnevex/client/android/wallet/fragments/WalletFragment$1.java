/*
 * Handles an action picked in the external crypto wallets dialog by opening a withdrawal dialog
 * for the chosen wallet. The withdrawal dialog reports its completion through WalletFragment$1$1,
 * which is handed the fragment through this object.
 */
package net.dalnevex.client.android.wallet.fragments;

import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.wallet.fragments.dialog.ExternalCryptoWalletsDialogFragment;
import net.dalnevex.client.android.wallet.fragments.dialog.WithdrawToExternalWalletDialogFragment;
import net.dalnevex.client.android.wallet.models.ExternalCryptoWallet;

class WalletFragment$1 implements ExternalCryptoWalletsDialogFragment.ActionListener {
    final WalletFragment walletFragment;
    
    WalletFragment$1(final WalletFragment walletFragment) {
        this.walletFragment = walletFragment;
    }

    @Override
    public void onWalletAction(final UserIdentity userIdentity, final ExternalCryptoWallet externalCryptoWallet) {
        // Only the identity the fragment currently holds may open the withdrawal dialog. A null
        // identity or any other identity does nothing.
        if (userIdentity != null && userIdentity.equals(WalletFragment.access$7600(walletFragment))) {
            final WithdrawToExternalWalletDialogFragment instance = WithdrawToExternalWalletDialogFragment.newInstance(userIdentity, externalCryptoWallet, null, WalletFragment.connect(walletFragment), true, new WalletFragment$1$1(this));
            // A back press or a touch outside cannot dismiss the dialog, so it closes only through
            // its own actions.
            instance.setCancelable(false);
            // The dialog is shown in the child fragment manager with the class name as its tag.
            instance.show(this.walletFragment.getChildFragmentManager(), WithdrawToExternalWalletDialogFragment.class.getName());
        }
    }
}
