/*
 * Forwards a currency picked in the wallet-currency dialog to the receive-money fragment: the
 * chosen balance is stored first, then the currency views are redrawn from it; cancelling changes
 * nothing.
 */
package net.dalnevex.client.android.wallet.fragments.dialog;

import net.dalnevex.client.android.wallet.models.WalletBalance;

class CurrencySelectionCallback implements SelectWalletCurrencyDialogFragment.ActionListener {
    final WalletReceiveMoneyDialogFragment fragment;

    CurrencySelectionCallback(WalletReceiveMoneyDialogFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onCurrencySelected(WalletBalance walletBalance) {
        WalletReceiveMoneyDialogFragment.setSelectedWallet(fragment, walletBalance);
        fragment.updateCurrencyUI();
    }

    @Override
    public void onCancel() {

    }
}
