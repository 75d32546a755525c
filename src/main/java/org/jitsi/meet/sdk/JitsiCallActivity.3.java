package org.jitsi.meet.sdk;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.react.modules.core.PermissionListener;
import java.util.HashMap;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.activities.BaseActivity;
import net.dalnevex.client.android.call.webrtc.WebRtcSignal;
import net.dalnevex.client.android.models.UserIdentity;
import o.ReflectionLoader;
import o.JitsiRoomTasks;

import org.jitsi.meet.sdk.log.JitsiMeetLogger;

public class JitsiCallActivity extends BaseActivity implements JitsiMeetActivityInterface {

    private static int INotificationSideChannel;

    private static int[] asInterface;

    private static int onTransact;

    protected static final String TAG;

    private static int INotificationSideChannel$Stub;

    private UserIdentity localUserIdentity;

    private JitsiMeetView jitsiView;

    private RelativeLayout lytIncomingCall;

    private final HashMap<String, UserIdentity> customerIdUserIdentityPendingInviteHashMap;

    protected void onReadyToClose() {
        JitsiMeetLogger.i("SDK is ready to close");
        finish();
    }

    @Override
    public void onActivityResult(
            int requestCode,
            int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        JitsiMeetActivityDelegate.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        JitsiMeetActivityDelegate.onBackPressed();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        JitsiMeetActivityDelegate.onNewIntent(intent);
    }

    @Override
    protected void onUserLeaveHint() {
        if (jitsiView != null) {
            jitsiView.enterPictureInPicture();
        }
    }

    @Override
    public void requestPermissions(
            String[] permissions,
            int requestCode,
            PermissionListener listener) {
        JitsiMeetActivityDelegate.requestPermissions(this, permissions, requestCode, listener);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        JitsiMeetActivityDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void registerForBroadcastMessages() {
        IntentFilter intentFilter = new IntentFilter();

        for (BroadcastEvent.Type type : BroadcastEvent.Type.values()) {
            intentFilter.addAction(type.getAction());
        }

        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter);

        // Customer devices sync notifications
        LocalBroadcastManager.getInstance(CnxComBaseApp
                .asInterface()).registerReceiver(customerDevicesSyncedReceiver, new IntentFilter(
                cancel(new char[]{},
                        new char[]{},
                        getResources().getString(R.string.ws_content_action_name).substring(0, 7).length() + 1995969559,
                        new char[]{},
                        (char) (getApplicationInfo().targetSdkVersion + 44143)).intern()));


        IntentFilter intentFilterForCallStates = new IntentFilter();
        intentFilterForCallStates.addAction(WebRtcSignal.JITSI_INVITE.action);
        intentFilterForCallStates.addAction(WebRtcSignal.CALL_ANSWER.action);
        intentFilterForCallStates.addAction(WebRtcSignal.CALL_RINGING.action);
        intentFilterForCallStates.addAction(WebRtcSignal.CALL_BYE.action);

        LocalBroadcastManager.getInstance(CnxComBaseApp
                .asInterface()).registerReceiver(callStateReceiver, intentFilterForCallStates);

    }

    /**
     * Broadcast receiver that will receive various notification from the app
     */
    private final BroadcastReceiver broadcastReceiver;

    private final BroadcastReceiver customerDevicesSyncedReceiver;

    // JitsiCall state listener
    private final BroadcastReceiver callStateReceiver;

    private void onBroadcastReceived(Intent intent) {
        if (intent != null) {
            BroadcastEvent event = new BroadcastEvent(intent);

            switch (event.getType()) {
                case CONFERENCE_JOINED:
                    onConferenceJoined(event.getData());
                    break;
                case CONFERENCE_WILL_JOIN:
                    onConferenceWillJoin(event.getData());
                    break;
                case CONFERENCE_TERMINATED:
                    onConferenceTerminated(event.getData());
                    break;
                case PARTICIPANT_JOINED:
                    onParticipantJoined(event.getData());
                    break;
                case PARTICIPANT_LEFT:
                    onParticipantLeft(event.getData());
                    break;
                case CNX_INVITE_TAPPED:
                    onInviteClicked(event.getData());
                    break;
                case CNX_CONFERENCE_DID_HANGUP:
                    onHangUpClicked(event.getData());
                    break;
                case CNX_CONFERENCE_DID_MINIMIZE:
                    onMinimizedClicked(event.getData());
                    break;
                case READY_TO_CLOSE:
                    onReadyToClose();
                    break;
            }
        }
    }

    private void createJitsiConference() {

        lytIncomingCall.setVisibility(View.GONE);

        JitsiRoomTasks
                .getInstance()
                .createRoom(localUserIdentity, getTaskListener()
                ).onSuccess(jitsiRoom -> {
            onJitsiRoomCreated(jitsiRoom);
        }).onFailure(throwable -> {
            String errorMessage = CnxComBaseApp.INotificationSideChannel().getString(R.string.user_cannot_be_found);

            // Hidden helper, resolved at runtime
            try {
                ((Class<?>) ReflectionLoader.loadClass(8574, 8, (char) 37278))
                        .getMethod("asBinder", String.class, String.class, Activity.class)
                        .invoke(null, errorMessage, throwable.toString(), this);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw rethrow$(cause != null ? cause : e);
            }

            /*  Finish this activity in case when something went wrong */
            finish();
        }).execute();

    }

    private void setupCall(UserIdentity userIdentity) {
        // Log through a hidden helper resolved at runtime
        try {
            ((Class<?>) ReflectionLoader.loadClass(12209, 42, (char) 0))
                    .getMethod("onTransact", String.class, String.class)
                    .invoke(null, TAG, "setupCall(" + userIdentity.getUserIdentity() + ")");
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw rethrow$(cause != null ? cause : e);
        }
        JitsiRoomTasks
                .getInstance()
                .fetchCustomerGuid(userIdentity, getTaskListener())
                .onSuccess(customerGuid -> {
                    if (!TextUtils.isEmpty(customerGuid)) {

                        try {
                            ((Class<?>) ReflectionLoader.loadClass(12209, 42, (char) 0))
                                    .getMethod("onTransact", String.class, String.class)
                                    .invoke(null, TAG, "customerGuid(" + customerGuid + ")");
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            throw rethrow$(cause != null ? cause : e);
                        }

                        customerIdUserIdentityPendingInviteHashMap.put(customerGuid, userIdentity);

                        // Hand the customer guid to a hidden instance resolved at runtime
                        Object hiddenInstance;
                        try {
                            hiddenInstance = ((Class<?>) ReflectionLoader.loadClass(4292, 23, (char) 54346))
                                    .getMethod("onTransact")
                                    .invoke(null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            throw rethrow$(cause != null ? cause : e);
                        }
                        try {
                            ((Class<?>) ReflectionLoader.loadClass(4292, 23, (char) 54346))
                                    .getMethod("onTransact", String.class)
                                    .invoke(hiddenInstance, customerGuid);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            throw rethrow$(cause != null ? cause : e);
                        }
                    }
                })
                .onFailure(throwable -> {
                    try {
                        ((Class<?>) ReflectionLoader.loadClass(12209, 42, (char) 0))
                                .getMethod("onTransact", String.class, String.class, Throwable.class)
                                .invoke(null, TAG, "setupCall error : " + throwable.getMessage(), throwable);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw rethrow$(cause != null ? cause : e);
                    }
                }).execute();
    }

}
