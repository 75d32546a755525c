package net.dalnevex.client.android.fragments;

import android.widget.Button;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;
import com.normetix.ui.incall.IOnCallActionTrigger;
import java.util.HashSet;
import net.dalnevex.client.android.interfaces.InCallActionListener;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.models.WebRtcCallSession;
import net.dalnevex.client.android.webrtc.AppRTCAudioManager;

public class OneToOneCallFragment extends BaseFragment {
    private String sipUserName;
    private LottieAnimationView lottieAnimationView;

    Button btnMute;
    private Button btnDialpad;
    private Button btnVideo;

    /**
     * Static, so this counter and the slot below are shared by every instance of this fragment and
     * outlive fragment recreation within the same process.
     */
    static int accessCounter = 0;
    static int accessSlot = 1;

    IOnCallActionTrigger actionTrigger;
    InCallActionListener inCallActionListener;

    /**
     * Held in a set, so each audio device appears at most once, however often it is added.
     */
    HashSet<AppRTCAudioManager.AudioDevice> availableAudioDevices;
    private TextView txtCallRemainingCredits;

    String phoneNumberToCall;
    WebRtcCallSession currentWebRtcCallSession;
    UserIdentity remoteUserIdentity;

}
