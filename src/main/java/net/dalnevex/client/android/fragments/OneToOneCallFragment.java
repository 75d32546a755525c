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
import android.content.Context;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import java.util.TimeZone;
import net.dalnevex.client.android.R;
import net.dalnevex.client.android.managers.AppearanceManager;
import net.dalnevex.client.android.managers.ThreadPoolManager;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.PhoneUtil;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import com.afollestad.materialdialogs.DialogAction;
import java.util.ArrayList;
import net.dalnevex.client.android.managers.AppManager;
import net.dalnevex.client.android.managers.EventTrackingManager;
import net.dalnevex.client.android.managers.UserInterfaceManager;
import net.dalnevex.client.android.models.AudioConferenceItemModel;
import org.json.JSONException;
import org.json.JSONObject;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.normetix.api.SipUri;
import info.briletia.iocipher.File;
import java.util.TimerTask;
import net.dalnevex.client.android.extra.GlideApp;
import net.dalnevex.client.android.managers.CallRecordManager;
import net.dalnevex.client.android.utils.FileUtil;
import net.dalnevex.client.android.utils.ScreenUtil;
import com.galvovik.advantage.Advantage;
import java.util.Iterator;
import java.util.UUID;
import net.dalnevex.client.android.models.CallHistoryModelInfo;
import net.dalnevex.client.android.models.CnxComDeviceInfo;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import java.lang.ref.WeakReference;
import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.activities.MainActivity;
import net.dalnevex.client.android.database.QueryDataSource;
import codec.CharCipher;
import cipher.CharLookup;
import androidx.annotation.NonNull;
import java.util.Date;
import net.dalnevex.client.android.data.controllers.CustomerDevicesDataController;
import net.dalnevex.client.android.managers.APIManager;

// Call screen for one-to-one calls.
/**
 * Fragment that holds views and call state in package-private or private fields. The static
 * methods below give code holding a fragment reference access to one field each.
 */
/**
 * Screen for a one-to-one call. It shows the contact, the call state and in-call controls, and
 * updates them from the host's audio-device, mute, recording and video-request callbacks.
 */
/**
 * Screen for a one-to-one call. The views are cleared in onDestroy, not onDestroyView, so they
 * stay set for the whole life of the fragment instance. btnVideoCurrentState tracks whether local
 * video is on, and the video button's selected state and icon are kept in step with it.
 */
/**
 * Screen for a one-to-one call. It shows the contact or group avatar, follows SipCallSession state
 * changes, and plays a secure-call animation once the ZRTP SAS is verified.
 */
public class OneToOneCallFragment extends BaseFragment {

    private static final int TIME_OUT_INTERVAL_FOR_CALL_SETUP = 10000;
    private static char[] cipherKey;
    // Key used when decoding the class's strings
    private static long serialVersionUID = 7226504779091870213L;
    /**
     * This is an instance field that is neither static nor final. getThisFile reads it from
     * whichever fragment it is given.
     */
    String THIS_FILE = decipherString(0, '\0', 20).intern();
    /**
     * Static, so this counter and the slot below are shared by every instance of this fragment and
     * outlive fragment recreation within the same process.
     */
    static int accessCounter;
    // Stepped by the static accessors below; some parities lead those accessors into deliberate faults.
    static int accessSlot = 1;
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
    /**
     * This field is private, so classes other than this one can read it only through
     * getTxtCallStatus.
     */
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
    /**
     * The two button states mirror the last values reported by the host, not the last clicks.
     */
    boolean isAlreadyInConferenceCall;

    FavouriteContactInfo favouriteContactInfo;
    String phoneNumberToCall;
    /**
     * True while video is on. Request 1031 flips it, request 1032 sets it true, and a remote
     * terminate or reject sets it false.
     */
    boolean btnVideoCurrentState = false, btnMuteCurrentState = false, btnSpeakerCurrentState = false;

    UserIdentity localUserIdentity;
    UserIdentity remoteUserIdentity;

    GroupChatInfo groupChatInfo;

    private String sipUserName = "";
    /**
     * This field is private, so classes other than this one can set it only through setCustomerId.
     */
    private String customerId;
    IOnCallActionTrigger actionTrigger;

    InCallActionListener inCallActionListener;

    Timer timerFadeInLayoutInCallControls;

    /**
     * Held in a set, so each audio device appears at most once, however often it is added.
     */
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

    /**
     * Every accessor advances the shared static counters, accessSlot and accessCounter, which
     * start at 1 and 0. Operands stay at most 127 and addends at most 125, so each sum is between
     * 0 and 252. It never overflows or goes negative, and % 128 keeps both counters in 0..127. For
     * example, with accessCounter at 0, step is 119 and accessSlot becomes 119. The counters are
     * shared by all instances.
     */
    static SetUpCallAndPresenceAsyncTask getSetUpCallAndPresenceAsyncTask(OneToOneCallFragment fragment) {
        int step = accessCounter + 119;
        accessSlot = step % 128;
        // The counter update comes before the field read. A null fragment therefore still moves
        // accessSlot before the NullPointerException.
        SetUpCallAndPresenceAsyncTask setUpCallAndPresenceAsyncTask = fragment.setUpCallAndPresenceAsyncTask;
        if (step % 2 == 0) {
            ((OneToOneCallFragment) null).superHashCode();
        }
        return setUpCallAndPresenceAsyncTask;
    }

    /**
     * This method moves both counters in turn. From accessSlot 1, step is 122 and accessCounter
     * becomes 122. Then nextStep is 219, which leaves accessSlot at 91.
     */
    static CallFragmentListener getCallFragmentListener(OneToOneCallFragment fragment) {
        int step = accessSlot + 121;
        accessCounter = step % 128;
        CallFragmentListener callFragmentListener = fragment.callFragmentListener;
        int nextStep = accessCounter + 97;
        accessSlot = nextStep % 128;
        if (nextStep % 2 == 0) {
            int quotient = 95 / 0;
        }
        return callFragmentListener;
    }

    static boolean getAlreadyInConferenceCall(OneToOneCallFragment fragment) {
        int step = accessCounter + 49;
        accessSlot = step % 128;
        boolean isAlreadyInConferenceCall = fragment.isAlreadyInConferenceCall;
        if (step % 2 == 0) {
            ((OneToOneCallFragment) null).superHashCode();
        }
        int nextStep = accessSlot + 77;
        accessCounter = nextStep % 128;
        return isAlreadyInConferenceCall;
    }

    static boolean getBtnVideoCurrentState(OneToOneCallFragment fragment) {
        int step = accessSlot + 85;
        accessCounter = step % 128;
        boolean btnVideoCurrentState = fragment.btnVideoCurrentState;
        // nextStep is built from accessSlot again, not from the accessCounter just written, so
        // only the second write to accessCounter stays. From accessSlot 1, accessCounter becomes
        // 86 and then 66.
        int nextStep = accessSlot + 65;
        accessCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return btnVideoCurrentState;
    }

    static FavouriteContactInfo getFavouriteContactInfo(OneToOneCallFragment fragment) {
        int step = accessCounter + 53;
        accessSlot = step % 128;
        FavouriteContactInfo favouriteContactInfo = fragment.favouriteContactInfo;
        if (step % 2 == 0) {
            ((OneToOneCallFragment) null).superHashCode();
        }
        return favouriteContactInfo;
    }

    static UserIdentity getLocalUserIdentity(OneToOneCallFragment fragment) {
        int step = accessCounter + 59;
        accessSlot = step % 128;
        UserIdentity localUserIdentity = fragment.localUserIdentity;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return localUserIdentity;
    }

    static GroupChatInfo getGroupChatInfo(OneToOneCallFragment fragment) {
        // Any Throwable from the body, checked or not, goes to rethrowUnchecked. Whatever that
        // call returns is what gets thrown.
        try {
            int step = accessCounter + 119;
            accessSlot = step % 128;
            GroupChatInfo groupChatInfo = fragment.groupChatInfo;
            if (step % 2 == 0) {
                ((OneToOneCallFragment) null).superHashCode();
            }
            // This rewrites the same field as the first update, from the same accessCounter. Only
            // this value remains: from accessCounter 0, accessSlot is 119 briefly and ends at 39.
            int nextStep = accessCounter + 39;
            accessSlot = nextStep % 128;
            return groupChatInfo;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The setter stores the argument and returns that same value, so a caller can assign and use
     * it in one expression.
     */
    static GroupChatInfo setGroupChatInfo(OneToOneCallFragment fragment, GroupChatInfo groupChatInfo) {
        try {
            int step = accessCounter + 11;
            accessSlot = step % 128;
            fragment.groupChatInfo = groupChatInfo;
            if (step % 2 == 0) {
                int quotient = 63 / 0;
            }
            return groupChatInfo;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The counters move both before and after updateUIForGroup. If that call throws, the second
     * update does not happen.
     */
    static void callUpdateUIForGroup(OneToOneCallFragment fragment, GroupChatInfo info1) {
        int step = accessSlot + 5;
        accessCounter = step % 128;
        fragment.updateUIForGroup(info1);
        int nextStep = accessCounter + 87;
        accessSlot = nextStep % 128;
    }

    static String getThisFile(OneToOneCallFragment fragment) {
        int step = accessSlot + 21;
        accessCounter = step % 128;
        String thisFile = fragment.THIS_FILE;
        int nextStep = accessCounter + 125;
        accessSlot = nextStep % 128;
        return thisFile;
    }

    /**
     * The second step starts from the accessSlot just written, so both updates take effect. From
     * accessCounter 0, accessSlot becomes 67 and accessCounter becomes 4.
     */
    static LinearLayout getLytInCallControlsSecondRow(OneToOneCallFragment fragment) {
        int step = accessCounter + 67;
        accessSlot = step % 128;
        LinearLayout lytInCallControlsSecondRow = fragment.lytInCallControlsSecondRow;
        int nextStep = accessSlot + 65;
        accessCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return lytInCallControlsSecondRow;
    }

    static RelativeLayout getLytDialPadOnOff(OneToOneCallFragment fragment) {
        int step = accessSlot + 19;
        accessCounter = step % 128;
        RelativeLayout lytDialPadOnOff = fragment.lytDialPadOnOff;
        if (step % 2 != 0) {
            int quotient = 97 / 0;
        }
        return lytDialPadOnOff;
    }

    static RelativeLayout getLytConferenceOnOff(OneToOneCallFragment fragment) {
        int step = accessCounter + 15;
        accessSlot = step % 128;
        RelativeLayout lytConferenceOnOff = fragment.lytConferenceOnOff;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return lytConferenceOnOff;
    }

    static RelativeLayout getLytShowLocation(OneToOneCallFragment fragment) {
        int step = accessCounter + 107;
        accessSlot = step % 128;
        RelativeLayout lytShowLocation = fragment.lytShowLocation;
        // Both updates write accessSlot from the same accessCounter, so the first one is lost.
        // From accessCounter 0, accessSlot ends at 25.
        int nextStep = accessCounter + 25;
        accessSlot = nextStep % 128;
        return lytShowLocation;
    }

    static boolean getSipCall(OneToOneCallFragment fragment) {
        int step = accessSlot + 33;
        accessCounter = step % 128;
        boolean isSipCall = fragment.isSipCall;
        // Both updates write accessCounter from the same accessSlot, so only the second value
        // stays. From accessSlot 1, it ends at 108.
        int nextStep = accessSlot + 107;
        accessCounter = nextStep % 128;
        return isSipCall;
    }

    static boolean setSipCall(OneToOneCallFragment fragment, boolean isSipCall) {
        int step = accessSlot + 21;
        accessCounter = step % 128;
        fragment.isSipCall = isSipCall;
        if (step % 2 != 0) {
            ((OneToOneCallFragment) null).superHashCode();
        }
        return isSipCall;
    }

    static TextView getTxtCallRecording(OneToOneCallFragment fragment) {
        int step = accessSlot + 9;
        accessCounter = step % 128;
        TextView txtCallRecording = fragment.txtCallRecording;
        int nextStep = accessCounter + 77;
        accessSlot = nextStep % 128;
        return txtCallRecording;
    }

    static ImageView getImgSecure(OneToOneCallFragment fragment) {
        int step = accessCounter + 27;
        accessSlot = step % 128;
        ImageView imgSecure = fragment.imgSecure;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return imgSecure;
    }

    static RelativeLayout getLytHeader(OneToOneCallFragment fragment) {
        int step = accessCounter + 39;
        accessSlot = step % 128;
        RelativeLayout lytHeader = fragment.lytHeader;
        int nextStep = accessSlot + 3;
        accessCounter = nextStep % 128;
        return lytHeader;
    }

    static boolean getBtnMuteCurrentState(OneToOneCallFragment fragment) {
        int step = accessCounter + 91;
        accessSlot = step % 128;
        boolean btnMuteCurrentState = fragment.btnMuteCurrentState;
        if (step % 2 == 0) {
            ((OneToOneCallFragment) null).superHashCode();
        }
        return btnMuteCurrentState;
    }

    static int getRemainingSeconds(OneToOneCallFragment fragment) {
        int step = accessCounter + 5;
        accessSlot = step % 128;
        int remainingSeconds = fragment.remainingSeconds;
        // As in getGroupChatInfo, this overwrites accessSlot from the unchanged accessCounter.
        // From accessCounter 10, accessSlot passes through 15 and ends at 105.
        int nextStep = accessCounter + 95;
        accessSlot = nextStep % 128;
        return remainingSeconds;
    }

    /**
     * The value is stored as given, with no range check. Zero and negative second counts are
     * written unchanged.
     */
    static int setRemainingSeconds(OneToOneCallFragment fragment, int remainingSeconds) {
        int step = accessSlot + 81;
        accessCounter = step % 128;
        fragment.remainingSeconds = remainingSeconds;
        if (step % 2 != 0) {
            ((OneToOneCallFragment) null).superHashCode();
        }
        // This second write to accessCounter again starts from accessSlot, replacing the value
        // computed just above.
        int nextStep = accessSlot + 5;
        accessCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((OneToOneCallFragment) null).superHashCode();
        }
        return remainingSeconds;
    }

    static boolean setBtnMuteCurrentState(OneToOneCallFragment fragment, boolean btnMuteCurrentState) {
        int step = accessCounter + 53;
        accessSlot = step % 128;
        fragment.btnMuteCurrentState = btnMuteCurrentState;
        if (step % 2 == 0) {
            ((OneToOneCallFragment) null).superHashCode();
        }
        return btnMuteCurrentState;
    }

    static TextView getTxtCallRemainingMinutes(OneToOneCallFragment fragment) {
        try {
            int step = accessCounter + 83;
            accessSlot = step % 128;
            TextView txtCallRemainingMinutes = fragment.txtCallRemainingMinutes;
            int nextStep = accessCounter + 33;
            accessSlot = nextStep % 128;
            return txtCallRemainingMinutes;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static LinearLayout getLytInCallControls(OneToOneCallFragment fragment) {
        int step = accessSlot + 111;
        accessCounter = step % 128;
        LinearLayout lytInCallControls = fragment.lytInCallControls;
        if (step % 2 != 0) {
            ((OneToOneCallFragment) null).superHashCode();
        }
        int nextStep = accessCounter + 29;
        accessSlot = nextStep % 128;
        return lytInCallControls;
    }

    static LinearLayout getLytInCallControlsFirstRow(OneToOneCallFragment fragment) {
        int step = accessSlot + 109;
        accessCounter = step % 128;
        LinearLayout lytInCallControlsFirstRow = fragment.lytInCallControlsFirstRow;
        // As in getSipCall, both writes go to accessCounter from the same accessSlot. From
        // accessSlot 1, accessCounter is 110 briefly and ends at 14.
        int nextStep = accessSlot + 13;
        accessCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int quotient = 99 / 0;
        }
        return lytInCallControlsFirstRow;
    }

    static RelativeLayout getLytMuteOnOff(OneToOneCallFragment fragment) {
        int step = accessSlot + 85;
        accessCounter = step % 128;
        RelativeLayout lytMuteOnOff = fragment.lytMuteOnOff;
        if (step % 2 != 0) {
            ((OneToOneCallFragment) null).superHashCode();
        }
        int nextStep = accessCounter + 3;
        accessSlot = nextStep % 128;
        return lytMuteOnOff;
    }

    static RelativeLayout getLytSpeakerOnOff(OneToOneCallFragment fragment) {
        int step = accessCounter + 89;
        accessSlot = step % 128;
        RelativeLayout lytSpeakerOnOff = fragment.lytSpeakerOnOff;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return lytSpeakerOnOff;
    }

    static RelativeLayout getLytVideoOnOff(OneToOneCallFragment fragment) {
        int step = accessCounter + 61;
        accessSlot = step % 128;
        RelativeLayout lytVideoOnOff = fragment.lytVideoOnOff;
        if (step % 2 == 0) {
            ((OneToOneCallFragment) null).superHashCode();
        }
        return lytVideoOnOff;
    }

    static CircularImageView getImgContact(OneToOneCallFragment fragment) {
        int step = accessSlot + 63;
        accessCounter = step % 128;
        CircularImageView imgContact = fragment.imgContact;
        int nextStep = accessCounter + 41;
        accessSlot = nextStep % 128;
        return imgContact;
    }

    /**
     * The argument is stored without a null check, so null clears customerId. The same reference
     * is returned.
     */
    static String setCustomerId(OneToOneCallFragment fragment, String customerId) {
        try {
            int step = accessSlot + 41;
            accessCounter = step % 128;
            fragment.customerId = customerId;
            if (step % 2 != 0) {
                int quotient = 25 / 0;
            }
            return customerId;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static TextView getTxtCallStatus(OneToOneCallFragment fragment) {
        int step = accessSlot + 79;
        accessCounter = step % 128;
        TextView txtCallStatus = fragment.txtCallStatus;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return txtCallStatus;
    }

    /**
     * This method reads currentCall as it stands and returns it. It may be null if no call has
     * been assigned to the fragment.
     */
    static SipCallSession getCurrentCall(OneToOneCallFragment fragment) {
        try {
            int step = accessSlot + 39;
            accessCounter = step % 128;
            SipCallSession currentCall = fragment.currentCall;
            if (step % 2 != 0) {
                int quotient = 30 / 0;
            }
            int nextStep = accessCounter + 125;
            accessSlot = nextStep % 128;
            return currentCall;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    //region ::::::::::::::::::::::::::::::::::::::::::::::::::::::::::Member Variables
    // Control-flow counters
    static int controlFlowCounter = 1;
    static int controlFlowState;
    //endregion
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_one_to_one_call, container, false);
        
        final Context context = getContext();
        LogUtil.logD(THIS_FILE, decipherString(33, '\u8590', 29).intern());
        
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
        hoursFormat.setTimeZone(TimeZone.getTimeZone(decipherString(62, '\0', 3).intern()));
        minutesFormat.setTimeZone(TimeZone.getTimeZone(decipherString(62, '\0', 3).intern()));
        chronometerCallDuration = view.findViewById(R.id.chronometer_elapsed_time);
        // Shows the zero duration before the first tick arrives.
        chronometerCallDuration.setText(minutesFormat.format(0L));
        chronometerCallDuration.setOnChronometerTickListener(chronometer -> {
            // The elapsed time is measured against the chronometer base with elapsedRealtime,
            // which keeps counting in deep sleep and ignores wall-clock changes. For example, a
            // base of 1,000 and a current value of 66,000 give 65,000 ms shown.
            long elapsedMillis = SystemClock.elapsedRealtime() - chronometer.getBase();
            chronometer.setText(minutesFormat.format(elapsedMillis));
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
            inCallActionListener.onAction(btnMuteCurrentState ? InCallActionListener.MUTE_OFF : InCallActionListener.MUTE_ON, currentWebRtcCallSession);
        });
        
        btnSpeaker.setOnClickListener(view3 -> {
            LogUtil.logD(THIS_FILE, "btnSpeakerCurrentState OnClick");
            // Relies on availableAudioDevices having been set by onAudioDeviceChanged. If the speaker
            // is off and a wired headset or earpiece is available, the speaker is requested.
            // Otherwise, if the speaker is available, the earpiece is requested. With none of these,
            // nothing happens.
            if (!btnSpeakerCurrentState && (availableAudioDevices.contains(AppRTCAudioManager.AudioDevice.WIRED_HEADSET) ||
                    availableAudioDevices.contains(AppRTCAudioManager.AudioDevice.EARPIECE))) {
                LogUtil.logD(THIS_FILE, "btnSpeakerCurrentState if");
                inCallActionListener.onAction(InCallActionListener.SPEAKER, currentWebRtcCallSession);
            } else if (availableAudioDevices.contains(AppRTCAudioManager.AudioDevice.SPEAKER_PHONE)) {
                LogUtil.logD(THIS_FILE, "btnSpeakerCurrentState else");
                inCallActionListener.onAction(InCallActionListener.EARPIECE, currentWebRtcCallSession);
            }
        });
        
        btnVideo.setOnClickListener(view4 -> {
            LogUtil.logD(THIS_FILE, "btnVideo OnClick");
            inCallActionListener.onAction(InCallActionListener.VIDEO_ENABLE, currentWebRtcCallSession);
        });
        
        btnAcceptCall.setOnClickListener(view5 -> {
            LogUtil.logD(THIS_FILE, "btnAcceptCall OnClick");
            inCallActionListener.onAction(8, currentWebRtcCallSession);
        });
        
        btnRejectCancelCall.setOnClickListener(view5 -> {
            LogUtil.logD(THIS_FILE, "btnRejectCancelCall OnClick");
        });
        
        btnDialpad.setOnClickListener(view6 ->
                new OneToOneCallFragment$8(this).onClick(view6));
        
        btnAcceptCall.setTypeface(AppearanceManager.getInstance(context).getIconFont());
        btnRejectCancelCall.setTypeface(AppearanceManager.getInstance(context).getIconFont());
        // Arguments are required here: every lookup below reads from this bundle without a null
        // check.
        Bundle bundle = getArguments();
        favouriteContactInfo = null;
        if (bundle.containsKey(decipherString(65, '\0', 19).intern())) {
            LogUtil.logD(THIS_FILE, decipherString(84, '\u4c11', 40).intern());
            favouriteContactInfo = bundle.getParcelable(decipherString(65, '\0', 19).intern());
        }
        
        if (bundle.containsKey(decipherString(124, '\0', 25).intern())) localUserIdentity =
                bundle.getParcelable(decipherString(124, '\0', 25).intern());
        
        if (bundle.containsKey(decipherString(149, '\u5e76', 9).intern())) currentCall =
                bundle.getParcelable(decipherString(149, '\u5e76', 9).intern());
        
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
        if (bundle.containsKey(decipherString(158, '\u6264', 28).intern())) {
            LogUtil.logD(THIS_FILE, decipherString(186, '\0', 49).intern());
            favouriteContactInfo = bundle.getParcelable(decipherString(158, '\u6264', 28).intern());
            updateUIForContact(favouriteContactInfo);
        }
        
        if (bundle.containsKey(decipherString(235, '\0', 26).intern())) {
            LogUtil.logD(THIS_FILE, decipherString(261, '\0', 36).intern());
            currentWebRtcCallSession = bundle.getParcelable(decipherString(235, '\0', 26).intern());
            setCallState(currentWebRtcCallSession);
            // When the flag is present and true, the call is answered at once with the same action
            // code the accept button sends, without a tap.
            if (bundle.containsKey(decipherString(297, '\0', 11).intern())) {
                if (bundle.getBoolean(decipherString(297, '\0', 11).intern())) {
                    inCallActionListener.onAction(8, currentWebRtcCallSession);
                }
            }
        }
        
        // Defaults to false when the key is absent.
        isAlreadyInConferenceCall = bundle.getBoolean(decipherString(308, '\ua99e', 30).intern(), false);
        
        // The trigger is told which mode applies before the destination is handed over. The
        // destination passed is always the empty string.
        btnConference.setOnClickListener(view7 -> {
            IOnCallActionTrigger actionTrigger;
            String destination = "";
            LogUtil.logD(THIS_FILE, "btnConference OnClick");
            if (isAlreadyInConferenceCall) {
                actionTrigger = OneToOneCallFragment.this.actionTrigger;
                actionTrigger.timeToDisplayP2PCalls();
            } else {
                actionTrigger = OneToOneCallFragment.this.actionTrigger;
                actionTrigger.timeToAddContactToConference();
            }
            actionTrigger.destinationSelectedForAction(destination);
        });
        
        lytInCallControls.setVisibility(View.GONE);
        // The bundle is read on a pool thread, so the fragment may already be detached when this
        // runs; isAdded() guards that. The remaining minutes and credits are hidden only when the
        // key exists but holds null, and the views are touched on the UI thread.
        if (bundle.containsKey(decipherString(338, '\0', 13).intern())) {
            ThreadPoolManager.getInstance().execute(() -> {
                if (!isAdded()) return;
                Object userCredits = bundle.get(decipherString(338, '\0', 13).intern());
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
                new OneToOneCallFragment$12(this).onClick(view8);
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
        
        // Ignored until a WebRTC session exists.
        txtCallRecording.setOnClickListener(view9 -> {
            if (currentWebRtcCallSession == null) return;
            new OneToOneCallFragment$14(this).onClick(view9);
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
        LogUtil.logD(THIS_FILE, decipherString(351, '\0', 38).intern());
        // The prompt is skipped with no active session, no requester, or when the fragment is
        // detached.
        if (currentWebRtcCallSession == null) return;
        if (requester == null) return;
        if (!isAdded()) return;
        
        String description;
        // The prompt appears only when the requester matches the identity of the contact on
        // screen, or when no contact is on screen.
        if (favouriteContactInfo == null || favouriteContactInfo.getIdentity().equals(requester)) {
            if (favouriteContactInfo == null) { // a call opened without a contact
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
                                    inCallActionListener.onAction(InCallActionListener.VIDEO_ENABLE, currentWebRtcCallSession);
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

    // Control-flow counters.
    static int flowCounter = 1;
    // Seed used by the string decoder.
    private static long stringCipherSeed = 7226504779091870213L;
    static int mirroredFlowCounter;


    @Override
    public void onPause() {
        super.onPause();

        // The generator is released and nulled together, so a second onPause returns early instead
        // of touching a released generator. Errors are only logged so the pause carries on.
        try {
            if (toneGenerator == null) {
                return;
            }

            toneGenerator.stopTone();
            toneGenerator.release();
            toneGenerator = null;
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }

    }


    @Override
    public void onConferenceState(boolean isAlreadyInConferenceCall) {

        // Only stored here; nothing else in this class reads it.
        this.isAlreadyInConferenceCall = isAlreadyInConferenceCall;

    }

    @Override
    public void onRequestVideoTerminate(UserIdentity userIdentity) {

        // Puts the video button back in its "off" state, so the next 1031 grant toggles to a start
        // request.
        LogUtil.logD(THIS_FILE, decipherString(389, '\u941c', 41).intern());

        btnVideo.setSelected(false);
        btnVideo.setText(getString(R.string.icon_filled_video));
        btnVideoCurrentState = false;

    }

    @Override
    public void onRequestVideoReject(UserIdentity userIdentity) {

        // Same reset as a terminate, so either outcome leaves video off locally.
        LogUtil.logD(THIS_FILE, decipherString(430, '\ue93e', 38).intern());
        btnVideo.setSelected(false);
        btnVideo.setText(getString(R.string.icon_filled_video));
        btnVideoCurrentState = false;

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results arriving after the fragment is detached are dropped, since the branches below
        // need getActivity() or resources.
        if (isAdded()) {

            switch (requestCode) {

                // Result for the video toggle. An empty grantResults, as when the request is
                // interrupted, counts as a denial, and only the first entry is checked.
                case 1031:

                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                        // With no session the toggle is not flipped, so the state stays as it was.
                        if (currentWebRtcCallSession == null) {
                            return;
                        }
                        // Flipped before anything is sent, so the branch below chooses between the
                        // start and stop messages from the new state.
                        btnVideoCurrentState = !btnVideoCurrentState;
                        if (btnVideoCurrentState) {

                            try {
                                JSONObject messageJSONObject = new JSONObject();
                                JSONObject dataJSONObject = new JSONObject();

                                dataJSONObject.put(decipherString(468, '\0', 18).intern(), currentWebRtcCallSession.getCallReferenceValue());
                                // The remote device GUID is added only when it is neither null nor
                                // empty. The call reference and the local GUID are always sent.
                                if (!TextUtils.isEmpty(currentWebRtcCallSession.getRemoteDeviceGuid())) {
                                    dataJSONObject.put(decipherString(486, '\0', 16).intern(), currentWebRtcCallSession.getRemoteDeviceGuid());
                                }
                                dataJSONObject.put(decipherString(502, '\0', 16).intern(), AppManager.getDeviceGUID());

                                messageJSONObject.put(decipherString(518, '\0', 4).intern(), decipherString(522, '\uabc7', 12).intern());
                                messageJSONObject.put(decipherString(534, '\0', 7).intern(), dataJSONObject);

                                EventTrackingManager.getInstance().trackStartVideo();

                                inCallActionListener.onAction(1, messageJSONObject, currentWebRtcCallSession.getRemoteUserIdentity(), currentWebRtcCallSession.getLocalUserIdentity());

                            } catch (Exception ex) {
                                LogUtil.printStackTrace(ex);

                                btnVideo.setSelected(true);
                                btnVideo.setText(getString(R.string.icon_empty_video));
                                return;
                            }

                            btnVideo.setSelected(true);
                            btnVideo.setText(getString(R.string.icon_empty_video));

                        } else {
                            // Stop path: after the message it sends action 13 with the session.
                            // Only JSONException is caught here, so any other exception leaves
                            // this method before the button is reset.
                            try {

                                JSONObject messageJSONObject = new JSONObject();
                                JSONObject dataJSONObject = new JSONObject();

                                dataJSONObject.put(decipherString(468, '\0', 18).intern(), currentWebRtcCallSession.getCallReferenceValue());
                                if (!TextUtils.isEmpty(currentWebRtcCallSession.getRemoteDeviceGuid())) {
                                    dataJSONObject.put(decipherString(486, '\0', 16).intern(), currentWebRtcCallSession.getRemoteDeviceGuid());
                                }
                                dataJSONObject.put(decipherString(502, '\0', 16).intern(), AppManager.getDeviceGUID());

                                messageJSONObject.put(decipherString(518, '\0', 4).intern(), decipherString(541, '\u3a93', 15).intern());
                                messageJSONObject.put(decipherString(534, '\0', 7).intern(), dataJSONObject);


                                inCallActionListener.onAction(1, messageJSONObject, currentWebRtcCallSession.getRemoteUserIdentity(), currentWebRtcCallSession.getLocalUserIdentity());


                                inCallActionListener.onAction(13, currentWebRtcCallSession);

                            } catch (JSONException e) {
                                LogUtil.printStackTrace(e);
                            }

                            btnVideo.setSelected(false);
                            btnVideo.setText(getString(R.string.icon_filled_video));

                        }

                    } else {

                        // A dialog is shown only when the activity is still alive, since building
                        // one on a finishing activity is not possible. Both button callbacks are
                        // empty, so the dialog only informs.
                        if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {

                            try {

                                new MaterialDialog.Builder(getActivity())
                                        .backgroundColorRes(R.color.main_fragment_bg)
                                        .title(R.string.permissions_required_title)
                                        .titleColorRes(R.color.dialog_title_text)
                                        .titleGravity(GravityEnum.CENTER)
                                        .content(R.string.one_to_one_call_fragment_camera_permissions_failed_description)
                                        .contentColorRes(R.color.dialog_description_text)
                                        .contentGravity(GravityEnum.CENTER)
                                        .buttonsGravity(GravityEnum.CENTER)
                                        .positiveText(R.string.ok)
                                        .negativeText(R.string.cancel)
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                            }
                                        })
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                            }
                                        })
                                        .build()
                                        .show();
                            } catch (Exception ex) {
                                LogUtil.printStackTrace(ex);
                            }
                        }
                    }
                    break;

                // Result for turning video on directly. Unlike 1031 this does not toggle: a grant
                // always ends with video marked on.
                case 1032:

                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                        if (currentWebRtcCallSession == null) {
                            return;
                        }

                        // The message is followed by action 12 with the session. A JSONException
                        // is only logged, and the button and state below are set to "on" either
                        // way.
                        try {
                            JSONObject messageJSONObject = new JSONObject();
                            JSONObject dataJSONObject = new JSONObject();

                            dataJSONObject.put(decipherString(468, '\0', 18).intern(), currentWebRtcCallSession.getCallReferenceValue());
                            if (!TextUtils.isEmpty(currentWebRtcCallSession.getRemoteDeviceGuid())) {
                                dataJSONObject.put(decipherString(486, '\0', 16).intern(), currentWebRtcCallSession.getRemoteDeviceGuid());
                            }
                            dataJSONObject.put(decipherString(502, '\0', 16).intern(), AppManager.getDeviceGUID());
                            messageJSONObject.put(decipherString(518, '\0', 4).intern(), decipherString(556, '\0', 13).intern());
                            messageJSONObject.put(decipherString(534, '\0', 7).intern(), dataJSONObject);

                            inCallActionListener.onAction(1, messageJSONObject, currentWebRtcCallSession.getRemoteUserIdentity(), currentWebRtcCallSession.getLocalUserIdentity());
                            inCallActionListener.onAction(12, currentWebRtcCallSession);

                        } catch (JSONException e) {
                            LogUtil.printStackTrace(e);
                        }

                        // The flag is set here, after the UI, while the 1031 path flips it before
                        // sending.
                        btnVideo.setSelected(true);
                        btnVideo.setText(getString(R.string.icon_empty_video));
                        btnVideoCurrentState = true;

                    } else {

                        if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {

                            try {

                                new MaterialDialog.Builder(getActivity())
                                        .backgroundColorRes(R.color.main_fragment_bg)
                                        .title(R.string.permissions_required_title)
                                        .titleColorRes(R.color.dialog_title_text)
                                        .titleGravity(GravityEnum.CENTER)
                                        .content(R.string.one_to_one_call_fragment_camera_permissions_failed_description)
                                        .contentColorRes(R.color.dialog_description_text)
                                        .contentGravity(GravityEnum.CENTER)
                                        .buttonsGravity(GravityEnum.CENTER)
                                        .positiveText(R.string.ok)
                                        .cancelable(false)
                                        .autoDismiss(false)
                                        .negativeText(R.string.cancel)
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                            }
                                        })
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {

                                            }
                                        })
                                        .build()
                                        .show();
                            } catch (Exception ex) {
                                LogUtil.printStackTrace(ex);
                            }
                        }
                    }
                    break;

                // On a grant the location button is clicked again, so its own handler reruns with
                // the permission in place. The null check covers a view already cleared by
                // onDestroy.
                case 1033:
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        if (btnShowLocation != null) {
                            btnShowLocation.performClick();
                        }
                    } else {
                        // The denial shows the GPS permission text rather than the camera text
                        // used above.
                        UserInterfaceManager.showInfoDialog(getString(R.string.permissions_required_title), getString(R.string.chat_attachment_permissions_failed_gps_description),
                                getActivity());
                    }
                    break;

                // Both a grant and an attached activity are needed. On a denial nothing happens
                // and the activity stays open.
                case 1034:

                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && getActivity() != null) {
                        Intent callIntent = new Intent(decipherString(569, '\ube2e', 26).intern());
                        // The number is appended as is. A null phoneNumberToCall becomes the text
                        // "null" through string concatenation.
                        callIntent.setData(Uri.parse(decipherString(595, '\0', 5).intern() + phoneNumberToCall));
                        startActivity(callIntent);
                        // The host activity is closed after the new activity is started, so the
                        // call screen does not stay behind it.
                        getActivity().finish();
                    }
                    break;

            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only logs; the views are kept until onDestroy.
        LogUtil.logD(decipherString(0, '\0', 20).intern(), decipherString(600, '\0', 15).intern());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every view and listener reference is dropped so the destroyed fragment does not hold
        // them. Callbacks that run after this point will find these fields null. toneGenerator is
        // not cleared here, because onPause already releases and nulls it.
        LogUtil.logD(decipherString(0, '\0', 20).intern(), decipherString(615, '\0', 11).intern());

        lytCallRemainingContainer = null;
        lytCallCreditsContainer = null;
        txtCallRemainingMinutes = null;
        txtCallRemainingCredits = null;
        imgContact = null;
        txtContactName = null;
        txtCallStatus = null;
        chronometerCallDuration = null;
        lytInCallAnswerControls = null;
        btnRejectCancelCall = null;
        btnAcceptCall = null;
        lytAdvertisement = null;
        lytInCallControls = null;
        btnMute = null;
        btnSpeaker = null;
        btnVideo = null;
        btnDialpad = null;
        btnConference = null;
        btnShowLocation = null;
        imgSecure = null;
        lottieAnimationView = null;
        actionTrigger = null;
        callFragmentListener = null;

        animation = null;

        setUpCallAndPresenceAsyncTask = null;
        txtCallRecording = null;
        lytInCallControlsFirstRow = null;
        lytInCallControlsSecondRow = null;
        lytMuteOnOff = null;
        lytSpeakerOnOff = null;
        lytVideoOnOff = null;
        lytDialPadOnOff = null;
        lytConferenceOnOff = null;
        lytShowLocation = null;
        lottieAnimationViewIpToPSTNSecureDown = null;


        lytHeader = null;


        lytRejectCancel = null;

        lytAcceptCall = null;

    }

    @Override
    public void newIncomingCall(AudioConferenceItemModel conferenceItemModelSecond) {

        // The current call always goes first in the list and the incoming one second. The
        // conference screen receives them in that order together with the local identity.
        AudioConferenceItemModel conferenceItemModelFirst = new AudioConferenceItemModel(currentWebRtcCallSession, favouriteContactInfo);
        ArrayList<AudioConferenceItemModel> arrayList = new ArrayList<>();
        arrayList.add(conferenceItemModelFirst);
        arrayList.add(conferenceItemModelSecond);
        callFragmentListener.startAudioConferenceScreen(arrayList, localUserIdentity);

    }
    private static long cipherSeed = 7226504779091870213L;

    /**
     * A null contact leaves the screen unchanged. An empty or missing name falls back to the
     * formatted identity.
     */
    private void updateUIForContact(FavouriteContactInfo contactInfo) {
        if (contactInfo == null)
            return;
        if (contactInfo.getName() != null && contactInfo.getName().length() > 0) {
            txtContactName.setText(contactInfo.getName());
        } else {
            txtContactName.setText(PhoneUtil.formatNumber(contactInfo.getIdentity(), getContext()));
        }
        try {
            // A contact with an image gets a centre-cropped avatar with 52 dp corners converted to
            // pixels. Otherwise the empty-avatar placeholder is used. Load errors are only logged.
            if (contactInfo.getImageUri() != null) {
                GlideApp
                        .with(this)
                        .load(contactInfo.getImageUri())
                        .transform(new CenterCrop(), new RoundedCorners((int) ScreenUtil.dpToPx(getResources(), 52)))
                        .into(imgContact);
            } else {
                GlideApp
                        .with(this)
                        .load(R.drawable.icon_empty_avatar_user_info)
                        .into(imgContact);
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    /**
     * This does nothing while detached. The logo is taken from the local secure file first, then
     * the remote URL, then the placeholder.
     */
    final void updateUIForGroup(GroupChatInfo chatInfo) {
        if (!isAdded())
            return;
        if (chatInfo != null) {
            txtContactName.setText(chatInfo.getTitle());
            try {
                File logoFile = new File(chatInfo.getLogoPath(getContext()));
                if (chatInfo.isSecureFileExists()) {
                    GlideApp
                            .with(this)
                            .load(FileUtil.parseUri(logoFile))
                            .transform(new CenterCrop(), new RoundedCorners((int) ScreenUtil.dpToPx(getResources(), 52)))
                            .into(imgContact);
                } else if (!TextUtils.isEmpty(chatInfo.getLogoUrl())) {
                    GlideApp
                            .with(this)
                            .load(chatInfo.getLogoUrl())
                            .transform(new CenterCrop(), new RoundedCorners((int) ScreenUtil.dpToPx(getResources(), 52)))
                            .into(imgContact);
                } else {
                    GlideApp
                            .with(this)
                            .load(R.drawable.icon_empty_avatar_user_info)
                            .into(imgContact);
                }
            } catch (Exception e) {
                LogUtil.printStackTrace(e);
            }
        }
    }

    @Override
    public void onProfileImageUpdated(UserIdentity userIdentity, String imageUrl) {
        // This applies only while a single contact is shown, not a group, and only for that
        // contact's identity. An empty URL is ignored. The stored URI is updated before the
        // reload.
        if (userIdentity != null && favouriteContactInfo != null && groupChatInfo == null && userIdentity.equals(favouriteContactInfo.getIdentity())) {
            if (TextUtils.isEmpty(imageUrl))
                return;
            try {
                favouriteContactInfo.setImageUri(imageUrl);
                GlideApp
                        .with(this)
                        .load(imageUrl)
                        .transform(new CenterCrop(), new RoundedCorners((int) ScreenUtil.dpToPx(getResources(), 52)))
                        .into(imgContact);
            } catch (Exception e) {
                throw e;
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtil.logD(decipherString(0, '\0', 20).intern(), decipherString(626, '\u6d95', 10).intern());
        // The hosting activity must implement InCallActionListener, otherwise the cast throws at
        // attach time.
        inCallActionListener = (InCallActionListener) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtil.logD(decipherString(0, '\0', 20).intern(), decipherString(636, '\u5eca', 10).intern());
        // Clearing the listener on detach stops the fragment from holding the activity after it
        // leaves.
        inCallActionListener = null;
    }

    @Override
    public void zrtpSASVerified(Boolean sasVerified) {
        playSecureCircleAnimation(sasVerified);
    }

    /**
     * This runs only for a verified SAS while attached, and only once. The flag is set at the end
     * so later verifications do not record history or animate again.
     */
    private void playSecureCircleAnimation(Boolean sasVerified) {
        if (sasVerified && isAdded() && !circleAnimationStarted) {
            new updateCallHistorySecureAndSuccessfulAsyncTask(
                    PhoneUtil.getFilteredNumber(favouriteContactInfo.getUserName(), getContext()))
                    .executeOnExecutor(
                            AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);

            // Scales from nothing to full size, pivoting on the bottom-left corner of the view.
            // fillAfter keeps the final scale after the 250 ms run.
            final ScaleAnimation fade_in = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1f);
            fade_in.setFillAfter(true);
            fade_in.setDuration(250);
            // Shows the first and second control rows, including video, which the calling state
            // keeps hidden.
            lytInCallControlsFirstRow.setVisibility(View.VISIBLE);
            lytMuteOnOff.setVisibility(View.VISIBLE);
            lytSpeakerOnOff.setVisibility(View.VISIBLE);
            lytVideoOnOff.setVisibility(View.VISIBLE);
            lytInCallControlsSecondRow.setVisibility(View.VISIBLE);
            imgContact.startAnimation(animation);
            // The scale-in replaces the circle animation on the avatar 500 ms after the circle
            // animation starts.
            imgContact.postDelayed(new Runnable() {
                @Override
                public void run() {
                    imgContact.startAnimation(fade_in);
                }
            }, 500);
            circleAnimationStarted = true;
        }
    }

    @Override
    public void incomingCall(SipCallSession callInfo, FavouriteContactInfo favouriteContactInfo) {
        if (isAdded()) {
            updateUIForContact(favouriteContactInfo);
            setCallState(callInfo);

        }
    }

    @Override
    public void setCallState(SipCallSession call) {
        // The tracked call is adopted only while none is set and a call is given, and only when the
        // caller's simple SIP URI equals sipUserName, ignoring case.
        if (currentCall == null && call != null) {
            String callerSimpleSipUri = SipUri.getDisplayedSimpleContact(call.getRemoteContact());
            if (sipUserName.equalsIgnoreCase(callerSimpleSipUri)) {
                currentCall = call;
            }
        }
        if (isAdded()) {
            // Updates are applied only to the tracked call, matched by remote contact or call id.
            // Updates for any other session, without a call, or while no call is tracked leave the
            // screen unchanged.
            if (call != null && currentCall != null && ((call.getRemoteContact().equals(currentCall.getRemoteContact())) || (call.getCallId() == currentCall.getCallId()))) {
                currentCall = call;
                // The base comes from the call's connect start, so the displayed duration counts
                // from connection rather than from this update.
                chronometerCallDuration.setBase(currentCall.getConnectStart());
                switch (currentCall.getCallState()) {
                    case SipCallSession.InvState.CALLING:
                        LogUtil.logD(THIS_FILE, decipherString(675, '\0', 28).intern());
                        lytAcceptCall.setVisibility(View.GONE);
                        txtCallStatus.setText(getString(R.string.call_state_calling));
                        lytRejectCancel.setVisibility(View.VISIBLE);
                        lytInCallControls.setVisibility(View.VISIBLE);
                        lytInCallControlsFirstRow.setVisibility(View.VISIBLE);
                        lytMuteOnOff.setVisibility(View.VISIBLE);
                        lytSpeakerOnOff.setVisibility(View.VISIBLE);
                        // While calling, video stays hidden and the ringing animation replaces the
                        // avatar until the call connects.
                        lytVideoOnOff.setVisibility(View.GONE);
                        chronometerCallDuration.setVisibility(View.GONE);
                        lottieAnimationView.cancelAnimation();
                        lottieAnimationView.clearAnimation();
                        lottieAnimationView.setVisibility(View.VISIBLE);
                        imgContact.setVisibility(View.GONE);
                        lottieAnimationView.setAnimation(
                                "data/ip_to_pstn_ringing_animation.json");
                        lottieAnimationView.loop(true);
                        lottieAnimationView.playAnimation();
                        break;
                    case SipCallSession.InvState.INCOMING:
                        LogUtil.logD(THIS_FILE, decipherString(646, '\uc941', 29).intern());
                        txtCallStatus.setText(getString(R.string.call_incoming));
                        lytRejectCancel.setVisibility(View.VISIBLE);
                        lytAcceptCall.setVisibility(View.VISIBLE);
                        // An incoming call shows only accept and reject. In-call controls stay
                        // hidden until the call is confirmed.
                        lytInCallControls.setVisibility(View.GONE);
                        chronometerCallDuration.setVisibility(View.GONE);
                        break;
                    case SipCallSession.InvState.EARLY:
                        LogUtil.logD(THIS_FILE, decipherString(822, '\0', 26).intern());
                        chronometerCallDuration.setVisibility(View.GONE);
                        break;
                    case SipCallSession.InvState.CONNECTING:
                        LogUtil.logD(THIS_FILE, decipherString(703, '\uc587', 31).intern());
                        chronometerCallDuration.setVisibility(View.GONE);
                        break;
                    case SipCallSession.InvState.CONFIRMED:
                        LogUtil.logD(THIS_FILE, decipherString(734, '\u65bd', 30).intern());
                        // This branch can run again for the same call, as the hold handling below
                        // shows. The flag keeps the history update to one run per fragment.
                        if (!historyUpdatedOnCallConfirmed) {
                            new updateCallHistoryResultToSuccessfulAsyncTask(
                                    PhoneUtil.getFilteredNumber(favouriteContactInfo.getUserName(), getContext()))
                                    .executeOnExecutor(
                                            AsyncTask.THREAD_POOL_EXECUTOR, new String[0]
                                    );
                            historyUpdatedOnCallConfirmed = true;
                        }
                        // The advertisement is hidden as soon as the call connects.
                        lytAdvertisement.setVisibility(View.GONE);
                        txtCallStatus.setText(getString(R.string.call_state_connected));
                        if (lottieAnimationView != null) {
                            lottieAnimationView.cancelAnimation();
                            lottieAnimationView.clearAnimation();
                            lottieAnimationView.setVisibility(View.GONE);
                        }

                        // The secure-down animation and the in-band tone are for non-SIP calls
                        // only and run at most once. The flag is set even when no tone generator
                        // exists or the tone fails, so neither is retried.
                        if (!isSipCall && lottieAnimationViewIpToPSTNSecureDown != null && !isInBandAlertToneplayed) {
                            lottieAnimationViewIpToPSTNSecureDown.setVisibility(View.VISIBLE);
                            lottieAnimationViewIpToPSTNSecureDown.playAnimation();
                            //play in-band alert tone for pstn calls only
                            try {
                                // A tone failure is only logged and does not stop the rest of the
                                // connected-state update.
                                if (toneGenerator != null) {
                                    toneGenerator.startTone(69);
                                }
                            } catch (Exception e) {
                                LogUtil.printStackTrace(e);
                            }
                            isInBandAlertToneplayed = true;
                        }
                        updateImageContactStrokeBounds();
                        if (!isSipCall) {
                            lytCallCreditsContainer.setVisibility(View.VISIBLE);
                            // The countdown is created only once. Its length is remainingSeconds
                            // in milliseconds with one-second ticks, so 90 seconds gives 90000 ms
                            // and about 90 ticks.
                            if (countDownTimer == null) {
                                countDownTimer = new CountDownTimer(remainingSeconds * 1000, 1000) {

                                    public void onTick(long millisUntilFinished) {
                                    }

                                    public void onFinish() {
                                    }
                                }.start();
                            }
                            lytInCallControls.setVisibility(View.VISIBLE);
                            lytInCallControlsFirstRow.setVisibility(View.VISIBLE);
                            lytInCallControlsSecondRow.setVisibility(View.VISIBLE);
                            lytMuteOnOff.setVisibility(View.VISIBLE);
                            lytSpeakerOnOff.setVisibility(View.VISIBLE);
                            lytVideoOnOff.setVisibility(View.VISIBLE);
                            // The fade-in needs an attached activity as its Context, so it is
                            // skipped once the fragment is detached.
                            if (isAdded()) {
                                Animation fade_in = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
                                lytInCallControls.startAnimation(fade_in);
                            }
                        } else if (timerFadeInLayoutInCallControls == null) {
                            timerFadeInLayoutInCallControls = new Timer();
                            timerFadeInLayoutInCallControls.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    // The Timer runs its task off the UI thread, so the view
                                    // change is posted back to the view before visibility or
                                    // animation is touched.
                                    lytInCallControls.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            lytInCallControls.setVisibility(View.VISIBLE);
                                            Animation fade_in = AnimationUtils.loadAnimation(OneToOneCallFragment.this.getActivity(), R.anim.fade_in);
                                            lytInCallControls.startAnimation(fade_in);
                                        }
                                    });
                                }
                            }, 500);
                        }

                        // The remaining-time container is shown only for outgoing calls.
                        if (!currentCall.isIncoming())
                            lytCallRemainingContainer.setVisibility(View.VISIBLE);

                        // A call held locally stops the chronometer and shows the status text in
                        // its place. An active call restarts the chronometer and hides the status.
                        if (!currentCall.isLocalHeld()) {
                            chronometerCallDuration.start();
                            // The text is preset to time zero before the chronometer becomes
                            // visible.
                            chronometerCallDuration.setText(minutesFormat.format(0L));
                            chronometerCallDuration.setVisibility(View.VISIBLE);
                            txtCallStatus.setVisibility(View.GONE);
                        } else {
                            chronometerCallDuration.stop();
                            chronometerCallDuration.setVisibility(View.GONE);
                            txtCallStatus.setVisibility(View.VISIBLE);
                        }
                        lytAcceptCall.setVisibility(View.GONE);
                        lytRejectCancel.setVisibility(View.VISIBLE);

                        // The recording label follows the call-record manager's setting each time
                        // the confirmed state is applied.
                        txtCallRecording.setVisibility(CallRecordManager.getInstance().isShowControls() ? View.VISIBLE : View.GONE);
                        break;
                    case SipCallSession.InvState.NULL:
                        LogUtil.logD(THIS_FILE, decipherString(764, '\0', 25).intern());
                        // a call without state is handled like a disconnected one
                    case SipCallSession.InvState.DISCONNECTED:
                        LogUtil.logD(THIS_FILE, decipherString(789, '\u1cb8', 33).intern());
                        lytAcceptCall.setVisibility(View.GONE);
                        lytRejectCancel.setVisibility(View.GONE);
                        lytInCallControls.setVisibility(View.GONE);
                        chronometerCallDuration.stop();
                        // The chronometer stops but stays visible, so the final duration remains
                        // on screen after the call ends.
                        chronometerCallDuration.setVisibility(View.VISIBLE);
                        break;
                    // Any state not listed above falls back to the incoming or outgoing layout,
                    // chosen by call direction.
                    default:
                        if (currentCall.isIncoming()) {
                            LogUtil.logD(THIS_FILE, decipherString(848, '\uc322', 37).intern());
                            lytRejectCancel.setVisibility(View.VISIBLE);
                            txtCallStatus.setText(getString(R.string.call_incoming));
                            lytAcceptCall.setVisibility(View.VISIBLE);
                            lytInCallControls.setVisibility(View.GONE);
                        } else {
                            LogUtil.logD(THIS_FILE, decipherString(885, '\0', 42).intern());
                            lytAcceptCall.setVisibility(View.GONE);
                            lytRejectCancel.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void setCallState(WebRtcCallSession webRtcCallSession) {
        try {
            int i = accessCounter + 35;
            accessSlot = i % 128;
            WebRtcCallSession previousSession = this.currentWebRtcCallSession;
            if (i % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            // Adopt the given session while none is held yet, provided it belongs to the same remote user
            if (previousSession == null && this.remoteUserIdentity.equals(webRtcCallSession.getRemoteUserIdentity())) {
                this.currentWebRtcCallSession = webRtcCallSession;
            }
            if (isAdded() && webRtcCallSession != null) {
                int i2 = accessSlot + 25;
                accessCounter = i2 % 128;
                boolean sameRemote = webRtcCallSession.getRemoteUserIdentity()
                        .equals(this.currentWebRtcCallSession.getRemoteUserIdentity());
                if (i2 % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                if (!sameRemote) {
                    int i3 = accessSlot + 85;
                    accessCounter = i3 % 128;
                    return;
                }
                this.currentWebRtcCallSession = webRtcCallSession;
                switch (this.currentWebRtcCallSession.getLastStatusCode()) {
                    case 0:
                        LogUtil.logD(this.THIS_FILE, decipherString(764, '\u0000', 25).intern());
                        // continues with the disconnected handling below
                    case 8:
                        LogUtil.logD(this.THIS_FILE, decipherString(789, '\u1cb8', 33).intern());
                        lytAcceptCall.setVisibility(View.GONE);
                        lytRejectCancel.setVisibility(View.GONE);
                        lytInCallControls.setVisibility(View.GONE);
                        txtCallStatus.setVisibility(View.GONE);
                        chronometerCallDuration.stop();
                        chronometerCallDuration.setVisibility(View.VISIBLE);
                        if (decipherString(927, '\u0000', 22).intern().equals(webRtcCallSession.getReason())) {
                            UserInterfaceManager.showToast(getActivity(), getString(R.string.call_incorrect_security_key), 1);
                        } else if (!webRtcCallSession.isHangUpLocally() && webRtcCallSession.getReason() != null) {
                            UserInterfaceManager.showToast(getActivity(),
                                    getString(R.string.call_activity_call_disconnected_text, webRtcCallSession.getReason()), 1);
                        } else if (webRtcCallSession.isHangUpLocally()
                                && decipherString(949, '\u0978', 8).intern().equals(webRtcCallSession.getReason())) {
                            UserInterfaceManager.showToast(getActivity(), getString(R.string.error_call_sdp_offer_timeout), 1);
                        }
                        break;
                    case 2:
                        LogUtil.logD(this.THIS_FILE, decipherString(675, '\u0000', 28).intern());
                        lytAcceptCall.setVisibility(View.GONE);
                        txtCallStatus.setText(getString(R.string.call_state_calling));
                        lytRejectCancel.setVisibility(View.VISIBLE);
                        lytInCallControls.setVisibility(View.VISIBLE);
                        lytInCallControlsFirstRow.setVisibility(View.VISIBLE);
                        lytMuteOnOff.setVisibility(View.VISIBLE);
                        lytSpeakerOnOff.setVisibility(View.VISIBLE);
                        lytVideoOnOff.setVisibility(View.GONE);
                        chronometerCallDuration.setVisibility(View.GONE);
                        this.lottieAnimationView.cancelAnimation();
                        this.lottieAnimationView.clearAnimation();
                        this.lottieAnimationView.setVisibility(View.VISIBLE);
                        this.imgContact.setVisibility(View.GONE);
                        this.lottieAnimationView.setAnimation("data/ip_to_ip_ringing_animation.json");
                        this.lottieAnimationView.loop(true);
                        this.lottieAnimationView.playAnimation();
                        break;
                    case 3:
                        LogUtil.logD(this.THIS_FILE, decipherString(646, '\uc941', 29).intern());
                        txtCallStatus.setText(getString(R.string.call_incoming));
                        lytRejectCancel.setVisibility(View.VISIBLE);
                        lytAcceptCall.setVisibility(View.VISIBLE);
                        lytInCallControls.setVisibility(View.GONE);
                        chronometerCallDuration.setVisibility(View.GONE);
                        break;
                    case 4:
                        LogUtil.logD(this.THIS_FILE, decipherString(822, '\u0000', 26).intern());
                        chronometerCallDuration.setVisibility(View.GONE);
                        break;
                    case 5:
                        LogUtil.logD(this.THIS_FILE, decipherString(703, '\uc587', 31).intern());
                        chronometerCallDuration.setVisibility(View.GONE);
                        break;
                    case 7:
                        LogUtil.logD(this.THIS_FILE, decipherString(734, '\u65bd', 30).intern());
                        playSecureCircleAnimation(true);
                        this.lytAdvertisement.setVisibility(View.GONE);
                        txtCallStatus.setText(getString(R.string.call_state_connected));
                        if (this.lottieAnimationView != null) {
                            int i5 = accessCounter + 19;
                            accessSlot = i5 % 128;
                            this.lottieAnimationView.cancelAnimation();
                            this.lottieAnimationView.clearAnimation();
                            this.lottieAnimationView.setVisibility(i5 % 2 == 0 ? 78 : 8);
                        }
                        updateImageContactStrokeBounds();
                        if (this.timerFadeInLayoutInCallControls == null) {
                            this.timerFadeInLayoutInCallControls = new Timer();
                            this.timerFadeInLayoutInCallControls.schedule(new OneToOneCallFragment$24(this), 500L);
                        }
                        if (!this.currentWebRtcCallSession.isIncoming()) {
                            int i6 = accessSlot + 5;
                            accessCounter = i6 % 128;
                            this.lytCallRemainingContainer.setVisibility(View.VISIBLE);
                        }
                        this.chronometerCallDuration.setBase(this.currentWebRtcCallSession.getStartTime());
                        this.chronometerCallDuration.start();
                        this.chronometerCallDuration.setVisibility(View.VISIBLE);
                        this.txtCallStatus.setVisibility(View.GONE);
                        this.lytAcceptCall.setVisibility(View.GONE);
                        this.lytRejectCancel.setVisibility(View.VISIBLE);
                        this.txtCallRecording.setVisibility(CallRecordManager.getInstance().isShowControls() ? 0 : 8);
                        break;
                    default:
                        if (this.currentWebRtcCallSession.isIncoming()) {
                            LogUtil.logD(this.THIS_FILE, decipherString(848, '\uc322', 37).intern());
                            lytRejectCancel.setVisibility(View.VISIBLE);
                            txtCallStatus.setText(getString(R.string.call_incoming));
                            lytAcceptCall.setVisibility(View.VISIBLE);
                            lytInCallControls.setVisibility(View.GONE);
                            return;
                        }
                        LogUtil.logD(this.THIS_FILE, decipherString(885, '\u0000', 42).intern());
                        lytAcceptCall.setVisibility(View.GONE);
                        lytRejectCancel.setVisibility(View.VISIBLE);
                        return;
                }
                return;
            }
            int i4 = accessSlot + 85;
            accessCounter = i4 % 128;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onIncomingCallTitleChanged(String str) {
        try {
            int i = accessCounter + 1;
            accessSlot = i % 128;
            if (i % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            if (this.txtContactName == null) {
                return;
            }
            int i2 = accessCounter + 19;
            accessSlot = i2 % 128;
            if (!TextUtils.isEmpty(str)) {
                this.txtContactName.setText(str);
                int i3 = accessSlot + 9;
                accessCounter = i3 % 128;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public void onCustomerDevicesSynced(String str, ArrayList<CnxComDeviceInfo> arrayList) {
        try {
            int i = accessCounter + 125;
            accessSlot = i % 128;
            boolean added = isAdded();
            if (i % 2 == 0) {
                int trap = 81 / 0;
            }
            if (!added) {
                return;
            }
            if (!TextUtils.isEmpty(this.customerId) && this.customerId.equals(str) && arrayList != null) {
                int i2 = accessSlot + 71;
                accessCounter = i2 % 128;
                if (i2 % 2 != 0) {
                    ((OneToOneCallFragment) null).superHashCode();
                }
                if (arrayList.size() <= 0) {
                    return;
                }
                String uuid = UUID.randomUUID().toString();
                Iterator<CnxComDeviceInfo> it = arrayList.iterator();
                int i3 = accessSlot + 75;
                accessCounter = i3 % 128;
                // Place one call per synced device of the customer
                while (it.hasNext()) {
                    CnxComDeviceInfo next = it.next();
                    if (next != null) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(uuid);
                        sb.append(decipherString(957, '\u0000', 1).intern());
                        sb.append(next.getDeviceId());
                        String sb2 = sb.toString();
                        WebRtcCallSession webRtcCallSession = new WebRtcCallSession();
                        webRtcCallSession.setRemoteUserIdentity(this.remoteUserIdentity);
                        webRtcCallSession.setLocalUserIdentity(this.localUserIdentity);
                        webRtcCallSession.setCallReferenceValue(sb2);
                        webRtcCallSession.setRemoteDeviceGuid(next.getDeviceId());
                        this.callFragmentListener.placeCall(webRtcCallSession);
                    }
                }
                this.customerId = null;
                this.callFragmentListener.updateOutGoingCall(false);
                this.callFragmentListener.updateDestinationType(CallHistoryModelInfo.DestinationType.SIP);
                if (!AppManager.isDisableAds()) {
                    Advantage initAd = initAd(this.lytAdvertisement, getString(R.string.advantage_ad_position_4), AdType.BANNER);
                    initAd.setOnSocialAdListener(new OneToOneCallFragment$26(this, initAd, uuid));
                }
            }
        } catch (Exception e) {
            throw e;
        }
    }

    private void showReferralAd(String str) {
        try {
            getActivity().runOnUiThread(new OneToOneCallFragment$28(this, str));
            int i = accessCounter + 17;
            accessSlot = i % 128;
        } catch (Exception e) {
            throw e;
        }
    }

    private void updateImageContactStrokeBounds() {
        int i = accessCounter + 45;
        accessSlot = i % 128;
        if (i % 2 == 0) {
            int trap = 60 / 0;
        }
        if (this.imgContact != null) {
            this.imgContact.setVisibility(View.VISIBLE);
            this.imgContact.post(new OneToOneCallFragment$25(this));
            int i3 = accessCounter + 43;
            accessSlot = i3 % 128;
        }
        int i4 = accessSlot + 37;
        accessCounter = i4 % 128;
        if (i4 % 2 != 0) {
            ((OneToOneCallFragment) null).superHashCode();
        }
    }

    final void postBannerAdToServer(String str, String str2, String str3) {
        if (str2 != null && str3 != null) {
            // The banner ad is reported only once
            synchronized (this.isBannerAdPostedLock) {
                if (this.isBannerAdPosted) {
                    return;
                }
                this.isBannerAdPosted = true;
            }
            ThreadPoolManager.getInstance().execute(new OneToOneCallFragment$27(this, str2, str3, str));
        }
    }

    // Decodes a string from the cipher table, starting at the given offset
    private static String decipherString(int offset, char salt, int length) {
        char[] chars = new char[length];
        int accessCounterLocal = accessCounter + 79;
        accessSlot = accessCounterLocal % 128;
        int i2 = 0;
        while (i2 < length) {
            int i3 = accessSlot + 17;
            accessCounter = i3 % 128;
            if (i3 % 2 == 0) {
                chars[i2] = (char) ((cipherKey[offset + i2] ^ (((long) i2) * serialVersionUID)) ^ salt);
                i2++;
            } else {
                chars[i2] = (char) ((cipherKey[offset >> i2] * (((long) i2) - serialVersionUID)) * salt);
                i2 += 47;
            }
            int i4 = accessSlot + 65;
            accessCounter = i4 % 128;
        }
        return new String(chars);
    }

    // Plain field access for the listener and task classes beside this one (OneToOneCallFragment$N, call.CallCountdownTimer).
    static SimpleDateFormat access$000(OneToOneCallFragment fragment) {
        return fragment.hoursFormat;
    }

    static SimpleDateFormat access$100(OneToOneCallFragment fragment) {
        return fragment.minutesFormat;
    }

    static String access$200(OneToOneCallFragment fragment) {
        return fragment.THIS_FILE;
    }

    static SipCallSession access$400(OneToOneCallFragment fragment) {
        return fragment.currentCall;
    }

    static IOnCallActionTrigger access$500(OneToOneCallFragment fragment) {
        return fragment.actionTrigger;
    }

    static WebRtcCallSession access$600(OneToOneCallFragment fragment) {
        return fragment.currentWebRtcCallSession;
    }

    static InCallActionListener access$700(OneToOneCallFragment fragment) {
        return fragment.inCallActionListener;
    }

    static HashSet<AppRTCAudioManager.AudioDevice> access$900(OneToOneCallFragment fragment) {
        return fragment.availableAudioDevices;
    }

    static boolean access$1000(OneToOneCallFragment fragment) {
        return fragment.btnSpeakerCurrentState;
    }

    static Button access$1100(OneToOneCallFragment fragment) {
        return fragment.btnSpeaker;
    }

    static SetUpCallAndPresenceAsyncTask access$1200(OneToOneCallFragment fragment) {
        return fragment.setUpCallAndPresenceAsyncTask;
    }

    static CallFragmentListener access$1300(OneToOneCallFragment fragment) {
        return fragment.callFragmentListener;
    }

    static boolean access$1400(OneToOneCallFragment fragment) {
        return fragment.isAlreadyInConferenceCall;
    }

    static boolean access$1500(OneToOneCallFragment fragment) {
        return fragment.btnVideoCurrentState;
    }

    static FavouriteContactInfo access$1600(OneToOneCallFragment fragment) {
        return fragment.favouriteContactInfo;
    }

    static UserIdentity access$1700(OneToOneCallFragment fragment) {
        return fragment.localUserIdentity;
    }

    static LinearLayout access$2000(OneToOneCallFragment fragment) {
        return fragment.lytInCallControlsSecondRow;
    }

    static RelativeLayout access$2100(OneToOneCallFragment fragment) {
        return fragment.lytDialPadOnOff;
    }

    static RelativeLayout access$2200(OneToOneCallFragment fragment) {
        return fragment.lytConferenceOnOff;
    }

    static RelativeLayout access$2300(OneToOneCallFragment fragment) {
        return fragment.lytShowLocation;
    }

    static GroupChatInfo access$1800(OneToOneCallFragment fragment) {
        return fragment.groupChatInfo;
    }

    static void access$1900(OneToOneCallFragment fragment, GroupChatInfo groupChatInfo) {
        fragment.updateUIForGroup(groupChatInfo);
    }

    static boolean access$2400(OneToOneCallFragment fragment) {
        return fragment.isSipCall;
    }

    static TextView access$2500(OneToOneCallFragment fragment) {
        return fragment.txtCallRecording;
    }

    static String getLogTag(OneToOneCallFragment fragment) {
        return fragment.THIS_FILE;
    }

    static IOnCallActionTrigger getTriggerListener(OneToOneCallFragment fragment) {
        return fragment.actionTrigger;
    }

    static SipCallSession getCallTarget(OneToOneCallFragment fragment) {
        return fragment.currentCall;
    }

    static InCallActionListener getActionListener(OneToOneCallFragment fragment) {
        return fragment.inCallActionListener;
    }

    static WebRtcCallSession getActionTarget(OneToOneCallFragment fragment) {
        return fragment.currentWebRtcCallSession;
    }

    static boolean isMicMuted(OneToOneCallFragment fragment) {
        return fragment.btnMuteCurrentState;
    }

    static Button getMicButton(OneToOneCallFragment fragment) {
        return fragment.btnMute;
    }

    static LinearLayout getControlsView(OneToOneCallFragment fragment) {
        return fragment.lytInCallControls;
    }

    static RelativeLayout getSpeakerView(OneToOneCallFragment fragment) {
        return fragment.lytSpeakerOnOff;
    }

    static RelativeLayout getVideoView(OneToOneCallFragment fragment) {
        return fragment.lytVideoOnOff;
    }

    static LinearLayout getEndCallView(OneToOneCallFragment fragment) {
        return fragment.lytRejectCancel;
    }

    static LinearLayout getHoldView(OneToOneCallFragment fragment) {
        return fragment.lytInCallControlsFirstRow;
    }

    static RelativeLayout getTopBar(OneToOneCallFragment fragment) {
        return fragment.lytHeader;
    }

    static TextView getNameLabel(OneToOneCallFragment fragment) {
        return fragment.txtContactName;
    }

    static Chronometer getDurationLabel(OneToOneCallFragment fragment) {
        return fragment.chronometerCallDuration;
    }

    static ImageView getScaleView(OneToOneCallFragment fragment) {
        return fragment.imgSecure;
    }

    static RelativeLayout getStatusBar(OneToOneCallFragment fragment) {
        return fragment.lytHeader;
    }

    static CircularImageView getStrokeView(OneToOneCallFragment fragment) {
        return fragment.imgContact;
    }

    static UserIdentity getPeer(OneToOneCallFragment fragment) {
        return fragment.remoteUserIdentity;
    }

    static int getCountdownSeconds(OneToOneCallFragment fragment) {
        return fragment.remainingSeconds;
    }

    static TextView getCountdownView(OneToOneCallFragment fragment) {
        return fragment.txtCallRemainingMinutes;
    }

    public static int getDurationSeconds(OneToOneCallFragment fragment) {
        return fragment.remainingSeconds;
    }

    public static TextView getTimerView(OneToOneCallFragment fragment) {
        return fragment.txtCallRemainingMinutes;
    }

    static boolean access$1002(OneToOneCallFragment fragment, boolean btnSpeakerCurrentState) {
        return fragment.btnSpeakerCurrentState = btnSpeakerCurrentState;
    }

    static String access$4602(OneToOneCallFragment fragment, String phoneNumberToCall) {
        return fragment.phoneNumberToCall = phoneNumberToCall;
    }

    static void setMicMuted(OneToOneCallFragment fragment, boolean btnMuteCurrentState) {
        fragment.btnMuteCurrentState = btnMuteCurrentState;
    }

    static void sendSocialAd(OneToOneCallFragment fragment, String adIdentifier, String userIdentity, String callReference) {
        fragment.postBannerAdToServer(adIdentifier, userIdentity, callReference);
    }

    // Shows the given fragment over the activity's content, with the given animations.
    static void addFragment(androidx.fragment.app.FragmentActivity activity, androidx.fragment.app.Fragment fragment, Bundle args,
                            boolean addToBackStack, int enter, int exit, int popEnter, int popExit) {
        fragment.setArguments(args);
        androidx.fragment.app.FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(enter, exit, popEnter, popExit)
                .add(android.R.id.content, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }

    // Backs the ((OneToOneCallFragment) null).superHashCode() calls of the accessors above.
    int superHashCode() {
        return super.hashCode();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    private static long SerialVersionUID = 7226504779091870213L;
    static int flowIndex;

    static class updateCallHistorySecureAndSuccessfulAsyncTask
            extends AsyncTask {
        private static int flowIndex;
        private static int flowCounter = 1;
        private static long xorKey = 7015762873006588964L;
        private static char[] encodedChars = {};
        private String number;

        @Override
        protected Object doInBackground(Object[] params) {
            try {
                int step = flowIndex + 73;
                flowCounter = step % 128;
                int evenFlag = step % 2 == 0 ? 1 : 0;
                String[] numbers = (String[]) params;
                CallHistoryModelInfo info;
                if (evenFlag != 0) {
                    info = doInBackground(numbers);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    info = doInBackground(numbers);
                }
                int counter;
                Exception error;
                try {
                    counter = flowCounter;
                } catch (Exception caught) {
                    error = caught;
                    throw error;
                }
                int nextStep = counter + 63;
                int wrapped = nextStep % 128;
                try {
                    flowIndex = wrapped;
                } catch (Exception caught) {
                    error = caught;
                    throw error;
                }
                if ((nextStep % 2 != 0 ? 5 : 22) != 22) {
                    try {
                        int length = ((Object[]) null).length;
                        return info;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return info;
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            try {
                int index;
                Exception error;
                try {
                    index = flowIndex;
                } catch (Exception caught) {
                    error = caught;
                    throw error;
                }
                int step = index + 99;
                int wrapped = step % 128;
                try {
                    flowCounter = wrapped;
                } catch (Exception caught) {
                    error = caught;
                    throw error;
                }
                int parity = step % 2;
                onPostExecute((CallHistoryModelInfo) result);
                int nextStep = flowIndex + 59;
                flowCounter = nextStep % 128;
                int nextParity = nextStep % 2;
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        private updateCallHistorySecureAndSuccessfulAsyncTask(String number) {
            this.number = number;
        }

        protected CallHistoryModelInfo doInBackground(String... numbers) {
            int step = flowIndex + 109;
            flowCounter = step % 128;
            int parity = step % 2;
            CallHistoryModelInfo info;
            try {
                info = QueryDataSource.getInstance(CnxComBaseApp.getContext()).getCallHistoryDatabaseController()
                        .updateCallHistorySecureAndSuccessful(number);
            } catch (Exception e) {
                throw e;
            }
            int nextStep = flowIndex + 43;
            flowCounter = nextStep % 128;
            if ((nextStep % 2 == 0 ? 82 : 12) != 82) {
                return info;
            }
            try {
                int length = ((Object[]) null).length;
                return info;
            } catch (Throwable e) {
                throw e;
            }
        }

        protected void onPostExecute(CallHistoryModelInfo info) {
            int step = flowCounter + 77;
            flowIndex = step % 128;
            int parity = step % 2;
            if (info != null) {
                Bundle bundle = new Bundle();
                bundle.putParcelable(decode(0, '\0', 16).intern(), info);
                Intent intent = new Intent();
                intent.setAction(MainActivity.CALL_ACTIVITY_RESULT_CODE_CALL_HISTORY_LOG);
                intent.putExtras(bundle);
                LocalBroadcastManager.getInstance(CnxComBaseApp.getContext()).sendBroadcast(intent);
                int nextStep = flowCounter + 95;
                flowIndex = nextStep % 128;
                int nextParity = nextStep % 2;
            }
        }

        // Decodes an obfuscated string constant from encodedChars.
        private static String decode(int offset, char key, int length) {
            int step = flowIndex + 103;
            flowCounter = step % 128;
            char[] chars;
            int index;
            if ((step % 2 == 0 ? 1 : 0) != 0) {
                chars = new char[length];
                index = 1;
            } else {
                chars = new char[length];
                index = 0;
            }
            for (; (index < length ? 1 : 0) == 1; index++) {
                chars[index] = (char) (int) (encodedChars[offset + index] ^ index * xorKey ^ key);
            }
            String decoded = new String(chars);
            int nextStep = flowCounter + 37;
            flowIndex = nextStep % 128;
            int parity = nextStep % 2;
            return decoded;
        }

        @Override
        protected void onPreExecute() {
            int step = flowIndex + 103;
            flowCounter = step % 128;
            if ((step % 2 == 0 ? 1 : 0) != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    static class updateCallHistoryResultToSuccessfulAsyncTask
            extends AsyncTask {
        private static int flowIndex;
        private static int flowCounter = 1;
        private static char[] alphabet = {};
        private static char gridSize = '\u0004';
        private String number;

        @Override
        protected Object doInBackground(Object[] params) {
            int zero;
            int evenFlag;
            try {
                int step = flowCounter + 5;
                flowIndex = step % 128;
                int parity = step % 2;
                zero = 0;
                evenFlag = parity != 0 ? 0 : 1;
            } catch (Exception e) {
                throw e;
            }
            String[] numbers = (String[]) params;
            CallHistoryModelInfo info;
            if (evenFlag != 1) {
                info = doInBackground(numbers);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                info = doInBackground(numbers);
            }
            int nextStep = flowIndex + 17;
            flowCounter = nextStep % 128;
            if ((nextStep % 2 == 0 ? 1 : zero) != 1) {
                return info;
            }
            try {
                ((updateCallHistoryResultToSuccessfulAsyncTask) null).superHashCode();
                return info;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            int step = flowCounter + 49;
            flowIndex = step % 128;
            if ((step % 2 != 0 ? 47 : 98) != 47) {
                try {
                    onPostExecute((CallHistoryModelInfo) result);
                } catch (Exception e) {
                    throw e;
                }
            } else {
                onPostExecute((CallHistoryModelInfo) result);
                try {
                    ((updateCallHistoryResultToSuccessfulAsyncTask) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            int nextStep = flowIndex + 89;
            flowCounter = nextStep % 128;
            int parity = nextStep % 2;
        }

        private updateCallHistoryResultToSuccessfulAsyncTask(String number) {

            this.number = number;
        }

        protected CallHistoryModelInfo doInBackground(String... numbers) {
            try {
                int index;
                Exception error;
                try {
                    index = flowIndex;
                } catch (Exception caught) {
                    error = caught;
                    throw error;
                }
                int step = index + 113;
                int wrapped = step % 128;
                try {
                    flowCounter = wrapped;
                } catch (Exception caught) {
                    error = caught;
                    throw error;
                }
                int parity = step % 2;
                CallHistoryModelInfo info = QueryDataSource.getInstance(CnxComBaseApp.getContext())
                        .getCallHistoryDatabaseController().updateCallHistoryResultToSuccessful(number);
                int nextStep = flowIndex + 121;
                flowCounter = nextStep % 128;
                int nextParity = nextStep % 2;
                return info;
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        protected void onPostExecute(CallHistoryModelInfo info) {
            int step = flowCounter + 101;
            flowIndex = step % 128;
            if ((step % 2 != 0 ? 65 : 6) != 65) {
                if (info == null) {
                    int nextStep = flowCounter + 81;
                    flowIndex = nextStep % 128;
                    int parity = nextStep % 2;
                    return;
                }
            } else {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
                if (info == null) {
                    int nextStep = flowCounter + 81;
                    flowIndex = nextStep % 128;
                    int parity = nextStep % 2;
                    return;
                }
            }
            Bundle bundle = new Bundle();
            bundle.putParcelable(decode(new char[]{}, 16, (byte) 47).intern(),
                    info);
            Intent intent = new Intent();
            intent.setAction(MainActivity.CALL_ACTIVITY_RESULT_CODE_CALL_HISTORY_LOG);
            intent.putExtras(bundle);
            LocalBroadcastManager.getInstance(CnxComBaseApp.getContext()).sendBroadcast(intent);
            int nextStep = flowCounter + 81;
            flowIndex = nextStep % 128;
            int parity = nextStep % 2;
        }

        // Decodes an obfuscated string constant pair by pair using the alphabet grid.
        private static String decode(char[] chars, int length, byte shift) {
            char[] table = alphabet;
            char size = gridSize;
            char[] decoded = new char[length];
            if ((length % 2 != 0 ? 59 : 41) == 59) {
                int step = flowIndex + 51;
                flowCounter = step % 128;
                int parity = step % 2;
                length--;
                decoded[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                int step = flowCounter + 75;
                flowIndex = step % 128;
                int pos;
                if (step % 2 != 0) {
                    pos = 1;
                } else {
                    pos = 0;
                }
                for (; (pos < length ? 0 : 1) != 1; pos += 2) {
                    int loopStep = flowCounter + 93;
                    flowIndex = loopStep % 128;
                    int loopParity = loopStep % 2;
                    char first = chars[pos];
                    int nextPos = pos + 1;
                    char second = chars[nextPos];
                    if (first == second) {
                        decoded[pos] = (char) (first - shift);
                        decoded[nextPos] = (char) (second - shift);
                    } else {
                        int firstRow = CharLookup.rowOf(first, size);
                        int firstColumn = CharLookup.columnOf(first, size);
                        int secondRow = CharLookup.rowOf(second, size);
                        int secondColumn = CharLookup.columnOf(second, size);
                        if ((firstColumn == secondColumn ? 1 : 0) != 0) {
                            int branchStep = flowCounter + 101;
                            flowIndex = branchStep % 128;
                            int branchParity = branchStep % 2;
                            int firstShifted = CharLookup.encodeIndex(firstRow, size);
                            int secondShifted = CharLookup.encodeIndex(secondRow, size);
                            int firstIndex = CharLookup.combineIndex(firstShifted, firstColumn, size);
                            int secondIndex = CharLookup.combineIndex(secondShifted, secondColumn, size);
                            decoded[pos] = table[firstIndex];
                            decoded[nextPos] = table[secondIndex];
                        } else if (firstRow == secondRow) {
                            int branchStep = flowCounter + 73;
                            flowIndex = branchStep % 128;
                            int branchParity = branchStep % 2;
                            int firstShifted = CharLookup.encodeIndex(firstColumn, size);
                            int secondShifted = CharLookup.encodeIndex(secondColumn, size);
                            int firstIndex = CharLookup.combineIndex(firstRow, firstShifted, size);
                            int secondIndex = CharLookup.combineIndex(secondRow, secondShifted, size);
                            decoded[pos] = table[firstIndex];
                            decoded[nextPos] = table[secondIndex];
                        } else {
                            int firstIndex = CharLookup.combineIndex(firstRow, secondColumn, size);
                            int secondIndex = CharLookup.combineIndex(secondRow, firstColumn, size);
                            decoded[pos] = table[firstIndex];
                            decoded[nextPos] = table[secondIndex];
                        }
                    }
                }
            }
            return new String(decoded);
        }

        @Override
        protected void onPreExecute() {
            int step = flowCounter + 121;
            flowIndex = step % 128;
            if ((step % 2 != 0 ? 48 : 79) != 79) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    static class insertCallHistoryListAsyncTask
            extends AsyncTask {
        private static long xorKey = -5609803172037479888L;
        private static int flowCounter = 1;
        private static int flowIndex;
        private WeakReference<OneToOneCallFragment> weakFragment;
        private CallHistoryModelInfo callHistoryModelInfo;

        @Override
        protected Object doInBackground(Object[] params) {
            int step = flowCounter + 71;
            flowIndex = step % 128;
            Boolean inserted;
            if ((step % 2 != 0 ? 63 : 3) != 63) {
                inserted = doInBackground((String[]) params);
            } else {
                try {
                    inserted = doInBackground((String[]) params);
                } catch (Exception e) {
                    throw e;
                }
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return inserted;
        }

        @Override
        protected void onPostExecute(Object result) {
            int step = flowCounter + 29;
            flowIndex = step % 128;
            if ((step % 2 != 0 ? 64 : 37) != 64) {
                try {
                    onPostExecute((Boolean) result);
                } catch (Exception e) {
                    throw e;
                }
            } else {
                onPostExecute((Boolean) result);
                try {
                    ((insertCallHistoryListAsyncTask) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        private insertCallHistoryListAsyncTask(OneToOneCallFragment fragment, CallHistoryModelInfo callHistoryModelInfo) {
            this.weakFragment = new WeakReference(fragment);
            this.callHistoryModelInfo = callHistoryModelInfo;
        }

        protected Boolean doInBackground(String... numbers) {
            try {
                int step = flowCounter + 99;
                flowIndex = step % 128;
                int parity = step % 2;
            } catch (Exception e) {
                throw e;
            }
            OneToOneCallFragment fragment;
            try {
                fragment = weakFragment.get();
            } catch (Exception e) {
                throw e;
            }
            boolean inserted = false;
            if (fragment != null && (fragment.isAdded() ? 18 : 33) != 33
                    && (QueryDataSource.getInstance(CnxComBaseApp.getContext()).getCallHistoryDatabaseController()
                    .insertOrUpdateCallHistory(callHistoryModelInfo) != -1L ? 0 : 1) == 0) {
                int step = flowIndex + 93;
                flowCounter = step % 128;
                int parity = step % 2;
                inserted = true;
            }
            Boolean result = inserted;
            int nextStep = flowIndex + 97;
            flowCounter = nextStep % 128;
            if (nextStep % 2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return result;
        }

        protected void onPostExecute(Boolean inserted) {
            OneToOneCallFragment fragment = weakFragment.get();
            if ((fragment != null ? 84 : 85) == 84) {
                int step = flowIndex + 55;
                flowCounter = step % 128;
                int parity = step % 2;
                if ((fragment.isAdded() ? 0 : 1) != 1) {
                    int nextStep = flowCounter + 57;
                    flowIndex = nextStep % 128;
                    int branch = nextStep % 2 != 0 ? 62 : 73;
                    boolean succeeded = inserted;
                    if (branch != 62) {
                        if (!succeeded) {
                            return;
                        }
                    } else {
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (!succeeded) {
                            return;
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(decode(new char[]{}).intern(), callHistoryModelInfo);
                    Intent intent = new Intent();
                    intent.setAction(MainActivity.CALL_ACTIVITY_RESULT_CODE_CALL_HISTORY_LOG);
                    intent.putExtras(bundle);
                    LocalBroadcastManager.getInstance(CnxComBaseApp.getContext()).sendBroadcast(intent);
                }
            }
        }

        // Decodes an obfuscated string constant; the first four chars hold the key stream.
        private static String decode(char[] chars) {
            int step = flowCounter + 59;
            flowIndex = step % 128;
            int parity = step % 2;
            char[] decoded = CharCipher.decrypt(xorKey, chars);
            for (int index = 4; (index < decoded.length ? 1 : 0) != 0; index++) {
                decoded[index] = (char) (int) (decoded[index] ^ decoded[index % 4] ^ (index - 4) * xorKey);
            }
            String text = new String(decoded, 4, decoded.length - 4);
            int nextStep = flowIndex + 55;
            flowCounter = nextStep % 128;
            if ((nextStep % 2 == 0 ? 62 : 76) != 76) {
                try {
                    ((insertCallHistoryListAsyncTask) null).superHashCode();
                    return text;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return text;
        }

        @Override
        protected void onPreExecute() {
            int step = flowIndex + 115;
            flowCounter = step % 128;
            int parity = step % 2;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    public static class SetUpCallAndPresenceAsyncTask extends AsyncTask<String, Void, JSONObject> {

        private static int evenCounter;
        private static long stringKey = 5900153380505304587L;
        private static int oddCounter = 1;
        private WeakReference<OneToOneCallFragment> fragmentWeakReference;
        private String customerId;
        private ArrayList<String> customerDevices;
        private UserIdentity remoteUserIdentity;
        private CallHistoryModelInfo callHistoryModelInfo;
        private UserIdentity localUserIdentity;
        private float currentCycle;
        private float totalCycles;

        public SetUpCallAndPresenceAsyncTask(OneToOneCallFragment fragment, UserIdentity remoteUserIdentity, UserIdentity localUserIdentity) {
            fragmentWeakReference = new WeakReference<>(fragment);
            this.remoteUserIdentity = remoteUserIdentity;
            this.localUserIdentity = localUserIdentity;
            currentCycle = 0;
            totalCycles = 4;
            callHistoryModelInfo = new CallHistoryModelInfo();
        }


        @Override
        protected void onPreExecute() {
            OneToOneCallFragment fragment = fragmentWeakReference.get();
            if (fragment != null && fragment.isAdded() && !isCancelled()) {
                fragment.imgContact.setVisibility(View.GONE);
                fragment.lottieAnimationView.setVisibility(View.VISIBLE);
                fragment.lottieAnimationView.setAnimation("data/searching_animation.json");
                fragment.lottieAnimationView.loop(true);
                fragment.lottieAnimationView.playAnimation();
            }

        }

        @Override
        protected JSONObject doInBackground(String... strings) {
            OneToOneCallFragment fragment = fragmentWeakReference.get();
            JSONObject setUpCallResponse = null;
            FavouriteContactInfo contact = PhoneUtil.getContactIfAny(remoteUserIdentity, CnxComBaseApp.getContext());
            if (contact != null) {
                callHistoryModelInfo.setRemotePartyName(contact.getName());
                callHistoryModelInfo.setRemotePartyIdentity(contact.getIdentity());
                callHistoryModelInfo.setRemotePartyImageUri(contact.getImageUri());
                callHistoryModelInfo.setResult(CallHistoryModelInfo.Result.FAILED);
                callHistoryModelInfo.setSeen(true);
                callHistoryModelInfo.setDuration(0);
                callHistoryModelInfo.setDate(new Date());
                callHistoryModelInfo.setType(CallHistoryModelInfo.CallType.OUTGOING);
                callHistoryModelInfo.setLocalUserIdentity(localUserIdentity);
                callHistoryModelInfo.setPrivacyIdentifier(contact.getPrivacyIdentifier());
            }
            try {
                if (fragment == null || !fragment.isAdded()) {
                    return null;
                }
                if (isCancelled()) {
                    return null;
                }
                setUpCallResponse = APIManager.getInstance(CnxComBaseApp.getContext()).setUpCall(remoteUserIdentity);
                if (setUpCallResponse == null || !setUpCallResponse.has(decipherString(new char[]{}).intern())) {
                    return setUpCallResponse;
                }
                if (isCancelled()) {
                    return setUpCallResponse;
                }
                customerId = APIManager.getInstance(CnxComBaseApp.getContext()).getCustomerId(remoteUserIdentity);
                fragment.customerId = customerId;
            } catch (Exception ex) {
                LogUtil.printStackTrace(ex);
            }
            return setUpCallResponse;
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            OneToOneCallFragment fragment = fragmentWeakReference.get();
            if (fragment != null && fragment.isAdded() && !isCancelled() && jsonObject != null) {
                fragment.txtCallStatus.setText(fragment.getString(R.string.call_state_making_call));
                if (jsonObject.has(decipherString(new char[]{}).intern()) && (!TextUtils.isEmpty(customerId))) {
                    callHistoryModelInfo.setDestinationType(CallHistoryModelInfo.DestinationType.SIP);
                    new OneToOneCallFragment.insertCallHistoryListAsyncTask(fragment, callHistoryModelInfo).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    fragment.btnAcceptCall.setEnabled(true);
                    fragment.btnRejectCancelCall.setEnabled(false);
                    fragment.isSipCall = true;
                    fragment.remoteUserIdentity = remoteUserIdentity;
                    CustomerDevicesDataController.getInstance().requestCustomerDevices(customerId);
                    return;
                }
                if (AppManager.isPSTNCallingEnabled()) {
                    if (!jsonObject.has(decipherString(new char[]{}).intern())) {
                        if (jsonObject.has(decipherString(new char[]{}).intern())) {
                            callHistoryModelInfo.setDestinationType(CallHistoryModelInfo.DestinationType.PSTN);
                            String callRefValue = UUID.randomUUID().toString();
                            callHistoryModelInfo.setCallReferenceValue(callRefValue);
                            OneToOneCallFragment.insertCallHistoryListAsyncTask insertCallHistoryListAsyncTask = new OneToOneCallFragment.insertCallHistoryListAsyncTask(fragment, callHistoryModelInfo);
                            insertCallHistoryListAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                            fragment.callFragmentListener.updateCallHistoryModelInfo(callHistoryModelInfo);
                            String sipUserName = "";
                            try {
                                sipUserName = jsonObject.getString(decipherString(new char[]{}).intern());
                                fragment.remoteUserIdentity = new UserIdentity(sipUserName);
                                fragment.sipUserName = sipUserName;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            double amount = 0;
                            try {
                                amount = jsonObject.getDouble(decipherString(new char[]{}).intern());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (amount > 0) {
                                fragment.btnAcceptCall.setEnabled(false);
                                fragment.btnRejectCancelCall.setEnabled(true);
                                fragment.callFragmentListener.placeCall(null, sipUserName);
                                fragment.callFragmentListener.updateOutGoingCall(false);
                                fragment.callFragmentListener.updateDestinationType(CallHistoryModelInfo.DestinationType.PSTN);
                                fragment.isSipCall = false;
                                try {
                                    fragment.remainingSeconds = Integer.parseInt(jsonObject.getString(decipherString(new char[]{}).intern()));
                                } catch (Exception e) {
                                    LogUtil.printStackTrace(e);
                                }
                                fragment.txtCallRemainingCredits.setText(CnxComBaseApp.getContext().getString(R.string.one_to_one_call_fragment_remaining_credits_text, String.format(decipherString(new char[]{}).intern(), amount)));
                            } else {
                                Intent intent = new Intent();
                                intent.setAction(MainActivity.CALL_ACTIVITY_RESULT_CODE_OUT_OF_CREDIT);
                                LocalBroadcastManager.getInstance(CnxComBaseApp.getContext()).sendBroadcast(intent);
                                fragment.getActivity().finish();
                                fragment.getActivity().overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_bottom);
                            }
                        }
                    }
                } else {
                    String userName = "";
                    try {
                        if (jsonObject.has(decipherString(new char[]{}).intern())) {
                            userName = jsonObject.getString(decipherString(new char[]{}).intern());
                        } else if (PhoneUtil.isGivenStringOnlyContainsNumbers(remoteUserIdentity.getUserName())) {
                            userName = PhoneUtil.getFilteredNumber(remoteUserIdentity.getUserName(), CnxComBaseApp.getContext());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.isEmpty(userName) || null == fragment.getActivity() || fragment.getActivity().isDestroyed() || fragment.getActivity().isFinishing()) {
                        return;
                    }
                    final String recipient = userName;
                    try {
                        new MaterialDialog.Builder(fragment.getActivity())
                                .backgroundColorRes(R.color.main_fragment_bg)
                                .title(R.string.pstn_call_not_available_title)
                                .titleColorRes(R.color.dialog_title_text)
                                .titleGravity(GravityEnum.CENTER)
                                .content(R.string.pstn_call_not_available_description)
                                .contentColorRes(R.color.dialog_description_text)
                                .contentGravity(GravityEnum.CENTER)
                                .buttonsGravity(GravityEnum.CENTER)
                                .positiveText(R.string.ok)
                                .cancelable(false)
                                .autoDismiss(false)
                                .negativeText(R.string.cancel)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        if (!fragment.isAdded() || isCancelled()) {
                                            return;
                                        }
                                        Bundle bundle = new Bundle();
                                        bundle.putString("RECIPIENT", recipient);
                                        try {
                                            UserIdentity userIdentity = new UserIdentity(recipient);
                                            bundle.putString("RECIPIENT_IDENTITY", userIdentity.getUserIdentity());
                                        } catch (Exception e) {
                                            LogUtil.printStackTrace(e);
                                        }
                                        addFragment(fragment.getActivity(), new MessageComposeFragment(), bundle, true, R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                                        dialog.dismiss();
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        fragment.getActivity().finish();
                                        fragment.getActivity().overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_bottom);
                                        dialog.dismiss();
                                    }
                                })
                                .build().show();
                    } catch (Exception ex) {
                        LogUtil.printStackTrace(ex);
                    }
                }
            } else {
                Intent intent = new Intent();
                intent.setAction(decipherString(new char[]{}).intern());
                LocalBroadcastManager.getInstance(CnxComBaseApp.getContext()).sendBroadcast(intent);
                if (null != fragment && fragment.isAdded() && !isCancelled()) {
                    fragment.getActivity().finish();
                    fragment.getActivity().overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_bottom);
                }
            }
        }

        // Decodes an encoded string: the first char is the seed, each following char is XORed
        // with its index times the seed and with stringKey.
        private static String decipherString(char[] encoded) {
            int i = oddCounter + 75;
            evenCounter = i % 128;
            char[] decoded;
            char seed;
            int index;
            if ((i % 2 != 0 ? 0 : 1) != 0) {
                seed = encoded[0];
                decoded = new char[encoded.length - 1];
                index = 1;
            } else {
                seed = encoded[0];
                decoded = new char[encoded.length % 0];
                index = 0;
            }
            for (; index < encoded.length; index++) {
                int next = evenCounter + 99;
                oddCounter = next % 128;
                decoded[index - 1] = (char) (int) (encoded[index] ^ index * seed ^ stringKey);
            }
            return new String(decoded);
        }
    }
}
