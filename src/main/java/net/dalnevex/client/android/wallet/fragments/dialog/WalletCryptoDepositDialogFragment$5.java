/*
 * Callback for the deposit address load: success fills the BTC and ETH texts and shows or hides
 * their rows, failure shows the error. It keeps the fragment and reaches its views only through
 * the fragment's static accessors.
 */
package net.dalnevex.client.android.wallet.fragments.dialog;

import android.text.TextUtils;
import android.view.View;

import java.util.Map;

import net.dalnevex.client.android.models.UserIdentity;

import o.DepositAddressLoadTask;

/**
 * Shows the loaded deposit addresses: the BTC and ETH rows appear only for a currency that has an
 * address. A failed load is told through the app's alert.
 */
class WalletCryptoDepositDialogFragment$5 implements DepositAddressLoadTask.asBinder {
    final WalletCryptoDepositDialogFragment fragment;

    WalletCryptoDepositDialogFragment$5(WalletCryptoDepositDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTransact(UserIdentity identity, Map<String, String> addresses) {
        // If either text view is null, the whole result is dropped and neither row changes.
        if (WalletCryptoDepositDialogFragment.cancel(fragment) == null || WalletCryptoDepositDialogFragment.INotificationSideChannel(fragment) == null) {
            return;
        }
        // A missing key gives null, which TextUtils.isEmpty treats like "", so that row is hidden;
        // for example, a map holding only BTC shows one row.
        String btc = addresses.get("BTC");
        String eth = addresses.get("ETH");
        WalletCryptoDepositDialogFragment.cancel(fragment).setText(btc);
        WalletCryptoDepositDialogFragment.asInterface(fragment).setVisibility(TextUtils.isEmpty(btc) ? View.GONE : View.VISIBLE);
        WalletCryptoDepositDialogFragment.INotificationSideChannel(fragment).setText(eth);
        WalletCryptoDepositDialogFragment.asBinder(fragment).setVisibility(TextUtils.isEmpty(eth) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void cancel(UserIdentity identity, String error) {
        // Without an attached activity there is nothing to show the alert in, so the error is
        // dropped.
        if (fragment.getActivity() != null) {
            CustomSnackBar.asBinder(fragment.getString(2131952795), error, fragment.getActivity());
        }
    }
}
