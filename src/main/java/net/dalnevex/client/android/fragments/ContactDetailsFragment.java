/*
 * Contact detail screen. onCreateView reads the contact from the arguments, fills the name and
 * number views, and wires the options button to a two-item dialog whose picks go to
 * ContactDetailsFragment$1. requestIdentity hands the contact's stored identity to a callback,
 * optionally after a one-item confirmation dialog. handleIdentity writes an identity's user name
 * into the number view. Both rely on onCreateView having run first: one needs the contact it loads
 * and the other the number view it binds.
 */
package net.dalnevex.client.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.function.Consumer;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.UserIdentity;

/**
 * Shows one contact (name and number) with an options menu (ContactDetailsFragment$1).
 */
public class ContactDetailsFragment extends BaseFragment {

    /** Argument key of the FavouriteContactInfo to show. */
    public static final String ARG_CONTACT = "contact";

    private FavouriteContactInfo contact;
    private TextView txtName;
    private TextView txtNumber;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_details, container, false);
        txtName = view.findViewById(R.id.txt_name);
        txtNumber = view.findViewById(R.id.txt_number);
        // Missing arguments or a missing contact leave contact null. The views then keep their
        // layout text, and requestIdentity later returns without calling back.
        contact = getArguments() != null ? getArguments().getParcelable(ARG_CONTACT) : null;
        if (contact != null) {
            txtName.setText(contact.getName());
            // The number view shows the contact's user name, the same field that handleIdentity
            // overwrites.
            txtNumber.setText(contact.getUserName());
        }
        // The menu dialog is built afresh on each tap, so nothing from an earlier dialog is
        // reused.
        view.findViewById(R.id.txt_options).setOnClickListener(v -> new MaterialDialog.Builder(requireActivity())
                .items(getString(2131952426), getString(2131952429))
                .itemsCallback(new ContactDetailsFragment$1(this))
                .show());
        return view;
    }

    /**
     * Hands the contact's identity to the callback; when askUser is set the user confirms it in a
     * dialog first.
     */
    void requestIdentity(Consumer<UserIdentity> callback, boolean askUser) {
        // No callback is made at all when there is no contact or it has no identity, so callers
        // cannot count on being called.
        if (contact == null || contact.getIdentity() == null) {
            return;
        }
        UserIdentity identity = contact.getIdentity();
        if (!askUser) {
            callback.accept(identity);
            return;
        }
        // The confirmation list holds only that one identity's user name. Picking it at any index
        // accepts the identity, and dismissing the dialog calls nothing.
        ArrayList<String> names = new ArrayList<>();
        names.add(identity.getUserName());
        new MaterialDialog.Builder(requireActivity())
                .items(names)
                .itemsCallback((dialog, itemView, which, text) -> callback.accept(identity))
                .show();
    }

    /** Shows the chosen identity as the contact's number. */
    void handleIdentity(UserIdentity identity) {
        // Does nothing for a null identity or before onCreateView has bound the number view.
        if (identity != null && txtNumber != null) {
            txtNumber.setText(identity.getUserName());
        }
    }
}
