/*
 * Receives the result of a withdrawal to an external crypto wallet. When that result belongs to
 * the fragment's current identity, it calls access$6300 and then access$6000 on the outer
 * fragment, each with true.
 */
package net.dalnevex.client.android.wallet.fragments;

import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.wallet.fragments.dialog.WithdrawToExternalWalletDialogFragment;
import net.dalnevex.client.android.wallet.models.ExternalCryptoWallet;

class WalletFragment$1$1 implements WithdrawToExternalWalletDialogFragment.OnWithdrawListener {
        final WalletFragment$1 this$1;

        WalletFragment$1$1(WalletFragment$1 walletFragment$1) {
            this.this$1 = walletFragment$1;
        }

        @Override
        public void onWithdraw(UserIdentity identity, ExternalCryptoWallet externalCryptoWallet, String s, double n, String s2) {
            // A null identity or any other identity is ignored. The wallet, the amount and the two
            // strings are not read here.
            if (identity != null && identity.equals(WalletFragment.access$7600(this.this$1.walletFragment))) {
                WalletFragment.access$6300(this.this$1.walletFragment, true);
                WalletFragment.access$6000(this.this$1.walletFragment, true);
            }
        }
}
