package net.dalnevex.client.android.fragments;

import android.media.ToneGenerator;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;
import com.normetix.api.SipCallSession;
import com.normetix.ui.incall.IOnCallActionTrigger;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Timer;
import net.dalnevex.client.android.custom.animations.CircleAngleAnimation;
import net.dalnevex.client.android.custom.views.CircularImageView;
import net.dalnevex.client.android.interfaces.InCallActionListener;
import net.dalnevex.client.android.listeners.CallFragmentListener;
import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.models.WebRtcCallSession;
import net.dalnevex.client.android.webrtc.AppRTCAudioManager;

// Call screen for one-to-one calls.
public class OneToOneCallFragment extends BaseFragment {

    private static final int TIME_OUT_INTERVAL_FOR_CALL_SETUP = 10000;
    private static char[] cipherKey;
    private static long serialVersionUID = 7226504779091870213L;
    String THIS_FILE = decipherString(0, '\0', 20).intern();
    static int accessCounter = 1;
    static int accessSlot;
    SipCallSession currentCall;

    WebRtcCallSession currentWebRtcCallSession;

    SetUpCallAndPresenceAsyncTask setUpCallAndPresenceAsyncTask;


    public static final int ONE_TO_ONE_CALL_FRAGMENT_ENABLE_VIDEO_CAMERA_REQUEST_CODE = 1031;
    public static final int ONE_TO_ONE_CALL_FRAGMENT_CONFIRM_VIDEO_CAMERA_REQUEST_CODE = 1032;
    public static final int ONE_TO_ONE_CALL_FRAGMENT_SHOW_LOCATION_REQUEST_CODE = 1033;
    public static final int ONE_TO_ONE_CALL_FRAGMENT_CALL_PHONE = 1034;

    private CircleAngleAnimation animation;
    private boolean circleAnimationStarted;
    private boolean isInBandAlertToneplayed;

    private ToneGenerator toneGenerator;
    CountDownTimer countDownTimer;

    CallFragmentListener callFragmentListener;

    private Chronometer chronometerCallDuration;

    private AppRTCAudioManager.AudioDevice selectedAudioDevice;

    private Button btnVideo, btnShowLocation, btnAcceptCall, btnRejectCancelCall, btnConference, btnDialpad;
    private TextView txtCallStatus, txtCallRemainingCredits, txtContactName;
    private LinearLayout lytAcceptCall, lytInCallAnswerControls, lytRejectCancel;
    private LottieAnimationView lottieAnimationView;
    CircularImageView imgContact;

    private LottieAnimationView lottieAnimationViewIpToPSTNSecureDown;
    private boolean historyUpdatedOnCallConfirmed;
    Button btnMute;
    Button btnSpeaker;
    RelativeLayout lytHeader, lytMuteOnOff, lytVideoOnOff, lytConferenceOnOff, lytDialPadOnOff, lytShowLocation, lytSpeakerOnOff;
    private RelativeLayout lytAdvertisement, lytCallCreditsContainer, lytCallRemainingContainer;
    LinearLayout lytInCallControls, lytInCallControlsFirstRow, lytInCallControlsSecondRow;

    private Boolean isBannerAdPosted = false;
    private final Object isBannerAdPostedLock = new Object();
    ImageView imgSecure;
    TextView txtCallRecording, txtCallRemainingMinutes;
    boolean isSipCall = true;
    int remainingSeconds = 0;
    SimpleDateFormat hoursFormat = new SimpleDateFormat(decipherString(20, '\0', 8).intern());
    SimpleDateFormat minutesFormat = new SimpleDateFormat(decipherString(28, '\0', 5).intern());
    boolean isAlreadyInConferenceCall;

    FavouriteContactInfo favouriteContactInfo;
    String phoneNumberToCall;
    boolean btnVideoCurrentState = false, btnMuteCurrentState = false, btnSpeakerCurrentState = false;

    UserIdentity localUserIdentity;
    UserIdentity remoteUserIdentity;

    GroupChatInfo groupChatInfo;

    private String sipUserName = "";
    private String customerId;
    IOnCallActionTrigger actionTrigger;

    InCallActionListener inCallActionListener;

    Timer timerFadeInLayoutInCallControls;

    HashSet<AppRTCAudioManager.AudioDevice> availableAudioDevices;

    static {
        // Encoded character table read by decipherString.
        try {
            char[] cs = new char[958];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 958);
            cipherKey = cs;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
}
