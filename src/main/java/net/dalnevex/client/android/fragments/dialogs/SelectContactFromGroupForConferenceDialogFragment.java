/*
 * Shows a full-height bottom sheet that lists the members of a group chat, other than the local
 * user, so that some of them can be picked for an audio or video conference. onCreateView wires
 * the views and starts a LoadContactsTask. Each search edit and each privacy change cancels any
 * unfinished task and starts a new one. The task builds the filtered list on a pool thread and
 * hands it to the adapter on the UI thread. The contact objects built on the first load are kept
 * in processedFavouriteContactInfos and carry the selection, so toggles survive filtering. The
 * conference buttons pass the adapter's selected list to the asInterface listener given to
 * newInstance, then dismiss the sheet.
 */
package net.dalnevex.client.android.fragments.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.custom.views.stickylist.StickyListHeadersListView;
import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.GroupChatMemberInfo;
import net.dalnevex.client.android.models.UserIdentity;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.ViewOscillator;
import o.getMaxCardElevation;

import org.jitsi.meet.sdk.R;

public class SelectContactFromGroupForConferenceDialogFragment extends BaseBottomSheetDialogFragment {

    private StickyListHeadersListView listViewContacts;
    private RelativeLayout lytFullScreenLoader;
    /**
     * Holds the rows shown after the latest published load. Its cancel() list is what the buttons
     * send as the selected contacts.
     */
    private ViewOscillator contactsListAdapter;
    private LinearLayout lytEmptyView;
    /**
     * The most recently started load. Only this one is cancelled when a new load begins.
     */
    private LoadContactsTask loadTask;
    private TextView txtHeaderTitle;
    private EditText edtSearch;
    private TextView txtIconClearSearch;
    /**
     * Set to true whenever a LoadContactsTask is constructed. Cleared only when a load publishes a
     * non-empty list.
     */
    private boolean flagLoadingList;
    asInterface listener;
    private ProgressBar footerProgressBar;

    private TextView txtVideoConference;
    private TextView txtAudioConference;
    private TextView txtDeselectAll;
    private UserIdentity localUserIdentity;
    private List<GroupChatMemberInfo> groupChatMemberInfos;
    /**
     * Stays null until the first uncancelled load stores its list. After that it holds one object
     * per non-local member, and those objects keep the selection flags.
     */
    private ArrayList<FavouriteContactInfo> processedFavouriteContactInfos = null;

    /**
     * These values are stored in fields, not in the arguments Bundle, so they exist only on this
     * instance: a sheet that the system recreates dismisses itself in onCreate. groupChatMemberInfos
     * must be non-null, because the load iterates over it.
     */
    public static SelectContactFromGroupForConferenceDialogFragment newInstance(UserIdentity localUserIdentity, List<GroupChatMemberInfo> groupChatMemberInfos, asInterface listener) {
        SelectContactFromGroupForConferenceDialogFragment f = new SelectContactFromGroupForConferenceDialogFragment();
        f.listener = listener;
        f.localUserIdentity = localUserIdentity;
        f.groupChatMemberInfos = groupChatMemberInfos;
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet recreated by the system has no listener to take the selected contacts.
        if (savedInstanceState != null && listener == null) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        ((BottomSheetDialog)dialog).setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet =  d.findViewById(R.id.design_bottom_sheet);
                if (bottomSheet == null) {
                    return;
                }

                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                // Resources.getSystem() reports the whole display. Using its height as the peek
                // height, together with STATE_EXPANDED, opens the sheet at full height instead of
                // half way.
                DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                int height = displayMetrics.heightPixels;
                behavior.setPeekHeight(height);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(one.socializer.android.R.layout.dialog_fragment_select_contact_from_group_for_conference, container, false);
        txtHeaderTitle  = (TextView) v.findViewById(one.socializer.android.R.id.txt_header_title);
        txtVideoConference = (TextView) v.findViewById(one.socializer.android.R.id.txt_video_conference);
        txtAudioConference = (TextView) v.findViewById(one.socializer.android.R.id.txt_audio_conference);
        txtDeselectAll = (TextView) v.findViewById(one.socializer.android.R.id.txt_deselect_all);
        listViewContacts = (StickyListHeadersListView) v.findViewById(one.socializer.android.R.id.list_contacts);
        lytEmptyView = (LinearLayout)v.findViewById(one.socializer.android.R.id.contacts_list_empty_view);
        lytFullScreenLoader = (RelativeLayout)v.findViewById(one.socializer.android.R.id.full_screen_loader);
        // The full-screen loader starts hidden. Only showLoader changes it afterwards.
        lytFullScreenLoader.setVisibility(View.GONE);
        edtSearch = (EditText)v.findViewById(one.socializer.android.R.id.edt_search);
        TextView txtIconSearch = (TextView) v.findViewById(one.socializer.android.R.id.txt_icon_search);
        txtIconClearSearch = (TextView) v.findViewById(one.socializer.android.R.id.txt_icon_clear);

        txtIconSearch.setTypeface(loadTypeface(getContext()));
        txtVideoConference.setTypeface(loadTypeface(getContext()));
        txtAudioConference.setTypeface(loadTypeface(getContext()));
        txtIconClearSearch.setTypeface(loadTypeface(getContext()));


        // The service name comes from getAllDiffStrings and is interned. The result is cast to
        // LayoutInflater and used to inflate the footer row without a parent.
        LayoutInflater inf = (LayoutInflater)getActivity().getSystemService(getAllDiffStrings(new byte[]{-116, -117, -122, -126, -127, -118, -119, -120, -121, -122, -123, -124, -125, -126, -127}, null, 127, null).intern());
        View footerContainer = inf.inflate(one.socializer.android.R.layout.fragment_conversations_list_item_simple, null, false);
        footerProgressBar = (ProgressBar) footerContainer.findViewById(one.socializer.android.R.id.footer_progress_bar);

        // The adapter starts empty. The first load fills it through onTransact.
        contactsListAdapter = new ViewOscillator(new ArrayList<FavouriteContactInfo>(), getContext());
        listViewContacts.setAdapter(contactsListAdapter);
        listViewContacts.addFooterView(footerContainer);

        // Clears the flag on every processed contact, including contacts hidden by the current
        // search, and not only on the visible rows.
        txtDeselectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contactsListAdapter != null) {
                    // Before the first load stores its list there is nothing to clear, so the
                    // click does nothing.
                    if (processedFavouriteContactInfos != null) {
                        for (FavouriteContactInfo fci : processedFavouriteContactInfos) {
                            if (fci != null) {
                                fci.setSelected(false);
                            }
                        }
                        contactsListAdapter.notifyDataSetChanged();
                        // After this clear the adapter's selected list is normally empty, so this
                        // call disables both conference buttons and this button.
                        enableDisableButtons();
                    }
                }
            }
        });

        // The sheet is dismissed even when no listener is set, so the click always closes it.
        this.txtAudioConference.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && contactsListAdapter != null) {
                    // Per the interface, asBinder is the audio-conference callback. It gets the
                    // local identity and the adapter's selected contacts.
                    listener.asBinder(localUserIdentity, contactsListAdapter.cancel());
                }
                dismiss();
            }
        });
        this.txtVideoConference.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && contactsListAdapter != null) {
                    // INotificationSideChannel is the video-conference callback and takes the same
                    // arguments.
                    listener.INotificationSideChannel(localUserIdentity, contactsListAdapter.cancel());
                }
                dismiss();
            }
        });

        this.listViewContacts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (parent == null) {
                    return;
                }
                // Clicks that arrive after the fragment is detached are ignored, because
                // getActivity() would have nothing to pass.
                if (!isAdded()) {
                    return;
                }
                try {
                    // Any exception from this Activity call is handed to the Throwable-taking
                    // method instead of stopping the click, so the selection toggle below still
                    // runs.
                    invokeHidden(null, 12185, 11, (char) 0, "INotificationSideChannel", new Class<?>[]{Activity.class}, getActivity());
                } catch (Exception e) {
                    invokeHidden(null, 12209, 42, (char) 0, "asBinder", new Class<?>[]{Throwable.class}, e);
                }
                FavouriteContactInfo fci = (FavouriteContactInfo) parent.getItemAtPosition(position);
                // A row that has no data item returns null. Such a click only refreshes the list
                // and the buttons.
                if (fci != null) {
                    fci.setSelected(!fci.isSelected());
                }
                if (contactsListAdapter != null) {
                    contactsListAdapter.notifyDataSetChanged();
                    enableDisableButtons();
                }
            }
        });

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once onDestroyView has nulled the clear icon, later text changes do nothing.
                if (txtIconClearSearch != null) {
                    if (s.length() > 0) {
                        txtIconClearSearch.setVisibility(View.VISIBLE);
                        // Text made only of spaces shows the clear icon but starts no load. Typing
                        // a single space, for example, leaves the list unchanged, because the task
                        // trims the text to empty anyway.
                        if (s.toString().trim().length() > 0) {
                            processGroupMemberIdentities();
                        }
                    } else {
                        // Emptying the field reloads the list without any filter and hides the
                        // clear icon.
                        processGroupMemberIdentities();
                        txtIconClearSearch.setVisibility(View.GONE);
                    }
                }
            }
        });

        this.txtIconClearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtSearch != null) {
                    // Setting empty text fires afterTextChanged, which reloads the unfiltered
                    // list. The next call then gets the context and the field's window token.
                    edtSearch.setText("");
                    invokeHidden(null, 12185, 11, (char) 0, "INotificationSideChannel", new Class<?>[]{Context.class, IBinder.class}, getContext(), edtSearch.getWindowToken());
                }
            }
        });

        // Starts the first load. That load creates the contact objects and preselects every one of
        // them.
        this.processGroupMemberIdentities();
        return v;
    }

    /**
     * Cancels any unfinished load with interruption, then starts a fresh task. The thread pool
     * lets a cancelled task still run beside the new one, but a cancelled task does not store its
     * list. The empty String array is never read.
     */
    private void processGroupMemberIdentities() {
        if (loadTask != null) {
            if (loadTask.getStatus() != AsyncTask.Status.FINISHED) {
                loadTask.cancel(true);
            }
        }
        loadTask = new LoadContactsTask(this);
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{});
    }

    @Override
    public void onPrivacyStatusChanged() {
        // Reloads so that the privacy checks in buildContactList are run again against the new
        // state.
        this.processGroupMemberIdentities();
    }

    @Override
    public void showLoader(boolean show) {
        if (lytFullScreenLoader != null) {
            lytFullScreenLoader.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A static nested class that holds the fragment only through a WeakReference, so a running
     * load does not keep a closed sheet alive. onPreExecute reads the search text on the UI
     * thread. buildContactList runs in the background, and publishResults runs back on the UI
     * thread.
     */
    static class LoadContactsTask extends AsyncTask<String, Void, ArrayList<FavouriteContactInfo>> {

        /**
         * Set in onPreExecute. It stays null when the fragment or its search field is gone, and
         * then no name filtering is applied.
         */
        private String searchText;
        private WeakReference<SelectContactFromGroupForConferenceDialogFragment> fragmentRef = null;

        private LoadContactsTask(SelectContactFromGroupForConferenceDialogFragment fragment) {
            this.fragmentRef = new WeakReference<SelectContactFromGroupForConferenceDialogFragment>(fragment);
            fragment.flagLoadingList = true;
        }

        @Override
        protected ArrayList<FavouriteContactInfo> doInBackground(String... params) {
            return buildContactList(params);
        }

        /**
         * Runs on the background thread and reads the fragment's fields directly. The members are
         * walked in their given order, and null members, members without an identity and the local
         * user are skipped. The first load creates and preselects one object per member. Later
         * loads reuse the stored object whose identity equals the member's identity, found by a
         * linear search. A member with no stored match gets a null object and is left out.
         */
        protected ArrayList<FavouriteContactInfo> buildContactList(String... params) {
            SelectContactFromGroupForConferenceDialogFragment fragment = fragmentRef.get();
            ArrayList<FavouriteContactInfo> favouriteContactInfos = new ArrayList<>();
            if (fragment == null || !fragment.isAdded()) {
                return favouriteContactInfos;
            }
            if (isCancelled()) {
                return favouriteContactInfos;
            }
            // contacts are created and preselected only on the first load, later loads reuse them
            boolean startIndex = fragment.processedFavouriteContactInfos == null;
            ArrayList<FavouriteContactInfo> processed = startIndex ? new ArrayList<FavouriteContactInfo>() : fragment.processedFavouriteContactInfos;
            for (GroupChatMemberInfo contact : fragment.groupChatMemberInfos) {
                FavouriteContactInfo fci = null;
                if (contact != null && contact.getUserIdentity() != null && !contact.getUserIdentity().equals(fragment.localUserIdentity)) {
                    if (!startIndex) {
                        for (int i = 0; i < fragment.processedFavouriteContactInfos.size(); i++) {
                            if (contact.getUserIdentity().equals(fragment.processedFavouriteContactInfos.get(i).getIdentity())) {
                                fci = fragment.processedFavouriteContactInfos.get(i);
                                break;
                            }
                        }
                    } else {
                        // The factory method receives the member's identity and the application
                        // context. On this first load every created contact starts as selected.
                        fci = (FavouriteContactInfo) invokeHidden(null, 12769, 50, (char) 0, "onTransact", new Class<?>[]{UserIdentity.class, Context.class}, contact.getUserIdentity(), CnxComBaseApp.asInterface());
                        fci.setSelected(true);
                        processed.add(fci);
                    }
                    if (fci != null) {
                        boolean addItem = true;
                        // check if text filtering is needed or not
                        if (!TextUtils.isEmpty(searchText)) {
                            addItem = false;
                            if (!TextUtils.isEmpty(fci.getName())) {
                                // The match is case-sensitive. The search "an" matches a contact
                                // named "Joan" but not one named "Anna". When the name is empty,
                                // the identity's own string is searched instead.
                                if (fci.getName().contains(searchText)) {
                                    addItem = true;
                                }
                            } else {
                                if (fci.getIdentity().getUserIdentity().contains(searchText)) {
                                    addItem = true;
                                }
                            }
                        }

                        if (!addItem) {
                            continue;
                        }

                        // Long.signum of the packed position for group 0 is 0, so the length
                        // argument is 27, the same as in the calls that follow. These lookups are
                        // repeated for every contact that passes the filter.
                        Object privacySettings = invokeHidden(null, 7746, 27 + Long.signum(ExpandableListView.getPackedPositionForGroup(0)), (char) 53525, "cancel", new Class<?>[0]);
                        boolean privacyMatchAllowed = (Boolean) invokeHidden(privacySettings, 7746, 27, (char) 53525, "INotificationSideChannel$Stub$Proxy", new Class<?>[0]);
                        // When the returned flag is true, a contact that has a privacy identifier
                        // is kept only if its identifier equals the provider's current value, and
                        // a contact with no identifier is always kept. When the flag is false,
                        // only contacts with no identifier are kept.
                        if (privacyMatchAllowed) {
                            if (!TextUtils.isEmpty(fci.getPrivacyIdentifier())) {
                                String privacyIdentifier = fci.getPrivacyIdentifier();
                                Object privacyProvider = invokeHidden(null, 7746, 27, (char) 53525, "cancel", new Class<?>[0]);
                                Object currentPrivacyIdentifier = invokeHidden(privacyProvider, 7746, 27, (char) 53525, "INotificationSideChannel", new Class<?>[0]);
                                if (privacyIdentifier.equals(currentPrivacyIdentifier)) {
                                    favouriteContactInfos.add(fci);
                                }
                            } else {
                                favouriteContactInfos.add(fci);
                            }
                        } else if (TextUtils.isEmpty(fci.getPrivacyIdentifier())) {
                            favouriteContactInfos.add(fci);
                        }
                    }
                }
            }
            // Storing is skipped for a cancelled run. The next load then still sees null, and it
            // creates and preselects the contacts again.
            if (startIndex && !isCancelled()) {
                fragment.processedFavouriteContactInfos = processed;
            }

            return favouriteContactInfos;
        }

        @Override
        protected void onPreExecute() {
            SelectContactFromGroupForConferenceDialogFragment fragment = fragmentRef.get();
            // If the fragment is gone, searchText stays null and the footer spinner is not shown.
            if (fragment == null || !fragment.isAdded()) {
                return;
            }
            if (isCancelled()) {
                return;
            }

            if (fragment.edtSearch != null) {
                searchText = fragment.edtSearch.getText().toString().trim();
            } else {
                return;
            }

            if (fragment.footerProgressBar != null) {
                fragment.footerProgressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void onPostExecute(ArrayList<FavouriteContactInfo> favouriteContactInfos) {
            publishResults(favouriteContactInfos);
        }

        /**
         * Runs on the UI thread. listViewContacts is checked first because onDestroyView nulls it
         * together with the adapter, so a load that finishes late does not touch the adapter. The
         * footer spinner is hidden in every case.
         */
        protected void publishResults(ArrayList<FavouriteContactInfo> filteredContacts) {
            SelectContactFromGroupForConferenceDialogFragment fragment = fragmentRef.get();
            if (fragment == null || !fragment.isAdded()) {
                return;
            }
            if (!isCancelled()) {
                if (fragment.listViewContacts != null) {
                    fragment.contactsListAdapter.onTransact(filteredContacts);
                    if (filteredContacts != null) {
                        if (filteredContacts.size() > 0) {
                            fragment.flagLoadingList = false;
                        }
                    }
                }
            }

            if (fragment.footerProgressBar != null) {
                fragment.footerProgressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * All three buttons are enabled together when the adapter's selected list has at least one
     * contact, and disabled together when it is empty. Nothing happens once onDestroyView has
     * nulled the views or the adapter.
     */
    private void enableDisableButtons() {
        if (txtAudioConference != null && txtVideoConference != null && txtDeselectAll != null) {
            if (contactsListAdapter != null) {
                if (contactsListAdapter.cancel().size() > 0) {
                    this.txtAudioConference.setEnabled(true);
                    txtVideoConference.setEnabled(true);
                    txtDeselectAll.setEnabled(true);
                } else {
                    this.txtAudioConference.setEnabled(false);
                    txtVideoConference.setEnabled(false);
                    txtDeselectAll.setEnabled(false);
                }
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
        listener = null;
        lytFullScreenLoader = null;
        txtDeselectAll = null;
    }

    /**
     * The caller of newInstance supplies this listener. One of its two methods is called when a
     * conference button is clicked, just before the sheet closes, and it receives the local
     * identity and the adapter's selected contacts.
     */
    public interface asInterface {
        // video conference with the selected contacts
        void INotificationSideChannel(UserIdentity localUserIdentityParam, ArrayList<FavouriteContactInfo> selectedContacts);
        // audio conference with the selected contacts
        void asBinder(UserIdentity localUserIdentityParam, ArrayList<FavouriteContactInfo> selectedContacts);
    }

    /**
     * The lookup table used by getAllDiffStrings. keyOffset is subtracted from each character
     * taken from the table.
     */
    private static char[] charTable = {'\u0145', '\u013a', '\u0152', '\u0148', '\u014e', '\u014d', '\u0138', '\u0142', '\u0147', '\u013f', '\u013e', '\u014b'};
    private static int keyOffset = 217;
    private static boolean useByteKeys = true;
    private static boolean useCharKeys = true;

    /**
     * Builds each output character from the input array read from the last element to the first.
     * With the byte branch, output[k] is charTable[bytes[len-1-k] + i] - keyOffset. The char and
     * int branches instead subtract i from each element. useByteKeys is true, so the byte branch
     * is the one taken. The loop counter and the length live in static fields of
     * getMaxCardElevation, so the whole build is synchronized on its shared lock to stop
     * concurrent callers from overwriting each other's index.
     */
    private static String getAllDiffStrings(byte[] bytes, int[] ints, int i, char[] chars) {
        String str;
        synchronized (getMaxCardElevation.INotificationSideChannel) {
            char[] cArr = charTable;
            int i2 = keyOffset;
            if (useByteKeys) {
                char[] cArr2 = new char[bytes.length];
                getMaxCardElevation.asBinder = cArr2.length;
                getMaxCardElevation.asInterface = 0;
                while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                    // Each byte plus i must be a valid index into charTable, or an
                    // ArrayIndexOutOfBoundsException is thrown.
                    cArr2[getMaxCardElevation.asInterface] = (char) (cArr[bytes[(getMaxCardElevation.asBinder - 1) - getMaxCardElevation.asInterface] + i] - i2);
                    getMaxCardElevation.asInterface++;
                }
                str = new String(cArr2);
            } else if (useCharKeys) {
                char[] cArr3 = new char[chars.length];
                getMaxCardElevation.asBinder = cArr3.length;
                getMaxCardElevation.asInterface = 0;
                while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                    cArr3[getMaxCardElevation.asInterface] = (char) (cArr[chars[(getMaxCardElevation.asBinder - 1) - getMaxCardElevation.asInterface] - i] - i2);
                    getMaxCardElevation.asInterface++;
                }
                str = new String(cArr3);
            } else {
                char[] cArr4 = new char[ints.length];
                getMaxCardElevation.asBinder = cArr4.length;
                getMaxCardElevation.asInterface = 0;
                while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                    cArr4[getMaxCardElevation.asInterface] = (char) (cArr[ints[(getMaxCardElevation.asBinder - 1) - getMaxCardElevation.asInterface] - i] - i2);
                    getMaxCardElevation.asInterface++;
                }
                str = new String(cArr4);
            }
        }
        return str;
    }

    private static Typeface loadTypeface(Context context) {
        // Two steps: a static asBinder call taking the context returns a provider object, and that
        // object's cancel() result is cast to Typeface. onCreateView calls this once for each icon
        // view.
        Object typefaceProvider = invokeHidden(null, 5465, 66, (char) 27440, "asBinder", new Class<?>[]{Context.class}, context);
        return (Typeface) invokeHidden(typefaceProvider, 5465, 66, (char) 27440, "cancel", new Class<?>[0]);
    }

    // Resolves a class from its encoded id and invokes the named method on it, rethrowing the original error of a failed call.
    private static Object invokeHidden(Object target, int classId, int classLength, char classKey, String methodName, Class<?>[] parameterTypes, Object... args) {
        try {
            Class<?> cls = (Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId, classLength, classKey);
            return cls.getMethod(methodName, parameterTypes).invoke(target, args);
        } catch (Throwable t) {
            // Method.invoke wraps an exception thrown by the called method in
            // InvocationTargetException, so its cause is rethrown. Any other throwable is rethrown
            // unchanged unless it has a cause, in which case the cause is thrown.
            Throwable cause = t.getCause();
            throw sneakyThrow(cause != null ? cause : t);
        }
    }

    /**
     * The cast to T is erased, so a checked exception is thrown without being declared. The
     * RuntimeException return type only lets callers write throw, because the method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

}
