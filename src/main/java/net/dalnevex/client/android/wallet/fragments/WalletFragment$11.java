/*
 * Captures two strings when it is created. When the awaited operation succeeds for the fragment's
 * current identity, it passes both strings to access$6500 together with that identity, the
 * confirmed identity and two nulls. A cancel forwards its message to access$6100.
 */
package net.dalnevex.client.android.wallet.fragments;

import net.dalnevex.client.android.models.UserIdentity;

import o.getNamedColorStateListFromInt;

class WalletFragment$11 implements getNamedColorStateListFromInt {
    final WalletFragment walletFragment;
    final String secondValue;
    final String firstValue;
    
    /**
     * The constructor takes firstValue before secondValue, and they are passed on to access$6500
     * in that same order.
     */
    WalletFragment$11(WalletFragment walletFragment, final String firstValue, final String secondValue) {
        this.walletFragment = walletFragment;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public void onTransact(UserIdentity userIdentity) {
        if (userIdentity != null && userIdentity.equals(WalletFragment.access$7600(walletFragment))) {
            // The equals check means the first two identity arguments always name the same user
            // here.
            WalletFragment.access$6500(walletFragment, WalletFragment.access$7600(walletFragment), userIdentity, this.firstValue, this.secondValue, null, null);
        }
    }

    @Override
    public void cancel(UserIdentity userIdentity, String s) {
        WalletFragment.access$6100(walletFragment, s);
    }
}
