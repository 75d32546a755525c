/*
 * A bottom sheet that pages in server-known contacts and reports the one picked. onCreateView
 * hides the conference-only rows, wires the list, search and clear listeners, and starts the first
 * page. loadContacts keeps one LoadContactsTask at a time: it cancels the previous task and takes
 * the next offset from the adapter's count. The loading flag is shared with the listeners through
 * isLoading. It turns true when a load starts, false after a non-empty page, and stays true after
 * an empty one. onDestroyView drops the views and the callback, so task results that arrive later
 * find a null adapter and stop.
 */
package net.dalnevex.client.android.wallet.fragments.dialog;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import net.dalnevex.client.android.adapters.ContactsListAdapter;
import net.dalnevex.client.android.custom.views.stickylist.StickyListHeadersListView;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.ContactInfo;
import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.UserIdentity;

import o.openFile;

/**
 * Bottom sheet picking the contact that money goes to. The list pages in the contacts the server
 * knows (ListSetupRunnable, ListScrollListener, SearchTextWatcher, ClearSearchClickListener); a tap
 * looks the contact's wallet user up (ContactLookupTask) and hands it to the callback
 * (ContactSelectionCallback). The sheet reuses the contact picker layout of the conference sheet.
 */
public class SelectContactDialogFragment extends BaseBottomSheetDialogFragment {
    /**
     * Example: after two full pages the adapter holds 100 rows, so the next load asks for 50 rows
     * from offset 100.
     */
    private static final int PAGE_SIZE = 50;

    /** Told the picked contact with its wallet user, or that the picker closed without one. */
    public interface cancel {
        void asBinder(UserIdentity localUserIdentity, FavouriteContactInfo favouriteContactInfo, openFile.asBinder remoteWalletUser);

        void onTransact();
    }

    /**
     * Cleared in onDestroyView, so every use checks it for null first.
     */
    cancel callback;
    /**
     * ContactLookupTask reads this directly for the wallet lookup.
     */
    UserIdentity localUserIdentity;
    private StickyListHeadersListView listContacts;
    private ContactsListAdapter contactAdapter;
    private EditText edtSearch;
    private TextView txtIconClear;
    private ProgressBar footerProgressBar;
    private RelativeLayout lytFullScreenLoader;
    private FavouriteContactInfo selectedContact;
    private boolean loading;
    /**
     * Only the latest task; an older one still running is cancelled before a new one starts.
     */
    private LoadContactsTask loadContactsTask;

    /**
     * The identity and callback are set as fields, not as arguments, so this is the only way the
     * sheet gets them.
     */
    public static SelectContactDialogFragment newInstance(UserIdentity localUserIdentity, cancel callback) {
        SelectContactDialogFragment fragment = new SelectContactDialogFragment();
        fragment.localUserIdentity = localUserIdentity;
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(one.socializer.android.R.layout.layout_select_contact_for_conference_dialog, container, false);
        listContacts = view.findViewById(one.socializer.android.R.id.list_contacts);
        edtSearch = view.findViewById(one.socializer.android.R.id.edt_search);
        txtIconClear = view.findViewById(one.socializer.android.R.id.txt_icon_clear);
        footerProgressBar = view.findViewById(one.socializer.android.R.id.footer_progress_bar);
        lytFullScreenLoader = view.findViewById(one.socializer.android.R.id.full_screen_loader);
        // The full-screen loader starts hidden; showLoader toggles it during the wallet lookup.
        lytFullScreenLoader.setVisibility(View.GONE);
        // The shared conference layout's audio and video rows are hidden here.
        view.findViewById(one.socializer.android.R.id.txt_audio_conference).setVisibility(View.GONE);
        view.findViewById(one.socializer.android.R.id.txt_video_conference).setVisibility(View.GONE);
        // The callback is told before dismiss, and only if it is still set.
        view.findViewById(one.socializer.android.R.id.txt_cancel).setOnClickListener(v -> {
            if (callback != null) {
                callback.onTransact();
            }
            dismiss();
        });
        contactAdapter = new ContactsListAdapter(new ArrayList<>(), getContext());
        listContacts.setAdapter(contactAdapter);
        listContacts.setEmptyView(view.findViewById(one.socializer.android.R.id.contacts_list_empty_view));
        // Posted to the list's message queue, so ListSetupRunnable runs after onCreateView has
        // returned.
        listContacts.post(new ListSetupRunnable(this));
        edtSearch.addTextChangedListener(new SearchTextWatcher(this));
        txtIconClear.setOnClickListener(new ClearSearchClickListener(this));
        // The first page: replaceList true, offset 0.
        loadContacts(this, true);
        return view;
    }

    @Override
    public void showLoader(boolean show) {
        // Null after onDestroyView, so a lookup that finishes late changes nothing.
        if (lytFullScreenLoader != null) {
            lytFullScreenLoader.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listContacts = null;
        contactAdapter = null;
        edtSearch = null;
        txtIconClear = null;
        footerProgressBar = null;
        lytFullScreenLoader = null;
        // The tasks hold the sheet only weakly, so once it is gone they stop without touching
        // these fields.
        callback = null;
    }

    // ---- members that the listeners beside this class use ----

    static StickyListHeadersListView getContactList(SelectContactDialogFragment fragment) {
        return fragment.listContacts;
    }

    static ContactsListAdapter getContactAdapter(SelectContactDialogFragment fragment) {
        return fragment.contactAdapter;
    }

    static EditText getSearchInput(SelectContactDialogFragment fragment) {
        return fragment.edtSearch;
    }

    static TextView getClearButton(SelectContactDialogFragment fragment) {
        return fragment.txtIconClear;
    }

    static boolean isLoading(SelectContactDialogFragment fragment) {
        // Also true after an empty page, so a reader sees both "busy" and "no more rows" the same
        // way.
        return fragment.loading;
    }

    static FavouriteContactInfo getSelectedContact(SelectContactDialogFragment fragment) {
        return fragment.selectedContact;
    }

    static void setSelectedContact(SelectContactDialogFragment fragment, FavouriteContactInfo contact) {
        // ContactLookupTask calls this when an identity is picked, before the wallet lookup
        // starts.
        fragment.selectedContact = contact;
    }

    /** Loads the next page of contacts, or the first page anew (replacing the list) for a new search. */
    static void loadContacts(SelectContactDialogFragment fragment, boolean replaceList) {
        // Cancelling with true interrupts the task's thread. A cancelled AsyncTask gets
        // onCancelled instead of onPostExecute, so its page is never applied.
        if (fragment.loadContactsTask != null && fragment.loadContactsTask.getStatus() != AsyncTask.Status.FINISHED) {
            fragment.loadContactsTask.cancel(true);
        }
        // A new search restarts at 0; otherwise the offset is the rows already shown, e.g. 50
        // after one full page. With the adapter gone it is also 0.
        int offset = replaceList || fragment.contactAdapter == null ? 0 : fragment.contactAdapter.getCount();
        // Set before the task runs, so any reader of isLoading sees the load at once.
        fragment.loading = true;
        fragment.loadContactsTask = new LoadContactsTask(fragment, replaceList, offset);
        fragment.loadContactsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /** One page of the contacts the server knows, filtered by the search text. */
    static class LoadContactsTask extends AsyncTask<Void, Void, ArrayList<ContactInfo>> {
        private final WeakReference<SelectContactDialogFragment> fragmentRef;
        private final boolean replaceList;
        private final int offset;
        /**
         * Captured in onPreExecute on the UI thread, because the background thread must not read
         * the EditText.
         */
        private String searchText;

        LoadContactsTask(SelectContactDialogFragment fragment, boolean replaceList, int offset) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.replaceList = replaceList;
            this.offset = offset;
        }

        @Override
        protected void onPreExecute() {
            SelectContactDialogFragment fragment = fragmentRef.get();
            if (fragment != null && fragment.edtSearch != null) {
                // Trimmed, so " ann " searches for "ann" and spaces alone give an empty search;
                // with the views destroyed the text stays null.
                searchText = fragment.edtSearch.getText().toString().trim();
                fragment.footerProgressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected ArrayList<ContactInfo> doInBackground(Void... params) {
            SelectContactDialogFragment fragment = fragmentRef.get();
            // A null result leaves the list unchanged in onPostExecute.
            if (fragment == null || !fragment.isAdded() || isCancelled()) {
                return null;
            }
            // The query runs on the pool thread with the search text, the offset and PAGE_SIZE as
            // the limit.
            return QueryDataSource.getInstance(fragment.getContext()).getContactDatabaseController()
                    .getServerKnownContactsWithoutInnerObjects(searchText, offset, PAGE_SIZE);
        }

        @Override
        protected void onPostExecute(ArrayList<ContactInfo> contacts) {
            SelectContactDialogFragment fragment = fragmentRef.get();
            // Stops when the sheet is gone, detached, or its view was destroyed, which leaves the
            // adapter null.
            if (fragment == null || !fragment.isAdded() || fragment.contactAdapter == null) {
                return;
            }
            if (contacts != null) {
                // A new search swaps in its first page; otherwise the page is appended after the
                // rows counted in the offset.
                if (replaceList) {
                    fragment.contactAdapter.replaceItems(contacts);
                } else {
                    fragment.contactAdapter.addItems(contacts);
                }
                // An empty page ends the paging until the search changes.
                fragment.loading = contacts.isEmpty();
            }
            // The footer spinner is hidden whether or not a page arrived.
            fragment.footerProgressBar.setVisibility(View.GONE);
        }
    }
}
