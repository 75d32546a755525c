/*
 * Result callback for an action on a wallet payment request. On success for the fragment's current
 * identity, it passes the captured request to the INotificationSideChannel$Default object when
 * that object exists, then calls access$7500. A cancel forwards its message to access$6100.
 */
package net.dalnevex.client.android.wallet.fragments;

import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.wallet.models.WalletPaymentRequest;

import o.getNamedColorStateListFromInt;

class WalletFragment$2$5$3 implements getNamedColorStateListFromInt {
        final WalletFragment$2$5 this$2;
        /**
         * The request is captured when the callback is created and is used only on success.
         */
        final WalletPaymentRequest paymentRequest;

        WalletFragment$2$5$3(WalletFragment$2$5 this$2, WalletPaymentRequest walletPaymentRequest) {
            this.this$2 = this$2;
            this.paymentRequest = walletPaymentRequest;
        }

        @Override
        public void onTransact(UserIdentity userIdentity) {
            if (userIdentity != null && userIdentity.equals(WalletFragment.access$7600(this.this$2.this$1.this$0))) {
                if (WalletFragment.INotificationSideChannel$Default(this.this$2.this$1.this$0) != null) {
                    WalletFragment.INotificationSideChannel$Default(this.this$2.this$1.this$0).cancel(this.paymentRequest);
                }
                // access$7500 runs even when the INotificationSideChannel$Default object is null,
                // so this step does not depend on the one before it.
                WalletFragment.access$7500(this.this$2.this$1.this$0);
            }
        }

        @Override
        public void cancel(final UserIdentity userIdentity, final String s) {
            // Cancel is forwarded for any identity, including null.
            WalletFragment.access$6100(this.this$2.this$1.this$0, s);
        }
}
