/*
 * Drives the in-call screen: onCreate binds the buttons and video views, attaches the listeners
 * CallActivity$1, $2, $3 and $8, starts a power-key listener and, on a fresh start, shows the
 * one-to-one call fragment. Call actions from the fragments enter through onAction and placeCall,
 * adjust the AudioManager where needed and go on to callService. Updates flow back to the
 * fragments by method name through dispatchToFragments. The numbered helper classes reach private
 * state such as callLock, callSession and mediaState through the static access methods, and
 * call-history updates collect in callHistoryModelInfo.
 */
package net.dalnevex.client.android.activities;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.RemoteException;
import android.view.View;
import android.widget.TextView;

import com.normetix.api.MediaState;
import com.normetix.api.SipCallSession;

import java.util.ArrayList;
import java.util.HashSet;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.call.webrtc.WebRtcCallManager;
import net.dalnevex.client.android.extra.PowerKeyListener;
import net.dalnevex.client.android.interfaces.InCallActionListener;
import net.dalnevex.client.android.listeners.CallFragmentListener;
import net.dalnevex.client.android.models.AudioConferenceItemModel;
import net.dalnevex.client.android.models.CallHistoryModelInfo;
import net.dalnevex.client.android.models.CallRecording;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.models.WebRtcCallSession;
import net.dalnevex.client.android.navigation.Navigation;
import net.dalnevex.client.android.webrtc.AppRTCAudioManager;

import org.json.JSONObject;

/**
 * The in-call screen: hosts the call fragment (R.id.call_fragment_container; the extras of the starting intent are
 * its arguments), the mute/speaker/video buttons and the video views, and passes the user's call actions to the
 * call service. The WebRTC call service and the SIP service are not in the sources: {@link WebRtcCallService} and
 * {@link SipService} say what the screen asks of them; they are set through {@link #setCallServices}.
 * CallActivity$19 compares the action with hidden strings: its actions are hidden data, so it stays unregistered.
 */
public class CallActivity extends FragmentHostActivity implements InCallActionListener, CallFragmentListener {

    /**
     * These are class names, not class literals: showCallFragment loads them with Class.forName,
     * so renaming either fragment class fails at run time with IllegalStateException. The
     * conference name also prefixes that fragment's argument keys.
     */
    static final String ONE_TO_ONE_CALL_FRAGMENT = "net.dalnevex.client.android.fragments.OneToOneCallFragment";
    static final String CONFERENCE_CALL_FRAGMENT = "net.dalnevex.client.android.fragments.ConferenceCallFragment";

    /** What the screen asks of the WebRTC call service. */
    public interface WebRtcCallService {
        void setVideoEnabled(boolean enabled);

        void stopRinging();

        void turnSpeakerOn(boolean on);

        ArrayList<WebRtcCallSession> getWebRtcCalls();

        void setLocalSurfaceViewRenderer(View renderer);

        void setRemoteSurfaceViewRenderer(View renderer, String callReference);

        void onAction(int action, WebRtcCallSession session);

        void onAction(int action, JSONObject data, UserIdentity sourceIdentity, UserIdentity callerIdentity);

        void placeCall(Bundle args, String targetUrl);

        void placeCall(WebRtcCallSession callSession);

        boolean isLocalDeviceRinging();
    }

    /** What the screen asks of the SIP service. */
    public interface SipService {
        /**
         * onCreate sets a null SIP service, so these can be called only once setCallServices has
         * supplied one.
         */
        SipCallSession[] getCalls() throws RemoteException;

        MediaState getCurrentMediaState() throws RemoteException;

        void zrtpSASVerified(int callId) throws RemoteException;
    }

    private final String tag = getClass().getSimpleName();
    /**
     * Shared monitor handed out by access$2500; the activity never synchronizes on it itself, so
     * any locking lives in the classes that fetch it.
     */
    private final Object callLock = new Object();
    private WebRtcCallService callService;
    private SipService sipService;
    private WebRtcCallSession callSession;
    /**
     * Set only through access$2302; nothing in this class reads it.
     */
    private SipCallSession[] sipCalls;
    /**
     * Written through access$2602; a null value reads as speaker off in UpdateUIFromMediaRunnable.
     */
    private MediaState mediaState;
    private HashSet<AppRTCAudioManager.AudioDevice> audioDevices;
    private AppRTCAudioManager.AudioDevice audioDevice;
    private boolean speakerOn;
    private boolean micMuted;
    private boolean videoEnabled;
    private boolean conferenceCall;
    private String callTitle;
    private CallRecording callRecording;
    private TextView muteButton;
    private TextView speakerButton;
    private TextView videoButton;
    private View localVideoView;
    private View videoContainer;
    private View videoControls;
    private View localRenderer;
    private View remoteRenderer;
    /**
     * powerManager is set in onCreate; wakeLock is only assigned through access$3102, and
     * onDestroy releases it if it is still held.
     */
    private PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;
    private PowerKeyListener powerKeyListener;
    /**
     * Starts as a fresh instance so the update setters below work before any full info arrives;
     * updateCallHistoryModelInfo may replace it.
     */
    private CallHistoryModelInfo callHistoryModelInfo = new CallHistoryModelInfo();

    /**
     * Static accessors for the numbered CallActivity classes: each name ending in 02 assigns the
     * field and returns the value it stored, the others read it. A few call a method instead;
     * access$900, for example, finishes the activity.
     */
    static WebRtcCallSession access$100(CallActivity a) { return a.callSession; }
    static WebRtcCallSession access$102(CallActivity a, WebRtcCallSession v) { return a.callSession = v; }
    static HashSet<AppRTCAudioManager.AudioDevice> access$200(CallActivity a) { return a.audioDevices; }
    static HashSet<AppRTCAudioManager.AudioDevice> access$202(CallActivity a, HashSet<AppRTCAudioManager.AudioDevice> v) { return a.audioDevices = v; }
    static boolean access$300(CallActivity a) { return a.speakerOn; }
    static boolean access$302(CallActivity a, boolean v) { return a.speakerOn = v; }
    static boolean access$400(CallActivity a) { return a.micMuted; }
    static boolean access$402(CallActivity a, boolean v) { return a.micMuted = v; }
    static TextView access$500(CallActivity a) { return a.muteButton; }
    /**
     * Forwards a named fragment call, so helper classes can update the fragments by method name
     * and parameter types.
     */
    static void access$600(CallActivity a, String name, Object[] args, Class[] types) { dispatchToFragments(a, name, args, types); }
    static TextView access$700(CallActivity a) { return a.videoButton; }
    static String access$800(CallActivity a) { return a.tag; }
    static void access$900(CallActivity a) { a.finish(); }
    static View access$1000(CallActivity a) { return a.localVideoView; }
    static View access$1100(CallActivity a) { return a.videoContainer; }
    static String access$1300(CallActivity a) { return a.callTitle; }
    static WebRtcCallService access$1600(CallActivity a) { return a.callService; }
    static View access$1700(CallActivity a) { return a.localRenderer; }
    static View access$1800(CallActivity a) { return a.remoteRenderer; }
    static SipService access$2200(CallActivity a) { return a.sipService; }
    static SipCallSession[] access$2302(CallActivity a, SipCallSession[] v) { return a.sipCalls = v; }
    static Object access$2500(CallActivity a) { return a.callLock; }
    static MediaState access$2600(CallActivity a) { return a.mediaState; }
    static MediaState access$2602(CallActivity a, MediaState v) { return a.mediaState = v; }
    static boolean access$2800(CallActivity a) { return a.conferenceCall; }
    static boolean access$2902(CallActivity a, boolean v) { return a.videoEnabled = v; }
    static View access$3000(CallActivity a) { return a.videoControls; }
    static PowerManager.WakeLock access$3100(CallActivity a) { return a.wakeLock; }
    static PowerManager.WakeLock access$3102(CallActivity a, PowerManager.WakeLock v) { return a.wakeLock = v; }
    static PowerManager access$3200(CallActivity a) { return a.powerManager; }
    static int access$3300(CallActivity a) { return PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK; }
    static void access$3400(CallActivity a, WebRtcCallSession session) { a.setCallState(session); }
    static AppRTCAudioManager.AudioDevice access$3502(CallActivity a, AppRTCAudioManager.AudioDevice v) { return a.audioDevice = v; }
    static TextView access$3600(CallActivity a) { return a.speakerButton; }
    static CallRecording access$3700(CallActivity a) { return a.callRecording; }
    static void access$3800(CallActivity a, int state) { a.onRecordingStateChanged(state); }

    /** Hands the screen the call services it works with. */
    public void setCallServices(WebRtcCallService callService, SipService sipService) {
        // Either service may be null. Every forwarding method checks callService first, so with no
        // call service the actions only change local audio state or do nothing.
        this.callService = callService;
        this.sipService = sipService;
    }

    /**
     * The content view is set first because every findViewById below depends on it; the video
     * container's touch listener receives the display width and height in pixels once, at
     * creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call);
        // No SIP service is in the sources; calls go through WebRTC.
        setCallServices(WebRtcCallManager.getInstance(this), null);
        muteButton = findViewById(R.id.call_mute_button);
        speakerButton = findViewById(R.id.call_speaker_button);
        videoButton = findViewById(R.id.call_video_button);
        localVideoView = findViewById(R.id.call_local_video);
        videoContainer = findViewById(R.id.call_video_container);
        videoControls = findViewById(R.id.call_video_controls);
        localRenderer = findViewById(R.id.call_local_renderer);
        remoteRenderer = findViewById(R.id.call_remote_renderer);
        speakerButton.setOnClickListener(new CallActivity$1(this));
        muteButton.setOnClickListener(new CallActivity$2(this));
        videoButton.setOnClickListener(new CallActivity$3(this));
        videoContainer.setOnTouchListener(new CallActivity$8(this, getResources().getDisplayMetrics().widthPixels,
                getResources().getDisplayMetrics().heightPixels));
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        powerKeyListener = new PowerKeyListener(this);
        powerKeyListener.setOnPowerButtonPressedListener(new CallActivity$24(this));
        // Started here and stopped in onDestroy; presses reach CallActivity$24.
        powerKeyListener.startPowerButtonListener();
        // After recreation savedInstanceState is non-null, so no fragment is added here then.
        if (savedInstanceState == null) {
            // A start without extras still hands the fragment a non-null, empty argument Bundle.
            Bundle args = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
            showCallFragment(ONE_TO_ONE_CALL_FRAGMENT, args);
        }
    }

    /**
     * Loads the fragment class by name and shows it through Navigation with AnimateScreen.NONE and
     * the flag false, as updateFrontFragment also passes; a missing class is rethrown as
     * IllegalStateException.
     */
    private void showCallFragment(String fragmentName, Bundle args) {
        try {
            showNavigation(getFragmentContainerId(), Navigation.onTransact(Class.forName(fragmentName))
                    .INotificationSideChannel(args).onTransact().animate(Navigation.AnimateScreen.NONE).asBinder(), false);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onDestroy() {
        // The power-key listener started in onCreate is stopped before super.onDestroy. The wake
        // lock is released only if held, since releasing a lock that is not held throws.
        if (powerKeyListener != null) {
            powerKeyListener.stopPowerButtonListener();
        }
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        super.onDestroy();
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.call_fragment_container;
    }

    @Override
    protected View getFullScreenLoader() {
        // No loader on this screen, so the inherited showFullScreenLoading does nothing here.
        return null;
    }

    void slideVideoInCallControlsIn() {
        videoControls.animate().translationY(0).start();
    }

    void slideVideoInCallControlsOut() {
        // Slides the controls down by their own height so they end just below their laid-out
        // bottom; before layout the height is 0 and they do not move.
        videoControls.animate().translationY(videoControls.getHeight()).start();
    }

    private void setCallState(WebRtcCallSession session) {
        // The parameter type must match the fragments' setCallState(WebRtcCallSession) exactly for
        // the named dispatch to find it.
        dispatchToFragments(this, "setCallState", new Object[]{session}, new Class[]{WebRtcCallSession.class});
    }

    private void onRecordingStateChanged(int state) {
        // Any state of 0 or more reports recording on, a negative one off: 2 gives true, -1 gives
        // false.
        dispatchToFragments(this, "onCallRecordingStateChanged", new Object[]{state >= 0}, new Class[]{boolean.class});
    }

    /** Shows the state of a SIP call on the call fragment. */
    class UpdateUIFromCallRunnable implements Runnable {
        private final SipCallSession call;

        UpdateUIFromCallRunnable(SipCallSession call) {
            this.call = call;
        }

        @Override
        public void run() {
            // Uses the SipCallSession overload of setCallState, unlike setCallState above, which
            // passes a WebRtcCallSession.
            dispatchToFragments(CallActivity.this, "setCallState", new Object[]{call}, new Class[]{SipCallSession.class});
        }
    }

    /** Shows the speaker state of the SIP media state. */
    class UpdateUIFromMediaRunnable implements Runnable {
        @Override
        public void run() {
            // Reads mediaState and writes a button, so run belongs on the main thread; a null
            // media state counts as speaker off.
            speakerOn = mediaState != null && mediaState.isSpeakerphoneOn;
            speakerButton.setSelected(speakerOn);
        }
    }

    /**
     * Mute actions set the microphone mute and tell the fragments the new state. Of the four route
     * actions only SPEAKER turns the speakerphone on, so EARPIECE, WIRED_HEADSET and BLUETOOTH all
     * turn it off. Every action, these included, is then passed to callService if one is set.
     */
    @Override
    public void onAction(int action, WebRtcCallSession session) {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        switch (action) {
            case MUTE_ON:
            case MUTE_OFF:
                audioManager.setMicrophoneMute(action == MUTE_ON);
                dispatchToFragments(this, "onMicMuteStateChanged", new Object[]{action == MUTE_ON}, new Class[]{boolean.class});
                break;
            case SPEAKER:
            case EARPIECE:
            case WIRED_HEADSET:
            case BLUETOOTH:
                audioManager.setSpeakerphoneOn(action == SPEAKER);
                break;
            default:
                break;
        }
        if (callService != null) {
            callService.onAction(action, session);
        }
    }

    /**
     * Passed on unchanged; with no call service the action is dropped.
     */
    @Override
    public void onAction(int action, JSONObject data, UserIdentity sourceIdentity, UserIdentity callerIdentity) {
        if (callService != null) {
            callService.onAction(action, data, sourceIdentity, callerIdentity);
        }
    }

    @Override
    public void placeCall(Bundle args, String targetUrl) {
        if (callService != null) {
            callService.placeCall(args, targetUrl);
        }
    }

    @Override
    public void placeCall(WebRtcCallSession session) {
        // Stored before forwarding, so access$100 returns the session even when no call service is
        // set.
        callSession = session;
        if (callService != null) {
            callService.placeCall(session);
        }
    }

    @Override
    public void updateDestinationType(CallHistoryModelInfo.DestinationType destinationType) {
        callHistoryModelInfo.setDestinationType(destinationType);
    }

    @Override
    public void updateCallResult(CallHistoryModelInfo.Result callResult) {
        callHistoryModelInfo.setResult(callResult);
    }

    @Override
    public void updateOutGoingCall(boolean isOutGoingCall) {
        callHistoryModelInfo.setType(isOutGoingCall ? CallHistoryModelInfo.CallType.OUTGOING : CallHistoryModelInfo.CallType.INCOMING);
    }

    @Override
    public void updateCallHistoryModelInfo(CallHistoryModelInfo info) {
        // Replaces the object, so the later setters change the one passed in.
        callHistoryModelInfo = info;
    }

    @Override
    public void updateCallDuration(long timeDuration) {
        // Narrowed to int: values up to 2147483647 keep their value, larger ones wrap.
        callHistoryModelInfo.setDuration((int) timeDuration);
    }

    @Override
    public void stopOutgoingRinging() {
        if (callService != null) {
            callService.stopRinging();
        }
    }

    @Override
    public void startAudioConferenceScreen(ArrayList<AudioConferenceItemModel> userList, UserIdentity yourParticipant) {
        // Set before the fragment changes. Argument keys are the conference class name plus a
        // suffix, e.g. net.dalnevex.client.android.fragments.ConferenceCallFragment.participants,
        // and the fragment must read the same keys.
        conferenceCall = true;
        Bundle args = new Bundle();
        args.putParcelableArrayList(CONFERENCE_CALL_FRAGMENT + ".participants", userList);
        args.putParcelable(CONFERENCE_CALL_FRAGMENT + ".yourParticipant", yourParticipant);
        showCallFragment(CONFERENCE_CALL_FRAGMENT, args);
    }
}
