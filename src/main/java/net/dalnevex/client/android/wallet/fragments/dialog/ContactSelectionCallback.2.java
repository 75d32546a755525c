package net.dalnevex.client.android.wallet.fragments.dialog;

import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.UserIdentity;

import o.openFile;

/**
 * Stores the picked contact and remote wallet user, then refreshes the identity views and buttons.
 */
class ContactSelectionCallback implements SelectContactDialogFragment.cancel {
    final WalletReceiveMoneyDialogFragment fragment;

    ContactSelectionCallback(WalletReceiveMoneyDialogFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void asBinder(UserIdentity localUserIdentity, FavouriteContactInfo favouriteContactInfo, openFile.asBinder asbinder) {
        WalletReceiveMoneyDialogFragment.setFavouriteContactInfo(fragment, favouriteContactInfo);
        WalletReceiveMoneyDialogFragment.setRemoteWalletUser(fragment, asbinder);
        fragment.updateUserIdentityUI();
    }

    @Override
    public void onTransact() {

    }
}
