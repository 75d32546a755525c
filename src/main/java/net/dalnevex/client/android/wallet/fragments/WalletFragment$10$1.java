/*
 * Callback for the background task started in WalletFragment$10. On success for the current
 * identity it calls access$7200 on the fragment, and on cancel it forwards the message to
 * access$6100.
 */
package net.dalnevex.client.android.wallet.fragments;

import net.dalnevex.client.android.models.UserIdentity;

import o.getNamedColorStateListFromInt;

class WalletFragment$10$1 implements getNamedColorStateListFromInt {
        final WalletFragment$10 this$1;

        WalletFragment$10$1(WalletFragment$10 this$1) {
            this.this$1 = this$1;
        }

        @Override
        public void onTransact(UserIdentity userIdentity) {
            // Results for a null identity or for any other identity are ignored.
            if (userIdentity != null && userIdentity.equals(WalletFragment.access$7600(this.this$1.walletFragment))) {
                WalletFragment.access$7200(this.this$1.walletFragment);
            }
        }

        @Override
        public void cancel(UserIdentity userIdentity, String s) {
            // The message is forwarded for any identity, including null.
            WalletFragment.access$6100(this.this$1.walletFragment, s);
        }
}
