/*
 * Listener for the money conversion dialog. When a conversion finishes for the fragment's current
 * identity, it calls access$6300 and access$6000 on the fragment with true.
 */
package net.dalnevex.client.android.wallet.fragments;

import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.wallet.fragments.dialog.WalletConvertMoneyDialogFragment;
import net.dalnevex.client.android.wallet.models.WalletBalance;

class WalletFragment$2$4 implements WalletConvertMoneyDialogFragment.OnConvertListener {
    final WalletFragment$2 this$1;
    
    WalletFragment$2$4(final WalletFragment$2 this$1) {
        this.this$1 = this$1;
    }
    
    @Override
    public void onConvert(final UserIdentity userIdentity, final WalletBalance walletBalance, final WalletBalance walletBalance2) {
        // The null check comes first, so a null identity never reaches equals, and the two
        // balances are not read.
        if (userIdentity != null && userIdentity.equals(WalletFragment.access$7600(this.this$1.this$0))) {
            WalletFragment.access$6300(this.this$1.this$0, true);
            WalletFragment.access$6000(this.this$1.this$0, true);
        }
    }
}
