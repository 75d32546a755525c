package net.dalnevex.client.android.fragments;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.airbnb.lottie.LottieAnimationView;
import com.normetix.api.SipCallSession;
import com.normetix.ui.incall.IOnCallActionTrigger;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.TimeZone;
import net.dalnevex.client.android.R;
import net.dalnevex.client.android.custom.animations.CircleAngleAnimation;
import net.dalnevex.client.android.custom.views.CircularImageView;
import net.dalnevex.client.android.interfaces.InCallActionListener;
import net.dalnevex.client.android.listeners.CallFragmentListener;
import net.dalnevex.client.android.managers.AppearanceManager;
import net.dalnevex.client.android.managers.ThreadPoolManager;
import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.models.WebRtcCallSession;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.PhoneUtil;
import net.dalnevex.client.android.webrtc.AppRTCAudioManager;

/**
 * Screen for a one-to-one call. It shows the contact, the call state and in-call controls, and
 * updates them from the host's audio-device, mute, recording and video-request callbacks.
 */
public class OneToOneCallFragment extends BaseFragment {
    
    //region ::::::::::::::::::::::::::::::::::::::::::::::::::::::::::Member Variables
    // Control-flow counters
    static int controlFlowCounter = 1;
    static int controlFlowState;
    // Key used when decoding the class's strings
    private static long serialVersionUID = 7226504779091870213L;
    String THIS_FILE;
    private CircleAngleAnimation animation;
    FavouriteContactInfo favouriteContactInfo;
    UserIdentity localUserIdentity;
    
    /**
     * The two button states mirror the last values reported by the host, not the last clicks.
     */
    boolean isAlreadyInConferenceCall, btnMuteCurrentState, btnSpeakerCurrentState;
    SipCallSession currentCall;
    WebRtcCallSession currentWebRtcCallSession;
    SimpleDateFormat hoursFormat,
            minutesFormat;
    
    CircularImageView imgContact;
    private boolean circleAnimationStarted;
    ImageView imgSecure;
    private TextView txtContactName, txtCallStatus;
    RelativeLayout lytConferenceOnOff, lytDialPadOnOff, lytMuteOnOff, lytSpeakerOnOff, lytVideoOnOff,
            lytShowLocation, lytHeader;
    private RelativeLayout lytCallRemainingContainer, lytCallCreditsContainer, lytAdvertisement;
    
    private LottieAnimationView lottieAnimationView, lottieAnimationViewIpToPSTNSecureDown;
    TextView txtCallRemainingMinutes, txtCallRecording;
    private TextView txtCallRemainingCredits;
    Button btnSpeaker, btnMute;
    private Button btnConference, btnDialpad, btnVideo, btnRejectCancelCall, btnAcceptCall,
            btnShowLocation;
    LinearLayout lytInCallControls, lytInCallControlsFirstRow, lytInCallControlsSecondRow;
    private LinearLayout lytRejectCancel, lytAcceptCall, lytInCallAnswerControls;
    
    private Chronometer chronometerCallDuration;
    
    HashSet<AppRTCAudioManager.AudioDevice> availableAudioDevices;
    private AppRTCAudioManager.AudioDevice selectedAudioDevice;
    IOnCallActionTrigger actionTrigger;
    CallFragmentListener callFragmentListener;
    SetUpCallAndPresenceAsyncTask setUpCallAndPresenceAsyncTask;
    InCallActionListener inCallActionListener;
    
    private ToneGenerator toneGenerator;
    //endregion
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_one_to_one_call, container, false);
        
        final Context context = getContext();
        LogUtil.logD(THIS_FILE, decryptString(33, '\u8590', 29).intern());
        
        lytCallRemainingContainer = view.findViewById(R.id.lyt_call_remaining_container);
        lytCallCreditsContainer = view.findViewById(R.id.lyt_call_credit_container);
        txtCallRemainingMinutes = view.findViewById(R.id.txt_call_remaining_minutes);
        txtCallRemainingCredits = view.findViewById(R.id.txt_call_remaining_credits);
        lytInCallControlsFirstRow = view.findViewById(R.id.lyt_in_call_controls_first_row);
        lytInCallControlsSecondRow = view.findViewById(R.id.lyt_in_call_controls_second_row);
        lytHeader = view.findViewById(R.id.lyt_header);
        TextView txtIconMinimize = view.findViewById(R.id.txt_icon_minimize);
        txtCallRecording = view.findViewById(R.id.txt_call_recording);
        lytRejectCancel = view.findViewById(R.id.lyt_reject_cancel);
        lytAcceptCall = view.findViewById(R.id.lyt_accept_call);
        
        txtIconMinimize.setTypeface(AppearanceManager.getInstance(getContext()).getIconFont());
        txtIconMinimize.setOnClickListener(view1 -> {
        });
        
        lytAdvertisement = view.findViewById(R.id.lyt_advertisement);
        lottieAnimationView = view.findViewById(R.id.animation_view);
        lottieAnimationViewIpToPSTNSecureDown = view.findViewById(R.id.animation_secure_down);
        lytMuteOnOff = view.findViewById(R.id.lyt_mute_on_off);
        lytSpeakerOnOff = view.findViewById(R.id.lyt_speaker_on_off);
        lytVideoOnOff = view.findViewById(R.id.lyt_video_on_off);
        lytDialPadOnOff = view.findViewById(R.id.lyt_dialpad_on_off);
        lytConferenceOnOff = view.findViewById(R.id.lyt_conference_on_off);
        lytShowLocation = view.findViewById(R.id.lyt_show_location);
        imgContact = view.findViewById(R.id.img_contact);
        animation = new CircleAngleAnimation(imgContact, 360);
        animation.setDuration(1000);
        updateImageContactStrokeBounds();
        txtContactName = view.findViewById(R.id.txt_contact_name);
        txtCallStatus = view.findViewById(R.id.txt_call_status);
        
        // noinspection ConstantConditions
        hoursFormat.setTimeZone(TimeZone.getTimeZone(decryptString(62, '\0', 3).intern()));
        minutesFormat.setTimeZone(TimeZone.getTimeZone(decryptString(62, '\0', 3).intern()));
        chronometerCallDuration = view.findViewById(R.id.chronometer_elapsed_time);
        // Shows the zero duration before the first tick arrives.
        chronometerCallDuration.setText(DateFormat.format(decryptString(28, '\0', 5).intern(), 0));
        chronometerCallDuration.setOnChronometerTickListener(chronometer -> {
            // The elapsed time is measured against the chronometer base with elapsedRealtime,
            // which keeps counting in deep sleep and ignores wall-clock changes. For example, a
            // base of 1,000 and a current value of 66,000 give 65,000 ms shown.
            long elapsedMillis = SystemClock.elapsedRealtime() - chronometer.getBase();
            chronometer.setText(DateFormat.format(decryptString(28, '\0', 5).intern(), elapsedMillis));
        });
        
        lytInCallAnswerControls = view.findViewById(R.id.lyt_in_call_answer_controls);
        btnRejectCancelCall = view.findViewById(R.id.btn_reject_cancel);
        btnAcceptCall = view.findViewById(R.id.btn_accept_call);
        
        lytInCallControls = view.findViewById(R.id.lyt_in_call_controls);
        btnMute = view.findViewById(R.id.btn_mute);
        btnSpeaker = view.findViewById(R.id.btn_speaker);
        btnVideo = view.findViewById(R.id.btn_video);
        btnDialpad = view.findViewById(R.id.btn_dialpad);
        btnConference = view.findViewById(R.id.btn_conference);
        btnShowLocation = view.findViewById(R.id.btn_show_location);
        btnMute.setTypeface(AppearanceManager.getInstance(context).getIconFont());
        btnSpeaker.setTypeface(AppearanceManager.getInstance(context).getIconFont());
        btnVideo.setTypeface(AppearanceManager.getInstance(context).getIconFont());
        btnDialpad.setTypeface(AppearanceManager.getInstance(context).getIconFont());
        btnConference.setTypeface(AppearanceManager.getInstance(context).getIconFont());
        btnShowLocation.setTypeface(AppearanceManager.getInstance(context).getIconFont());
        
        imgSecure = view.findViewById(R.id.img_secure);
        circleAnimationStarted = false;
        
        // The host activity must implement both IOnCallActionTrigger and CallFragmentListener, or
        // these casts throw ClassCastException while the view is being created.
        actionTrigger = (IOnCallActionTrigger) getActivity();
        callFragmentListener = (CallFragmentListener) getActivity();
        
        btnMute.setOnClickListener(view2 -> {
            LogUtil.logD(THIS_FILE, "btnMute OnClick");
            // Sends the inverse of the last state reported through onMicMuteStateChanged. The
            // click itself never changes btnMuteCurrentState, so the button follows the listener's
            // callback.
            callFragmentListener.muteMic(!btnMuteCurrentState);
        });
        
        btnSpeaker.setOnClickListener(view3 -> {
            LogUtil.logD(THIS_FILE, "btnSpeakerCurrentState OnClick");
            // Relies on availableAudioDevices having been set by onAudioDeviceChanged. If a wired
            // headset or earpiece is available, the speaker is requested. If only the speaker is
            // available, the earpiece is requested. With none of these, nothing happens.
            if (availableAudioDevices.contains(AppRTCAudioManager.AudioDevice.WIRED_HEADSET) ||
                    availableAudioDevices.contains(AppRTCAudioManager.AudioDevice.EARPIECE)) {
                LogUtil.logD(THIS_FILE, "btnSpeakerCurrentState if");
                callFragmentListener.onAudioDeviceChanged(AppRTCAudioManager.AudioDevice.SPEAKER_PHONE);
            } else if (availableAudioDevices.contains(AppRTCAudioManager.AudioDevice.SPEAKER_PHONE)) {
                LogUtil.logD(THIS_FILE, "btnSpeakerCurrentState else");
                callFragmentListener.onAudioDeviceChanged(AppRTCAudioManager.AudioDevice.EARPIECE);
            }
        });
        
        btnVideo.setOnClickListener(view4 -> {
            LogUtil.logD(THIS_FILE, "btnVideo OnClick");
            callFragmentListener.onRequestVideoEnable(currentWebRtcCallSession.getRemoteIdentity());
        });
        
        btnAcceptCall.setOnClickListener(view5 -> {
            LogUtil.logD(THIS_FILE, "btnAcceptCall OnClick");
            inCallActionListener.onAction(8, currentWebRtcCallSession);
        });
        
        btnRejectCancelCall.setOnClickListener(view5 -> {
            LogUtil.logD(THIS_FILE, "btnRejectCancelCall OnClick");
        });
        
        btnDialpad.setOnClickListener(view6 ->
                callFragmentListener.onAppAction(CallFragmentListener.ACTION_DIALPAD_DISPLAY));
        
        btnAcceptCall.setTypeface(AppearanceManager.getInstance(context).getIconFont());
        btnRejectCancelCall.setTypeface(AppearanceManager.getInstance(context).getIconFont());
        // Arguments are required here: every lookup below reads from this bundle without a null
        // check.
        Bundle bundle = getArguments();
        favouriteContactInfo = null;
        if (bundle.containsKey(decryptString(65, '\0', 19).intern())) {
            LogUtil.logD(THIS_FILE, decryptString(84, '\u4c11', 40).intern());
            favouriteContactInfo = bundle.getParcelable(decryptString(65, '\0', 19).intern());
        }
        
        if (bundle.containsKey(decryptString(124, '\0', 25).intern())) localUserIdentity =
                bundle.getParcelable(decryptString(124, '\0', 25).intern());
        
        if (bundle.containsKey(decryptString(149, '\u5e76', 9).intern())) currentCall =
                bundle.getParcelable(decryptString(149, '\u5e76', 9).intern());
        
        if (favouriteContactInfo != null) {
            updateUIForContact(favouriteContactInfo);
            setUpCallAndPresenceAsyncTask =
                    new SetUpCallAndPresenceAsyncTask(this,
                            favouriteContactInfo.getIdentity(), localUserIdentity);
            setUpCallAndPresenceAsyncTask
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            // Fires 10 * 1000 = 10,000 ms after the view is built, on the UI thread, whether or
            // not the task has finished. cancel(true) also interrupts the worker thread if the
            // task is still running. It is only scheduled when a favourite contact came in through
            // the first key.
            btnRejectCancelCall.postDelayed(() -> {
                // Give up searching for the receiver
                callFragmentListener.stopOutgoingRinging();
                setUpCallAndPresenceAsyncTask.cancel(true);
            }, 10 * 1000);
        }
        
        // If this key is present too, its contact replaces the one read above for the UI. The
        // async task started above keeps the identity it was given, because that value was passed
        // in before the field changed.
        if (bundle.containsKey(decryptString(158, '\u6264', 28).intern())) {
            LogUtil.logD(THIS_FILE, decryptString(186, '\0', 49).intern());
            favouriteContactInfo = bundle.getParcelable(decryptString(158, '\u6264', 28).intern());
            updateUIForContact(favouriteContactInfo);
        }
        
        if (bundle.containsKey(decryptString(235, '\0', 26).intern())) {
            LogUtil.logD(THIS_FILE, decryptString(261, '\0', 36).intern());
            currentWebRtcCallSession = bundle.getParcelable(decryptString(235, '\0', 26).intern());
            setCallState(currentWebRtcCallSession);
            // When the flag is present and true, the call is answered at once with the same action
            // code the accept button sends, without a tap.
            if (bundle.containsKey(decryptString(297, '\0', 11).intern())) {
                if (bundle.getBoolean(decryptString(297, '\0', 11).intern())) {
                    inCallActionListener.onAction(8, currentWebRtcCallSession);
                }
            }
        }
        
        // Defaults to false when the key is absent.
        isAlreadyInConferenceCall = bundle.getBoolean(decryptString(308, '\ua99e', 30).intern(), false);
        
        // The trigger is told which mode applies before the destination is handed over. The
        // destination passed is always the empty string.
        btnConference.setOnClickListener(view7 -> {
            IOnCallActionTrigger actionTrigger;
            String destination = "";
            LogUtil.logD(THIS_FILE, "btnConference OnClick");
            if (isAlreadyInConferenceCall) {
                actionTrigger = callFragmentListener.getActionTrigger();
                actionTrigger.timeToDisplayP2PCalls();
            } else {
                actionTrigger = callFragmentListener.getActionTrigger();
                actionTrigger.timeToAddContactToConference();
            }
            actionTrigger.destinationSelectedForAction(destination);
        });
        
        lytInCallControls.setVisibility(View.GONE);
        // The bundle is read on a pool thread, so the fragment may already be detached when this
        // runs; isAdded() guards that. The remaining minutes and credits are hidden only when the
        // key exists but holds null, and the views are touched on the UI thread.
        if (bundle.containsKey(decryptString(338, '\0', 13).intern())) {
            ThreadPoolManager.getInstance().execute(() -> {
                if (!isAdded()) return;
                Object userCredits = bundle.get(decryptString(338, '\0', 13).intern());
                if (userCredits == null && getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        txtCallRemainingMinutes.setVisibility(View.GONE);
                        txtCallRemainingCredits.setVisibility(View.GONE);
                    });
                }
            });
        }
        btnShowLocation.setOnClickListener(view8 -> {
            if (currentWebRtcCallSession != null) {
                callFragmentListener.onAppAction(CallFragmentListener.ACTION_SEND_LOCATION);
            }
        });
        
        // The second row stays hidden until the worker posts back. If the activity is still there
        // at that point, the location button and the row are shown together.
        lytInCallControlsSecondRow.setVisibility(View.GONE);
        ThreadPoolManager.getInstance().execute(() -> {
            if (!isAdded()) return;
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    lytShowLocation.setVisibility(View.VISIBLE);
                    btnShowLocation.setVisibility(View.VISIBLE);
                    lytInCallControlsSecondRow.setVisibility(View.VISIBLE);
                });
            } else {
                lytShowLocation.setVisibility(View.GONE);
                btnShowLocation.setVisibility(View.GONE);
            }
        });
        
        // Ignored until a WebRTC session exists. The toggle is requested first, then the app
        // action is reported.
        txtCallRecording.setOnClickListener(view9 -> {
            if (currentWebRtcCallSession == null) return;
            callFragmentListener.toggleCallRecording();
            callFragmentListener.onAppAction(CallFragmentListener.ACTION_ALTERNATE_CALL_RECORDING);
        });
        
        return view;
    }
    
    @Override
    public void onCallRecordingStateChanged(boolean isRecording) {
        // Guards calls that arrive before onCreateView has assigned the view.
        if (txtCallRecording == null) return;
        txtCallRecording.setSelected(isRecording);
    }
    
    @Override
    public void onAudioDeviceChanged(AppRTCAudioManager.AudioDevice selectedAudioDevice,
                                     HashSet<AppRTCAudioManager.AudioDevice> availableAudioDevices) {
        // While detached this returns before storing anything, so the previous device set and
        // selection stay in place.
        if (!isAdded()) return;
        this.selectedAudioDevice = selectedAudioDevice;
        this.availableAudioDevices = availableAudioDevices;
        
        // Only the speaker marks the button as selected. Bluetooth and wired headset swap the icon
        // instead. A device outside these four leaves the button as it was.
        if (AppRTCAudioManager.AudioDevice.SPEAKER_PHONE == selectedAudioDevice) {
            btnSpeakerCurrentState = true;
            btnSpeaker.setSelected(true);
            btnSpeaker.setText(getString(R.string.icon_filled_speaker));
        } else if (AppRTCAudioManager.AudioDevice.EARPIECE == selectedAudioDevice) {
            btnSpeakerCurrentState = false;
            btnSpeaker.setSelected(false);
            btnSpeaker.setText(getString(R.string.icon_filled_speaker));
        } else if (AppRTCAudioManager.AudioDevice.BLUETOOTH == selectedAudioDevice) {
            btnSpeakerCurrentState = false;
            btnSpeaker.setSelected(false);
            btnSpeaker.setText(getString(R.string.icon_bluetooth));
        } else if (AppRTCAudioManager.AudioDevice.WIRED_HEADSET == selectedAudioDevice) {
            btnSpeakerCurrentState = false;
            btnSpeaker.setSelected(false);
            btnSpeaker.setText(getString(R.string.icon_headphones));
        }
    }
    
    @Override
    public void onMicMuteStateChanged(boolean micMuted) {
        if (!isAdded()) return;
        
        // This stored value decides what the next mute click requests.
        btnMuteCurrentState = micMuted;
        btnMute.setSelected(micMuted);
        if (micMuted) {
            btnMute.setText(getString(R.string.icon_empty_cross_mic));
        } else {
            btnMute.setText(getString(R.string.icon_filled_cross_mic));
        }
    }
    
    @Override
    public void onRequestVideoEnable(UserIdentity requester) {
        LogUtil.logD(THIS_FILE, decryptString(351, '\0', 38).intern());
        // The prompt is skipped with no active session, no requester, or when the fragment is
        // detached.
        if (currentWebRtcCallSession == null) return;
        if (requester == null) return;
        if (!isAdded()) return;
        
        String description;
        // The prompt appears only when the requester matches the identity of the contact on
        // screen.
        if (favouriteContactInfo.getIdentity().equals(requester)) {
            if (favouriteContactInfo == null) { // not sure if this statement can be true!
                favouriteContactInfo = PhoneUtil.getContactIfAny(requester, getContext());
            }
            if (favouriteContactInfo != null) {
                // The description falls back from name to user name to the unknown-caller text.
                if ((favouriteContactInfo.getName() != null) && !favouriteContactInfo.getName().isEmpty()) {
                    description = getString(R.string.call_start_video_subtitle, favouriteContactInfo.getName());
                } else if (favouriteContactInfo.getUserName() != null &&
                        !favouriteContactInfo.getUserName().isEmpty()) {
                    description =
                            getString(R.string.call_start_video_subtitle, favouriteContactInfo.getUserName());
                } else {
                    description = getString(R.string.call_start_video_subtitle,
                            getString(R.string.call_incoming_from_unknown));
                }
            } else {
                description = getString(R.string.call_incoming_from,
                        getString(R.string.call_incoming_from_unknown));
            }
            
            // A failed tone is only logged and does not stop the dialog.
            try {
                if (toneGenerator != null) {
                    toneGenerator.startTone(91);
                }
            } catch (Exception e) {
                LogUtil.printStackTrace(e);
            }
            // The dialog is shown only on a live, non-finishing activity. Any exception from
            // building or showing it is logged and swallowed.
            if (getActivity() != null && !getActivity().isDestroyed()) {
                if (!getActivity().isFinishing()) {
                    try {
                        new MaterialDialog.Builder(getActivity())
                                .backgroundColorRes(R.color.main_fragment_bg)
                                .title(R.string.call_start_video_title)
                                .titleColorRes(R.color.dialog_title_text)
                                .titleGravity(GravityEnum.CENTER)
                                .content(description)
                                .contentColorRes(R.color.dialog_description_text)
                                .contentGravity(GravityEnum.CENTER)
                                .buttonsGravity(GravityEnum.CENTER)
                                .positiveText(R.string.call_confirm_video)
                                .negativeText(R.string.cancel)
                                .cancelable(false)
                                .autoDismiss(false)
                                .onPositive(((dialog, which) -> {
                                    dialog.dismiss();
                                    callFragmentListener.answerWithVideo();
                                }))
                                .onNegative(((dialog, which) -> dialog.dismiss()))
                                .build().show();
                    } catch (Exception e) {
                        LogUtil.printStackTrace(e);
                    }
                }
            }
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        try {
            // MAX_VOLUME is 100, so the tone plays at 80. A new generator is made on every resume.
            // If the constructor throws, the field keeps its previous value, and it stays null on
            // the first resume, in which case tones are skipped.
            toneGenerator = new ToneGenerator(AudioManager.STREAM_VOICE_CALL,
                    (int) (ToneGenerator.MAX_VOLUME * 0.80));
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }
}
