/*
 * Result callback for the send-money task started in WalletFragment$2$3. It reaches the fragment
 * through two enclosing instances, this$2.this$1.this$0.
 */
package net.dalnevex.client.android.wallet.fragments;

import net.dalnevex.client.android.models.UserIdentity;

import o.getNamedColorStateListFromInt;

class WalletFragment$2$3$2 implements getNamedColorStateListFromInt {
        final WalletFragment$2$3 this$2;

        WalletFragment$2$3$2(WalletFragment$2$3 this$2) {
            this.this$2 = this$2;
        }

        @Override
        public void onTransact(UserIdentity userIdentity) {
            // Only a result for the fragment's current identity calls access$6300 and access$6000
            // with true. A null identity or any other identity is ignored.
            if (userIdentity != null && userIdentity.equals(WalletFragment.access$7600(this.this$2.this$1.this$0))) {
                WalletFragment.access$6300(this.this$2.this$1.this$0, true);
                WalletFragment.access$6000(this.this$2.this$1.this$0, true);
            }
        }

        @Override
        public void cancel(final UserIdentity userIdentity, final String s) {
            // Unlike the success path, cancel forwards its message regardless of identity.
            WalletFragment.access$6100(this.this$2.this$1.this$0, s);
        }
}
