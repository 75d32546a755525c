/*
 * Works in two steps. doInBackground reads the contact by id from the local database and turns
 * each phone number and external identity into a FavouriteContactInfo; onPostExecute lists them in
 * a dialog. Picking one records it on the fragment, shows its loader and asks WalletService for
 * that identity's wallet user. The outcome is then passed, with the loader hidden, to a
 * ContactSelectionCallback built for that contact and dialog. The fragment is held through a
 * WeakReference, so a pending task does not keep a closed sheet alive.
 */
package net.dalnevex.client.android.wallet.fragments.dialog;

import android.os.AsyncTask;

import com.afollestad.materialdialogs.MaterialDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.models.ContactInfo;
import net.dalnevex.client.android.models.ContactPhone;
import net.dalnevex.client.android.models.ExternalUserIdentity;
import net.dalnevex.client.android.models.FavouriteContactInfo;

import o.WalletService;
import o.openFile;

/**
 * Loads a tapped contact's identities and lets the user pick one of them; the wallet user of the
 * identity picked is then looked up and reported to a ContactSelectionCallback.
 */
class ContactLookupTask extends AsyncTask<Void, Void, ArrayList<FavouriteContactInfo>> {
    private final WeakReference<SelectContactDialogFragment> fragmentRef;
    private final int contactId;

    ContactLookupTask(SelectContactDialogFragment fragment, int contactId) {
        this.fragmentRef = new WeakReference<>(fragment);
        this.contactId = contactId;
    }

    @Override
    protected ArrayList<FavouriteContactInfo> doInBackground(Void... params) {
        SelectContactDialogFragment fragment = fragmentRef.get();
        ArrayList<FavouriteContactInfo> identities = new ArrayList<>();
        // A sheet that is gone or detached yields an empty list, which onPostExecute treats as
        // nothing to show.
        if (fragment == null || !fragment.isAdded()) {
            return identities;
        }
        ContactInfo contact = QueryDataSource.getInstance(fragment.getContext()).getContactDatabaseController()
                .getContactInfo(contactId, true);
        // Phones are listed before external identities; null entries are skipped, but duplicate
        // identities are kept.
        if (contact != null && contact.getPhoneList() != null) {
            for (ContactPhone phone : contact.getPhoneList()) {
                if (phone != null) {
                    identities.add(contact.getFavouriteContact(phone.getMsisdn()));
                }
            }
        }
        if (contact != null && contact.getExternalIdentitiesList() != null) {
            for (ExternalUserIdentity identity : contact.getExternalIdentitiesList()) {
                if (identity != null) {
                    identities.add(contact.getFavouriteContact(identity.getUserIdentity()));
                }
            }
        }
        return identities;
    }

    @Override
    protected void onPostExecute(ArrayList<FavouriteContactInfo> identities) {
        SelectContactDialogFragment fragment = fragmentRef.get();
        // With no identities, no dialog appears, so the tap has no visible effect.
        if (fragment == null || !fragment.isAdded() || fragment.getActivity() == null || identities.isEmpty()) {
            return;
        }
        ArrayList<String> names = new ArrayList<>();
        for (FavouriteContactInfo identity : identities) {
            // Row positions match positions in identities, which the item callback relies on to
            // find the picked contact.
            names.add(identity.getIdentity().getUserIdentity());
        }
        new MaterialDialog.Builder(fragment.getActivity())
                .items(names)
                .autoDismiss(false)
                .itemsCallback((dialog, itemView, position, text) -> {
                    FavouriteContactInfo contact = identities.get(position);
                    // The pick is stored before the lookup starts, so it stays recorded even if
                    // the lookup fails.
                    SelectContactDialogFragment.setSelectedContact(fragment, contact);
                    ContactSelectionCallback callback = new ContactSelectionCallback(fragment, dialog, contact);
                    fragment.showLoader(true);
                    // Both outcomes hide the loader before the callback is told, and both use the
                    // fragment captured when the dialog was built.
                    WalletService.getInstance().fetchWalletDetails(fragment.localUserIdentity, contact.getIdentity(),
                            new WalletService.WalletUserCallback() {
                                @Override
                                public void onSuccess(openFile.asBinder walletUser) {
                                    fragment.showLoader(false);
                                    callback.onIdentitySelected(fragment.localUserIdentity, walletUser);
                                }

                                @Override
                                public void onFailure(String description) {
                                    fragment.showLoader(false);
                                    callback.onIdentityError(fragment.localUserIdentity, description);
                                }
                            });
                })
                .show();
    }
}
