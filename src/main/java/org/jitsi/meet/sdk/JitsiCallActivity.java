package org.jitsi.meet.sdk;

import android.content.BroadcastReceiver;
import android.content.res.Configuration;
import android.util.Log;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import java.util.HashMap;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.activities.BaseActivity;
import net.dalnevex.client.android.call.models.JitsiCallSession;
import net.dalnevex.client.android.custom.views.CircularImageView;
import o.ServiceLocator;
import o.PowerKeyListener;

import org.jitsi.meet.sdk.log.JitsiMeetLogger;

/**
 * Activity that shows an incoming or outgoing call screen and hosts a JitsiMeetView, forwarding
 * its lifecycle to JitsiMeetActivityDelegate.
 */
public class JitsiCallActivity extends BaseActivity implements JitsiMeetActivityInterface {

    protected static final String TAG;

    private Button btnAcceptCall;
    private Button btnRejectCancel;

    // 콜 세션 정보 저장하는 변수
    private JitsiCallSession currentJitsiCallSession;

    private CircularImageView imgContact;
    private JitsiMeetView jitsiView;
    private RelativeLayout lytIncomingCall;

    private PowerKeyListener powerKeyListener;

    private TextView txtCallStatus;
    private TextView txtConferenceName;

    // Receiver 선언
    private final BroadcastReceiver broadcastReceiver;
    private final BroadcastReceiver customerDevicesSyncedReceiver;
    private final BroadcastReceiver callStateReceiver;

    private boolean incoming;
    private boolean callConfirmed;

    protected JitsiMeetView getJitsiView() {
        return jitsiView;
    }

    @Override
    public void onResume() {
        super.onResume();
        JitsiMeetActivityDelegate.onHostResume(this);
    }

    @Override
    public void onStop() {

        // The pause goes to the delegate in onStop rather than onPause, so the conference keeps
        // running while the activity is paused but still visible, as in picture-in-picture.
        JitsiMeetActivityDelegate.onHostPause(this);
        super.onStop();
    }

    @Override
    public void onDestroy() {

        // Must run before jitsiView is nulled below, because leave() only logs a warning once the
        // view is gone.
        leave();

        jitsiView = null;
        lytIncomingCall = null;
        txtConferenceName = null;
        txtCallStatus = null;
        imgContact = null;
        btnAcceptCall = null;
        btnRejectCancel = null;

        // ConnectionService
        if (AudioModeModule.useConnectionService()) {
            ConnectionService.abortConnections();
        }

        JitsiMeetOngoingConferenceService.abort(this);

        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        LocalBroadcastManager.getInstance(CnxComBaseApp.asInterface()).unregisterReceiver(customerDevicesSyncedReceiver);
        LocalBroadcastManager.getInstance(CnxComBaseApp.asInterface()).unregisterReceiver(callStateReceiver);

        // The delegate is told of destruction only after the conference is left and the receivers
        // are removed.
        JitsiMeetActivityDelegate.onHostDestroy(this);

        ServiceLocator.getCallManager().setEnabled(false);
        ServiceLocator.getCallManager().refresh();

        // Null when no listener was ever created, so it is released only if present.
        if (powerKeyListener != null) {
            powerKeyListener.release();
        }

        super.onDestroy();
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode,
                                              Configuration newConfig) {
        String str = TAG;
        Log.d(str, "onPictureInPictureModeChanged --- isInPictureInPictureMode:" +
                isInPictureInPictureMode);
        // If the lifecycle has fallen back to CREATED, the activity was stopped while the mode
        // changed, as when the picture-in-picture window is dismissed, so the call is hung up and
        // left.
        if (getLifecycle().getCurrentState() == Lifecycle.State.CREATED) {
            onHangUpClicked(null);
            leave();

            Log.d(str, "onPictureInPictureModeChanged --- closed");
        } else if (getLifecycle().getCurrentState() == Lifecycle.State.STARTED) {
            if (isInPictureInPictureMode) {
                Log.d(str, "onPictureInPictureModeChanged --- minimized");
            } else {
                Log.d(str, "onPictureInPictureModeChanged --- maximized");
            }
        }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
    }

    // 전원 버튼 콜백 등록
    private void homeKeyStart() {
        // Inside the lambda, this is the activity, so the lock is shared with any other code
        // synchronized on the activity.
        powerKeyListener.setCallback(() -> {
            Log.d("lock", "onPowerButtonPressed ========================================");
            synchronized (this) {
                // The power key acts only while an incoming call is still unconfirmed.
                if (incoming && !callConfirmed) {
                    ServiceLocator.getCallManager().refresh();
                    ServiceLocator.getCallManager().stop(false);
                }
            }
        });
    }

    @Override
    public void finish() {
        leave();
        super.finish();
    }

    /**
     * Joins a conference specified by the given room (name).
     *
     * @param room - The room (name) of the conference to join.
     */
    public void join(String room) {
        this.join(
                new JitsiMeetConferenceOptions.Builder().setRoom(room).build());
    }

    /**
     * Joins a conference with the given options.
     *
     * @param options - The options of the conference to join.
     */
    public void join(JitsiMeetConferenceOptions options) {
        // A join after onDestroy, once the view is nulled, is logged and dropped.
        if (jitsiView != null) {
            jitsiView.join(options);
        } else {
            JitsiMeetLogger.w("Cannot join, view is null");
        }
    }

    /**
     * Leaves the currently joined conference.
     */
    public void leave() {
        if (jitsiView != null) {
            jitsiView.leave();
        } else {
            JitsiMeetLogger.w("Cannot leave, view is null");
        }
    }

    /**
     * Called when the conference is joined.
     *
     * @param data - The conference event data.
     */
    protected void onConferenceJoined(HashMap<String, Object> data) {
        Log.i(TAG, "onConferenceJoined");
        JitsiMeetLogger.i("Conference joined: " + data);
        // currentJitsiCallSession must already be set here, or this throws before the
        // ongoing-conference service starts.
        currentJitsiCallSession.setLastStatusCode(9);
        JitsiMeetOngoingConferenceService.launch(this, data);
    }

    /**
     * Called when the conference is terminated.
     *
     * @param data - The conference event data.
     */
    protected void onConferenceTerminated(HashMap<String, Object> data) {
        Log.i(TAG, "onConferenceTerminated");
        JitsiMeetLogger.i("Conference terminated: " + data);
    }

    /**
     * Called when the conference is about to be joined.
     *
     * @param data - The conference event data.
     */
    protected void onConferenceWillJoin(HashMap<String, Object> data) {
        JitsiMeetLogger.i("Conference will join: " + data);
    }

    /**
     * Handle a participant joining.
     *
     * @param data - The participant event data.
     */
    protected void onParticipantJoined(HashMap<String, Object> data) {
        // A failure while logging the participant data is caught, so the event callback never
        // throws.
        try {
            JitsiMeetLogger.i("Participant joined: ", data);
        } catch (Exception e) {
            JitsiMeetLogger.w("Invalid participant joined extraData", e);
        }
    }
}
