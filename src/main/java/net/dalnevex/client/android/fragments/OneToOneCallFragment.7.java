package net.dalnevex.client.android.fragments;

import android.text.TextUtils;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;
import com.galvovik.advantage.Advantage;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;
import java.util.UUID;
import net.dalnevex.client.android.R;
import net.dalnevex.client.android.custom.views.CircularImageView;
import net.dalnevex.client.android.listeners.CallFragmentListener;
import net.dalnevex.client.android.managers.AppManager;
import net.dalnevex.client.android.managers.CallRecordManager;
import net.dalnevex.client.android.managers.ThreadPoolManager;
import net.dalnevex.client.android.managers.UserInterfaceManager;
import net.dalnevex.client.android.models.CallHistoryModelInfo;
import net.dalnevex.client.android.models.CnxComDeviceInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.models.WebRtcCallSession;
import net.dalnevex.client.android.utils.LogUtil;

public class OneToOneCallFragment extends BaseFragment {
    WebRtcCallSession currentWebRtcCallSession;

    RelativeLayout lytMuteOnOff,lytSpeakerOnOff,lytVideoOnOff;

    CircularImageView imgContact;

    private TextView txtCallStatus,txtContactName;

    private LottieAnimationView lottieAnimationView;

    private LinearLayout lytAcceptCall,lytRejectCancel;

    LinearLayout lytInCallControls,lytInCallControlsFirstRow;

    private Chronometer chronometerCallDuration;

    private RelativeLayout lytAdvertisement,lytCallRemainingContainer;

    CallFragmentListener callFragmentListener;

    private String customerId;

    Timer timerFadeInLayoutInCallControls;

    TextView txtCallRecording;

    UserIdentity localUserIdentity, remoteUserIdentity;

    private Boolean isBannerAdPosted;
    private final Object isBannerAdPostedLock;

    private static long serialVersionUID = 7226504779091870213L;

    private static char[] cipherKey;
    static int accessCounter;
    static int accessSlot = 1;
    String THIS_FILE;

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
                        lytAcceptCall.setVisibility(8);
                        lytRejectCancel.setVisibility(8);
                        lytInCallControls.setVisibility(8);
                        txtCallStatus.setVisibility(8);
                        chronometerCallDuration.stop();
                        chronometerCallDuration.setVisibility(0);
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
                        lytAcceptCall.setVisibility(8);
                        txtCallStatus.setText(getString(R.string.call_state_calling));
                        lytRejectCancel.setVisibility(0);
                        lytInCallControls.setVisibility(0);
                        lytInCallControlsFirstRow.setVisibility(0);
                        lytMuteOnOff.setVisibility(0);
                        lytSpeakerOnOff.setVisibility(0);
                        lytVideoOnOff.setVisibility(8);
                        chronometerCallDuration.setVisibility(8);
                        this.lottieAnimationView.cancelAnimation();
                        this.lottieAnimationView.clearAnimation();
                        this.lottieAnimationView.setVisibility(0);
                        this.imgContact.setVisibility(8);
                        this.lottieAnimationView.setAnimation("data/ip_to_ip_ringing_animation.json");
                        this.lottieAnimationView.loop(true);
                        this.lottieAnimationView.playAnimation();
                        break;
                    case 3:
                        LogUtil.logD(this.THIS_FILE, decipherString(646, '\uc941', 29).intern());
                        txtCallStatus.setText(getString(R.string.call_incoming));
                        lytRejectCancel.setVisibility(0);
                        lytAcceptCall.setVisibility(0);
                        lytInCallControls.setVisibility(8);
                        chronometerCallDuration.setVisibility(8);
                        break;
                    case 4:
                        LogUtil.logD(this.THIS_FILE, decipherString(822, '\u0000', 26).intern());
                        chronometerCallDuration.setVisibility(8);
                        break;
                    case 5:
                        LogUtil.logD(this.THIS_FILE, decipherString(703, '\uc587', 31).intern());
                        chronometerCallDuration.setVisibility(8);
                        break;
                    case 7:
                        LogUtil.logD(this.THIS_FILE, decipherString(734, '\u65bd', 30).intern());
                        playSecureCircleAnimation(true);
                        this.lytAdvertisement.setVisibility(8);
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
                            this.lytCallRemainingContainer.setVisibility(0);
                        }
                        this.chronometerCallDuration.setBase(this.currentWebRtcCallSession.getStartTime());
                        this.chronometerCallDuration.start();
                        this.chronometerCallDuration.setVisibility(0);
                        this.txtCallStatus.setVisibility(8);
                        this.lytAcceptCall.setVisibility(8);
                        this.lytRejectCancel.setVisibility(0);
                        this.txtCallRecording.setVisibility(CallRecordManager.getInstance().isShowControls() ? 0 : 8);
                        break;
                    default:
                        if (this.currentWebRtcCallSession.isIncoming()) {
                            LogUtil.logD(this.THIS_FILE, decipherString(848, '\uc322', 37).intern());
                            lytRejectCancel.setVisibility(0);
                            txtCallStatus.setText(getString(R.string.call_incoming));
                            lytAcceptCall.setVisibility(0);
                            lytInCallControls.setVisibility(8);
                            return;
                        }
                        LogUtil.logD(this.THIS_FILE, decipherString(885, '\u0000', 42).intern());
                        lytAcceptCall.setVisibility(8);
                        lytRejectCancel.setVisibility(0);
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
            this.imgContact.setVisibility(0);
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

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
