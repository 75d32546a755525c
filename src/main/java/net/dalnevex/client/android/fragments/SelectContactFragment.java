/*
 * Builds a contact picker on a ListView: onCreateView reads the mode, attaches an empty
 * ContactsListAdapter and starts a LoadContactsTask for the first page. Pages of PAGE_SIZE rows
 * come from the contact database on the thread pool, replacing the rows on a reset and appending
 * otherwise, with loading set while a page is on its way. The nested asInterface task loads one
 * full contact by id and records it in notify; in SELECT_CONTACT it keeps only that one and tells
 * the activity at once, while in ADD_FAVOURITE the selection grows and the Done button is shown.
 */
package net.dalnevex.client.android.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.adapters.ContactsListAdapter;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.models.ContactInfo;
import net.dalnevex.client.android.models.FavouriteContactInfo;

/**
 * Lists the contacts (searchable, loaded page by page); a tap selects one (ADD_FAVOURITE: toggles several), and the
 * hosting activity (an {@link onTransact}) reads the selection from {@link #getSelectedContacts()}.
 */
public class SelectContactFragment extends MainFragment {

    /**
     * SELECT_CONTACT is the mode used when the arguments carry no type.
     */
    public enum TYPE { SELECT_CONTACT, ADD_FAVOURITE }

    /** The activity that hosts the fragment: told when the selection is done. */
    public interface onTransact {
        void readTypedObject();
    }

    public static final String ARG_TYPE = "type";
    /**
     * Rows asked for per query; since the next offset is the adapter's row count, loads cover rows
     * 0 to 49, then 50 to 99, and so on.
     */
    private static final int PAGE_SIZE = 50;

    /** The search field. */
    EditText asBinder;
    /** The clear-search button, shown while there is search text. */
    View INotificationSideChannel$Stub$Proxy;
    ListView INotificationSideChannel;
    /**
     * Starts with an empty list; LoadContactsTask replaces or extends its rows.
     */
    ContactsListAdapter cancel;
    /** The selected contacts. */
    final ArrayList<FavouriteContactInfo> notify = new ArrayList<>();
    private TYPE type;
    /**
     * Set true by access$6000 when a load starts and false by LoadContactsTask when its rows
     * arrive; read from outside through asInterface(SelectContactFragment).
     */
    private boolean loading;
    private View txtDone;

    /**
     * Lets other classes in the package read the private mode.
     */
    static TYPE cancel(SelectContactFragment fragment) {
        return fragment.type;
    }

    static boolean asInterface(SelectContactFragment fragment) {
        return fragment.loading;
    }

    public ArrayList<FavouriteContactInfo> getSelectedContacts() {
        return notify;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_contact, container, false);
        // Same ordinal rule as the enum's other readers: a missing key gives SELECT_CONTACT, an
        // int outside 0 to 1 throws.
        type = TYPE.values()[getArguments().getInt(ARG_TYPE, TYPE.SELECT_CONTACT.ordinal())];
        asBinder = view.findViewById(R.id.edt_search);
        INotificationSideChannel$Stub$Proxy = view.findViewById(R.id.txt_icon_clear);
        INotificationSideChannel = view.findViewById(R.id.list_contacts);
        txtDone = view.findViewById(R.id.txt_done);
        // The adapter starts empty; the first rows come from the load started at the end of this
        // method.
        cancel = new ContactsListAdapter(new ArrayList<>(), getContext());
        INotificationSideChannel.setAdapter(cancel);
        INotificationSideChannel$Stub$Proxy.setOnClickListener(new SelectContactFragment$1(this, getContext()));
        asBinder.addTextChangedListener(new SelectContactFragment$2(this));
        txtDone.setOnClickListener(new SelectContactFragment$4(this, getContext()));
        // Done is visible only when several contacts can be picked; in SELECT_CONTACT a single tap
        // completes the choice.
        txtDone.setVisibility(type == TYPE.ADD_FAVOURITE ? View.VISIBLE : View.GONE);
        // view.post defers this work until the view is attached and its message queue runs it.
        view.post(new SelectContactFragment$3(this));
        // First load with reset true, so offset 0; the filter is whatever text the freshly
        // inflated search field holds.
        access$6000(this, true);
        return view;
    }

    /** Loads the contacts matching the search text: from the start when reset, else the next page. */
    static void access$6000(SelectContactFragment fragment, boolean reset) {
        fragment.loading = true;
        // The filter is read now, so typing during the query does not change this load; without
        // reset the offset is the current row count, e.g. 100 rows shown asks for rows 100 to 149.
        // THREAD_POOL_EXECUTOR runs the task in parallel instead of queued behind other
        // AsyncTasks.
        new LoadContactsTask(fragment, fragment.asBinder.getText().toString(), reset ? 0 : fragment.cancel.getCount(), reset)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /** The Done button is enabled while contacts are selected. */
    static void access$5800(SelectContactFragment fragment, ArrayList<ContactInfo> items) {
        // Enabled when at least one item reports isSelected; an empty list leaves Done disabled.
        boolean anySelected = false;
        for (ContactInfo item : items) {
            anySelected |= item.isSelected();
        }
        fragment.txtDone.setEnabled(anySelected);
    }

    private static class LoadContactsTask extends AsyncTask<Void, Void, ArrayList<ContactInfo>> {
        /**
         * Weak so a pending query does not keep a closed fragment alive; both callbacks stop once
         * it is collected.
         */
        private final WeakReference<SelectContactFragment> weakFragment;
        private final String filter;
        private final int offset;
        private final boolean reset;

        LoadContactsTask(SelectContactFragment fragment, String filter, int offset, boolean reset) {
            weakFragment = new WeakReference<>(fragment);
            this.filter = filter;
            this.offset = offset;
            this.reset = reset;
        }

        @Override
        protected ArrayList<ContactInfo> doInBackground(Void... voids) {
            SelectContactFragment fragment = weakFragment.get();
            // Returns null when the fragment is gone or no longer has a context, and onPostExecute
            // then changes nothing.
            return fragment == null || fragment.getContext() == null ? null : QueryDataSource.getInstance(fragment.getContext())
                    .getContactDatabaseController().getAllContactsWithoutInnerObjects(filter, offset, PAGE_SIZE);
        }

        @Override
        protected void onPostExecute(ArrayList<ContactInfo> contacts) {
            SelectContactFragment fragment = weakFragment.get();
            if (fragment == null || contacts == null) {
                return;
            }
            // A reset swaps the whole list (new search text); otherwise the page is appended below
            // the rows already shown.
            if (reset) {
                fragment.cancel.replaceItems(contacts);
            } else {
                fragment.cancel.addItems(contacts);
            }
            fragment.loading = false;
        }
    }

    /** Loads the tapped contact and adds it to the selection; outside ADD_FAVOURITE it hands it to the activity. */
    static class asInterface extends AsyncTask<String, Void, ContactInfo> {
        private final WeakReference<SelectContactFragment> weakFragment;
        private final int contactId;

        asInterface(SelectContactFragment fragment, int contactId) {
            weakFragment = new WeakReference<>(fragment);
            this.contactId = contactId;
        }

        @Override
        protected ContactInfo doInBackground(String... strings) {
            SelectContactFragment fragment = weakFragment.get();
            // Loads the contact with the flag true, unlike the list query, which skips inner
            // objects; the phone list read in onPostExecute comes from this load.
            return fragment == null || fragment.getContext() == null ? null : QueryDataSource.getInstance(fragment.getContext())
                    .getContactDatabaseController().getContactInfo(contactId, true);
        }

        @Override
        protected void onPostExecute(ContactInfo contact) {
            SelectContactFragment fragment = weakFragment.get();
            // Also stops when the fragment is detached, so the selection and the activity call
            // only happen on a live screen.
            if (fragment == null || contact == null || !fragment.isAdded()) {
                return;
            }
            // First phone number, or null when the contact has no phone list or an empty one.
            String number = contact.getPhoneList() == null || contact.getPhoneList().isEmpty()
                    ? null : contact.getPhoneList().get(0).getNumber();
            if (fragment.type != TYPE.ADD_FAVOURITE) {
                // Single selection: the previous pick is dropped so notify holds exactly the new
                // contact.
                fragment.notify.clear();
            }
            // The contact id is stored as its decimal string; the fifth constructor argument is
            // always null here.
            fragment.notify.add(new FavouriteContactInfo(String.valueOf(contact.getId()), contact.getImageUri(),
                    contact.getName(), number, null, contact.getPrivacyIdentifier()));
            // Only single selection tells the activity, and only when that activity implements
            // onTransact; otherwise the choice just stays in notify.
            if (fragment.type != TYPE.ADD_FAVOURITE && fragment.getActivity() instanceof onTransact) {
                ((onTransact) fragment.getActivity()).readTypedObject();
            }
        }
    }
}
