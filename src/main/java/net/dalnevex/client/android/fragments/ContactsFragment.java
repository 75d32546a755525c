/*
 * Shows the contacts and favourites pages of a ViewFlipper, switched by two radio buttons. The
 * contacts list is filled from the local database in pages of 50 by GetAllContactsAsyncTask, which
 * fetchAllContactsFromLocalDb starts on creation, on search edits, on scrolling to the bottom,
 * after a sync and on a privacy change. A result with no rows, no filter and an empty list starts
 * a device contact sync once read permission is granted. In add-party mode, a tap loads the
 * contact's details and places a call, and cancel finishes the activity; otherwise a tap opens the
 * contact in a front fragment. The nested tasks hold the fragment weakly and check isAdded before
 * touching views, which onDestroy nulls.
 */
package net.dalnevex.client.android.fragments;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.woxthebox.draglistview.DragListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.R;
import net.dalnevex.client.android.adapters.ContactsListAdapter;
import net.dalnevex.client.android.adapters.FavouriteListAdapter;
import net.dalnevex.client.android.custom.views.DividerItemDecoration;
import net.dalnevex.client.android.custom.views.stickylist.StickyListHeadersListView;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.extra.GlideApp;
import net.dalnevex.client.android.managers.AppManager;
import net.dalnevex.client.android.managers.AppearanceManager;
import net.dalnevex.client.android.managers.PrivacyFeatureManager;
import net.dalnevex.client.android.managers.ThreadPoolManager;
import net.dalnevex.client.android.managers.UserInterfaceManager;
import net.dalnevex.client.android.models.AdvantageAdapterItem;
import net.dalnevex.client.android.models.BaseAdapterItem;
import net.dalnevex.client.android.models.ContactInfo;
import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.services.job.intentservice.ContactsSyncingJobIntentService;
import net.dalnevex.client.android.utils.BundleBuilder;
import net.dalnevex.client.android.utils.KeyboardUtil;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.PermissionsUtil;
import net.dalnevex.client.android.utils.SyncUtils;

public class ContactsFragment extends MainFragment implements FavouriteListAdapter.FavouriteContactsListListener {
    /**
     * Passed when requesting contact permission in GetAllContactsAsyncTask and matched in
     * onRequestPermissionsResult; any other request code is ignored there.
     */
    public static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS_FOR_REGISTRATION = 201;
    /**
     * Key mixed into every char produced by decodeString, together with stringTable.
     */
    private static long stringKey = -4821316811823317034L;
    private static char[] stringTable = {};
    /**
     * Set when a device sync is started and cleared in onContactsSynced.
     */
    boolean readContactsFromDevice = false;
    private TextView txtAdd;
    private RelativeLayout advertisementContainerTop1;
    private RelativeLayout advertisementContainerBottom1;
    private RelativeLayout advertisementContainerTop2;
    private RelativeLayout advertisementContainerBottom2;
    /**
     * Set from the fragment arguments near the end of onCreateView; click listeners read it when
     * they fire, so they see that value.
     */
    private boolean isAddParty = false;
    /**
     * Package-private so ContactsFragment$1 can read the displayed child.
     */
    ViewFlipper viewFlipper;
    private RadioButton radioBtnContacts;
    private RadioButton radioBtnFavourites;
    private StickyListHeadersListView listViewContacts;
    private DragListView listViewFavourites;
    /**
     * Set by each GetAllContactsAsyncTask constructor and cleared only when that task returns at
     * least one row; while it is set, scrolling to the bottom requests no further page, so paging
     * stops after an empty page.
     */
    private boolean flagLoadingList;
    /**
     * The latest contacts task; fetchAllContactsFromLocalDb cancels it before starting another, so
     * only one load runs at a time.
     */
    GetAllContactsAsyncTask getAllContactsAsyncTask;
    /**
     * Captured in onCreateView and nulled in onDestroy; background work reads it.
     */
    Context context;
    private FavouriteListAdapter favouriteListAdapter;
    ContactsListAdapter contactsListAdapter;
    EditText edtSearch;
    private TextView txtIconClearSearch;
    private TextView txtEditDone;
    private LinearLayout favouriteContactsEmptyView;
    private LinearLayout lytContactsListEmptyView;
    private ProgressBar footerProgressBarContacts;
    private RelativeLayout lytSearch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment framework adds the returned view to the
        // container.
        View rootView = inflater.inflate(R.layout.fragment_contacts, container, false);

        context = getContext();


        favouriteContactsEmptyView = (LinearLayout) rootView.findViewById(R.id.empty_view);

        lytContactsListEmptyView = (LinearLayout) rootView.findViewById(R.id.contacts_list_empty_view);

        lytSearch = (RelativeLayout) rootView.findViewById(R.id.lyt_search);

        edtSearch = (EditText) rootView.findViewById(R.id.edt_search);
        TextView txtIconSearch = (TextView) rootView.findViewById(R.id.txt_icon_search);
        txtIconClearSearch = (TextView) rootView.findViewById(R.id.txt_icon_clear);
        txtEditDone = (TextView) rootView.findViewById(R.id.txt_edit_done);
        // The three search and edit icons are glyphs drawn with the shared icon font.
        txtIconSearch.setTypeface(AppearanceManager.getInstance(context).getIconFont());
        txtIconClearSearch.setTypeface(AppearanceManager.getInstance(context).getIconFont());
        txtEditDone.setTypeface(AppearanceManager.getInstance(context).getIconFont());

        // The service name passed here comes from decodeString.
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(decodeString(0, '\0', 15).intern());
        // The footer is inflated without a parent because it is added to the list as a footer view
        // further down.
        View footerView = layoutInflater.inflate(R.layout.footer_loader, null, false);

        footerProgressBarContacts = (ProgressBar) footerView.findViewById(R.id.footer_progress_bar);

        txtAdd = (TextView) rootView.findViewById(R.id.txt_add);
        txtAdd.setTypeface(AppearanceManager.getInstance(context).getIconFont());

        // Handled by ContactsFragment$1, which picks its arguments from the displayed flipper
        // page.
        txtAdd.setOnClickListener(new ContactsFragment$1(this));

        txtEditDone.setOnClickListener(new View.OnClickListener() {
            // Edit mode state belongs to this listener instance, so every click flips it.
            boolean editMode = false;

            @Override
            public void onClick(View view) {
                if (favouriteListAdapter != null && txtEditDone != null) {
                    editMode = !editMode;
                    // The adapter is told first, and the icon then shows the check mark while
                    // editing and the edit glyph otherwise.
                    favouriteListAdapter.setEditMode(editMode);
                    if (editMode) {
                        txtEditDone.setText(getString(R.string.icon_chat_check_mark));
                    } else {
                        txtEditDone.setText(getString(R.string.icon_edit_fav_list));
                        // Leaving edit mode saves the current favourites order on a pool thread,
                        // so the database write stays off the main thread.
                        ThreadPoolManager.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                // The fragment may be gone when the task runs; its adapter
                                // reference is then skipped.
                                if (isAdded()) {
                                    QueryDataSource.getInstance(context).getFavouriteContactDatabaseController().updateFavouriteContactsSortingOrder(favouriteListAdapter.getItemList());
                                }
                            }
                        });
                    }
                }
            }
        });


        listViewContacts = (StickyListHeadersListView) rootView.findViewById(R.id.list_contacts);

        listViewFavourites = rootView.findViewById(R.id.list_favourites);

        listViewFavourites.setLayoutManager(new LinearLayoutManager(getContext()));
        // Only vertical dragging is allowed, so favourites can be reordered but not swiped
        // sideways.
        listViewFavourites.setCanDragHorizontally(false);
        RecyclerView recyclerView = listViewFavourites.getRecyclerView();
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        // The add-party flag is read from the arguments here, as the field is set from them only further down
        favouriteListAdapter = new FavouriteListAdapter(new ArrayList<BaseAdapterItem>(), this, getArguments() != null
                && getArguments().getBoolean(decodeString(15, '\u0fb3', 9).intern()), false, GlideApp.with(this), getContext());
        // The adapter starts empty; GetAllFavouriteContactsAsyncTask fills it later.
        listViewFavourites.setAdapter(favouriteListAdapter, false);

        // The contacts adapter also starts empty and receives pages from GetAllContactsAsyncTask.
        contactsListAdapter = new ContactsListAdapter(new ArrayList<ContactInfo>(), getContext());
        listViewContacts.setAdapter(contactsListAdapter);
        // The footer holds the progress bar shown while a page loads or a device sync runs.
        listViewContacts.addFooterView(footerView);


        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.view_flipper_contacts_favourites);
        radioBtnContacts = (RadioButton) rootView.findViewById(R.id.btn_contacts);
        radioBtnFavourites = (RadioButton) rootView.findViewById(R.id.btn_favourites);
        // Clicked before any listener is set, so only the radio state changes and no page-switch
        // code runs.
        radioBtnContacts.performClick();
        // The contacts page hides the edit button and shows the search bar, because search filters
        // only contacts.
        radioBtnContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewFlipper != null && txtEditDone != null && lytSearch != null && edtSearch != null) {
                    KeyboardUtil.hideSoftKeyBoard(context, edtSearch.getWindowToken());
                    viewFlipper.setDisplayedChild(0);
                    txtEditDone.setVisibility(View.GONE);
                    lytSearch.setVisibility(View.VISIBLE);

                }
            }
        });

        // The favourites page hides the search bar and shows the edit button unless the fragment
        // is picking a party to add.
        radioBtnFavourites.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewFlipper != null && lytSearch != null && edtSearch != null) {
                    viewFlipper.setDisplayedChild(1);
                    KeyboardUtil.hideSoftKeyBoard(context, edtSearch.getWindowToken());
                    if (!isAddParty) {
                        txtEditDone.setVisibility(View.VISIBLE);
                    }
                    lytSearch.setVisibility(View.GONE);
                }
            }
        });

        this.advertisementContainerTop1 = rootView.findViewById(R.id.advertisementContainerTop1);
        this.advertisementContainerBottom1 = rootView.findViewById(R.id.advertisementContainerBottom1);
        this.advertisementContainerTop2 = rootView.findViewById(R.id.advertisementContainerTop2);
        this.advertisementContainerBottom2 = rootView.findViewById(R.id.advertisementContainerBottom2);
        // Four banner slots, each bound to its own ad position string.
        initAd(this.advertisementContainerTop1, getResources().getString(R.string.advantage_ad_position_21), AdType.BANNER);
        initAd(this.advertisementContainerBottom1, getResources().getString(R.string.advantage_ad_position_23), AdType.BANNER);
        initAd(this.advertisementContainerTop2, getResources().getString(R.string.advantage_ad_position_27), AdType.BANNER);
        initAd(this.advertisementContainerBottom2, getResources().getString(R.string.advantage_ad_position_29), AdType.BANNER);

        // Favourites and the first contacts page load in parallel on the thread pool executor.
        new GetAllFavouriteContactsAsyncTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        fetchAllContactsFromLocalDb(true);
        // Posted, so the scroll and item listeners are attached on a later main-thread pass; the
        // null check covers onDestroy running first.
        listViewContacts.post(new Runnable() {
            @Override
            public void run() {
                if (listViewContacts != null) {

                    listViewContacts.setOnScrollListener(new AbsListView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(AbsListView absListView, int i) {
                        }

                        @Override
                        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                            //what is the bottom item that is visible
                            int lastInScreen = firstVisibleItem + visibleItemCount;
                            //if its the last item
                            if ((lastInScreen == totalItemCount) && (totalItemCount != 0)) {
                                // Check if adapter is ready or it's still loading something
                                if ((contactsListAdapter != null) && !flagLoadingList && (contactsListAdapter.getCount() > 0)) {
                                    // Appends the next page, starting at the adapter's current
                                    // count, while loading is not in progress and the list is not
                                    // empty.
                                    fetchAllContactsFromLocalDb(false);
                                }
                            }
                        }
                    });
                    listViewContacts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        // Key mixed into every char produced by decodeItemString.
                        private long itemStringKey = 135233016776080842L;

                        @Override
                        public void onItemClick(AdapterView<?> adapter, View view, int position, long l) {
                            // Taps that arrive after the fragment has been detached are ignored.
                            if (!isAdded()) {
                                return;
                            }
                            // Keyboard failures are only logged so that they never block opening
                            // the contact.
                            try {
                                KeyboardUtil.hideSoftKeyBoard(getActivity());
                            } catch (Exception e) {
                                LogUtil.printStackTrace(e);
                            }

                            ContactInfo contactInfo = (ContactInfo) adapter.getItemAtPosition(position);
                            // When adding a party, only the id is passed; full details are loaded
                            // in the background before a call can be placed.
                            if (isAddParty) {
                                new GetContactDetailsAsyncTask(ContactsFragment.this, contactInfo.getId()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            } else {
                                if (mainFragmentListener != null) {
                                    // The tapped contact goes as a parcelable in a nested bundle
                                    // inside the front-fragment arguments.
                                    Bundle extras = new Bundle();
                                    extras.putParcelable(decodeItemString(new char[]{}).intern(), contactInfo);
                                    mainFragmentListener.updateFrontFragment(new BundleBuilder()
                                            .putString(decodeItemString(new char[]{}).intern(), decodeItemString(new char[]{}).intern())
                                            .putBoolean(decodeItemString(new char[]{}).intern(), true)
                                            .putBundle(decodeItemString(new char[]{}).intern(), extras).build());
                                }
                            }
                        }

                        // First char is the mask, the rest is the encoded text
                        private String decodeItemString(char[] encoded) {
                            char mask = encoded[0];
                            char[] result = new char[encoded.length - 1];
                            for (int i = 1; i < encoded.length; i++) {
                                // Multiplication binds before XOR, so with mask 3 at i = 2 the
                                // char is XORed with 6.
                                long value = encoded[i] ^ i * mask;
                                // The cast keeps only the low 16 bits after the long key is mixed
                                // in.
                                result[i - 1] = (char) (int) (value ^ itemStringKey);
                            }
                            return new String(result);
                        }
                    });
                }
            }
        });

        // Read after all the listeners above are set up; until then isAddParty keeps its default
        // of false.
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(decodeString(15, '\u0fb3', 9).intern())) {
            isAddParty = bundle.getBoolean(decodeString(15, '\u0fb3', 9).intern());
        }

        // Add-party mode shows a cancel button and hides both the edit and add buttons.
        if (isAddParty) {
            TextView cancelButton = (TextView) rootView.findViewById(R.id.txt_cancel);
            cancelButton.setVisibility(View.VISIBLE);
            txtEditDone.setVisibility(View.GONE);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });
            txtAdd.setVisibility(View.GONE);
        }

        // Each edit reloads the contacts list from offset 0 with the trimmed text as the name
        // filter.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Text that trims to nothing, such as "  ", shows the clear icon but does not
                // reload.
                if (s.length() > 0) {
                    txtIconClearSearch.setVisibility(View.VISIBLE);
                    String queryText = s.toString().trim();
                    if (queryText.length() > 0) {
                        fetchAllContactsFromLocalDb(true);
                    }
                } else {
                    // Clearing the box reloads the full, unfiltered list.
                    fetchAllContactsFromLocalDb(true);
                    txtIconClearSearch.setVisibility(View.GONE);
                }
            }
        });

        txtIconClearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edtSearch != null) {
                    // Setting empty text triggers afterTextChanged, which reloads the unfiltered
                    // list and hides the clear icon.
                    edtSearch.setText("");
                    KeyboardUtil.hideSoftKeyBoard(context, edtSearch.getWindowToken());
                }
            }
        });


        return rootView;
    }

    /**
     * No call is placed without a favourite or without its user name.
     */
    private void makeCall(FavouriteContactInfo favouriteContactInfo) {
        if (favouriteContactInfo == null) {
            return;
        }
        if (favouriteContactInfo.getUserName() == null) {
            return;
        }
        UserInterfaceManager.makeCall(getActivity(), favouriteContactInfo, null, isAddParty);
    }

    @Override
    public boolean onBackPressed() {
        // Always false, so the back press is never consumed here.
        return false;
    }

    @Override
    public void onDestroy() {
        // Dropping view and adapter references after the superclass runs is why callbacks and
        // tasks check for null or isAdded.
        super.onDestroy();

        txtAdd = null;
        viewFlipper = null;
        radioBtnContacts = null;
        radioBtnFavourites = null;
        listViewContacts = null;
        listViewFavourites = null;
        context = null;
        favouriteListAdapter = null;
        contactsListAdapter = null;
        edtSearch = null;
        txtEditDone = null;
        lytContactsListEmptyView = null;
        footerProgressBarContacts = null;
        advertisementContainerTop1 = null;
        advertisementContainerTop2 = null;
        advertisementContainerBottom1 = null;
        advertisementContainerBottom2 = null;
        lytSearch = null;
    }

    @Override
    public void onProfileImageUpdated(final UserIdentity userIdentity, final String imageUri) {
        // The favourites list is scanned on a pool thread, and the adapter is refreshed on the
        // main thread through handler.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                boolean update = false;
                if (favouriteListAdapter != null && userIdentity != null) {
                    for (BaseAdapterItem baseAdapterItem : favouriteListAdapter.getItemList()) {
                        // Only DEFAULT items are cast to FavouriteContactInfo, so ad items in the
                        // list are skipped.
                        if (baseAdapterItem != null && baseAdapterItem.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                            FavouriteContactInfo favouriteContactInfo = (FavouriteContactInfo) baseAdapterItem;
                            // Every favourite with an equal identity gets the new image, not just
                            // the first match.
                            if (userIdentity.equals(favouriteContactInfo.getIdentity())) {
                                favouriteContactInfo.setImageUri(imageUri);
                                update = true;
                            }
                        }
                    }
                    // A redraw is posted only if at least one item changed.
                    if (handler != null && update == true) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (isAdded() && favouriteListAdapter != null) {
                                    favouriteListAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void onContactsSynced(int contactsAdded) {
        // The footer spinner shown by readContactsFromDevice is hidden, and the list reloads only
        // when the sync added contacts.
        if (isAdded()) {
            if (footerProgressBarContacts != null) {
                footerProgressBarContacts.setVisibility(View.GONE);
            }
            readContactsFromDevice = false;
            if (contactsAdded > 0) {
                fetchAllContactsFromLocalDb(true);
            }
        }
    }

    private void fetchAllContactsFromLocalDb(boolean clearPrevious) {
        // A pending or running task is cancelled so that its result is dropped and cannot mix with
        // the new page.
        if (getAllContactsAsyncTask != null && getAllContactsAsyncTask.getStatus() != AsyncTask.Status.FINISHED) {
            getAllContactsAsyncTask.cancel(true);
        }

        // A fresh load starts at offset 0; an append starts after the rows shown, so with 100 rows
        // the next page asks for rows 100 to 149.
        getAllContactsAsyncTask = new GetAllContactsAsyncTask(this, clearPrevious ?
                0 : contactsListAdapter.getCount(), clearPrevious);
        getAllContactsAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onPrivacyStatusChanged() {
        // Both lists are reloaded only when privacy is activated; deactivating changes nothing
        // here.
        if (PrivacyFeatureManager.getInstance().isPrivacyActivated()) {
            fetchAllContactsFromLocalDb(true);
            new GetAllFavouriteContactsAsyncTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void readContactsFromDevice() {
        // No sync starts when the fragment is detached or when only local contacts are used.
        if (!isAdded() || AppManager.isLocalContactsOnly()) {
            return;
        }
        // The sync account is created only with read and write contact permission, but the flow
        // goes on either way.
        if (PermissionsUtil.hasReadWriteContactsPermission(getContext())) {
            SyncUtils.CreateSyncAccount(getContext());
        }
        // Without a realm domain, nothing further is done and the spinner stays hidden.
        if (TextUtils.isEmpty(AppManager.getRealmDomain())) {
            return;
        }

        if (footerProgressBarContacts != null) {
            footerProgressBarContacts.setVisibility(View.VISIBLE);
        }
        // The spinner and flag are set before the service starts, and onContactsSynced clears
        // both.
        readContactsFromDevice = true;

        // Avoids starting a second sync while one is running, and needs read permission to start
        // one.
        if (!AppManager.getInstance(getContext()).isSyncingContacts().booleanValue() && PermissionsUtil.hasReadContactsPermission(getContext())) {
            ContactsSyncingJobIntentService.startContactSyncing(getContext());
        }
    }

    private void openChat(FavouriteContactInfo favouriteContactInfo) {
        // Opens the chat with the two optional arguments left null.
        UserInterfaceManager.openChat(getActivity(), favouriteContactInfo, null, null);
    }

    @Override
    public CharSequence getTitle() {
        // Returns an empty title while detached, because reading the string resource needs an
        // attached context.
        if (!isAdded()) {
            return "";
        }

        return getString(R.string.tab_contacts);
    }

    @Override
    public void setupFragment() {
        super.setupFragment();
        // Header arguments built from decodeString pairs plus one int of 8; the key used for the
        // int also appears as a value in the first pair.
        Bundle headerArgs = new BundleBuilder().putString(decodeString(24, '\0', 6).intern(), decodeString(30, '\uca97', 10).intern())
                .putInt(decodeString(30, '\uca97', 10).intern(), 8)
                .putString(decodeString(40, '\uc02a', 3).intern(), decodeString(43, '\0', 11).intern()).build();
        // Assumes the main listener is already set when setupFragment is called.
        mainFragmentListener.updateHeaderView(headerArgs);
    }

    private int dp2px(int dp) {
        // Multiplies by the screen density; 8 dp at density 2.0 gives 16 px, truncated toward
        // zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != MY_PERMISSIONS_REQUEST_READ_CONTACTS_FOR_REGISTRATION) {
            return;
        }
        // Only the first result is checked, and an empty result array counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Import user contacts from the device
            readContactsFromDevice();

            // After a grant, the app also starts observing device contact changes.
            CnxComBaseApp.getApp().registerContactsContentObserver();
        } else {
            UserInterfaceManager.showInfoDialog(getString(R.string.permissions_required_title), getString(R.string.contacts_fragment_error_permission_not_available_dialog_description), getActivity());
        }
    }

    @Override
    public void onAddedFavouriteContactResponse(FavouriteContactInfo favouriteContactInfo, boolean added) {
        // A false response means the favourite was removed, so it leaves the adapter; a true one
        // adds it.
        if (!added) {
            favouriteListAdapter.removeItem(favouriteContactInfo);
        } else {
            favouriteListAdapter.addItem(favouriteContactInfo);
        }
        // The empty view and the list swap visibility, so exactly one of them is shown.
        if (favouriteListAdapter.getItemCount() > 0) {
            favouriteContactsEmptyView.setVisibility(View.GONE);
            listViewFavourites.setVisibility(View.VISIBLE);
        } else {
            favouriteContactsEmptyView.setVisibility(View.VISIBLE);
            listViewFavourites.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFavouriteContactClicked(FavouriteContactInfo favouriteContactInfo) {
        // Taps on a favourite place a call; the chat icon uses onChatIconClicked instead.
        if (!isAdded()) {
            return;
        }

        if (favouriteContactInfo == null) {
            return;
        }
        makeCall(favouriteContactInfo);
    }

    @Override
    public void onChatIconClicked(FavouriteContactInfo favouriteContactInfo) {
        // Taps are ignored while detached, and a null favourite opens nothing.
        if (!isAdded()) {
            return;
        }
        if (favouriteContactInfo != null) {
            openChat(favouriteContactInfo);
        }
    }

    /**
     * Inside the guarded branch, ads go in at indexes 2, 8, 18, then 4, each check using the size
     * left by earlier inserts; with 8 favourites, index 2 makes 9, index 8 makes 10, 18 is skipped
     * and index 4 makes 11. The list is changed in place and returned.
     */
    private static List<BaseAdapterItem> addAdvertisementToFavoritesList(Context context, List<BaseAdapterItem> favoriteList) {
        // The value and every string it is compared with come from decodeString.
        String value = decodeString(61, '\0', 10).intern();
        if (!decodeString(54, '\0', 7).intern().equals(value) && !value.equals(value)) {
            if (!decodeString(71, '\0', 6).intern().equals(value)
                    && !decodeString(77, '\u9a1b', 9).intern().equals(value)
                    && !decodeString(86, '\0', 9).intern().equals(value)) {
                if (favoriteList.size() > 2) {
                    favoriteList.add(2, new AdvantageAdapterItem(context.getString(R.string.advantage_ad_position_30)));
                }
                if (favoriteList.size() > 8) {
                    favoriteList.add(8, new AdvantageAdapterItem(context.getString(R.string.advantage_ad_position_31)));
                }
                if (favoriteList.size() > 18) {
                    favoriteList.add(18, new AdvantageAdapterItem(context.getString(R.string.advantage_ad_position_32)));
                }
                if (favoriteList.size() > 4) {
                    favoriteList.add(4, new AdvantageAdapterItem(context.getString(R.string.advantage_ad_position_28)));
                }
            }
        }

        return favoriteList;
    }

    // Decodes an obfuscated string from the character table
    private static String decodeString(int start, char mask, int length) {
        // Each char is table[start + i] XOR (i * stringKey) XOR mask, cut to 16 bits; at i = 0 it
        // is just table[start] XOR mask.
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (int) (stringTable[start + i] ^ i * stringKey ^ mask);
        }
        return new String(result);
    }

    /**
     * Loads one page of contacts matching the search text and merges it into the adapter on the
     * main thread.
     */
    static class GetAllContactsAsyncTask extends AsyncTask<String, String, ArrayList<ContactInfo>> {
        private WeakReference<ContactsFragment> weakFragment = null;
        private int offset;
        private int limit;
        private boolean clearPreviousList;
        private String nameFilter;

        /**
         * Marks loading at once, before execution, so the scroll listener cannot queue a second
         * page in between.
         */
        private GetAllContactsAsyncTask(ContactsFragment contactsFragment, int offset, boolean clearPreviousList) {
            weakFragment = new WeakReference<>(contactsFragment);
            contactsFragment.flagLoadingList = true;
            this.offset = offset;
            this.clearPreviousList = clearPreviousList;
            this.limit = 50;
        }

        @Override
        protected void onPreExecute() {
            // The filter is read here on the main thread so that the background step never touches
            // the EditText.
            ContactsFragment contactsFragment = weakFragment.get();
            if (contactsFragment != null && contactsFragment.isAdded()) {
                // A task cancelled before it starts leaves nameFilter null and does not show the
                // spinner.
                if (isCancelled()) {
                    return;
                }
                nameFilter = contactsFragment.edtSearch.getText().toString().trim();
                contactsFragment.footerProgressBarContacts.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected ArrayList<ContactInfo> doInBackground(String... params) {
            ContactsFragment contactsFragment = weakFragment.get();
            ArrayList<ContactInfo> contactsList = new ArrayList<>();
            // A cancelled or detached task returns an empty list without querying.
            if (contactsFragment != null && contactsFragment.isAdded() && !isCancelled()) {
                // The filter, offset and limit of 50 go to the database query, which returns
                // contacts without their inner objects.
                contactsList = QueryDataSource.getInstance(contactsFragment.getContext()).getContactDatabaseController().getAllContactsWithoutInnerObjects(nameFilter, offset, limit);
            }
            return contactsList;
        }

        @Override
        protected void onPostExecute(ArrayList<ContactInfo> contacts) {
            ContactsFragment contactsFragment = weakFragment.get();
            // The weak reference lets the fragment be collected; a result for a collected or
            // detached fragment is dropped.
            if (contactsFragment == null || !contactsFragment.isAdded()) {
                return;
            }
            // The spinner is hidden even for a cancelled task, whose rows are then ignored.
            contactsFragment.footerProgressBarContacts.setVisibility(View.GONE);
            if (isCancelled()) {
                return;
            }
            contactsFragment.listViewContacts.setEmptyView(contactsFragment.lytContactsListEmptyView);

            // Rows are applied if there are any, if a filter is set, or if the list already has
            // items; a filter with no match replaces the list with the empty result.
            if ((contacts != null && contacts.size() != 0)
                    || ((nameFilter != null && !nameFilter.isEmpty()) || contactsFragment.contactsListAdapter.getCount() != 0)) {
                if (clearPreviousList) {
                    contactsFragment.contactsListAdapter.replaceItems(contacts);
                } else {
                    contactsFragment.contactsListAdapter.addItems(contacts);
                }
            } else {
                // Try to sync with the internal device
                if (!AppManager.isLocalContactsOnly() && PermissionsUtil.getReadContactsPermission(contactsFragment.getActivity(), MY_PERMISSIONS_REQUEST_READ_CONTACTS_FOR_REGISTRATION)) {
                    contactsFragment.readContactsFromDevice();
                }
            }
            // An empty page leaves flagLoadingList set, so no further page is requested by
            // scrolling.
            if (contacts != null && contacts.size() > 0) {
                contactsFragment.flagLoadingList = false;
            }
        }
    }

    /**
     * Loads every favourite, toggles the empty view and hands the list, after the ad step, to the
     * adapter.
     */
    static class GetAllFavouriteContactsAsyncTask extends AsyncTask<String, String, ArrayList<FavouriteContactInfo>> {
        private WeakReference<ContactsFragment> weakFragment = null;

        private GetAllFavouriteContactsAsyncTask(ContactsFragment contactsFragment) {
            weakFragment = new WeakReference<>(contactsFragment);
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected ArrayList<FavouriteContactInfo> doInBackground(String... params) {
            ContactsFragment contactsFragment = weakFragment.get();
            ArrayList<FavouriteContactInfo> favouriteContactsList = new ArrayList<FavouriteContactInfo>();

            if (contactsFragment != null && contactsFragment.isAdded()) {
                // Nothing is queried for a detached fragment, and the result is then an empty
                // list.
                favouriteContactsList = QueryDataSource.getInstance(contactsFragment.getContext()).getFavouriteContactDatabaseController().getAllFavouriteContacts();
            }
            return favouriteContactsList;
        }

        @Override
        protected void onPostExecute(ArrayList<FavouriteContactInfo> favouriteContactInfoArrayList) {
            ContactsFragment contactsFragment = weakFragment.get();
            if (contactsFragment != null && contactsFragment.isAdded()) {
                // A null or empty result shows the empty view in place of the list.
                if (favouriteContactInfoArrayList != null && favouriteContactInfoArrayList.size() > 0) {
                    contactsFragment.favouriteContactsEmptyView.setVisibility(View.GONE);
                    contactsFragment.listViewFavourites.setVisibility(View.VISIBLE);
                } else {
                    contactsFragment.favouriteContactsEmptyView.setVisibility(View.VISIBLE);
                    contactsFragment.listViewFavourites.setVisibility(View.GONE);
                }

                List<BaseAdapterItem> adapterList = new ArrayList<BaseAdapterItem>();
                adapterList.addAll(favouriteContactInfoArrayList);
                // All adapter items are replaced in one call, so earlier items, including ad
                // entries, are dropped.
                contactsFragment.favouriteListAdapter.replaceAllItems(addAdvertisementToFavoritesList(contactsFragment.getContext(), adapterList));
            }
        }
    }

    /**
     * Deletes the favourite at a fixed adapter position and then removes that position from the
     * adapter.
     */
    static class removeFavouriteAsyncTask extends AsyncTask<String, String, Boolean> {
        private WeakReference<ContactsFragment> weakFragment = null;
        private int position;

        private removeFavouriteAsyncTask(ContactsFragment contactsFragment, int contactPosition) {
            weakFragment = new WeakReference<>(contactsFragment);
            position = contactPosition;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(String... params) {
            boolean isDeleted = false;
            ContactsFragment contactsFragment = weakFragment.get();
            if (contactsFragment != null && contactsFragment.isAdded()) {
                // The item is read on the background thread using the position given when the task
                // was created.
                BaseAdapterItem baseListAdapterItem = contactsFragment.favouriteListAdapter.getItem(position);
                // Ad items or a missing item are not deleted and report false.
                if (baseListAdapterItem == null || !baseListAdapterItem.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)) {
                    return isDeleted;
                }
                FavouriteContactInfo favouriteContactInfo = (FavouriteContactInfo) baseListAdapterItem;
                isDeleted = QueryDataSource.getInstance(CnxComBaseApp.getContext()).getFavouriteContactDatabaseController().deleteFavouriteContact(favouriteContactInfo);
            }
            return isDeleted;
        }

        @Override
        protected void onPostExecute(Boolean isDeleted) {
            ContactsFragment contactsFragment = weakFragment.get();
            if ((contactsFragment != null && contactsFragment.isAdded()) && isDeleted) {
                // The adapter changes only after the database confirms the delete.
                contactsFragment.favouriteListAdapter.removeItem(position);
            }
        }
    }

    /**
     * Loads one contact's full details by id and, if it has anything to call, lets the user pick
     * an identity to call.
     */
    static class GetContactDetailsAsyncTask extends AsyncTask<String, String, ContactInfo> {
        private WeakReference<ContactsFragment> weakFragment = null;
        private int contactId;

        private GetContactDetailsAsyncTask(ContactsFragment fragment, int contactId) {
            weakFragment = new WeakReference<>(fragment);
            this.contactId = contactId;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected ContactInfo doInBackground(String... params) {
            // The query uses the application context, so it runs even if the fragment is gone; the
            // result is dropped in onPostExecute.
            return QueryDataSource.getInstance(CnxComBaseApp.getContext()).getContactDatabaseController().getContactInfo(contactId);
        }

        @Override
        protected void onPostExecute(final ContactInfo contactInfo) {
            final ContactsFragment fragment = weakFragment.get();
            if (fragment == null || !fragment.isAdded()) {
                return;
            }
            // The selector opens only when the contact has at least one phone or external
            // identity; otherwise the tap has no visible effect.
            if (contactInfo != null && (contactInfo.getPhoneList() != null && contactInfo.getPhoneList().size() > 0 ||
                    contactInfo.getExternalIdentitiesList() != null && contactInfo.getExternalIdentitiesList().size() > 0)) {
                UserInterfaceManager.showSelectRemoteIdentityView(fragment.getActivity(), contactInfo, false, new UserInterfaceManager.RemoteIdentitySelectListener() {
                    @Override
                    public void onRemoteIdentitySelected(FavouriteContactInfo favouriteContactInfo) {
                        // The fragment may have been detached while the selector was open, so the
                        // call is skipped.
                        if (!fragment.isAdded() || favouriteContactInfo == null) {
                            return;
                        }
                        fragment.makeCall(favouriteContactInfo);
                    }
                });
            }
        }
    }
}
