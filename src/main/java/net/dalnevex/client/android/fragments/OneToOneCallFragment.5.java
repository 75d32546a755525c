package net.dalnevex.client.android.fragments;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.airbnb.lottie.LottieAnimationView;
import com.normetix.ui.incall.IOnCallActionTrigger;
import java.util.ArrayList;
import net.dalnevex.client.android.R;
import net.dalnevex.client.android.custom.animations.CircleAngleAnimation;
import net.dalnevex.client.android.custom.views.CircularImageView;
import net.dalnevex.client.android.interfaces.InCallActionListener;
import net.dalnevex.client.android.listeners.CallFragmentListener;
import net.dalnevex.client.android.managers.AppManager;
import net.dalnevex.client.android.managers.EventTrackingManager;
import net.dalnevex.client.android.managers.UserInterfaceManager;
import net.dalnevex.client.android.models.AudioConferenceItemModel;
import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.models.WebRtcCallSession;
import net.dalnevex.client.android.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for a one-to-one call. The views are cleared in onDestroy, not onDestroyView, so they
 * stay set for the whole life of the fragment instance. btnVideoCurrentState tracks whether local
 * video is on, and the video button's selected state and icon are kept in step with it.
 */
public class OneToOneCallFragment extends BaseFragment {

    // Control-flow counters.
    static int flowCounter = 1;
    // Seed used by the string decoder.
    private static long stringCipherSeed = 7226504779091870213L;
    static int mirroredFlowCounter;
    IOnCallActionTrigger actionTrigger;
    private CircleAngleAnimation animation;
    private Button btnAcceptCall;
    private Button btnConference;
    private Button btnDialpad;
    Button btnMute;
    private Button btnRejectCancelCall;
    private Button btnShowLocation;
    Button btnSpeaker;
    private Button btnVideo;
    CallFragmentListener callFragmentListener;
    private Chronometer chronometerCallDuration;
    WebRtcCallSession currentWebRtcCallSession;
    FavouriteContactInfo favouriteContactInfo;
    CircularImageView imgContact;
    ImageView imgSecure;
    InCallActionListener inCallActionListener;
    boolean isAlreadyInConferenceCall;
    UserIdentity localUserIdentity;
    private LottieAnimationView lottieAnimationView;
    private LottieAnimationView lottieAnimationViewIpToPSTNSecureDown;
    private LinearLayout lytAcceptCall;
    private RelativeLayout lytAdvertisement;
    private RelativeLayout lytCallCreditsContainer;
    private RelativeLayout lytCallRemainingContainer;
    RelativeLayout lytConferenceOnOff;
    RelativeLayout lytDialPadOnOff;
    RelativeLayout lytHeader;
    private LinearLayout lytInCallAnswerControls;
    LinearLayout lytInCallControls;
    LinearLayout lytInCallControlsFirstRow;
    LinearLayout lytInCallControlsSecondRow;
    RelativeLayout lytMuteOnOff;
    private LinearLayout lytRejectCancel;
    RelativeLayout lytShowLocation;
    RelativeLayout lytSpeakerOnOff;
    RelativeLayout lytVideoOnOff;
    String phoneNumberToCall;
    SetUpCallAndPresenceAsyncTask setUpCallAndPresenceAsyncTask;
    private ToneGenerator toneGenerator;
    TextView txtCallRecording;
    private TextView txtCallRemainingCredits;
    TextView txtCallRemainingMinutes;
    private TextView txtCallStatus;
    private TextView txtContactName;
    String THIS_FILE;
    /**
     * True while video is on. Request 1031 flips it, request 1032 sets it true, and a remote
     * terminate or reject sets it false.
     */
    boolean btnVideoCurrentState;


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
        LogUtil.logD(THIS_FILE, decodeString(389, '\u941c', 41).intern());

        btnVideo.setSelected(false);
        btnVideo.setText(getString(R.string.icon_filled_video));
        btnVideoCurrentState = false;

    }

    @Override
    public void onRequestVideoReject(UserIdentity userIdentity) {

        // Same reset as a terminate, so either outcome leaves video off locally.
        LogUtil.logD(THIS_FILE, decodeString(430, '\ue93e', 38).intern());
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

                                dataJSONObject.put(decodeString(468, '\0', 18).intern(), currentWebRtcCallSession.getCallReferenceValue());
                                // The remote device GUID is added only when it is neither null nor
                                // empty. The call reference and the local GUID are always sent.
                                if (!TextUtils.isEmpty(currentWebRtcCallSession.getRemoteDeviceGuid())) {
                                    dataJSONObject.put(decodeString(486, '\0', 16).intern(), currentWebRtcCallSession.getRemoteDeviceGuid());
                                }
                                dataJSONObject.put(decodeString(502, '\0', 16).intern(), AppManager.getDeviceGUID());

                                messageJSONObject.put(decodeString(518, '\0', 4).intern(), decodeString(522, '\uabc7', 12).intern());
                                messageJSONObject.put(decodeString(534, '\0', 7).intern(), dataJSONObject);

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

                                dataJSONObject.put(decodeString(468, '\0', 18).intern(), currentWebRtcCallSession.getCallReferenceValue());
                                if (!TextUtils.isEmpty(currentWebRtcCallSession.getRemoteDeviceGuid())) {
                                    dataJSONObject.put(decodeString(486, '\0', 16).intern(), currentWebRtcCallSession.getRemoteDeviceGuid());
                                }
                                dataJSONObject.put(decodeString(502, '\0', 16).intern(), AppManager.getDeviceGUID());

                                messageJSONObject.put(decodeString(518, '\0', 4).intern(), decodeString(541, '\u3a93', 15).intern());
                                messageJSONObject.put(decodeString(534, '\0', 7).intern(), dataJSONObject);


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

                            dataJSONObject.put(decodeString(468, '\0', 18).intern(), currentWebRtcCallSession.getCallReferenceValue());
                            if (!TextUtils.isEmpty(currentWebRtcCallSession.getRemoteDeviceGuid())) {
                                dataJSONObject.put(decodeString(486, '\0', 16).intern(), currentWebRtcCallSession.getRemoteDeviceGuid());
                            }
                            dataJSONObject.put(decodeString(502, '\0', 16).intern(), AppManager.getDeviceGUID());
                            messageJSONObject.put(decodeString(518, '\0', 4).intern(), decodeString(556, '\0', 13).intern());
                            messageJSONObject.put(decodeString(534, '\0', 7).intern(), dataJSONObject);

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
                        Intent callIntent = new Intent(decodeString(569, '\ube2e', 26).intern());
                        // The number is appended as is. A null phoneNumberToCall becomes the text
                        // "null" through string concatenation.
                        callIntent.setData(Uri.parse(decodeString(595, '\0', 5).intern() + phoneNumberToCall));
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
        LogUtil.logD(decodeString(0, '\0', 20).intern(), decodeString(600, '\0', 15).intern());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every view and listener reference is dropped so the destroyed fragment does not hold
        // them. Callbacks that run after this point will find these fields null. toneGenerator is
        // not cleared here, because onPause already releases and nulls it.
        LogUtil.logD(decodeString(0, '\0', 20).intern(), decodeString(615, '\0', 11).intern());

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

}
