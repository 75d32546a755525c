/*
 * Runs the audio-conference screen: a swipeable list of parties, each an AudioConferenceItemModel
 * that may hold a WebRtcCallSession, plus controls for hang-up, mute, audio route, recording and
 * adding parties. Taps become numeric action codes sent with a session to the host activity's
 * InCallActionListener. The activity reports back through setCallState, onAudioDeviceChanged,
 * onConferenceState, onCustomerDevicesSynced and onCallRecordingStateChanged. Adding a party runs
 * addNewCall, then SetUpCallAndPresenceAsyncTask, then a customer-device request, and finally
 * onCustomerDevicesSynced, which places one call per device. The adapter built in onCreateView is
 * the state all handlers share, and the nested tasks write call-history rows and announce them by
 * local broadcast.
 */
package net.dalnevex.client.android.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.normetix.api.SipCallSession;
import com.normetix.ui.incall.IOnCallActionTrigger;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.R;
import net.dalnevex.client.android.call.AddPartyActivity;
import net.dalnevex.client.android.activities.MainActivity;
import net.dalnevex.client.android.adapters.AudioConferenceAdapter;
import net.dalnevex.client.android.custom.animations.CircleAngleAnimation;
import net.dalnevex.client.android.data.controllers.CustomerDevicesDataController;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.extra.GlideApp;
import net.dalnevex.client.android.interfaces.InCallActionListener;
import net.dalnevex.client.android.listeners.CallFragmentListener;
import net.dalnevex.client.android.managers.APIManager;
import net.dalnevex.client.android.managers.AppearanceManager;
import net.dalnevex.client.android.managers.CallRecordManager;
import net.dalnevex.client.android.managers.LocalIdentitiesManager;
import net.dalnevex.client.android.managers.UserInterfaceManager;
import net.dalnevex.client.android.models.AudioConferenceItemModel;
import net.dalnevex.client.android.models.CallHistoryModelInfo;
import net.dalnevex.client.android.models.CnxComDeviceInfo;
import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.GroupChatMemberInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.models.WebRtcCallSession;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.PhoneUtil;
import net.dalnevex.client.android.webrtc.AppRTCAudioManager;

import cipher.BlockCipher;
import cipher.PairCipher;

import org.json.JSONObject;

/**
 * Fragment responsible to show audio conference call controls.
 */
public class ConferenceCallFragment extends BaseFragment {
    // Key and table of the scrambled strings of this class
    private static long stringKey = 8967730600611063916L;
    /**
     * Read only by decode: each output char is the table entry at offset plus index, XORed with
     * index times stringKey and with the mask, then cut to 16 bits.
     */
    private static char[] stringTable = {};

    /**
     * Used by the tick listener once elapsed time reaches an hour. onCreateView sets its zone to
     * UTC so a millisecond count formats as a duration; in a local zone with an offset the hour
     * field would shift by that offset.
     */
    private SimpleDateFormat hoursFormat = new SimpleDateFormat(decode(0, '\ub527', 8).intern());
    /**
     * Used for elapsed times under an hour and for the zero text shown before the chronometer
     * starts. It is set to UTC for the same reason as hoursFormat.
     */
    private SimpleDateFormat minutesFormat = new SimpleDateFormat(decode(8, '\uba06', 5).intern());
    private Button btnCancelCall;
    private Button btnMuteMic;
    private Button btnLoudSpeaker;
    private Chronometer chronometerCallDuration;
    private SwipeMenuListView audioConferenceListView;
    private AudioConferenceAdapter audioConferenceListAdapter;
    private CircleAngleAnimation animation;
    private IOnCallActionTrigger actionTrigger;
    private CallFragmentListener callFragmentListener;
    private InCallActionListener inCallActionListener;
    private TextView txtCallRecording;
    private TextView txtAddParty;
    /**
     * Starts true and is set true again when a party's setup finds a customer id. The recording
     * button does nothing while it is false.
     */
    boolean isSipCall = true;
    int remainingSeconds = 0;

    private UserIdentity localUserIdentity;
    private GroupChatInfo groupChatInfo;
    /**
     * The speaker button flips this when only earpiece and speaker exist, or when no device set
     * has been reported yet. onAudioDeviceChanged overwrites it from the device actually selected,
     * so it follows the reported route rather than taps alone.
     */
    boolean btnLoudSpeakerState;
    /**
     * Set only by onConferenceState; while true, addNewCall shows an error dialog instead of
     * adding a party.
     */
    boolean isAlreadyInConferenceCall;
    private AppRTCAudioManager.AudioDevice selectedAudioDevice;
    /**
     * Stays null until the first onAudioDeviceChanged while attached. The speaker button uses that
     * null to fall back to a plain two-way toggle.
     */
    private HashSet<AppRTCAudioManager.AudioDevice> availableAudioDevices;

    /**
     * Log tag passed to every LogUtil call in this class, built once per instance through decode.
     */
    String THIS_FILE = decode(13, '\0', 22).intern();

    public ConferenceCallFragment() {
        // Empty constructor
    }

    /**
     * Builds the views and attaches every handler first, then reads the arguments. The adapter
     * must exist before setCallState or addNewCall run further down, because both read
     * audioConferenceListAdapter. The arguments bundle is required: each optional entry is read
     * only when its key is present.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout defined in XML
        final View view = inflater.inflate(R.layout.fragment_conference_call, container, false);

        final Context context = getContext();
        LogUtil.logD(THIS_FILE, decode(35, '\ubd96', 8).intern());

        // Init views
        btnCancelCall = view.findViewById(R.id.btn_cancel_call);
        btnMuteMic = view.findViewById(R.id.btn_mute_mic);
        btnLoudSpeaker = view.findViewById(R.id.btn_loud_speaker);
        audioConferenceListView = view.findViewById(R.id.list_audio_conference);
        txtAddParty = view.findViewById(R.id.txt_add_party);
        // Both formatters must be in UTC before the first tick, or an elapsed-millisecond value
        // would pick up the device's zone offset.
        hoursFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        minutesFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        chronometerCallDuration = view.findViewById(R.id.chronometer_elapsed_time);
        // Shows a zeroed duration until an argument branch below sets a base and starts the
        // chronometer.
        chronometerCallDuration.setText(minutesFormat.format(0L));
        txtCallRecording = view.findViewById(R.id.txt_call_recording);

        chronometerCallDuration.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer dialedTimeChronometer) {
                if (dialedTimeChronometer != null) {
                    // Elapsed time is now minus the chronometer base, both on the elapsedRealtime
                    // clock. For example, 3,700,000 ms gives 3700000/1000/60/60 = 1, so the hour
                    // format is used; 3,599,999 ms gives 0 and the minute format.
                    long time = SystemClock.elapsedRealtime() - dialedTimeChronometer.getBase();
                    if (time / 1000 / 60 / 60 > 0) { // an hour or more
                        // The tick can arrive after the fragment leaves its activity, so text is
                        // set only while it is added.
                        if (isAdded()) {
                            dialedTimeChronometer.setText(hoursFormat.format(time));
                        }
                    } else {// less than an hour
                        if (isAdded()) {
                            dialedTimeChronometer.setText(minutesFormat.format(time));
                        }
                    }
                }
            }
        });
        TextView txtMinimize = view.findViewById(R.id.txt_icon_minimize);
        txtMinimize.setTypeface(AppearanceManager.getInstance(getContext()).getIconFont());

        txtMinimize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends the whole task to the background instead of finishing the activity, so
                // this fragment and its list keep their state.
                if (isAdded())
                    getActivity().moveTaskToBack(true);

            }
        });
        txtAddParty.setTypeface(AppearanceManager.getInstance(context).getIconFont());

        txtAddParty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the add-party screen with the bottom slide animations and keeps it out of
                // the recents list.
                Intent intent = new Intent(getActivity(), AddPartyActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_bottom);

            }
        });
        // Send command to cancel call
        actionTrigger = (IOnCallActionTrigger) getActivity();
        // Used by onCustomerDevicesSynced to place the per-device calls and to update the
        // outgoing-call state.
        callFragmentListener = (CallFragmentListener) getActivity();
        btnCancelCall.setOnClickListener(new View.OnClickListener() {
            private static final char FIRST_KEY = '\uf318';
            private static final char SECOND_KEY = '\u16de';
            private static final char THIRD_KEY = '\u67fe';
            private static final char FOURTH_KEY = '\u66cf';

            @Override
            public void onClick(View v) {
                LogUtil.logD(THIS_FILE, decodePairs(new char[]{}).intern());
                // Ends every party that already has a session; rows still in setup have none and
                // are skipped. An outgoing session, or any session with status 7, gets action 10;
                // an incoming session without status 7 gets action 9.
                for (AudioConferenceItemModel item : audioConferenceListAdapter.getList()) {
                    WebRtcCallSession webRtcCallSession = item.getWebRtcCallSession();
                    if (webRtcCallSession != null) {
                        if (webRtcCallSession.getLastStatusCode() != 7) {
                            if (!webRtcCallSession.isIncoming()) {
                                inCallActionListener.onAction(10, webRtcCallSession);
                            } else
                                inCallActionListener.onAction(9, webRtcCallSession);
                        } else {
                            inCallActionListener.onAction(10, webRtcCallSession);
                        }
                    }
                }

            }

            // Unscrambles two chars at a time; the first result char holds the length
            private String decodePairs(char[] data) {
                char[] result = new char[data.length];
                char[] pair = new char[2];
                for (int index = 0; index < data.length; index += 2) {
                    pair[0] = data[index];
                    pair[1] = data[index + 1];
                    PairCipher.decipher(pair, FIRST_KEY, SECOND_KEY, THIRD_KEY, FOURTH_KEY);
                    result[index] = pair[0];
                    result[index + 1] = pair[1];
                }
                // The constructor reads result[0] chars from index 1, so that stored length must
                // not exceed data.length - 1.
                return new String(result, 1, result[0]);
            }
        });

        // Set call loud speaker
        btnLoudSpeaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Audio-route actions target only the first row's session. Nothing happens if the
                // list is empty or that row is still in setup.
                List<AudioConferenceItemModel> list = audioConferenceListAdapter.getList();
                WebRtcCallSession webRtcCallSession = null;
                if (list.size() > 0) {
                    webRtcCallSession = list.get(0).getWebRtcCallSession();
                }
                if (webRtcCallSession != null) {
                    // Chooses among four cases: no device set reported yet, exactly earpiece plus
                    // speaker, a single device, or any other mix. The last case asks the user to
                    // pick a device from a list.
                    if (availableAudioDevices != null) {
                        // With only earpiece and speaker present, the button toggles: the tap that
                        // sets the state to true sends 4, and the next tap sends 5.
                        if ((availableAudioDevices.size() == 2) && (availableAudioDevices.contains(AppRTCAudioManager.AudioDevice.EARPIECE))
                                && (availableAudioDevices.contains(AppRTCAudioManager.AudioDevice.SPEAKER_PHONE))) {
                            btnLoudSpeakerState = !btnLoudSpeakerState;
                            if (btnLoudSpeakerState)
                                inCallActionListener.onAction(4, webRtcCallSession);
                            else
                                inCallActionListener.onAction(5, webRtcCallSession);
                        } else if (availableAudioDevices.size() == 1) {
                            // With a single device, the action is 4 for speaker, 7 for bluetooth,
                            // 6 for a wired headset and 5 for anything else. For example, a set
                            // holding only WIRED_HEADSET fails the speaker test and the bluetooth
                            // test, then picks 6.
                            int action = 4;
                            if (!availableAudioDevices.contains(AppRTCAudioManager.AudioDevice.SPEAKER_PHONE))
                                if (availableAudioDevices.contains(AppRTCAudioManager.AudioDevice.BLUETOOTH))
                                    action = 7;
                                else action = availableAudioDevices.contains(AppRTCAudioManager.AudioDevice.WIRED_HEADSET) ?
                                            6 : 5;
                            inCallActionListener.onAction(action, webRtcCallSession);
                        } else {
                            // Builds labels in the HashSet's iteration order, which is
                            // unspecified. Devices other than the four named ones get no label and
                            // cannot be picked.
                            ArrayList<String> audioDevices = new ArrayList<>();
                            for (AppRTCAudioManager.AudioDevice audioDevice : availableAudioDevices) {
                                if (AppRTCAudioManager.AudioDevice.SPEAKER_PHONE == audioDevice)
                                    audioDevices.add(getString(R.string.speaker));
                                else if (AppRTCAudioManager.AudioDevice.EARPIECE == audioDevice)
                                    audioDevices.add(getString(R.string.earpiece));
                                else if (AppRTCAudioManager.AudioDevice.BLUETOOTH == audioDevice)
                                    audioDevices.add(getString(R.string.bluetooth));
                                else if (AppRTCAudioManager.AudioDevice.WIRED_HEADSET == audioDevice)
                                    audioDevices.add(getString(R.string.wired_headset));
                            }
                            // A final copy is needed because the anonymous dialog callback can
                            // capture only effectively final locals.
                            WebRtcCallSession finalWebRtcCallSession = webRtcCallSession;
                            // The dialog is owned by the host activity, and the chosen route is
                            // sent from the callback.
                            UserInterfaceManager.showListDialog(getString(R.string.select_option),
                                    null,
                                    audioDevices,
                                    new MaterialDialog.ListCallback() {
                                        @Override
                                        public void onSelection(MaterialDialog dialog, View view,
                                                                int position, CharSequence selectedAudioDevice) {
                                            // Matches by label text, so these string resources
                                            // must equal the ones added above. A selection that
                                            // matches none just closes the dialog.
                                            if (getString(R.string.speaker).equals(selectedAudioDevice)) {
                                                inCallActionListener.onAction(4, finalWebRtcCallSession);
                                            } else if (getString(R.string.earpiece).equals(selectedAudioDevice)) {
                                                inCallActionListener.onAction(5, finalWebRtcCallSession);
                                            } else if (getString(R.string.bluetooth).equals(selectedAudioDevice)) {
                                                inCallActionListener.onAction(7, finalWebRtcCallSession);
                                            } else if (getString(R.string.wired_headset).equals(selectedAudioDevice)) {
                                                inCallActionListener.onAction(6, finalWebRtcCallSession);
                                            }
                                            dialog.dismiss();
                                        }
                                    }, ConferenceCallFragment.this.getActivity()
                            );
                        }
                    } else {
                        // Before any device set is reported, the button is a plain toggle between
                        // actions 4 and 5.
                        btnLoudSpeakerState = !btnLoudSpeakerState;
                        if (btnLoudSpeakerState)
                            inCallActionListener.onAction(4, webRtcCallSession);
                        else
                            inCallActionListener.onAction(5, webRtcCallSession);
                    }
                }
            }
        });

        // Mic mute
        btnMuteMic.setOnClickListener(new View.OnClickListener() {
            // Local mute toggle starting at false: the first tap sends 2 and shows the empty-cross
            // icon, the next sends 3. Nothing outside this listener resets it.
            boolean enabled = false;

            @Override
            public void onClick(View v) {

                // Unlike the speaker button, the action is sent even when the list is empty or the
                // first row has no session, so the session argument may be null.
                List<AudioConferenceItemModel> list = audioConferenceListAdapter.getList();
                WebRtcCallSession webRtcCallSession = null;
                if (list.size() > 0) {
                    webRtcCallSession = list.get(0).getWebRtcCallSession();
                }
                if (!enabled) {
                    inCallActionListener.onAction(2, webRtcCallSession);
                    btnMuteMic.setSelected(true);
                    btnMuteMic.setText(getString(R.string.icon_empty_cross_mic));
                } else {
                    inCallActionListener.onAction(3, webRtcCallSession);
                    btnMuteMic.setSelected(false);
                    btnMuteMic.setText(getString(R.string.icon_filled_cross_mic));
                }
                enabled = !enabled;
            }
        });
        btnMuteMic.setTypeface(AppearanceManager.getInstance(context).getIconFont());
        btnLoudSpeaker.setTypeface(AppearanceManager.getInstance(context).getIconFont());
        btnCancelCall.setTypeface(AppearanceManager.getInstance(context).getIconFont());

        Bundle args = getArguments();

        ArrayList<AudioConferenceItemModel> list = null;
        // Existing parties can arrive in the arguments. The same decoded key is used for the check
        // and for the read, so both must stay identical.
        if (args.containsKey(decode(43, '\uf42d', 21).intern())) {
            LogUtil.logD(THIS_FILE, decode(64, '\u25ae', 42).intern());
            list = args.getParcelableArrayList(decode(43, '\uf42d', 21).intern());
            if (list != null && list.size() > 0) {
                // The base must be on the elapsedRealtime clock that Chronometer measures from.
                // Here the first row is expected to carry a session.
                chronometerCallDuration.setBase(list.get(0).getWebRtcCallSession().getStartTime());
                chronometerCallDuration.start();
                // The text is reset because Chronometer shows its own default format until the
                // first tick replaces it.
                chronometerCallDuration.setText(minutesFormat.format(0L));
            }
        }

        if (args.containsKey(decode(106, '\u1451', 25).intern())) {
            // Kept as the local side of every party set up by addNewCall and of every device call
            // in onCustomerDevicesSynced.
            localUserIdentity = args.getParcelable(decode(106, '\u1451', 25).intern());
        }

        // An empty list keeps the adapter and every handler from seeing null.
        if (list == null)
            list = new ArrayList<>();
        audioConferenceListAdapter
                = new AudioConferenceAdapter(list, GlideApp.with(this), getContext());
        audioConferenceListView.setAdapter(audioConferenceListAdapter);
        // Picks one of five menu layouts by the row's view type; a type outside 0 to 4 gets an
        // empty menu. In types 1 to 4 the buttons are deaf, mute and drop, in that order; type 0
        // has only drop.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                switch (menu.getViewType()) {
                    case 0:
                        createMenu0(menu);
                        break;
                    case 1:
                        createMenu1(menu);
                        break;
                    case 2:
                        createMenu2(menu);
                        break;
                    case 3:
                        createMenu3(menu);
                        break;
                    case 4:
                        createMenu4(menu);
                        break;
                }
            }
        };
        // Here index is the button's place in the menu built by createMenu0 to createMenu4, so the
        // switch cases below must stay in step with the order those methods add items.
        audioConferenceListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            private static final char KEY_ONE = '\u5013';
            private static final char KEY_TWO = '\ue044';
            private static final char KEY_THREE = '\u4363';
            private static final char KEY_FOUR = '\u4d27';

            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                // The log text is built on every click, even when the fragment is detached and the
                // click is ignored.
                String logD = unscramblePairs(new char[]{}).intern();
                if (!isAdded()) return false;
                // Type 0 rows offer only the drop button, and the row may still have no session.
                if (menu.getViewType() == 0) {// cancel calling for this number and remove from list
                    final AudioConferenceItemModel item = audioConferenceListAdapter.getItemAt(position);
                    final WebRtcCallSession webRtcCallSession = item.getWebRtcCallSession();
                    switch (index) {
                        case 0:
                            if (isAdded()) {
                                LogUtil.logD(THIS_FILE, logD);
                                // Ending the call and removing the row run 400 ms later on the UI
                                // thread. The isAdded check is repeated inside because the
                                // fragment can detach during that delay.
                                audioConferenceListView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isAdded()) {
                                            if (webRtcCallSession != null) {
                                                // Same rule as the cancel button: action 9 only for
                                                // incoming sessions without status 7, and action 10
                                                // otherwise.
                                                if (webRtcCallSession.getLastStatusCode() != 7) {
                                                    if (webRtcCallSession.isIncoming()) {
                                                        inCallActionListener.onAction(9, webRtcCallSession);
                                                    } else {
                                                        inCallActionListener.onAction(10, webRtcCallSession);
                                                    }
                                                } else
                                                    inCallActionListener.onAction(10, webRtcCallSession);
                                            }

                                            // A setup task that is still running is cancelled so
                                            // it cannot later update or remove rows for a party
                                            // that is gone. Its onPostExecute and onProgressUpdate
                                            // both check isCancelled.
                                            SetUpCallAndPresenceAsyncTask setUpCallAndPresenceAsyncTask = item.getSetUpCallAndPresenceAsyncTask();
                                            if (setUpCallAndPresenceAsyncTask != null
                                                    && setUpCallAndPresenceAsyncTask.getStatus() != AsyncTask.Status.FINISHED) {
                                                setUpCallAndPresenceAsyncTask.cancel(true);
                                            }
                                            if (isAdded())
                                                audioConferenceListAdapter.removeItemAt(position);
                                        }
                                    }
                                }, 400);
                            }
                            break;
                    }
                } else if (menu.getViewType() == 1) {// deafen or mute this party, or drop it
                    // Type 1 rows use deaf action 17 and mute action 15, and set the adapter flags
                    // to true. This row must already have a session, since the delayed drop calls
                    // getLastStatusCode on it directly.
                    final WebRtcCallSession webRtcCallSession = audioConferenceListAdapter.getItemAt(position).getWebRtcCallSession();
                    switch (index) {
                        case 0:
                            inCallActionListener.onAction(17, webRtcCallSession);
                            audioConferenceListAdapter.makeDeafOtherParty(position, true);
                            break;
                        case 1:
                            inCallActionListener.onAction(15, webRtcCallSession);
                            audioConferenceListAdapter.muteOtherPartyMic(position, true);
                            break;
                        case 2:
                            LogUtil.logD(THIS_FILE, logD);
                            audioConferenceListView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (isAdded()) {
                                        // Repeats the end-call rule, then removes the row after
                                        // the 400 ms delay.
                                        if (webRtcCallSession.getLastStatusCode() != 7) {
                                            if (webRtcCallSession.isIncoming()) {
                                                inCallActionListener.onAction(9, webRtcCallSession);
                                            } else {
                                                inCallActionListener.onAction(10, webRtcCallSession);
                                            }
                                        } else
                                            inCallActionListener.onAction(10, webRtcCallSession);

                                        audioConferenceListAdapter.removeItemAt(position);
                                    }
                                }
                            }, 400);
                            break;
                    }
                } else if (menu.getViewType() == 2) {
                    // Type 2 differs from type 1 only in its deaf button, which sends 18 and
                    // clears the adapter's deaf flag. This matches the active deaf icon that
                    // createMenu2 shows.
                    final WebRtcCallSession webRtcCallSession = audioConferenceListAdapter.getItemAt(position).getWebRtcCallSession();
                    switch (index) {
                        case 0:
                            inCallActionListener.onAction(18, webRtcCallSession);
                            audioConferenceListAdapter.makeDeafOtherParty(position, false);
                            break;
                        case 1:
                            inCallActionListener.onAction(15, webRtcCallSession);
                            audioConferenceListAdapter.muteOtherPartyMic(position, true);
                            break;
                        case 2:
                            LogUtil.logD(THIS_FILE, logD);
                            audioConferenceListView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (isAdded()) {
                                        if (webRtcCallSession.getLastStatusCode() != 7) {
                                            if (webRtcCallSession.isIncoming()) {
                                                inCallActionListener.onAction(9, webRtcCallSession);
                                            } else {
                                                inCallActionListener.onAction(10, webRtcCallSession);
                                            }
                                        } else
                                            inCallActionListener.onAction(10, webRtcCallSession);

                                        audioConferenceListAdapter.removeItemAt(position);
                                    }
                                }
                            }, 400);
                            break;
                    }
                } else if (menu.getViewType() == 3) {
                    // Type 3 keeps the type 1 deaf button, but its mute button sends 16 and clears
                    // the mute flag, matching the active mute icon in createMenu3.
                    final WebRtcCallSession webRtcCallSession = audioConferenceListAdapter.getItemAt(position).getWebRtcCallSession();
                    switch (index) {
                        case 0:
                            inCallActionListener.onAction(17, webRtcCallSession);
                            audioConferenceListAdapter.makeDeafOtherParty(position, true);
                            break;
                        case 1:
                            inCallActionListener.onAction(16, webRtcCallSession);
                            audioConferenceListAdapter.muteOtherPartyMic(position, false);
                            break;
                        case 2:
                            LogUtil.logD(THIS_FILE, logD);
                            audioConferenceListView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (isAdded()) {
                                        if (webRtcCallSession.getLastStatusCode() != 7) {
                                            if (webRtcCallSession.isIncoming()) {
                                                inCallActionListener.onAction(9, webRtcCallSession);
                                            } else {
                                                inCallActionListener.onAction(10, webRtcCallSession);
                                            }
                                        } else
                                            inCallActionListener.onAction(10, webRtcCallSession);

                                        audioConferenceListAdapter.removeItemAt(position);
                                    }
                                }
                            }, 400);
                            break;
                    }
                } else if (menu.getViewType() == 4) {
                    // Type 4 clears both flags, with deaf action 18 and mute action 16, matching
                    // the two active icons built by createMenu4.
                    final WebRtcCallSession webRtcCallSession = audioConferenceListAdapter.getItemAt(position).getWebRtcCallSession();
                    switch (index) {
                        case 0:
                            inCallActionListener.onAction(18, webRtcCallSession);
                            audioConferenceListAdapter.makeDeafOtherParty(position, false);
                            break;
                        case 1:
                            inCallActionListener.onAction(16, webRtcCallSession);
                            audioConferenceListAdapter.muteOtherPartyMic(position, false);
                            break;
                        case 2:
                            LogUtil.logD(THIS_FILE, logD);
                            audioConferenceListView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (isAdded()) {
                                        if (webRtcCallSession.getLastStatusCode() != 7) {
                                            if (webRtcCallSession.isIncoming()) {
                                                inCallActionListener.onAction(9, webRtcCallSession);
                                            } else {
                                                inCallActionListener.onAction(10, webRtcCallSession);
                                            }
                                        } else
                                            inCallActionListener.onAction(10, webRtcCallSession);

                                        audioConferenceListAdapter.removeItemAt(position);
                                    }
                                }
                            }, 400);
                            break;
                    }
                }
                // In SwipeMenuListView, returning false asks the list to close the open menu after
                // the click.
                return false;
            }

            // Unscrambles two chars at a time; the first result char holds the length
            private String unscramblePairs(char[] data) {
                char[] result = new char[data.length];
                char[] pair = new char[2];
                for (int index = 0; index < data.length; index += 2) {
                    pair[0] = data[index];
                    pair[1] = data[index + 1];
                    PairCipher.decipher(pair, KEY_ONE, KEY_TWO, KEY_THREE, KEY_FOUR);
                    result[index] = pair[0];
                    result[index + 1] = pair[1];
                }
                return new String(result, 1, result[0]);
            }
        });

// set creator
        audioConferenceListView.setMenuCreator(creator);
        // Menus open by swiping left, and the bounce interpolator drives the close animation.
        audioConferenceListView.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
        audioConferenceListView.setCloseInterpolator(new BounceInterpolator());

        // Set call state
        if (args.containsKey(decode(131, '\uf4d2', 9).intern())) {
            LogUtil.logD(THIS_FILE, decode(140, '\0', 38).intern());
            setCallState((SipCallSession) args.getParcelable(decode(131, '\uf4d2', 9).intern()));
        }

        // For a group call, each member adds a party through addNewCall. The chronometer starts
        // from the moment the fragment is created, not from any session start.
        if (args.containsKey(decode(178, '\0', 21).intern())) {
            groupChatInfo = args.getParcelable(decode(178, '\0', 21).intern());
            if (groupChatInfo != null) {
                for (GroupChatMemberInfo memberInfo : groupChatInfo.getMembers()) {
                    if (memberInfo != null) {
                        // Local identities are skipped here, because addNewCall would otherwise
                        // show its error dialog about selecting yourself.
                        if (!LocalIdentitiesManager.getInstance().isContains(memberInfo.getUserIdentity())) {
                            addNewCall(PhoneUtil.getContactIfAny(memberInfo.getUserIdentity(), CnxComBaseApp.getContext()));
                        }
                    }
                }
            }

            // The base is the current elapsedRealtime, so the display starts at zero.
            chronometerCallDuration.setBase(SystemClock.elapsedRealtime());
            chronometerCallDuration.start();
            chronometerCallDuration.setText(minutesFormat.format(0L));
        }

        txtCallRecording.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recording is toggled only for SIP calls with at least one row. The button sends
                // 20 when already selected and 19 otherwise. Its selected state changes later,
                // through onCallRecordingStateChanged, not here.
                if (isSipCall
                        && audioConferenceListAdapter != null
                        && audioConferenceListAdapter.getList() != null
                        && audioConferenceListAdapter.getList().size() > 0) {
                    if (txtCallRecording.isSelected()) {
                        inCallActionListener.onAction(20,
                                audioConferenceListAdapter.getList().get(0).getWebRtcCallSession());
                    } else {
                        inCallActionListener.onAction(19,
                                audioConferenceListAdapter.getList().get(0).getWebRtcCallSession());
                    }
                }
            }
        });

        // Restores the recording indicator when the fragment is created during a recording that is
        // already running. Visibility follows CallRecordManager's control setting.
        if (CallRecordManager.getInstance().isRecordingCall()) {
            txtCallRecording.setSelected(true);
            txtCallRecording.setVisibility(CallRecordManager.getInstance().isShowControls()
                    ? View.VISIBLE
                    : View.GONE);
        }

        return view;
    }

    @Override
    public void onCallRecordingStateChanged(boolean isRecordingStarted) {
        // The view may already be gone, because onDestroy sets txtCallRecording to null.
        if (txtCallRecording != null)
            txtCallRecording.setSelected(isRecordingStarted);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        btnCancelCall = null;
        btnMuteMic = null;
        btnLoudSpeaker = null;
        actionTrigger = null;
        callFragmentListener = null;
        chronometerCallDuration = null;
        animation = null;
        audioConferenceListView = null;
        audioConferenceListAdapter = null;
        txtCallRecording = null;
        txtAddParty = null;
    }

    @Override
    public void newIncomingCall(AudioConferenceItemModel audioConferenceItemModel) {
        // New rows go to the end of the list, and only while attached, because the adapter is
        // released in onDestroy.
        if (isAdded())
            audioConferenceListAdapter.addItem(audioConferenceItemModel);
    }

    /**
     * Builds the single red-or-teal drop button for rows in setup. The first branch whose decoded
     * name equals colorKey sets the background, and the button is 66 dp wide.
     */
    private void createMenu0(SwipeMenu menu) {
        String colorKey = decode(199, '\0', 10).intern();
        Context context = getContext();
        SwipeMenuItem openItem = new SwipeMenuItem(context);
        // colorKey.equals(colorKey) always holds, so the last branch is never taken
        if (colorKey.equals(decode(209, '\u4bd6', 9).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(225, 70, 72)));
        } else if (colorKey.equals(decode(218, '\ua85c', 9).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(225, 70, 72)));
        } else if (colorKey.equals(decode(227, '\u699b', 7).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(26, 137, 122)));
        } else if (colorKey.equals(colorKey)) {
            openItem.setBackground(new ColorDrawable(Color.rgb(38, 134, 168)));
        } else if (colorKey.equals(decode(234, '\u01df', 6).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(26, 137, 122)));
        }
        openItem.setWidth(dp2px(66));
        openItem.setIcon(R.drawable.drop_call);
        menu.addMenuItem(openItem);
    }

    /**
     * Builds three buttons in the order deaf, mute, drop. The listener's index 0, 1 and 2 depend
     * on that order. Both flag buttons use the normal, inactive icons.
     */
    private void createMenu1(SwipeMenu menu) {
        String colorKey = decode(199, '\0', 10).intern();
        SwipeMenuItem openItem = new SwipeMenuItem(getContext());
        if (colorKey.equals(decode(209, '\u4bd6', 9).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(255, 255, 255)));
        } else if (colorKey.equals(decode(218, '\ua85c', 9).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(255, 255, 255)));
        } else if (colorKey.equals(decode(227, '\u699b', 7).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(202, 202, 202)));
        } else if (colorKey.equals(colorKey)) {
            openItem.setBackground(new ColorDrawable(Color.rgb(202, 202, 202)));
        } else if (colorKey.equals(decode(234, '\u01df', 6).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(202, 202, 202)));
        }

        openItem.setWidth(dp2px(66));
        openItem.setIcon(R.drawable.icon_deaf_normal);
        menu.addMenuItem(openItem);

        // A new SwipeMenuItem is needed for each button; reusing the previous one would add the
        // same object to the menu twice.
        openItem = new SwipeMenuItem(getContext());
        if (colorKey.equals(decode(209, '\u4bd6', 9).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(255, 255, 255)));
        } else if (colorKey.equals(decode(218, '\ua85c', 9).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(255, 255, 255)));
        } else if (colorKey.equals(decode(227, '\u699b', 7).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(202, 202, 202)));
        } else if (colorKey.equals(colorKey)) {
            openItem.setBackground(new ColorDrawable(Color.rgb(202, 202, 202)));
        } else if (colorKey.equals(decode(234, '\u01df', 6).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(202, 202, 202)));
        }
        openItem.setWidth(dp2px(66));
        openItem.setIcon(R.drawable.icon_mute_normal);
        menu.addMenuItem(openItem);

        openItem = new SwipeMenuItem(getContext());
        if (colorKey.equals(decode(209, '\u4bd6', 9).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(225, 70, 72)));
        } else if (colorKey.equals(decode(218, '\ua85c', 9).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(225, 70, 72)));
        } else if (colorKey.equals(decode(227, '\u699b', 7).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(26, 137, 122)));
        } else if (colorKey.equals(colorKey)) {
            openItem.setBackground(new ColorDrawable(Color.rgb(38, 134, 168)));
        } else if (colorKey.equals(decode(234, '\u01df', 6).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(26, 137, 122)));
        }
        openItem.setWidth(dp2px(66));
        openItem.setIcon(R.drawable.drop_call);
        menu.addMenuItem(openItem);
    }

    /**
     * Same layout as createMenu1, but the deaf button uses the active icon and an orange or theme
     * background.
     */
    private void createMenu2(SwipeMenu menu) {
        String colorKey = decode(199, '\0', 10).intern();
        SwipeMenuItem openItem = new SwipeMenuItem(getContext());
        if (colorKey.equals(decode(209, '\u4bd6', 9).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(237, 161, 67)));
        } else if (colorKey.equals(decode(218, '\ua85c', 9).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(237, 161, 67)));
        } else if (colorKey.equals(decode(227, '\u699b', 7).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(26, 137, 122)));
        } else if (colorKey.equals(colorKey)) {
            openItem.setBackground(new ColorDrawable(Color.rgb(38, 134, 168)));
        } else if (colorKey.equals(decode(234, '\u01df', 6).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(26, 137, 122)));
        }
        openItem.setWidth(dp2px(66));
        openItem.setIcon(R.drawable.icon_deaf_active);
        menu.addMenuItem(openItem);

        openItem = new SwipeMenuItem(getContext());
        if (colorKey.equals(decode(209, '\u4bd6', 9).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(255, 255, 255)));
        } else if (colorKey.equals(decode(218, '\ua85c', 9).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(255, 255, 255)));
        } else if (colorKey.equals(decode(227, '\u699b', 7).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(202, 202, 202)));
        } else if (colorKey.equals(colorKey)) {
            openItem.setBackground(new ColorDrawable(Color.rgb(202, 202, 202)));
        } else if (colorKey.equals(decode(234, '\u01df', 6).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(202, 202, 202)));
        }
        openItem.setWidth(dp2px(66));
        openItem.setIcon(R.drawable.icon_mute_normal);
        menu.addMenuItem(openItem);

        openItem = new SwipeMenuItem(getContext());
        if (colorKey.equals(decode(209, '\u4bd6', 9).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(225, 70, 72)));
        } else if (colorKey.equals(decode(218, '\ua85c', 9).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(225, 70, 72)));
        } else if (colorKey.equals(decode(227, '\u699b', 7).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(26, 137, 122)));
        } else if (colorKey.equals(colorKey)) {
            openItem.setBackground(new ColorDrawable(Color.rgb(38, 134, 168)));
        } else if (colorKey.equals(decode(234, '\u01df', 6).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(26, 137, 122)));
        }
        openItem.setWidth(dp2px(66));
        openItem.setIcon(R.drawable.drop_call);
        menu.addMenuItem(openItem);
    }

    /**
     * Same layout as createMenu1, but the mute button is the one shown as active.
     */
    private void createMenu3(SwipeMenu menu) {
        String colorKey = decode(199, '\0', 10).intern();
        SwipeMenuItem openItem = new SwipeMenuItem(getContext());
        if (colorKey.equals(decode(209, '\u4bd6', 9).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(255, 255, 255)));
        } else if (colorKey.equals(decode(218, '\ua85c', 9).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(255, 255, 255)));
        } else if (colorKey.equals(decode(227, '\u699b', 7).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(202, 202, 202)));
        } else if (colorKey.equals(colorKey)) {
            openItem.setBackground(new ColorDrawable(Color.rgb(202, 202, 202)));
        } else if (colorKey.equals(decode(234, '\u01df', 6).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(202, 202, 202)));
        }
        openItem.setWidth(dp2px(66));
        openItem.setIcon(R.drawable.icon_deaf_normal);
        menu.addMenuItem(openItem);

        openItem = new SwipeMenuItem(getContext());
        if (colorKey.equals(decode(209, '\u4bd6', 9).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(237, 161, 67)));
        } else if (colorKey.equals(decode(218, '\ua85c', 9).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(237, 161, 67)));
        } else if (colorKey.equals(decode(227, '\u699b', 7).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(26, 137, 122)));
        } else if (colorKey.equals(colorKey)) {
            openItem.setBackground(new ColorDrawable(Color.rgb(38, 134, 168)));
        } else if (colorKey.equals(decode(234, '\u01df', 6).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(26, 137, 122)));
        }
        openItem.setWidth(dp2px(66));
        openItem.setIcon(R.drawable.icon_mute_active);
        menu.addMenuItem(openItem);

        openItem = new SwipeMenuItem(getContext());
        if (colorKey.equals(decode(209, '\u4bd6', 9).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(225, 70, 72)));
        } else if (colorKey.equals(decode(218, '\ua85c', 9).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(225, 70, 72)));
        } else if (colorKey.equals(decode(227, '\u699b', 7).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(26, 137, 122)));
        } else if (colorKey.equals(colorKey)) {
            openItem.setBackground(new ColorDrawable(Color.rgb(38, 134, 168)));
        } else if (colorKey.equals(decode(234, '\u01df', 6).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(26, 137, 122)));
        }
        openItem.setWidth(dp2px(66));
        openItem.setIcon(R.drawable.drop_call);
        menu.addMenuItem(openItem);
    }

    /**
     * Both the deaf and mute buttons are shown as active. The drop button keeps the same colours
     * as in every other layout.
     */
    private void createMenu4(SwipeMenu menu) {
        String colorKey = decode(199, '\0', 10).intern();
        SwipeMenuItem openItem = new SwipeMenuItem(getContext());
        if (colorKey.equals(decode(209, '\u4bd6', 9).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(237, 161, 67)));
        } else if (colorKey.equals(decode(218, '\ua85c', 9).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(237, 161, 67)));
        } else if (colorKey.equals(decode(227, '\u699b', 7).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(26, 137, 122)));
        } else if (colorKey.equals(colorKey)) {
            openItem.setBackground(new ColorDrawable(Color.rgb(38, 134, 168)));
        } else if (colorKey.equals(decode(234, '\u01df', 6).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(26, 137, 122)));
        }
        openItem.setWidth(dp2px(66));
        openItem.setIcon(R.drawable.icon_deaf_active);
        menu.addMenuItem(openItem);

        openItem = new SwipeMenuItem(getContext());
        if (colorKey.equals(decode(209, '\u4bd6', 9).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(237, 161, 67)));
        } else if (colorKey.equals(decode(218, '\ua85c', 9).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(237, 161, 67)));
        } else if (colorKey.equals(decode(227, '\u699b', 7).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(26, 137, 122)));
        } else if (colorKey.equals(colorKey)) {
            openItem.setBackground(new ColorDrawable(Color.rgb(38, 134, 168)));
        } else if (colorKey.equals(decode(234, '\u01df', 6).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(26, 137, 122)));
        }
        openItem.setWidth(dp2px(66));
        openItem.setIcon(R.drawable.icon_mute_active);
        menu.addMenuItem(openItem);

        openItem = new SwipeMenuItem(getContext());
        if (colorKey.equals(decode(209, '\u4bd6', 9).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(225, 70, 72)));
        } else if (colorKey.equals(decode(218, '\ua85c', 9).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(225, 70, 72)));
        } else if (colorKey.equals(decode(227, '\u699b', 7).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(26, 137, 122)));
        } else if (colorKey.equals(colorKey)) {
            openItem.setBackground(new ColorDrawable(Color.rgb(38, 134, 168)));
        } else if (colorKey.equals(decode(234, '\u01df', 6).intern())) {
            openItem.setBackground(new ColorDrawable(Color.rgb(26, 137, 122)));
        }
        openItem.setWidth(dp2px(66));
        openItem.setIcon(R.drawable.drop_call);
        menu.addMenuItem(openItem);
    }

    /**
     * Converts dp to pixels with the display density, then truncates. For example, 66 dp at
     * density 2.0 gives 132 px, and at 1.5 gives 99 px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inCallActionListener = (InCallActionListener) getActivity();
    }

    @Override
    public void onDetach() {
        // After detach the listener is null; handlers avoid it through their isAdded checks.
        super.onDetach();
        inCallActionListener = null;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    /**
     * Inserts or updates one call-history row off the UI thread. On success it broadcasts the row
     * locally with the call-history-log action, for receivers such as MainActivity.
     */
    static class insertCallHistoryListAsyncTask extends AsyncTask<String, Void, Boolean> {
        // Parameters of the scrambled strings of this class
        private static int indexBase = 498249778;
        private static short[] deltaShorts;
        private static int lengthBias = 111;
        private static byte[] deltaBytes = {};
        private static int charBase = 1066313104;
        /**
         * The weak reference lets a finished fragment be collected while the task still runs. Both
         * phases give up if the fragment is gone or detached.
         */
        private WeakReference<ConferenceCallFragment> weakFragment = null;
        private CallHistoryModelInfo callHistoryModelInfo;

        private insertCallHistoryListAsyncTask(ConferenceCallFragment conferenceCallFragment, CallHistoryModelInfo callHistoryModelInfo) {
            super();
            weakFragment = new WeakReference<ConferenceCallFragment>(conferenceCallFragment);
            this.callHistoryModelInfo = callHistoryModelInfo;
        }

        @Override
        protected Boolean doInBackground(String... params) {
            ConferenceCallFragment conferenceCallFragment = weakFragment.get();
            boolean result = false;
            // The database is written only while the fragment is attached.
            // insertOrUpdateCallHistory returning -1 means failure, so the result is false.
            if (conferenceCallFragment != null && conferenceCallFragment.isAdded()) {
                long recordId = QueryDataSource.getInstance(
                        CnxComBaseApp.getContext()).getCallHistoryDatabaseController()
                        .insertOrUpdateCallHistory(callHistoryModelInfo);
                result = recordId != -1;
            }
            return result;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(Boolean result) {
            ConferenceCallFragment conferenceCallFragment = weakFragment.get();
            if (conferenceCallFragment != null && conferenceCallFragment.isAdded()) {
                if (result) {
                    Bundle bundle = new Bundle();
                    // With lengthOffset -112 and lengthBias 111 the computed length is -1, so
                    // decodeDeltas takes the length from the table instead.
                    bundle.putParcelable(decodeDeltas(-112, (short) 0, -498249778, -1066313005, (byte) 0).intern(),
                            callHistoryModelInfo);

                    Intent intent = new Intent();
                    intent.setAction(MainActivity.CALL_ACTIVITY_RESULT_CODE_CALL_HISTORY_LOG);
                    intent.putExtras(bundle);
                    LocalBroadcastManager.getInstance(CnxComBaseApp.getContext()).sendBroadcast(intent);
                }

            }
        }

        // Rebuilds a string from a first char and a run of char deltas
        private static String decodeDeltas(int lengthOffset, short deltaMask, int position, int firstChar, byte xorMask) {
            StringBuilder builder = new StringBuilder();
            int length = lengthOffset + lengthBias;
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                if (deltaBytes != null) {
                    length = (byte) (deltaBytes[indexBase + position] + lengthBias);
                } else {
                    length = (short) (deltaShorts[indexBase + position] + lengthBias);
                }
            }
            if (length > 0) {
                // Deltas are read from the end of the run backwards. The +1 skips the length entry
                // when the length itself came from the table at position.
                int index = position + length - 2 + indexBase + (lengthFromTable ? 1 : 0);
                char c = (char) (firstChar + charBase);
                builder.append(c);
                for (int i = 1; i < length; i++) {
                    short delta;
                    if (deltaBytes != null) {
                        // Each table value plus deltaMask is cut to a signed byte, so a delta lies
                        // in -128 to 127 before the XOR.
                        delta = (byte) (deltaBytes[index] + deltaMask);
                    } else {
                        delta = (short) (deltaShorts[index] + deltaMask);
                    }
                    index--;
                    c += delta ^ xorMask;
                    builder.append(c);
                }
            }
            return builder.toString();
        }
    }

    /**
     * Marks the history row for a filtered number through the call-history controller, off the UI
     * thread. It broadcasts the updated row when the controller returns one.
     */
    static class updateCallHistorySecureAsyncTask extends AsyncTask<String, Void, CallHistoryModelInfo> {
        // Key and table of the scrambled strings of this class
        private static long charKey = -7360795113380175849L;
        private static char[] charTable = {};

        private String number;

        private updateCallHistorySecureAsyncTask(Context context, String number) {
            super();
            this.number = number;
        }

        @Override
        protected CallHistoryModelInfo doInBackground(String... params) {
            // The work runs whether or not any fragment is attached, since this task holds no
            // fragment reference.
            return QueryDataSource.getInstance(CnxComBaseApp.getContext())
                    .getCallHistoryDatabaseController().updateCallHistorySecureAndSuccessful(number);

        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(CallHistoryModelInfo result) {
            if (result != null) {
                Bundle bundle = new Bundle();
                bundle.putParcelable(decodeString(0, '\u0e3f', 16).intern(), result);

                Intent intent = new Intent();
                intent.setAction(MainActivity.CALL_ACTIVITY_RESULT_CODE_CALL_HISTORY_LOG);
                intent.putExtras(bundle);
                LocalBroadcastManager.getInstance(CnxComBaseApp.getContext()).sendBroadcast(intent);
            }

        }

        /**
         * Uses the same XOR scheme as the outer decode, but with this class's own charKey and
         * charTable. The product index * charKey is a long, and the cast keeps only its low 16
         * bits.
         */
        private static String decodeString(int offset, char mask, int length) {
            char[] chars = new char[length];
            for (int index = 0; index < length; index++) {
                chars[index] = (char) (charTable[offset + index] ^ index * charKey ^ mask);
            }
            return new String(chars);
        }
    }

    /**
     * Runs the same controller update as updateCallHistorySecureAsyncTask. It differs only in how
     * the bundle key is built.
     */
    static class updateCallHistoryResultToSuccessfulAsyncTask extends AsyncTask<String, Void, CallHistoryModelInfo> {
        // Key of the scrambled strings of this class
        private static int[] blockKey = {};

        private String number;

        private updateCallHistoryResultToSuccessfulAsyncTask(Context context, String number) {
            super();
            this.number = number;
        }

        @Override
        protected CallHistoryModelInfo doInBackground(String... params) {
            return QueryDataSource.getInstance(CnxComBaseApp.getContext())
                    .getCallHistoryDatabaseController().updateCallHistorySecureAndSuccessful(number);

        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(CallHistoryModelInfo result) {
            if (result != null) {
                Bundle bundle = new Bundle();
                bundle.putParcelable(decodeBlocks(16, new int[]{}).intern(), result);

                Intent intent = new Intent();
                intent.setAction(MainActivity.CALL_ACTIVITY_RESULT_CODE_CALL_HISTORY_LOG);
                intent.putExtras(bundle);
                LocalBroadcastManager.getInstance(CnxComBaseApp.getContext()).sendBroadcast(intent);
            }

        }

        // Each pair of ints holds four chars that are deciphered together
        private static String decodeBlocks(int length, int[] data) {
            char[] block = new char[4];
            // Two chars per int, so data.length << 1 chars. The loop reads ints in pairs, so
            // data.length must be even.
            char[] result = new char[data.length << 1];
            int[] key = blockKey.clone();
            for (int index = 0; index < data.length; index += 2) {
                block[0] = (char) (data[index] >> 16);
                block[1] = (char) data[index];
                block[2] = (char) (data[index + 1] >> 16);
                block[3] = (char) data[index + 1];
                BlockCipher.transform(block, key, false);
                int offset = index << 1;
                result[offset] = block[0];
                result[offset + 1] = block[1];
                result[offset + 2] = block[2];
                result[offset + 3] = block[3];
            }
            return new String(result, 0, length);
        }
    }

    @Override
    public void addNewCall(FavouriteContactInfo favouriteContactInfo) {
        if (isAdded()) {
            if (!isAlreadyInConferenceCall) {
                AudioConferenceItemModel item = new AudioConferenceItemModel(favouriteContactInfo);
                // The count taken before adding is the new row's index; with two rows already
                // present, the new one is at position 2. The setup task keeps this index for its
                // progress and removal calls.
                int position = audioConferenceListAdapter.getCount();
                if (LocalIdentitiesManager.getInstance().isContains(favouriteContactInfo.getIdentity())) {
                    UserInterfaceManager.showInfoDialog(getString(R.string.error),
                            getString(R.string.error_call_cannot_select_self),
                            getActivity());
                    return;
                }

                boolean isExists = false;
                for (AudioConferenceItemModel item_ : audioConferenceListAdapter.getList()) {
                    if (item_ != null && item_.getFavouriteContactInfo() != null) {
                        // Duplicates are found by identity equality. Rows without contact info are
                        // ignored in this check.
                        if (favouriteContactInfo.getIdentity().equals(item_.getFavouriteContactInfo().getIdentity())) {
                            isExists = true;
                            break;
                        }
                    }
                }

                if (!isExists) {
                    audioConferenceListAdapter.addItem(item);
                    // The row counts as setting up until updateWebRtcCallSessionInAdapter attaches
                    // a session and clears this flag.
                    item.setSetupCall(true);
                    item.setSetUpCallAndPresenceAsyncTask(
                            new SetUpCallAndPresenceAsyncTask(ConferenceCallFragment.this,
                                    favouriteContactInfo.getIdentity(),
                                    localUserIdentity,
                                    position, item));
                    // THREAD_POOL_EXECUTOR lets several parties set up in parallel; plain execute
                    // would run the tasks one after another.
                    item.getSetUpCallAndPresenceAsyncTask()
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else
                    UserInterfaceManager.showInfoDialog(getString(R.string.error),
                            getString(R.string.error_conference_participant_exists), getActivity());

            } else {
                UserInterfaceManager.showInfoDialog(getString(R.string.error_new_conference),
                        getString(R.string.error_already_in_remote_conference), getActivity());
            }
        }
    }

    @Override
    public void setCallState(WebRtcCallSession webRtcCallSession) {
        // State from a detached fragment is dropped. The recording control is shown or hidden only
        // when a session reaches status 7.
        if (isAdded()) {
            updateWebRtcCallSessionInAdapter(webRtcCallSession);

            if (webRtcCallSession != null)
                if (webRtcCallSession.getLastStatusCode() == 7)
                    txtCallRecording.setVisibility(CallRecordManager.getInstance().isShowControls()
                            ? View.VISIBLE
                            : View.GONE);
        }
    }

    /**
     * Finds the row for the session's remote identity. It attaches the session only if the row has
     * none, so the first session reported for that row is kept. The first report with status 7 per
     * row starts the history update and sets both history flags, so repeated reports do not start
     * it again.
     */
    private void updateWebRtcCallSessionInAdapter(WebRtcCallSession webRtcCallSession) {
        if (webRtcCallSession != null) {
            List<AudioConferenceItemModel> list = audioConferenceListAdapter.getList();
            if (list != null) {
                int indexOfItem = indexOfWebRtcCallSessionInList(list, webRtcCallSession);
                if (indexOfItem != -1) {
                    if (list.get(indexOfItem).getWebRtcCallSession() == null) {
                        list.get(indexOfItem).setWebRtcCallSession(webRtcCallSession);
                        list.get(indexOfItem).setSetupCall(false);
                    }
                }
                if (indexOfItem != -1 && !list.get(indexOfItem).isHistoryUpdatedOnCallConfirmed())
                    if (webRtcCallSession.getLastStatusCode() == 7) {
                        // The number comes from the row's contact user name, filtered by
                        // PhoneUtil. This needs the matched row to have contact info.
                        new updateCallHistoryResultToSuccessfulAsyncTask(getContext(),
                                PhoneUtil.getFilteredNumber(list.get(indexOfItem).getFavouriteContactInfo().getUserName(), getContext()))
                                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        list.get(indexOfItem).setHistoryUpdatedOnCallConfirmed(true);
                        list.get(indexOfItem).setHistoryUpdatedOnCallSecureConnection(true);
                    }
                // Refreshes the list for any non-null session, including one that matched no row.
                audioConferenceListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns the first row whose session has the wanted remote identity. A row with no session
     * matches by its contact identity instead, and a row with neither is skipped. A null session
     * or list gives -1.
     */
    private int indexOfWebRtcCallSessionInList(List<AudioConferenceItemModel> list,
                                               WebRtcCallSession webRtcCallSessionToFind) {
        int index_ = -1;
        if (webRtcCallSessionToFind == null)
            return index_;
        if (list == null)
            return index_;

        for (int index = 0; index < list.size(); index++) {
            WebRtcCallSession webRtcCallSession_ = list.get(index).getWebRtcCallSession();
            if (webRtcCallSession_ != null) {
                if (webRtcCallSessionToFind.getRemoteUserIdentity().equals(webRtcCallSession_.getRemoteUserIdentity())) {
                    index_ = index;
                    break;
                }
            } else {
                if (list.get(index).getFavouriteContactInfo() != null)
                    if (list.get(index).getFavouriteContactInfo().getIdentity().equals(webRtcCallSessionToFind.getRemoteUserIdentity())) {
                        index_ = index;
                        break;
                    }
            }
        }
        return index_;
    }

    @Override
    public void onCustomerDevicesSynced(String customerId, ArrayList<CnxComDeviceInfo> deviceList) {
        if (audioConferenceListAdapter == null)
            return;

        if (isAdded()) {
            for (int i = 0; i < audioConferenceListAdapter.getCount(); i++) {
                AudioConferenceItemModel audioConferenceItemModel = audioConferenceListAdapter.getItemAt(i);
                if (audioConferenceItemModel != null)
                    if (!TextUtils.isEmpty(audioConferenceItemModel.getCustomerId()))
                        if (audioConferenceItemModel.getCustomerId().equals(customerId))
                            if (deviceList != null && deviceList.size() > 0) {
                                // One UUID is made per row, so the reference values of that row's
                                // calls differ only in the device part.
                                String baseCallRef = UUID.randomUUID().toString();
                                for (CnxComDeviceInfo device : deviceList)
                                    if (device != null) {
                                        String callReferenceValue = baseCallRef + decode(240, '\uf54d', 1).intern() + device.getDeviceId();
                                        WebRtcCallSession webRtcCallSession = new WebRtcCallSession();
                                        webRtcCallSession.setRemoteUserIdentity(audioConferenceItemModel
                                                .getFavouriteContactInfo().getIdentity());
                                        webRtcCallSession.setLocalUserIdentity(localUserIdentity);
                                        webRtcCallSession.setCallReferenceValue(callReferenceValue);
                                        webRtcCallSession.setRemoteDeviceGuid(device.getDeviceId());
                                        // Each per-device session is marked as an add-party call.
                                        // It carries the group guid only when a group chat
                                        // argument with a non-empty guid was given.
                                        webRtcCallSession.setAddPartyCall(true);
                                        if (groupChatInfo != null) {
                                            if (!TextUtils.isEmpty(groupChatInfo.getGuid()))
                                                webRtcCallSession.setGroupChatGuid(groupChatInfo.getGuid());
                                        }

                                        callFragmentListener.placeCall(webRtcCallSession);
                                    }

                                // Clearing the id stops a later sync for the same customer from
                                // placing the calls again. This happens even if every device entry
                                // was null.
                                audioConferenceItemModel.setCustomerId(null);

                                callFragmentListener.updateOutGoingCall(false);
                                callFragmentListener.updateDestinationType(CallHistoryModelInfo.DestinationType.SIP);
                            }
            }
        }
    }

    /**
     * Sets up one party in the background. It fills a history record, asks APIManager to set up
     * the call and, on one response key, fetches the customer id. onPostExecute then either starts
     * the device request or removes the row.
     */
    public static class SetUpCallAndPresenceAsyncTask extends AsyncTask<String, String, JSONObject> {
        // Parameters of the scrambled strings of this class
        private static boolean fromBytes = true;
        private static boolean fromChars = true;
        private static int charShift = 29;
        private static char[] indexTable = {};

        /**
         * The fragment is held weakly, so a destroyed fragment is not kept alive by a slow network
         * call.
         */
        private WeakReference<ConferenceCallFragment> fragmentWeakReference;
        private UserIdentity remoteUserIdentity;
        private UserIdentity localUserIdentity;
        /**
         * Progress is currentCycle / totalCycles * 100; for example, 2 of 4 gives 50. Both start
         * from the constructor values 0 and 4.
         */
        private float currentCycle;
        private float totalCycles;
        private String customerId;
        private int position;
        private CallHistoryModelInfo callHistoryModelInfo;
        private ArrayList<String> customerDevices;
        /**
         * The task writes the customer id straight onto this row model, which
         * onCustomerDevicesSynced later matches and then clears.
         */
        private AudioConferenceItemModel audioConferenceItemModel;

        public SetUpCallAndPresenceAsyncTask(ConferenceCallFragment fragment,
                                             UserIdentity remoteUserIdentity,
                                             UserIdentity localUserIdentity,
                                             int position,
                                             AudioConferenceItemModel audioConferenceItemModel) {
            fragmentWeakReference = new WeakReference<>(fragment);
            this.remoteUserIdentity = remoteUserIdentity;
            this.localUserIdentity = localUserIdentity;
            currentCycle = 0;
            totalCycles = 4;
            this.position = position;
            callHistoryModelInfo = new CallHistoryModelInfo();
            this.audioConferenceItemModel = audioConferenceItemModel;
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            ConferenceCallFragment conferenceCallFragment = fragmentWeakReference.get();
            JSONObject jsonObject = null;
            // The history record is filled only when a contact is found. It starts as a FAILED
            // outgoing call with zero duration, marked seen and dated now.
            FavouriteContactInfo favouriteContactInfo =
                    PhoneUtil.getContactIfAny(remoteUserIdentity, CnxComBaseApp.getContext());

            if (favouriteContactInfo != null) {
                callHistoryModelInfo.setRemotePartyName(favouriteContactInfo.getName());
                callHistoryModelInfo.setRemotePartyIdentity(favouriteContactInfo.getIdentity());
                callHistoryModelInfo.setRemotePartyImageUri(favouriteContactInfo.getImageUri());
                callHistoryModelInfo.setResult(CallHistoryModelInfo.Result.FAILED);
                callHistoryModelInfo.setPrivacyIdentifier(favouriteContactInfo.getPrivacyIdentifier());
                callHistoryModelInfo.setSeen(true);
                callHistoryModelInfo.setDuration(0);
                callHistoryModelInfo.setDate(new Date());
                callHistoryModelInfo.setType(CallHistoryModelInfo.CallType.OUTGOING);
                callHistoryModelInfo.setLocalUserIdentity(localUserIdentity);
            }

            // No network call is made once the fragment is gone or the task has been cancelled;
            // the task then returns null.
            if (conferenceCallFragment != null && conferenceCallFragment.isAdded()) {
                if (isCancelled())
                    return null;
                try {
                    jsonObject = APIManager.getInstance(CnxComBaseApp.getContext()).setUpCall(remoteUserIdentity);
                    // The customer id is fetched only when the setup response contains the decoded
                    // key and the task has not been cancelled. It is stored on the row from this
                    // background thread.
                    if (jsonObject != null
                            && jsonObject.has(decodeIndexed(127, new byte[]{}, null, null).intern())
                            && !isCancelled()) {

                        customerId = APIManager.getInstance(CnxComBaseApp.getContext())
                                .getCustomerId(remoteUserIdentity);
                        audioConferenceItemModel.setCustomerId(customerId);
                    }
                } catch (Exception e) {
                    LogUtil.printStackTrace(e);
                }
            }

            return jsonObject;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            ConferenceCallFragment conferenceCallFragment = fragmentWeakReference.get();
            // A null response, a missing fragment, detachment or cancellation all leave the row as
            // it is, with no dialog.
            if (jsonObject != null && conferenceCallFragment != null) {
                if (conferenceCallFragment.isAdded()) {
                    if (!isCancelled()) {
                        // Progress is set to 100 before either branch, even for a response that
                        // matches neither.
                        conferenceCallFragment.audioConferenceListAdapter.updateListItemProgress(position, 100);
                        // With a customer id, the history row is saved as SIP, the row is marked
                        // with its call type, and the device list is requested. The result arrives
                        // later in onCustomerDevicesSynced.
                        if (jsonObject.has(decodeIndexed(127, new byte[]{}, null, null).intern())
                                && !TextUtils.isEmpty(customerId)) {
                            callHistoryModelInfo.setDestinationType(CallHistoryModelInfo.DestinationType.SIP);

                            new insertCallHistoryListAsyncTask(conferenceCallFragment, callHistoryModelInfo)
                                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                            conferenceCallFragment.isSipCall = true;
                            conferenceCallFragment.audioConferenceListAdapter.updateListItemCallType(position, true);
                            CustomerDevicesDataController.getInstance().requestCustomerDevices(customerId);
                        } else if (jsonObject.has(decodeIndexed(127, new byte[]{}, null, null).intern()) ||
                                    jsonObject.has(decodeIndexed(127, new byte[]{}, null, null).intern()) ||
                                    jsonObject.has(decodeIndexed(127, new byte[]{}, null, null).intern())) {
                            conferenceCallFragment.audioConferenceListAdapter.removeItemAt(position);
                            UserInterfaceManager.showInfoDialog(
                                    conferenceCallFragment.getString(R.string.coming_soon),
                                    conferenceCallFragment.getString(R.string.conference_call_for_pstn_coming_soon),
                                    conferenceCallFragment.getActivity());
                        }
                    }
                }
            }
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            // Updates only while the fragment is attached and the task is not cancelled, using the
            // same position as onPostExecute.
            ConferenceCallFragment conferenceCallFragment = fragmentWeakReference.get();
            if (conferenceCallFragment != null) {
                if (conferenceCallFragment.isAdded()) {
                    if (!isCancelled()) {
                        float currentCycle_ = (currentCycle / totalCycles) * 100;
                        conferenceCallFragment.audioConferenceListAdapter.updateListItemProgress(position, (int) currentCycle_);
                    }
                }
            }
        }

        // Picks chars from the table by the given indexes, read back to front
        private static String decodeIndexed(int shift, byte[] byteIndexes, int[] intIndexes, char[] charIndexes) {
            char[] table = indexTable;
            int offset = charShift;
            if (fromBytes) {
                int length = byteIndexes.length;
                char[] result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = (char) (table[byteIndexes[length - 1 - i] + shift] - offset);
                }
                return new String(result);
            }
            // The int path is taken only when fromBytes and fromChars are both false; otherwise
            // the char path runs.
            if (!fromChars) {
                int length = intIndexes.length;
                char[] result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = (char) (table[intIndexes[length - 1 - i] - shift] - offset);
                }
                return new String(result);
            }
            int length = charIndexes.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = (char) (table[charIndexes[length - 1 - i] - shift] - offset);
            }
            return new String(result);
        }
    }

    @Override
    public void onConferenceState(boolean isAlreadyInConferenceCall) {
        this.isAlreadyInConferenceCall = isAlreadyInConferenceCall;
    }

    @Override
    public void onAudioDeviceChanged(AppRTCAudioManager.AudioDevice selectedAudioDevice, HashSet<AppRTCAudioManager.AudioDevice> availableAudioDevices) {
        if (!isAdded())
            return;

        this.selectedAudioDevice = selectedAudioDevice;
        this.availableAudioDevices = availableAudioDevices;
        if (AppRTCAudioManager.AudioDevice.SPEAKER_PHONE == selectedAudioDevice) {
            btnLoudSpeakerState = true;
            btnLoudSpeaker.setSelected(true);
            btnLoudSpeaker.setText(getString(R.string.icon_filled_speaker));
            return;
        }

        if (AppRTCAudioManager.AudioDevice.EARPIECE == selectedAudioDevice) {
            btnLoudSpeakerState = false;
            btnLoudSpeaker.setSelected(false);
            // Earpiece keeps the speaker icon but unselects it, so the button shows as off rather
            // than changing its symbol.
            btnLoudSpeaker.setText(getString(R.string.icon_filled_speaker));
        } else if (AppRTCAudioManager.AudioDevice.BLUETOOTH == selectedAudioDevice) {
            btnLoudSpeakerState = false;
            btnLoudSpeaker.setSelected(false);
            btnLoudSpeaker.setText(getString(R.string.icon_bluetooth));
        } else if (AppRTCAudioManager.AudioDevice.WIRED_HEADSET == selectedAudioDevice) {
            btnLoudSpeakerState = false;
            btnLoudSpeaker.setSelected(false);
            btnLoudSpeaker.setText(getString(R.string.icon_headphones));
        }

    }

    /**
     * Every char is the table entry at offset + index, XORed with index times stringKey and with
     * the mask. The long result is cut to 16 bits. At index 0 the key term is zero, so the first
     * char is just the table entry XOR the mask.
     */
    private static String decode(int offset, char mask, int length) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = (char) (stringTable[offset + index] ^ index * stringKey ^ mask);
        }
        return new String(chars);
    }
}
