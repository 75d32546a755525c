/*
 * Shows a paged list of call recordings for a pair of user identities taken from the fragment
 * arguments, loading them from the local database in background tasks and keeping the list in step
 * with local broadcasts. onCreateView inflates the views, reads the identities and starts the
 * first load at offset zero. Once the RecyclerView has run its posted callback, a scroll listener
 * requests the next page when the end of the list is reached, and the first page also hands
 * processable recordings to the processing service. The broadcast receiver is registered in
 * onAttach, unregistered in onDetach, and adds or removes adapter items depending on the action.
 * Item clicks either open a detail screen through mainFragmentListener or show an info dialog, and
 * delete clicks run a background delete that removes the item after it succeeds.
 */
package net.dalnevex.client.android.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.R;
import net.dalnevex.client.android.adapters.CallRecordingScreenAdapter;
import net.dalnevex.client.android.custom.views.DividerItemDecoration;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.extra.GlideApp;
import net.dalnevex.client.android.managers.AppearanceManager;
import net.dalnevex.client.android.managers.UserInterfaceManager;
import net.dalnevex.client.android.models.CallRecording;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.services.job.intentservice.ProcessCallRecordingJobIntentService;
import net.dalnevex.client.android.utils.BundleBuilder;
import net.dalnevex.client.android.utils.LogUtil;

import crypto.BlockCipher;

public class CallRecordingsFragment extends MainFragment {

    // key used by the string decoder
    private static int[] cipherKey = {};

    // values used by the receiver string decoder
    private static final long RECEIVER_STRING_KEY = -5378712265333039739L;

    // values used by the listener string decoder
    private static final int LISTENER_INDEX_BIAS = -982095794;
    /**
     * Added to the raw length argument of decodeListenerString; a sum of -1 makes it read the
     * length from the table instead of using the argument.
     */
    private static final int LISTENER_LENGTH_BIAS = 55;
    /**
     * Added to charBase to give the first character of a decoded listener string.
     */
    private static final int LISTENER_CHAR_BIAS = 1117222983;
    /**
     * Table read by decodeListenerString while it is not null; listenerStringShorts is read in its
     * place otherwise.
     */
    private static byte[] listenerStringBytes = {};
    private static short[] listenerStringShorts;

    // global fields
    CallRecordingScreenAdapter callRecordingScreenAdapter;
    // private fields
    // listen for added and removed call recording broadcasts to update the list view
    private BroadcastReceiver callRecordingsBroadcastReceiver = new BroadcastReceiver() {
        // Compares the action against two decoded action strings: a match on the first adds the
        // parcelable extra to the adapter, a match on the second removes it. Both branches return
        // early when the fragment is no longer added, and skip the adapter while it is null, as it
        // is before the first page arrives or after onDestroyView.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if (decodeReceiverString(new char[]{}).intern().equals(intent.getAction())) {
                    CallRecording callRecording = intent.getParcelableExtra(decodeReceiverString(new char[]{}).intern());
                    if (!isAdded()) {
                        return;
                    }
                    if (CallRecordingsFragment.this.callRecordingScreenAdapter != null) {
                        CallRecordingsFragment.this.callRecordingScreenAdapter.addItem(callRecording);
                    }
                } else if (decodeReceiverString(new char[]{}).intern().equals(intent.getAction())) {
                    CallRecording callRecording = intent.getParcelableExtra(decodeReceiverString(new char[]{}).intern());
                    if (!isAdded()) {
                        return;
                    }
                    if (CallRecordingsFragment.this.callRecordingScreenAdapter != null) {
                        CallRecordingsFragment.this.callRecordingScreenAdapter.removeItem(callRecording);
                    }
                }
            }
        }
    };

    private RecyclerView recyclerView;
    /**
     * Both identities are set from the arguments in onCreateView and passed to the database query;
     * either stays null if its key is absent.
     */
    private UserIdentity localUserIdentity;
    private UserIdentity remoteUserIdentity;
    // callback listener contains implemented methods that are called on interactions over here
    private CallRecordingScreenAdapter.CallRecordingScreenAdapterListener callRecordingScreenAdapterListener = new CallRecordingScreenAdapter.CallRecordingScreenAdapterListener() {
        // Null recordings are ignored; only a completed recording opens the detail screen, and any
        // other status shows the still-processing dialog instead.
        @Override
        public void onAdapterItemClicked(CallRecording callRecording, int position) {

            if (callRecording != null) {
                if (callRecording.getStatus() == CallRecording.Status.completed) {
                    if (mainFragmentListener != null) {
                        // send data to detail screen
                        Bundle data = new Bundle();
                        // The recording goes into a nested bundle under a decoded key, which is
                        // then attached to the front-fragment update together with a decoded
                        // string value and a true flag.
                        data.putParcelable(decodeListenerString(-56, (short) -58, 982095794, -1117222884, (byte) 111).intern(), callRecording);
                        // update front fragment
                        mainFragmentListener.updateFrontFragment(new BundleBuilder().putString(decodeListenerString(-56, (short) -31, 982095814, -1117222886, (byte) -63).intern(), decodeListenerString(-56, (short) -80, 982095820, -1117222884, (byte) 68).intern()).putBoolean(decodeListenerString(-56, (short) -50, 982095834, -1117222886, (byte) -123).intern(), true).putBundle(decodeListenerString(-56, (short) 54, 982095851, -1117222881, (byte) -91).intern(), data).build());
                    }
                } else {
                    // send message to user
                    UserInterfaceManager.showInfoDialog(getString(R.string.call_recording_title), getString(R.string.call_recording_still_processing), getActivity());
                }
            }


        }

        // The delete runs on the thread pool; the adapter item is removed only in onPostExecute
        // once the database reports success.
        @Override
        public void onDeleteIconClicked(CallRecording callRecording, int position) {
            // delete selected call recording from the storage
            new CallRecordingsFragment.deleteCallRecordingAsyncTask(CallRecordingsFragment.this, callRecording).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        // Long clicks have no effect on this screen.
        @Override
        public void onLongItemClicked(CallRecording callRecording, int position) {

        }
    };
    /**
     * Keeps the scroll listener from starting a second page load while one is in flight; it is set
     * true before each scroll-triggered load and cleared in
     * GetCallRecordingsAsyncTask.onPostExecute when a non-empty page arrives.
     */
    private boolean callRecordingsLoading;
    private ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_call_recordings, container, false);

        // init views
        recyclerView = view.findViewById(R.id.list_call_recordins);
        progressBar = view.findViewById(R.id.progress_bar);
        // configure list view
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        // initialize back button
        TextView txtBack = view.findViewById(R.id.txt_back);
        txtBack.setTypeface(AppearanceManager.getInstance(getContext()).getIconFont());
        txtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks can arrive after the fragment has been detached, when getActivity returns
                // null, so both conditions are checked first.
                if (isAdded() && getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
        // initialize fragment data from the arguments
        Bundle arguments = getArguments();
        // Each identity is read only if its key is present, so a missing key leaves the
        // corresponding field unchanged.
        if (arguments != null) {
            if (arguments.containsKey(decodeString(25, new int[]{}).intern())) {
                localUserIdentity = arguments.getParcelable(decodeString(25, new int[]{}).intern());
            }
            if (arguments.containsKey(decodeString(26, new int[]{}).intern())) {
                remoteUserIdentity = arguments.getParcelable(decodeString(26, new int[]{}).intern());
            }
        }
        // configure adapter
        recyclerView.post(new Runnable() {
            // Posting defers adding the scroll listener until the view's message queue runs this
            // runnable, and isAdded skips it if the fragment was detached in the meantime.
            @Override
            public void run() {
                // callback
                if (isAdded()) {
                    // initialize recycler view scroll listener
                    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            // check for scroll down
                            if (dy > 0) {
                                if (recyclerView != null && recyclerView.getLayoutManager() != null) {
                                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                    // check if we need to load more call recordings (call should not be loading)
                                    int visibleItemCount = manager.getChildCount();
                                    int totalItemCount = manager.getItemCount();
                                    int pastVisibleItems = manager.findFirstVisibleItemPosition();
                                    // The end is reached when the first visible position plus the
                                    // visible child count covers the total; e.g. first visible 12,
                                    // 8 children shown and 20 items loaded give 20 >= 20, which
                                    // requests the next page at offset 20.
                                    if (!callRecordingsLoading && (visibleItemCount + pastVisibleItems >= totalItemCount)) {
                                        // The adapter's count serves as the offset, so the next
                                        // page starts right after the items already shown,
                                        // including any added by broadcast.
                                        callRecordingsLoading = true;
                                        // load more call recordings from the last loaded count
                                        new GetCallRecordingsAsyncTask(callRecordingScreenAdapter.getCount(), CallRecordingsFragment.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                    }
                                }
                            }
                        }
                    });
                }
            }
        });
        // get initial call recordings
        new GetCallRecordingsAsyncTask(0, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // return inflated view
        return view;
    }

    // on destroy view
    @Override
    public void onDestroyView() {
        // Dropping the view and adapter references lets them be collected while the fragment
        // instance itself lives on; the next onCreateView sets them again.
        super.onDestroyView();
        // REMOVE REFERENCED OBJECTS
        recyclerView = null;
        callRecordingScreenAdapter = null;
        progressBar = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        // The receiver stays registered from attach to detach, which covers periods where the view
        // is destroyed and the adapter is null.
        super.onAttach(context);
        // initialize call recordings broadcast actions
        IntentFilter intentFilter = new IntentFilter();
        // Two decoded actions are registered; onReceive tells them apart to decide between adding
        // and removing an item.
        intentFilter.addAction(decodeString(38, new int[]{}).intern());
        intentFilter.addAction(decodeString(36, new int[]{}).intern());
        LocalBroadcastManager.getInstance(CnxComBaseApp.getContext()).registerReceiver(callRecordingsBroadcastReceiver, intentFilter);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LocalBroadcastManager.getInstance(CnxComBaseApp.getContext()).unregisterReceiver(callRecordingsBroadcastReceiver);
    }

    // static task to load call recordings
    static class GetCallRecordingsAsyncTask extends AsyncTask<String, String, ArrayList<CallRecording>> {

        /**
         * Passed as the page size to the database query, alongside offset.
         */
        private final int limit = 20; // static/permanent limit

        /**
         * Zero marks the first page, which builds a new adapter and submits processable
         * recordings; any other value appends to the existing adapter.
         */
        private int offset;

        /**
         * Held weakly so a task still running after the fragment goes away does not keep it
         * reachable; each callback re-reads it and does nothing when it has been cleared.
         */
        private WeakReference<CallRecordingsFragment> weakFragment = null;

        private GetCallRecordingsAsyncTask(int offset, CallRecordingsFragment fragment) {
            this.offset = offset;
            // initialize weak reference to call fragment
            weakFragment = new WeakReference<>(fragment);
        }

        @Override
        protected void onPreExecute() {
        }

        /**
         * If the fragment is gone or no longer added, or the page query throws, the empty list
         * created here is returned; an exception from the later processing step is logged while
         * the page already loaded is still returned.
         */
        @Override
        protected ArrayList<CallRecording> doInBackground(String... strings) {

            // initialize fragment from weak reference
            CallRecordingsFragment fragment = weakFragment.get();
            ArrayList<CallRecording> callRecordings = new ArrayList<>();
            // fetch call recordings from database
            if (fragment != null) {
                try {
                    if (fragment.isAdded()) {
                        // get call recordings for user identities
                        callRecordings = QueryDataSource.getInstance(CnxComBaseApp.getContext()).getCallRecordingDatabaseController().getAllCallRecordings(fragment.localUserIdentity, fragment.remoteUserIdentity, offset, limit);
                        // get all not successfully processed call recording and add it to the processing service
                        if (offset == 0) {
                            // Only the first page does this, so scrolling to later pages does not
                            // resubmit the same recordings to the service.
                            ArrayList<CallRecording> unprocessedCallRecordings = QueryDataSource.getInstance(CnxComBaseApp.getContext()).getCallRecordingDatabaseController().getAllProcessableCallRecordings();
                            // process call recordings
                            for (CallRecording unprocessedCallRecording : unprocessedCallRecordings) {
                                // hand each call recording over to the processing service
                                ProcessCallRecordingJobIntentService.processCallRecording(unprocessedCallRecording);
                            }
                        }
                    }

                } catch (Exception e) {
                    // print error
                    LogUtil.printStackTrace(e);
                }
            }
            // return loaded call recordings
            return callRecordings;
        }

        /**
         * Runs on the main thread; a null or empty page changes neither the adapter nor the
         * loading flag.
         */
        @Override
        protected void onPostExecute(ArrayList<CallRecording> callRecordings) {
            // initialize fragment from weak reference
            CallRecordingsFragment fragment = weakFragment.get();
            if (fragment != null) {
                if (fragment.isAdded()) {
                    if (callRecordings != null && callRecordings.size() > 0) {
                        // init adapter
                        if (offset == 0) {
                            // Offset zero always builds a new adapter from the page, so a reload
                            // from the start replaces whatever list was shown before.
                            fragment.callRecordingScreenAdapter = new CallRecordingScreenAdapter(callRecordings, fragment.callRecordingScreenAdapterListener, GlideApp.with(fragment), fragment.getContext());
                            fragment.recyclerView.setAdapter(fragment.callRecordingScreenAdapter);
                        } else {
                            fragment.callRecordingScreenAdapter.addItems(callRecordings);
                        }
                        // allow loading of further call recordings
                        if (callRecordings.size() > 0) {
                            fragment.callRecordingsLoading = false;
                        }
                    }
                }
            }
        }
    }

    // deleting a selected call recording from the storage
    static class deleteCallRecordingAsyncTask extends AsyncTask<String, String, Boolean> {

        private WeakReference<CallRecordingsFragment> weakFragment = null;

        /**
         * The recording passed to the database delete, and the same object removed from the
         * adapter after success.
         */
        private CallRecording callRecording;

        deleteCallRecordingAsyncTask(CallRecordingsFragment callRecordingsFragment, CallRecording callRecording) {
            // initialize weak reference to call fragment
            weakFragment = new WeakReference<>(callRecordingsFragment);
            this.callRecording = callRecording;
        }

        @Override
        protected void onPreExecute() {
        }

        /**
         * Short-circuits to false when the fragment is gone, not added, or the recording is null,
         * so the database is only called for a live fragment with a recording.
         */
        @Override
        protected Boolean doInBackground(String... strings) {
            // initialize fragment from weak reference
            CallRecordingsFragment fragment = weakFragment.get();
            // delete selected call recording from the storage
            return fragment != null && fragment.isAdded() && callRecording != null && QueryDataSource.getInstance(CnxComBaseApp.getContext()).getCallRecordingDatabaseController().deleteCallRecording(callRecording);
        }

        /**
         * Removes the item only when the delete returned true and the fragment is still added.
         */
        @Override
        protected void onPostExecute(Boolean success) {
            // initialize fragment from weak reference
            CallRecordingsFragment fragment = weakFragment.get();
            // success
            if (fragment != null && fragment.isAdded() && success) {
                // remove item from adapter
                fragment.callRecordingScreenAdapter.removeItem(callRecording);
            }
        }
    }

    // decodes an encrypted string, two chars per int, in blocks of four chars
    private static String decodeString(int length, int[] data) {
        // Works on blocks of four chars built from two consecutive ints, the high 16 bits of each
        // int first and then its low 16 bits.
        char[] block = new char[4];
        char[] chars = new char[data.length << 1];
        // A copy of cipherKey is what is passed to each transform call, so the static array itself
        // is not handed out.
        int[] key = cipherKey.clone();
        // Steps two ints per block, so data needs an even length; each block fills four chars
        // starting at i * 2, e.g. i = 2 writes chars 4 to 7.
        for (int i = 0; i < data.length; i += 2) {
            block[0] = (char) (data[i] >> 16);
            block[1] = (char) data[i];
            int next = i + 1;
            block[2] = (char) (data[next] >> 16);
            block[3] = (char) data[next];
            BlockCipher.transformBlock(block, key, false);
            int position = i << 1;
            chars[position] = block[0];
            chars[position + 1] = block[1];
            chars[position + 2] = block[2];
            chars[position + 3] = block[3];
        }
        // Only the first length chars are kept, dropping the unused tail of the last block; length
        // may be at most twice data.length.
        return new String(chars, 0, length);
    }

    // decodes a string whose first char is the seed for the remaining chars
    private static String decodeReceiverString(char[] data) {
        // The first char is a seed; each later char at index i is XORed with i times the seed,
        // then with RECEIVER_STRING_KEY, and only the low 16 bits are kept, so the result is one
        // char shorter than the input.
        char seed = data[0];
        char[] chars = new char[data.length - 1];
        for (int i = 1; i < data.length; i++) {
            // Multiplication binds tighter than XOR, so this is data[i] ^ (i * seed); e.g. for i =
            // 3 the char is XORed with three times the seed.
            long value = data[i] ^ i * seed;
            chars[i - 1] = (char) (int) (value ^ RECEIVER_STRING_KEY);
        }
        return new String(chars);
    }

    // decodes a string from the delta table, reading backwards from the given index
    private static String decodeListenerString(int lengthOffset, short delta, int index, int charBase, byte mask) {
        StringBuilder builder = new StringBuilder();
        // Every call in this class passes -56, which with the bias of 55 gives -1, so the length
        // is always read from the table entry at index plus LISTENER_INDEX_BIAS, itself shifted by
        // the same bias.
        int length = lengthOffset + LISTENER_LENGTH_BIAS;
        boolean lengthFromTable = length == -1;
        if (lengthFromTable) {
            if (listenerStringBytes != null) {
                length = (byte) (listenerStringBytes[LISTENER_INDEX_BIAS + index] + LISTENER_LENGTH_BIAS);
            } else {
                length = (short) (listenerStringShorts[LISTENER_INDEX_BIAS + index] + LISTENER_LENGTH_BIAS);
            }
        }
        // A length of zero or less yields an empty string without touching the table.
        if (length > 0) {
            // Reading starts at the slot for the last character and walks backwards; the extra 1
            // for a table length skips the length entry itself, so a length of 5 starts four slots
            // after that entry and reads down to the slot just after it.
            int position = index + length - 2 + LISTENER_INDEX_BIAS + (lengthFromTable ? 1 : 0);
            // The first char comes straight from charBase rather than the table, so only length -
            // 1 table slots are read.
            char c = (char) (charBase + LISTENER_CHAR_BIAS);
            builder.append(c);
            for (int i = 1; i < length; i++) {
                short value;
                if (listenerStringBytes != null) {
                    // Each table value is shifted by delta and narrowed back to the element type
                    // before it is used.
                    value = (byte) (listenerStringBytes[position] + delta);
                } else {
                    value = (short) (listenerStringShorts[position] + delta);
                }
                position--;
                // Each char is the previous one plus (value XOR mask), so the table holds running
                // differences; as c is a char, the compound assignment wraps the sum within 16
                // bits.
                c += value ^ mask;
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
