/*
 * newInstance builds the sheet with the caller's identity, the current participants, the
 * typed-identity switch and an onTransact listener, and each pick is reported to that listener as
 * it happens. Contacts load in pages on a plain thread and are appended to an ArrayAdapter on the
 * UI thread. A generation counter drops pages from loads that have since been replaced. Static
 * accessors expose the loading flag, the adapter, the page loader and the clear icon outside the
 * class.
 */
package net.dalnevex.client.android.fragments.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.utils.PhoneUtil;

/**
 * Bottom sheet to add people to a running conference: the contacts not yet in it, filtered by the
 * search field, or a typed number when entering identities is allowed.
 */
public class AddContactToConferenceDialogFragment extends BaseBottomSheetDialogFragment {

    private static final int PAGE_SIZE = 50;

    /** What the conference screen does with the picks. */
    public interface onTransact {
        void onCloseClicked();

        void onIdentityEntered(UserIdentity addedUserIdentity, UserIdentity destinationUserIdentity);

        void onContactSelected(UserIdentity userIdentity, FavouriteContactInfo contact);

        void onContactUnselected(UserIdentity selectedUser);
    }

    private UserIdentity localUserIdentity;
    private List<UserIdentity> participants;
    private boolean allowEnteringIdentity;
    private onTransact actionListener;
    private ArrayAdapter<FavouriteContactInfo> contactsAdapter;
    /**
     * Contacts picked in this sheet; toggling checks membership with contains, so it depends on
     * FavouriteContactInfo equality.
     */
    private final ArrayList<FavouriteContactInfo> selectedContacts = new ArrayList<>();
    private EditText edtSearch;
    private View txtIconClear;
    /**
     * True from the start of a load until its page is added.
     */
    private boolean loadingList;
    /**
     * Every load increments it; a finished page is applied only if no newer load has started
     * meanwhile.
     */
    private int loadGeneration;

    public static AddContactToConferenceDialogFragment newInstance(UserIdentity localUserIdentity, List<UserIdentity> participants,
                                                                   boolean allowEnteringIdentity, onTransact actionListener) {
        AddContactToConferenceDialogFragment fragment = new AddContactToConferenceDialogFragment();
        fragment.localUserIdentity = localUserIdentity;
        fragment.participants = participants;
        fragment.allowEnteringIdentity = allowEnteringIdentity;
        fragment.actionListener = actionListener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_add_contact_to_conference_dialog, container, false);
        edtSearch = view.findViewById(R.id.edt_search);
        txtIconClear = view.findViewById(R.id.txt_icon_clear);
        txtIconClear.setOnClickListener(v -> edtSearch.setText(""));
        edtSearch.addTextChangedListener(new SearchTextWatcher(this));
        view.findViewById(R.id.txt_cancel).setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onCloseClicked();
            }
            dismiss();
        });
        contactsAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_multiple_choice);
        ListView list = view.findViewById(R.id.list_contacts);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(contactsAdapter);
        list.setOnScrollListener(new ListScrollListener(this));
        list.setOnItemClickListener((parent, itemView, position, id) -> {
            FavouriteContactInfo contact = contactsAdapter.getItem(position);
            // Without a listener clicks do nothing, and no row gets checked either.
            if (actionListener == null || contact == null) {
                return;
            }
            // Each click toggles: a contact not yet picked is checked and reported as selected,
            // and one already picked is unchecked and reported as unselected.
            boolean select = !selectedContacts.contains(contact);
            list.setItemChecked(position, select);
            if (select) {
                selectedContacts.add(contact);
                actionListener.onContactSelected(contact.getIdentity(), contact);
            } else {
                selectedContacts.remove(contact);
                actionListener.onContactUnselected(contact.getIdentity());
            }
        });
        TextView txtAdd = view.findViewById(R.id.txt_audio_conference);
        txtAdd.setOnClickListener(v -> {
            String typed = PhoneUtil.getFilteredNumber(edtSearch.getText().toString(), getContext());
            // The filtered typed number is reported only if entering identities is allowed, no
            // contact is picked and the number is not empty; the sheet closes in every case.
            if (allowEnteringIdentity && actionListener != null && selectedContacts.isEmpty() && !typed.isEmpty()) {
                actionListener.onIdentityEntered(new UserIdentity(typed), localUserIdentity);
            }
            dismiss();
        });
        loadContacts(true);
        return view;
    }

    /** Loads the next page of contacts (from the start when reset) matching the search text. */
    private void loadContacts(boolean reset) {
        loadingList = true;
        if (reset) {
            // A reset empties the list, so the offset below becomes 0.
            contactsAdapter.clear();
        }
        String search = edtSearch.getText().toString().trim().toLowerCase();
        Context context = requireContext().getApplicationContext();
        // The offset is the number already shown, so a second load skips the first 50 matches.
        int offset = contactsAdapter.getCount();
        int generation = ++loadGeneration;
        new Thread(() -> {
            ArrayList<FavouriteContactInfo> page = new ArrayList<>();
            int matched = 0;
            for (FavouriteContactInfo contact : QueryDataSource.getInstance(context).getFavouriteContactDatabaseController().getAllFavouriteContacts()) {
                // Contacts already in the conference are left out, matched by identity equality.
                boolean inCall = participants != null && participants.contains(contact.getIdentity());
                String name = contact.getName() != null ? contact.getName().toLowerCase() : "";
                // matched only counts contacts that pass the filter, because && stops before it
                // otherwise. With offset 50 and 120 matches, matches 0 to 49 are skipped, 50 to 99
                // are added, and the rest are dropped once the page holds 50, though the loop
                // still visits every contact. A contact without a name matches only an empty
                // search.
                if (!inCall && (search.isEmpty() || name.contains(search)) && matched++ >= offset && page.size() < PAGE_SIZE) {
                    page.add(contact);
                }
            }
            // Posting through edtSearch brings the result back to the UI thread before the adapter
            // is touched.
            edtSearch.post(() -> {
                // A stale page is dropped and leaves loadingList as it is; the newer load clears
                // it.
                if (generation != loadGeneration) {
                    return;
                }
                contactsAdapter.addAll(page);
                loadingList = false;
            });
        }).start();
    }

    /**
     * Static accessors for the loading flag, the adapter, loadContacts and the clear icon, for use
     * outside the class.
     */
    static boolean cancel(AddContactToConferenceDialogFragment fragment) {
        return fragment.loadingList;
    }

    static ArrayAdapter<FavouriteContactInfo> onTransact(AddContactToConferenceDialogFragment fragment) {
        return fragment.contactsAdapter;
    }

    static void access$5800(AddContactToConferenceDialogFragment fragment, boolean reset) {
        fragment.loadContacts(reset);
    }

    static View asBinder(AddContactToConferenceDialogFragment fragment) {
        return fragment.txtIconClear;
    }
}
