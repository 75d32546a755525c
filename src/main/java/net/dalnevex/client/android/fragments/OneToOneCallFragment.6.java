package net.dalnevex.client.android.fragments;

import android.content.Context;
import android.media.ToneGenerator;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.normetix.api.SipCallSession;
import com.normetix.api.SipUri;

import info.briletia.iocipher.File;
import java.util.Timer;
import java.util.TimerTask;
import net.dalnevex.client.android.R;
import net.dalnevex.client.android.custom.animations.CircleAngleAnimation;
import net.dalnevex.client.android.custom.views.CircularImageView;
import net.dalnevex.client.android.extra.GlideApp;
import net.dalnevex.client.android.interfaces.InCallActionListener;
import net.dalnevex.client.android.managers.CallRecordManager;
import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.utils.FileUtil;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.PhoneUtil;
import net.dalnevex.client.android.utils.ScreenUtil;

/**
 * Screen for a one-to-one call. It shows the contact or group avatar, follows SipCallSession state
 * changes, and plays a secure-call animation once the ZRTP SAS is verified.
 */
public class OneToOneCallFragment extends BaseFragment {
    static int controlFlowState = 1;
    private static long cipherSeed = 7226504779091870213L;
    static int controlFlowCounter;
    int remainingSeconds;
    CircularImageView imgContact;
    TextView txtCallRecording;
    LinearLayout lytInCallControlsSecondRow;
    LinearLayout lytInCallControlsFirstRow;
    LinearLayout lytInCallControls;
    RelativeLayout lytVideoOnOff;
    RelativeLayout lytSpeakerOnOff;
    RelativeLayout lytMuteOnOff;
    InCallActionListener inCallActionListener;
    String THIS_FILE;
    FavouriteContactInfo favouriteContactInfo;
    GroupChatInfo groupChatInfo;
    SipCallSession currentCall;
    CountDownTimer countDownTimer;
    Timer timerFadeInLayoutInCallControls;
    boolean isSipCall;
    private LinearLayout lytAcceptCall;
    private LinearLayout lytRejectCancel;
    private TextView txtContactName;
    private TextView txtCallStatus;
    private RelativeLayout lytAdvertisement;
    private RelativeLayout lytCallCreditsContainer;
    private RelativeLayout lytCallRemainingContainer;
    private CircleAngleAnimation animation;
    private LottieAnimationView lottieAnimationView;
    private LottieAnimationView lottieAnimationViewIpToPSTNSecureDown;
    private boolean circleAnimationStarted;
    private boolean historyUpdatedOnCallConfirmed;
    private ToneGenerator toneGenerator;
    private boolean isInBandAlertToneplayed;
    private Chronometer chronometerCallDuration;
    private String sipUserName;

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
        // The tracked call is adopted only while none is set, and only when the caller's simple
        // SIP URI equals sipUserName, ignoring case.
        if (currentCall == null) {
            String callerSimpleSipUri = SipUri.getDisplayedSimpleContact(call.getRemoteContact());
            if (sipUserName.equalsIgnoreCase(callerSimpleSipUri)) {
                currentCall = call;
            }
        }
        if (isAdded()) {
            // Updates are applied only to the tracked call, matched by remote contact or call id.
            // Updates for any other session leave the screen unchanged.
            if ((call == null || (call.getRemoteContact().equals(currentCall.getRemoteContact())) || (call.getCallId() == currentCall.getCallId()))) {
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
                            chronometerCallDuration.setText(DateFormat.format(decipherString(28, '\0', 5).intern(), 0L));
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
}
