/*
 * Shows a full-height bottom sheet where the user picks contacts and then starts an audio or a
 * video conference with them. Contacts load in pages of 50 through LoadKnownContactsTask, which
 * reads the current search text, the shared offset and the page size, builds one selectable entry
 * per phone number or external identity, and either replaces or extends the adapter's list. Item
 * clicks toggle entries in selectedContactInfoArrayList, and that list is handed to
 * ContactSelectionListener when a conference button is tapped. Each new load cancels the
 * unfinished one, and flagLoadingList stops scroll paging while a page is pending.
 */
package net.dalnevex.client.android.fragments.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.custom.views.stickylist.StickyListHeadersListView;
import net.dalnevex.client.android.models.ContactInfo;
import net.dalnevex.client.android.models.ContactPhone;
import net.dalnevex.client.android.models.ExternalUserIdentity;
import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.UserIdentity;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.ViewOscillator;
import o.getMaxCardElevation;

import org.jitsi.meet.sdk.R;

public class SelectContactForConferenceDialogFragment extends BaseBottomSheetDialogFragment {
    /**
     * Read only by decodeString; decodeByteKeys is true and is never reassigned in this class, so
     * decodeString always takes its byte-key branch.
     */
    private static boolean decodeCharKeys = true;
    private static boolean decodeByteKeys = true;
    /**
     * Subtracted from every looked-up table character in decodeString.
     */
    private static int stringKey = 181;
    private static char[] stringTable = {'\u0121', '\u0116', '\u012e', '\u0124', '\u012a', '\u0129',
            '\u0114', '\u011e', '\u0123', '\u011b', '\u011a', '\u0127'};
    /**
     * List adapter for the contacts; onTransact replaces its data, cancel(list) appends a page,
     * and cancel() returns the collection whose size enables the conference buttons.
     */
    private ViewOscillator contactsListAdapter;
    private StickyListHeadersListView listViewContacts;
    private TextView txtHeaderTitle;
    private TextView txtVideoConference;
    private TextView txtAudioConference;
    private TextView txtCancel;
    private LinearLayout lytEmptyView;
    private EditText edtSearch;
    private TextView txtIconClearSearch;
    private ProgressBar footerProgressBar;
    /**
     * Outlives list reloads, so the selection stays the same across searches and pages;
     * showContacts uses it to mark freshly built entries as selected again.
     */
    private ArrayList<FavouriteContactInfo> selectedContactInfoArrayList = new ArrayList<>();
    private LoadKnownContactsTask loadKnownContactsByServerAsyncTask;
    private UserIdentity localUserIdentity;
    private RelativeLayout lytFullScreenLoader;
    /**
     * Set true when a load task is built and cleared only when a page with at least one entry
     * arrives, so an empty page leaves it true and scrolling asks for no more pages until a
     * replacing load succeeds.
     */
    boolean flagLoadingList;
    /**
     * Passed as it is to the contact-store call in doInBackground; within this class it is only
     * reset to 0 when the list is replaced.
     */
    private AtomicInteger offset = new AtomicInteger(0);


    private ContactSelectionListener actionListener;

    /**
     * Receives the local identity and the selected entries when one of the two conference buttons
     * is tapped.
     */
    public interface ContactSelectionListener {
        void onAudioConferenceSelected(UserIdentity localUserIdentity, ArrayList<FavouriteContactInfo> contactInfoArrayList);
        void onVideoConferenceSelected(UserIdentity localUserIdentity, ArrayList<FavouriteContactInfo> contactInfoArrayList);
    }


    /**
     * Sets the listener and the local identity straight on fields rather than in an arguments
     * bundle; the button handlers read both.
     */
    public static SelectContactForConferenceDialogFragment newInstance(UserIdentity localUserIdentity, ContactSelectionListener actionListener) {
        SelectContactForConferenceDialogFragment fragment = new SelectContactForConferenceDialogFragment();
        fragment.actionListener = actionListener;
        fragment.localUserIdentity = localUserIdentity;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // On show, the peek height is set to the full display height and the state to expanded, so
        // the sheet opens at full height rather than half open.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog dialog1 = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = dialog1.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(one.socializer.android.R.layout.layout_select_contact_for_conference_dialog, container, false);
        txtHeaderTitle = (TextView) view.findViewById(one.socializer.android.R.id.txt_header_title);
        txtVideoConference = (TextView) view.findViewById(one.socializer.android.R.id.txt_video_conference);
        txtAudioConference = (TextView) view.findViewById(one.socializer.android.R.id.txt_audio_conference);
        txtCancel = (TextView) view.findViewById(one.socializer.android.R.id.txt_cancel);
        listViewContacts = (StickyListHeadersListView) view.findViewById(one.socializer.android.R.id.list_contacts);
        lytEmptyView = (LinearLayout) view.findViewById(one.socializer.android.R.id.contacts_list_empty_view);
        lytFullScreenLoader = (RelativeLayout) view.findViewById(one.socializer.android.R.id.full_screen_loader);
        // Hidden at start; showLoader is the only place that shows it again.
        lytFullScreenLoader.setVisibility(View.GONE);

        edtSearch = (EditText) view.findViewById(one.socializer.android.R.id.edt_search);
        TextView txtIconSearch = (TextView) view.findViewById(one.socializer.android.R.id.txt_icon_search);
        txtIconClearSearch = (TextView) view.findViewById(one.socializer.android.R.id.txt_icon_clear);
        // Each call does its own reflective lookup, so the typeface is fetched four times here.
        txtIconSearch.setTypeface(loadIconTypeface());
        txtVideoConference.setTypeface(loadIconTypeface());
        txtAudioConference.setTypeface(loadIconTypeface());
        txtIconClearSearch.setTypeface(loadIconTypeface());

        // The service name passed to getSystemService comes from decodeString.
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(decodeString(new byte[]{-116,
                -117, -122, -126, -127, -118, -119, -120, -121, -122, -123, -124, -125, -126, -127}, null, 127, null)
                .intern());
        // The footer holds the paging spinner; onPreExecute shows it and showContacts hides it
        // again.
        View footerLoadingView = layoutInflater.inflate(one.socializer.android.R.layout.layout_select_contact_for_conference_dialog_2, null, false);
        footerProgressBar = footerLoadingView.findViewById(one.socializer.android.R.id.footer_progress_bar);
        // Starts empty; the first load fills it through onTransact.
        contactsListAdapter = new ViewOscillator(new ArrayList<FavouriteContactInfo>(), getContext());
        listViewContacts.setAdapter(contactsListAdapter);
        listViewContacts.addFooterView(footerLoadingView);

        txtCancel.setOnClickListener(view1 -> dismiss());

        // The listener gets the selectedContactInfoArrayList field itself, and the sheet is
        // dismissed whether or not a listener is set.
        txtAudioConference.setOnClickListener(view1 -> {
            if (actionListener != null) {
                if(contactsListAdapter != null) {
                    actionListener.onAudioConferenceSelected(localUserIdentity, selectedContactInfoArrayList);
                }
            }
            dismiss();
        });

        txtVideoConference.setOnClickListener(view1 -> {
            if (actionListener != null) {
                if(contactsListAdapter != null) {
                    actionListener.onVideoConferenceSelected(localUserIdentity, selectedContactInfoArrayList);
                }
            }
            dismiss();
        });


        // Posted to run later on the UI thread, so the null check covers a view that onDestroyView
        // has already cleared in the meantime.
        listViewContacts.post(() -> {
            if (listViewContacts != null) {
                listViewContacts.setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                    }

                    @Override
                    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        // Fires when the last row is visible; e.g. first 40, visible 10, total 50
                        // gives 40 + 10 == 50, so the next page is requested unless a load is
                        // pending.
                        if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0 && !flagLoadingList) {
                            // An empty adapter does not page, so an empty result is not queried
                            // again by scrolling.
                            if (contactsListAdapter.getCount() > 0) {
                                fetchKnownContactsByServerFromLocalDb(false);
                            }
                        }
                    }
                });
                listViewContacts.setOnItemClickListener((adapterView, view12, index, l) -> {
                    if (adapterView != null) {
                        if (isAdded()) {
                            // The activity goes to a reflective call before the click is handled;
                            // if that call throws, the exception goes to a second reflective call
                            // and the click is still processed.
                            try {
                                Activity activity = getActivity();
                                invokeObfuscated(12185, 11, (char) 0, "INotificationSideChannel", null,
                                        new Class<?>[]{Activity.class}, activity);
                            } catch (Exception e) {
                                invokeObfuscated(12209, 42, (char) 0, "asBinder", null,
                                        new Class<?>[]{Throwable.class}, e);
                            }
                            FavouriteContactInfo contactInfo = (FavouriteContactInfo) adapterView.getItemAtPosition(index);
                            if (contactInfo != null) {

                                // Checks run only when an entry is being selected, so deselecting
                                // is never refused.
                                if (!contactInfo.isSelected()) {
                                    // A reflective checker is asked about the entry's identity; a
                                    // true answer shows an alert and leaves the entry unselected.
                                    Object identityChecker = invokeObfuscated(6475, 30, (char) 18645, "asInterface",
                                            null, new Class<?>[0]);
                                    boolean rejected = (Boolean) invokeObfuscated(6475, 30, (char) 18645, "cancel",
                                            identityChecker, new Class<?>[]{UserIdentity.class}, contactInfo.getIdentity());
                                    if (rejected) {
                                        String title = CnxComBaseApp.asInterface().getString(2131952795);
                                        String message = CnxComBaseApp.asInterface().getString(2131952802);
                                        showAlertDialog(title, message, getActivity());
                                        return;
                                    }
                                    // Refuses an entry whose identity already appears in the
                                    // selection, so the list holds at most one entry per identity
                                    // even when several rows share it.
                                    for (FavouriteContactInfo selectedContactInfo : selectedContactInfoArrayList) {
                                        if (selectedContactInfo != null && selectedContactInfo.getIdentity().equals(contactInfo.getIdentity())) {
                                            String title = CnxComBaseApp.asInterface().getString(2131952795);
                                            String message = CnxComBaseApp.asInterface().getString(2131952843);
                                            showAlertDialog(title, message, getActivity());
                                            return;
                                        }
                                    }
                                }
                                // Flips the flag first, then mirrors it in the list: selected
                                // entries are appended and deselected ones are removed, with every
                                // entry of the same identity taken out.
                                contactInfo.setSelected(!contactInfo.isSelected());
                                if (contactInfo.isSelected()) {
                                    selectedContactInfoArrayList.add(contactInfo);
                                } else {
                                    for (Iterator<FavouriteContactInfo> iterator = selectedContactInfoArrayList.iterator(); iterator.hasNext(); ) {
                                        FavouriteContactInfo favouriteContactInfo = iterator.next();
                                        if (favouriteContactInfo != null && favouriteContactInfo.getIdentity().equals(contactInfo.getIdentity())) {
                                            iterator.remove();
                                        }
                                    }
                                }
                            }
                            // Redraws the rows for the new flag and updates button state after
                            // each toggle.
                            if (contactsListAdapter != null) {
                                contactsListAdapter.notifyDataSetChanged();
                                enableDisableButtons();
                            }
                        }
                    }
                });
            }
        });


        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that is not empty after trimming starts a fresh load from offset 0;
                // whitespace-only text shows the clear icon without reloading; empty text reloads
                // the unfiltered list and hides the icon.
                if (txtIconClearSearch != null) {
                    if (s.length() > 0) {
                        txtIconClearSearch.setVisibility(View.VISIBLE);
                        String searchText = s.toString().trim();
                        if (searchText.length() > 0) {
                            fetchKnownContactsByServerFromLocalDb(true);
                        }
                    } else {
                        fetchKnownContactsByServerFromLocalDb(true);
                        txtIconClearSearch.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Setting empty text fires the watcher's empty branch, which reloads the full list; a
        // reflective call then receives the context and the search field's window token.
        txtIconClearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edtSearch != null) {
                    edtSearch.setText("");
                    invokeObfuscated(12185, 11, (char) 0, "INotificationSideChannel", null,
                            new Class<?>[]{Context.class, IBinder.class}, getContext(), edtSearch.getWindowToken());
                }
            }
        });

        // First load, replacing the empty adapter list; the buttons start out according to the
        // empty adapter.
        fetchKnownContactsByServerFromLocalDb(true);
        enableDisableButtons();
        return view;
    }

    // Loads the icon typeface through the obfuscated typeface provider.
    private Typeface loadIconTypeface() {
        Object typefaceProvider = invokeObfuscated(5465, 66, (char) 27440, "asBinder", null,
                new Class<?>[]{Context.class}, getContext());
        return (Typeface) invokeObfuscated(5465, 66, (char) 27440, "cancel", typefaceProvider, new Class<?>[0]);
    }

    /**
     * Shows the alert through a static reflective call with the title, message and activity.
     */
    private static void showAlertDialog(String title, String message, Activity activity) {
        invokeObfuscated(8574, 8, (char) 37278, "asBinder", null,
                new Class<?>[]{String.class, String.class, Activity.class}, title, message, activity);
    }

    @Override
    public void onPrivacyStatusChanged() {
        fetchKnownContactsByServerFromLocalDb(true);
    }

    @Override
    public void showLoader(boolean flag) {
        if (lytFullScreenLoader != null) {
            lytFullScreenLoader.setVisibility(flag ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Enabling follows the size of the adapter's cancel() collection, not
     * selectedContactInfoArrayList; returns early when either button or the adapter is gone.
     */
    private void enableDisableButtons() {
        if (txtAudioConference != null) {
            if (txtVideoConference == null || contactsListAdapter == null) {
                return;
            }
            if (contactsListAdapter.cancel().size() > 0) {
                txtAudioConference.setEnabled(true);
                txtVideoConference.setEnabled(true);
            } else {
                txtAudioConference.setEnabled(false);
                txtVideoConference.setEnabled(false);
            }
        }
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listViewContacts = null;
        contactsListAdapter = null;
        txtHeaderTitle = null;
        lytEmptyView = null;
        edtSearch = null;
        txtIconClearSearch = null;
        footerProgressBar = null;
        txtAudioConference = null;
        txtVideoConference = null;
        actionListener = null;
        lytFullScreenLoader = null;
        txtCancel = null;
    }

    /**
     * At most one load runs at a time: an unfinished task is cancelled with interrupt, so its
     * onPostExecute is not called. The new task's constructor sets flagLoadingList right away on
     * this thread, so a scroll event before execution starts cannot queue another page.
     */
    final void fetchKnownContactsByServerFromLocalDb(boolean replaceList) {
        if (loadKnownContactsByServerAsyncTask != null && loadKnownContactsByServerAsyncTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadKnownContactsByServerAsyncTask.cancel(true);
        }
        if (replaceList) {
            offset.set(0);
        }

        loadKnownContactsByServerAsyncTask = new LoadKnownContactsTask(this, replaceList);
        loadKnownContactsByServerAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{});
    }

    // Decodes a string from the obfuscated character table.
    private static String decodeString(byte[] byteKeys, int[] intKeys, int shift, char[] charKeys) {
        // The loop counter and length live in static fields of getMaxCardElevation, so the whole
        // loop must run under that shared lock or concurrent calls would overwrite each other's
        // index.
        synchronized (getMaxCardElevation.INotificationSideChannel) {
            char[] table = stringTable;
            int key = stringKey;
            // Byte keys get shift added; the char and int branches below subtract it instead.
            if (decodeByteKeys) {
                char[] decoded = new char[getMaxCardElevation.asBinder = byteKeys.length];
                getMaxCardElevation.asInterface = 0;
                while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                    decoded[getMaxCardElevation.asInterface] = (char) (table[byteKeys[getMaxCardElevation.asBinder - 1
                            - getMaxCardElevation.asInterface] + shift] - key);
                    getMaxCardElevation.asInterface++;
                }
                return new String(decoded);
            }
            if (decodeCharKeys) {
                char[] decoded = new char[getMaxCardElevation.asBinder = charKeys.length];
                getMaxCardElevation.asInterface = 0;
                while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                    decoded[getMaxCardElevation.asInterface] = (char) (table[charKeys[getMaxCardElevation.asBinder - 1
                            - getMaxCardElevation.asInterface] - shift] - key);
                    getMaxCardElevation.asInterface++;
                }
                return new String(decoded);
            }
            char[] decoded = new char[getMaxCardElevation.asBinder = intKeys.length];
            getMaxCardElevation.asInterface = 0;
            while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                decoded[getMaxCardElevation.asInterface] = (char) (table[intKeys[getMaxCardElevation.asBinder - 1
                        - getMaxCardElevation.asInterface] - shift] - key);
                getMaxCardElevation.asInterface++;
            }
            return new String(decoded);
        }
    }

    // Calls a method of a class resolved by the obfuscated class loader, rethrowing the underlying cause.
    private static Object invokeObfuscated(int classIndex, int classLength, char classKey, String methodName,
                                           Object target, Class<?>[] parameterTypes, Object... args) {
        try {
            return ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex, classLength, classKey))
                    .getMethod(methodName, parameterTypes).invoke(target, args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Loads one page of contacts off the UI thread and merges it into the fragment's adapter on
     * the UI thread.
     */
    static class LoadKnownContactsTask extends AsyncTask<String, Void, ArrayList<FavouriteContactInfo>> {

        /**
         * Weak, so a pending task does not keep a dismissed fragment alive; every callback
         * re-reads it and stops when it is gone.
         */
        private WeakReference<SelectContactForConferenceDialogFragment> fragmentRef = null;
        private String searchText;
        private boolean replaceList;
        private int pageSize;

        private LoadKnownContactsTask(SelectContactForConferenceDialogFragment selectContactForConferenceDialogFragment,
                                      boolean replaceList) {
            fragmentRef = new WeakReference<>(selectContactForConferenceDialogFragment);
            this.replaceList = replaceList;
            // Page size sent to the contact-store call on every request.
            pageSize = 50;
            setFlagLoadingList(selectContactForConferenceDialogFragment, true);
        }

        @SuppressWarnings("unchecked")
        @Override
        protected ArrayList<FavouriteContactInfo> doInBackground(String... args) {
            SelectContactForConferenceDialogFragment fragment = fragmentRef.get();
            if (fragment != null && fragment.isAdded() && !isCancelled()) {
                // Gets a data source from the context, a contact store from it, then a page of
                // contacts filtered by the text captured in onPreExecute.
                Object dataSource = invokeObfuscated(5196, 14, (char) 9606, "asInterface", null,
                        new Class<?>[]{Context.class}, fragment.getContext());
                Object contactsStore = invokeObfuscated(5196, 14, (char) 9606, "cancelAll", dataSource,
                        new Class<?>[0]);
                ArrayList<ContactInfo> contactList = (ArrayList<ContactInfo>) invokeObfuscated(4785, 26,
                        (char) 23670, "cancel", contactsStore,
                        new Class<?>[]{String.class, AtomicInteger.class, int.class}, searchText,
                        getOffset(fragment), pageSize);
                // Expands each contact into one entry per non-null phone and one per non-null
                // external identity; a contact with two phones and one external identity gives
                // three entries.
                ArrayList<FavouriteContactInfo> favouriteContactInfos = new ArrayList<>();
                if (contactList != null) {
                    for (ContactInfo contact : contactList) {
                        if (contact != null) {
                            if (contact.getPhoneList() != null) {
                                for (ContactPhone contactPhone : contact.getPhoneList()) {
                                    if (contactPhone != null) {
                                        favouriteContactInfos.add(contact.getFavouriteContact(contactPhone.getMsisdn()));
                                    }
                                }
                            }
                            if (contact.getExternalIdentitiesList() != null) {
                                for (ExternalUserIdentity identity : contact.getExternalIdentitiesList()) {
                                    if (identity != null) {
                                        favouriteContactInfos.add(contact.getFavouriteContact(identity.getUserIdentity()));
                                    }
                                }
                            }
                        }
                    }
                }
                return favouriteContactInfos;
            }
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<FavouriteContactInfo> favouriteContactInfos) {
            showContacts(favouriteContactInfos);
        }

        /**
         * Runs on the UI thread; with the fragment attached and the task not cancelled, it
         * restores selection, updates the adapter and possibly re-enables paging, while the footer
         * is hidden in either case.
         */
        protected void showContacts(ArrayList<FavouriteContactInfo> favouriteContactInfos) {
            SelectContactForConferenceDialogFragment fragment = fragmentRef.get();
            if (fragment != null && fragment.isAdded()) {
                if (!isCancelled() && getListViewContacts(fragment) != null) {
                    // Set on each result, so the empty layout appears whenever the adapter ends up
                    // with no rows.
                    getListViewContacts(fragment).setEmptyView(getLytEmptyView(fragment));
                    if (favouriteContactInfos != null) {
                        for (FavouriteContactInfo favouriteContactInfo : favouriteContactInfos) {
                            if (favouriteContactInfo != null) {
                                // Entries are rebuilt on every load, so flags are copied from the
                                // selection when both identity and id match; e.g. a selected entry
                                // found again by a new search shows as checked.
                                for (FavouriteContactInfo selectedContactInfo : getSelectedContactInfoArrayList(fragment)) {
                                    if (selectedContactInfo == null) continue;
                                    if (favouriteContactInfo.getIdentity().equals(selectedContactInfo.getIdentity()) &&
                                            favouriteContactInfo.getId().equals(selectedContactInfo.getId())) {
                                        favouriteContactInfo.setSelected(selectedContactInfo.isSelected());
                                    }
                                }
                            }
                        }
                    }
                    // A replacing load swaps in the new page; a paging load appends it.
                    if (replaceList) {
                        getContactsListAdapter(fragment).onTransact(favouriteContactInfos);
                    } else {
                        getContactsListAdapter(fragment).cancel(favouriteContactInfos);
                    }

                    // Only a page with entries clears the flag, so an empty page stops further
                    // scroll paging.
                    if (favouriteContactInfos != null && favouriteContactInfos.size() > 0) {
                        setFlagLoadingList(fragment, false);
                    }
                }

                if (getFooterProgressBar(fragment) != null) {
                    getFooterProgressBar(fragment).setVisibility(View.GONE);
                }

            }
        }

        @Override
        protected void onPreExecute() {
            SelectContactForConferenceDialogFragment fragment = fragmentRef.get();
            if (fragment != null && fragment.isAdded()) {
                if (!isCancelled()) {
                    if (fragment.edtSearch != null) {
                        searchText = fragment.edtSearch.getText().toString().trim();
                        if (getFooterProgressBar(fragment) != null) {
                            getFooterProgressBar(fragment).setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    // Accessors used by the contacts loading task
    static ArrayList<FavouriteContactInfo> getSelectedContactInfoArrayList(SelectContactForConferenceDialogFragment selectContactForConferenceDialogFragment) {
        return selectContactForConferenceDialogFragment.selectedContactInfoArrayList;
    }

    /**
     * Returns the shared AtomicInteger itself, so the store call sees the same instance that
     * fetchKnownContactsByServerFromLocalDb resets.
     */
    static AtomicInteger getOffset(SelectContactForConferenceDialogFragment selectContactForConferenceDialogFragment) {
        return selectContactForConferenceDialogFragment.offset;
    }

    static ProgressBar getFooterProgressBar(SelectContactForConferenceDialogFragment selectContactForConferenceDialogFragment) {
        return selectContactForConferenceDialogFragment.footerProgressBar;
    }

    static ViewOscillator getContactsListAdapter(SelectContactForConferenceDialogFragment selectContactForConferenceDialogFragment) {
        return selectContactForConferenceDialogFragment.contactsListAdapter;
    }

    /**
     * Called from the task constructor with true and from showContacts with false.
     */
    static void setFlagLoadingList(SelectContactForConferenceDialogFragment selectContactForConferenceDialogFragment, boolean z) {
        selectContactForConferenceDialogFragment.flagLoadingList = z;
    }

    static LinearLayout getLytEmptyView(SelectContactForConferenceDialogFragment selectContactForConferenceDialogFragment) {
        return selectContactForConferenceDialogFragment.lytEmptyView;
    }

    static StickyListHeadersListView getListViewContacts(SelectContactForConferenceDialogFragment selectContactForConferenceDialogFragment) {
        return selectContactForConferenceDialogFragment.listViewContacts;
    }
}
