/*
 * Handles the choices of the wallet options sheet for one WalletFragment. Send opens the
 * fragment's own send-money sheet. Receive and convert open their own sheets, each given the
 * fragment's current WalletData and a listener that calls back into the fragment. Each sheet is
 * shown through the fragment's child fragment manager and tagged with its class name.
 */
package net.dalnevex.client.android.wallet.fragments;

import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.wallet.fragments.dialog.WalletConvertMoneyDialogFragment;
import net.dalnevex.client.android.wallet.fragments.dialog.WalletOptionsDialogFragment;
import net.dalnevex.client.android.wallet.fragments.dialog.WalletReceiveMoneyDialogFragment;

import o.openFile;

class WalletFragment$2 implements WalletOptionsDialogFragment.ActionListener {
    final WalletFragment this$0;

    WalletFragment$2(final WalletFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSendMoney(final UserIdentity localUserIdentity, final FavouriteContactInfo contactInfo, final openFile.asBinder remoteWalletUser) {
        // Send is ignored unless the identity equals the fragment's own local identity and a
        // contact was given. The null currency code and user id make showSendMoney preselect the
        // first balance, and the supplied wallet user is reused as it is.
        if (localUserIdentity != null && localUserIdentity.equals(WalletFragment.access$7600(this$0)) && contactInfo != null) {
            WalletFragment.access$6500(this$0, localUserIdentity, contactInfo.getIdentity(), null, null, contactInfo, remoteWalletUser);
        }
    }

    @Override
    public void onReceiveMoney(final UserIdentity localUserIdentity) {
        WalletReceiveMoneyDialogFragment.newInstance(localUserIdentity, null, null, WalletFragment.connect(this$0), true, true, new WalletFragment$2$5(this))
                .show(this$0.getChildFragmentManager(), WalletReceiveMoneyDialogFragment.class.getName());
    }

    @Override
    public void onConvertMoney(final UserIdentity localUserIdentity) {
        WalletConvertMoneyDialogFragment.newInstance(localUserIdentity, null, null, WalletFragment.connect(this$0), new WalletFragment$2$4(this))
                .show(this$0.getChildFragmentManager(), WalletConvertMoneyDialogFragment.class.getName());
    }
}
