/*
 * Call history screen with two pages in a ViewPager, missed calls and all calls, each a
 * RecyclerView over its own HistoryScreenAdapter. reload empties both adapters and requests offset
 * 0 for each type from the setEmailTo repository. loadPage appends whatever comes back and clears
 * that type's loading flag on both success and error. The scroll listeners HistoryFragment$3 and
 * $5, the page listener $1 and the search watcher $4 reach this state only through the static
 * helpers at the end, which read or set the adapters, loading flags, current type and clear-search
 * view.
 */
package net.dalnevex.client.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.adapters.HistoryScreenAdapter;
import net.dalnevex.client.android.managers.LocalIdentitiesManager;
import net.dalnevex.client.android.models.BaseAdapterItem;
import net.dalnevex.client.android.models.CallHistoryModelInfo;
import net.dalnevex.client.android.models.UserIdentity;

import o.setEmailTo;

/**
 * Call history: a pager with the missed calls and all calls, each a paged list.
 */
public class HistoryFragment extends BaseFragment implements HistoryScreenAdapter.CallHistoryScreenAdapterListener {

    public enum CallHistoryTypes {MISSED_CALLS, ALL_CALLS}

    /**
     * Within this class it changes only through the static cancel(fragment, type); it starts on
     * the first page's type.
     */
    private CallHistoryTypes currentType = CallHistoryTypes.MISSED_CALLS;
    private UserIdentity localUserIdentity;
    private HistoryPagerAdapter pagerAdapter;
    private HistoryScreenAdapter missedCallsAdapter;
    private HistoryScreenAdapter allCallsAdapter;
    /**
     * One flag per list, raised before a page request and lowered when that request ends; the
     * static helpers let the listener classes read and set them.
     */
    private boolean loadingMissedCalls;
    private boolean loadingAllCalls;
    private View txtClearSearch;
    private final setEmailTo callHistoryRepository = new setEmailTo();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        // The identity every page request is made for; it is passed unchanged to each call.
        localUserIdentity = LocalIdentitiesManager.getInstance().getFirstMsisdnIdentity();
        // Both adapters start empty and are built identically; only the list each ends up in tells
        // them apart.
        missedCallsAdapter = new HistoryScreenAdapter(new ArrayList<>(), this, false, Glide.with(this), getContext());
        allCallsAdapter = new HistoryScreenAdapter(new ArrayList<>(), this, false, Glide.with(this), getContext());
        RecyclerView missedList = newList(missedCallsAdapter);
        missedList.addOnScrollListener(new HistoryFragment$3(this));
        RecyclerView allList = newList(allCallsAdapter);
        allList.addOnScrollListener(new HistoryFragment$5(this));
        // The argument order fixes page 0 as missed calls and page 1 as all calls, which
        // HistoryPagerAdapter.cancel relies on.
        pagerAdapter = new HistoryPagerAdapter(missedList, allList);
        ViewPager viewPager = view.findViewById(R.id.view_pager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new HistoryFragment$1(this));
        txtClearSearch = view.findViewById(R.id.txt_clear_search);
        EditText edtSearch = view.findViewById(R.id.edt_search);
        edtSearch.addTextChangedListener(new HistoryFragment$4(this));
        // Clearing the text fires the search watcher like any other edit.
        txtClearSearch.setOnClickListener(v -> edtSearch.setText(""));
        // Both lists are filled on every view creation, since the adapters have just been made
        // empty.
        reload();
        return view;
    }

    private RecyclerView newList(HistoryScreenAdapter adapter) {
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /** Clears both lists and loads their first pages. */
    private void reload() {
        // Emptying first keeps the newly appended pages from landing after stale rows from an
        // earlier load.
        missedCallsAdapter.replaceItems(new ArrayList<>());
        allCallsAdapter.replaceItems(new ArrayList<>());
        // Each flag is raised before its request starts and is lowered by loadPage's success or
        // error handler.
        loadingMissedCalls = true;
        loadPage(0, CallHistoryTypes.MISSED_CALLS);
        loadingAllCalls = true;
        loadPage(0, CallHistoryTypes.ALL_CALLS);
    }

    /** Loads one page of call history from offset and appends it to the list of that type. */
    private void loadPage(int offset, CallHistoryTypes type) {
        // Any type other than MISSED_CALLS goes to the all-calls list.
        HistoryScreenAdapter adapter = type == CallHistoryTypes.MISSED_CALLS ? missedCallsAdapter : allCallsAdapter;
        // The handlers capture this adapter and type, so results of a missed-calls request always
        // go to the missed-calls list and clear its flag. The chain sets a success handler, then
        // an error handler that only clears the flag, and ends in onTransact.
        callHistoryRepository.INotificationSideChannel(offset, type, localUserIdentity).asInterface(calls -> {
            // Results arriving after the fragment is no longer added, or null results, are
            // dropped. The flag is still cleared below, so the list is not left marked busy.
            if (isAdded() && calls != null) {
                adapter.addItems(new ArrayList<BaseAdapterItem>(calls));
            }
            setLoading(type, false);
        }).INotificationSideChannel(e -> setLoading(type, false)).onTransact();
    }

    private void setLoading(CallHistoryTypes type, boolean loading) {
        if (type == CallHistoryTypes.MISSED_CALLS) {
            loadingMissedCalls = loading;
        } else {
            loadingAllCalls = loading;
        }
    }

    @Override
    public void newCallHistoryLogReceived(CallHistoryModelInfo call) {
        // Any new call log reloads both lists from offset 0 instead of inserting the one call.
        if (isAdded()) {
            reload();
        }
    }

    /**
     * Item clicks, long clicks and the add, call, favourite and chat icons do nothing on this
     * screen; only the delete icon is handled.
     */
    @Override
    public void onAdapterItemClicked(CallHistoryModelInfo callHistoryModelInfo, int position) {
    }

    @Override
    public void onLongItemClicked(CallHistoryModelInfo callHistoryModelInfo, int position) {
    }

    @Override
    public void onDeleteIconClicked(CallHistoryModelInfo callHistoryModelInfo, int position) {
        callHistoryRepository.cancel(callHistoryModelInfo).asInterface(deleted -> {
            // Rows are removed only when the result equals Boolean.TRUE; null or false leaves both
            // lists untouched.
            if (isAdded() && Boolean.TRUE.equals(deleted)) {
                // The call is removed from both adapters, since the same call can be listed on
                // both pages.
                missedCallsAdapter.removeItem(callHistoryModelInfo);
                allCallsAdapter.removeItem(callHistoryModelInfo);
            }
        }).onTransact();
    }

    @Override
    public void onAddIconClicked(CallHistoryModelInfo callHistoryModelInfo, int position) {
    }

    @Override
    public void onCallIconClicked(CallHistoryModelInfo callHistoryModelInfo, int position) {
    }

    @Override
    public void onFavIconClicked(CallHistoryModelInfo callHistoryModelInfo, int position, boolean isFav) {
    }

    @Override
    public void onChatIconClicked(CallHistoryModelInfo callHistoryModelInfo, int position) {
    }

    /** The two pages: missed calls first, then all calls. */
    static class HistoryPagerAdapter extends PagerAdapter {
        /**
         * Holds the same two page views for the pager's whole life, so the pager adds and removes
         * these instances rather than new ones.
         */
        private final List<View> pages = new ArrayList<>();

        HistoryPagerAdapter(View missedCalls, View allCalls) {
            pages.add(missedCalls);
            pages.add(allCalls);
        }

        CallHistoryTypes cancel(int position) {
            // Any position other than 0 maps to ALL_CALLS, matching the two-page order set in the
            // constructor.
            return position == 0 ? CallHistoryTypes.MISSED_CALLS : CallHistoryTypes.ALL_CALLS;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page view itself is returned as the page key, which isViewFromObject compares by
            // identity.
            container.addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    static void cancel(HistoryFragment fragment, CallHistoryTypes type) {
        fragment.currentType = type;
    }

    static HistoryPagerAdapter asInterface(HistoryFragment fragment) {
        return fragment.pagerAdapter;
    }

    static UserIdentity cancelAll(HistoryFragment fragment) {
        return fragment.localUserIdentity;
    }

    static void access$6000(HistoryFragment fragment) {
        fragment.reload();
    }

    static HistoryScreenAdapter access$5800(HistoryFragment fragment) {
        return fragment.missedCallsAdapter;
    }

    /**
     * The missed-calls flag is read by access$5900 and set by INotificationSideChannel(fragment,
     * boolean); the all-calls flag uses onTransact and access$6200.
     */
    static boolean access$5900(HistoryFragment fragment) {
        return fragment.loadingMissedCalls;
    }

    static void INotificationSideChannel(HistoryFragment fragment, boolean loading) {
        fragment.loadingMissedCalls = loading;
    }

    /**
     * Lets the listener classes request a further page of either type at any offset, appended to
     * what the list already holds.
     */
    static void access$6100(HistoryFragment fragment, int offset, CallHistoryTypes type) {
        fragment.loadPage(offset, type);
    }

    static HistoryScreenAdapter INotificationSideChannel(HistoryFragment fragment) {
        return fragment.allCallsAdapter;
    }

    static boolean onTransact(HistoryFragment fragment) {
        return fragment.loadingAllCalls;
    }

    static void access$6200(HistoryFragment fragment, boolean loading) {
        fragment.loadingAllCalls = loading;
    }

    static View INotificationSideChannel$Stub$Proxy(HistoryFragment fragment) {
        return fragment.txtClearSearch;
    }
}
