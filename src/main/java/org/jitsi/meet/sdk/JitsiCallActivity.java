/*
 * Runs a Jitsi conference screen that either shows an incoming-call panel or, for an outgoing
 * call, creates a room and invites each participant on each of their devices. Conference events
 * from the embedded JitsiMeetView arrive as local broadcasts and are dispatched in
 * onBroadcastReceived. Call signals (invite, answer, ringing, bye) arrive through
 * callStateReceiver into handleIntent. Outgoing per-device invites wait in transientCallsHashMap,
 * grouped by remote user, until one device answers; handleIntent then hangs up that user's other
 * device calls and moves the answered session into callsHashMap. hangup, answerCall and
 * onCustomerDevicesSynced build JSON signals and send them through classes reached by reflection,
 * with most JSON keys produced at runtime by the decoders onTransact(int, int[]) and cancel.
 */
package org.jitsi.meet.sdk;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.lifecycle.Lifecycle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.react.modules.core.PermissionListener;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import java.util.stream.Collectors;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.activities.BaseActivity;
import net.dalnevex.client.android.call.models.JitsiCallSession;
import net.dalnevex.client.android.call.models.JitsiRoom;
import net.dalnevex.client.android.call.webrtc.WebRtcSignal;
import net.dalnevex.client.android.custom.views.CircularImageView;
import net.dalnevex.client.android.extra.PowerKeyListener;
import net.dalnevex.client.android.fragments.dialogs.AddContactToConferenceDialogFragment;
import net.dalnevex.client.android.models.CallHistoryModelInfo;
import net.dalnevex.client.android.models.CnxComDeviceInfo;
import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.SignalModelInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.models.WebRtcCallSession;

import o.DesignTool;
import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.ReflectionLoader;
import o.ResourcesWrapper;
import o.ServiceLocator;
import o.TrustedWebUtils;
import o.combineArrayExtra;
import o.getCallingApplicationLabel;
import o.getContentPaddingTop;
import o.launchAsTrustedWebActivity;

import org.jitsi.meet.sdk.log.JitsiMeetLogger;
import org.json.JSONArray;
import org.json.JSONObject;

public class JitsiCallActivity extends BaseActivity implements JitsiMeetActivityInterface {

    /**
     * Log tag for this class's own log calls; it is also the first argument handed to the logger
     * that is invoked by reflection throughout the class.
     */
    protected static final String TAG;

    // The decoders' key tables (set by asInterface()) are hidden data of the app, which is absent: they are left
    // unset.
    static {
        TAG = JitsiCallActivity.class.getSimpleName();
    }

    /**
     * Accept and reject buttons of the incoming-call panel. onCreate creates them and wires accept
     * to acceptJitsiCall and reject to hangup or onHangUpClicked; onDestroy sets them to null.
     */
    private Button btnAcceptCall;
    private Button btnRejectCancel;

    // 콜 세션 정보 저장하는 변수
    private JitsiCallSession currentJitsiCallSession;

    /**
     * Views built in onCreate. Only jitsiView and lytIncomingCall are checked for null later:
     * join, leave, onUserLeaveHint and acceptJitsiCall test them so they do nothing after
     * onDestroy has cleared the fields.
     */
    private CircularImageView imgContact;
    private JitsiMeetView jitsiView;
    private RelativeLayout lytIncomingCall;

    /**
     * Created in onCreate, given its callback in homeKeyStart and stopped in onDestroy; it may be
     * null only if onCreate did not reach its creation.
     */
    private PowerKeyListener powerKeyListener;

    private TextView txtCallStatus;
    private TextView txtConferenceName;

    // Receiver 선언
    /**
     * Broadcast receiver that will receive various notification from the app
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Registered on this activity's LocalBroadcastManager for every BroadcastEvent.Type
            // action, so each conference event from the SDK reaches the switch in
            // onBroadcastReceived.
            onBroadcastReceived(intent);
        }
    };
    // The action it is registered for and the extras that carry the customer and its devices are hidden data of
    // the app, which is absent.
    private final BroadcastReceiver customerDevicesSyncedReceiver = new BroadcastReceiver() {
        // Registered and unregistered on the application-level LocalBroadcastManager, not on the
        // activity's, so its register and unregister calls must keep using
        // CnxComBaseApp.asInterface().
        @Override
        public void onReceive(Context context, Intent intent) {
            throw new IllegalStateException("The customer devices sync extras are hidden data of the app, which is absent");
        }
    };
    // JitsiCall state listener
    private final BroadcastReceiver callStateReceiver = new BroadcastReceiver() {
        // Gets the invite, answer, ringing and bye actions registered in
        // registerForBroadcastMessages; handleIntent uses them to update the two call maps and may
        // finish the activity.
        @Override
        public void onReceive(Context context, Intent intent) {
            handleIntent(intent);
        }
    };

    /**
     * When true, onCreate shows the incoming-call panel instead of calling createJitsiConference;
     * a bye that leaves no call also finishes only an incoming screen.
     */
    private boolean incoming;
    /**
     * Set by answerCall. While incoming is true and this is still false, the power button and the
     * reject button treat the call as not yet answered.
     */
    private boolean callConfirmed;

    /**
     * Returns null after onDestroy has run.
     */
    protected JitsiMeetView getJitsiView() {
        return jitsiView;
    }

    @Override
    public void onResume() {
        // Resume goes to JitsiMeetActivityDelegate after super, so the SDK host sees the activity
        // only once the platform has resumed it.
        super.onResume();
        JitsiMeetActivityDelegate.onHostResume(this);
    }

    @Override
    public void onStop() {

        // Pause is reported from onStop rather than onPause, so the SDK keeps running while the
        // activity is merely paused, as it is in picture-in-picture, and is told only when the
        // screen stops being visible.
        JitsiMeetActivityDelegate.onHostPause(this);
        super.onStop();
    }

    @Override
    public void onDestroy() {

        // leave() must run before jitsiView is cleared on the next line, because leave only
        // reaches the view while the field is non-null.
        leave();

        // Clearing the view references makes later join, leave and acceptJitsiCall calls find null
        // and only log or skip.
        jitsiView = null;
        lytIncomingCall = null;
        txtConferenceName = null;
        txtCallStatus = null;
        imgContact = null;
        btnAcceptCall = null;
        btnRejectCancel = null;

        // ConnectionService
        if (AudioModeModule.useConnectionService()) {
            // Connections exist only when the audio module runs through ConnectionService, so they
            // are aborted only in that mode.
            ConnectionService.abortConnections();
        }

        // Stops the ongoing-conference service that onConferenceJoined launches; it is called
        // whether or not a conference was joined.
        JitsiMeetOngoingConferenceService.abort(this);

        // Each receiver is removed from the same manager it was registered on in
        // registerForBroadcastMessages: the activity's for SDK events, the application's for
        // device sync and call states.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        LocalBroadcastManager.getInstance(CnxComBaseApp.asInterface()).unregisterReceiver(customerDevicesSyncedReceiver);
        LocalBroadcastManager.getInstance(CnxComBaseApp.asInterface()).unregisterReceiver(callStateReceiver);

        // The SDK host is destroyed only after leave() and after the receivers are gone, so no
        // conference event reaches onBroadcastReceived while it is torn down.
        JitsiMeetActivityDelegate.onHostDestroy(this);

        // setEnabled(false) comes before refresh, so the refresh runs with the call manager
        // already disabled.
        ServiceLocator.getCallManager().setEnabled(false);
        ServiceLocator.getCallManager().refresh();

        // Guards against onCreate having stopped before the listener was created.
        if (powerKeyListener != null) {
            powerKeyListener.stopPowerButtonListener();
        }

        super.onDestroy();
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode,
                                              Configuration newConfig) {
        // One tag variable is reused for the three log lines below.
        String str = TAG;
        Log.d(str, "onPictureInPictureModeChanged --- isInPictureInPictureMode:" +
                isInPictureInPictureMode);
        // CREATED here means the activity has been stopped, which is what happens when the
        // picture-in-picture window is dismissed; that case hangs up every call through
        // onHangUpClicked and leaves the conference. STARTED means the window is still visible, so
        // minimizing or restoring is only logged.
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
        // super is called after the call teardown, so the base class sees the mode change only
        // once the hang-up task has been posted.
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
    }

    // 전원 버튼 콜백 등록
    private void homeKeyStart() {
        // Inside the lambda this is the activity, so the block locks the activity instance. A
        // press acts only on an incoming call not yet answered, telling the call manager to
        // refresh and then stop(false); after answerCall sets callConfirmed, presses are ignored.
        powerKeyListener.setOnPowerButtonPressedListener(() -> {
            Log.d("lock", "onPowerButtonPressed ========================================");
            synchronized (this) {
                if (incoming && !callConfirmed) {
                    ServiceLocator.getCallManager().refresh();
                    ServiceLocator.getCallManager().stop(false);
                }
            }
        });
    }

    @Override
    public void finish() {
        // Leaving starts as soon as closing does, before super.finish; onDestroy calls leave once
        // more, and leave only needs a non-null view.
        leave();
        super.finish();
    }

    /**
     * Joins a conference specified by the given room (name).
     *
     * @param room - The room (name) of the conference to join.
     */
    public void join(String room) {
        // Builds options with only the room set, without the server URL, token, flags and config
        // overrides that getJitsiConferenceOptions adds.
        this.join(
                new JitsiMeetConferenceOptions.Builder().setRoom(room).build());
    }

    /**
     * Joins a conference with the given options.
     *
     * @param options - The options of the conference to join.
     */
    public void join(JitsiMeetConferenceOptions options) {
        // After onDestroy the view is null and the join is only logged as a warning.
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
        // Called from finish, onDestroy and the picture-in-picture close path, so it must tolerate
        // a view that is already gone.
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
        // Status code 9 is the value answerCall and handleIntent also set when a call is
        // confirmed; any code below 10 keeps a session in the invite dialog's list.
        Log.i(TAG, "onConferenceJoined");
        JitsiMeetLogger.i("Conference joined: " + data);
        // currentJitsiCallSession is set only for an incoming call; an outgoing conference has none.
        if (currentJitsiCallSession != null) {
            currentJitsiCallSession.setLastStatusCode(9);
        }
        // The service started here with the event data is aborted in onDestroy.
        JitsiMeetOngoingConferenceService.launch(this, data);
    }

    /**
     * Called when the conference is terminated.
     *
     * @param data - The conference event data.
     */
    protected void onConferenceTerminated(HashMap<String, Object> data) {
        // Only logs; the screen closes on READY_TO_CLOSE through onReadyToClose, not here.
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
        // Logging errors are caught so a malformed event cannot escape into the broadcast
        // receiver.
        try {
            JitsiMeetLogger.i("Participant joined: ", data);
        } catch (Exception e) {
            JitsiMeetLogger.w("Invalid participant joined extraData", e);
        }
    }

    /**
     * Mask XORed into every char produced by cancel; assigned in asInterface().
     */
    private static int INotificationSideChannel;
    /**
     * Long mask XORed into every char produced by cancel, narrowed to char with the rest of the
     * expression; assigned in asInterface().
     */
    private static long asBinder;
    /**
     * Round-key table of 18 entries read by onTransact(int, int[]): sixteen round keys plus two
     * final whitening keys. Each decode works on a clone of it.
     */
    private static int[] asInterface;
    /**
     * onTransact and INotificationSideChannel$Stub are counters taken modulo 128, so they stay in
     * 0 to 127; they change along many paths and their parity picks branches, but they never feed
     * what is sent or stored in the call maps.
     */
    private static int onTransact;
    private static int INotificationSideChannel$Stub;
    /**
     * Identity of the local user: it is left out of the invite dialog and of setupCall loops, and
     * it is the local side of every session this screen creates.
     */
    private UserIdentity localUserIdentity;

    /**
     * Confirmed calls keyed by call reference value. answerCall and handleIntent add an entry on
     * answer; removeJitsiCallSession removes it. Helpers lock the map itself before touching it.
     */
    private final HashMap<String, JitsiCallSession> callsHashMap = new HashMap<>();
    /**
     * Outgoing device invites not yet answered, keyed first by the remote user's identity string,
     * then by call reference. Example: inviting a user with two devices stores two sessions under
     * that user; when one answers, the other is hung up and the user's key is dropped.
     */
    private final HashMap<String, HashMap<String, JitsiCallSession>> transientCallsHashMap = new HashMap<>();

    /**
     * Logs the participant-left event; any exception while logging is caught and logged as a
     * warning instead of reaching the broadcast receiver.
     */
    protected void onParticipantLeft(HashMap<String, Object> extraData) {
        int counter = INotificationSideChannel$Stub + 59;
        onTransact = counter % 128;
        try {
            if (counter % 2 == 0) {
                JitsiMeetLogger.i("Participant left: ", extraData);
            } else {
                Object[] logArgs = new Object[1];
                logArgs[1] = extraData;
                JitsiMeetLogger.i("Participant left: ", logArgs);
            }
        } catch (Exception e) {
            JitsiMeetLogger.w("Invalid participant left extraData", e);
        }
        int exitCounter = INotificationSideChannel$Stub + 27;
        onTransact = exitCounter % 128;
        if (exitCounter % 2 != 0) {
        }
    }

    protected void onInviteClicked(HashMap<String, Object> extraData) {
        // Opens the add-contact dialog with the local user, the remote users already in live
        // sessions and a listener whose callbacks invite or drop participants.
        AddContactToConferenceDialogFragment.newInstance(
                        this.localUserIdentity,
                        DesignTool.onTransact().INotificationSideChannel().stream().filter(session -> {
                            // Sessions whose last status is below 10 count as live; hangup and bye
                            // set 10, so ended calls drop out. Example: a session at 9 after
                            // answer is kept, one at 10 after bye is not.
                            if (session.getLastStatusCode() < 10) {
                                int counter = onTransact + 33;
                                INotificationSideChannel$Stub = counter % 128;
                                return true;
                            }
                            int counter = onTransact + 5;
                            INotificationSideChannel$Stub = counter % 128;
                            return false;
                        }).map(WebRtcCallSession::getRemoteUserIdentity).filter(identity -> {
                            int counter = onTransact + 57;
                            INotificationSideChannel$Stub = counter % 128;
                            // The local user is removed, and distinct() below collapses equal
                            // identities, so a user reached on two devices is listed once.
                            boolean isRemote = !identity.equals(localUserIdentity);
                            int nextCounter = onTransact + 75;
                            INotificationSideChannel$Stub = nextCounter % 128;
                            if (nextCounter % 2 == 0) {
                            }
                            return isRemote;
                        }).distinct().collect(Collectors.toList()),
                        combineArrayExtra.asBinder().onTransact(),
                        new AddContactToConferenceDialogFragment.onTransact() {
                            private static int stateCounter = 1;
                            // XOR key mixed into every char by decodeString.
                            private static long decodeKey = 8364684231006265602L;
                            private static int stepCounter;

                            @Override
                            public void onCloseClicked() {
                                // Closing the dialog changes no call state; only the listener's
                                // own counters move.
                                int counter = stateCounter + 55;
                                stepCounter = counter % 128;
                            }

                            @Override
                            public void onIdentityEntered(UserIdentity addedUserIdentity, UserIdentity destinationUserIdentity) {
                                try {
                                    int counter = stateCounter + 31;
                                    stepCounter = counter % 128;
                                    // A null destination makes the whole callback do nothing.
                                    if (destinationUserIdentity != null) {
                                        String simpleName = getClass().getSimpleName();
                                        String message = "onIdentityEntered " + destinationUserIdentity.getUserName();
                                        // Logs the tag and message through a reflectively loaded logger
                                        try {
                                            Object[] logArgs = new Object[2];
                                            logArgs[1] = message;
                                            logArgs[0] = simpleName;
                                            // The seed, length and char arguments are fixed
                                            // numbers written as platform calls on empty or zero
                                            // input; TextUtils.indexOf("", "", 0) returns 0, for
                                            // instance, so the seed here is 12209.
                                            int classSeed = 12209 - TextUtils.indexOf("", "", 0);
                                            int classLength = (byte) KeyEvent.getModifierMetaStateMask() + 43;
                                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classSeed, classLength,
                                                    (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1)))
                                                    .getMethod("onTransact", String.class, String.class).invoke(null, logArgs);
                                        } catch (Throwable e) {
                                            // Method.invoke wraps the invoked method's exception
                                            // in InvocationTargetException; rethrowing its cause
                                            // lets the logger's own exception surface, and the
                                            // outer catch passes it on unchecked through rethrow$.
                                            Throwable cause = e.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e;
                                        }
                                        // access$6000 adds the identity to participants when it is
                                        // absent and always starts setupCall for it.
                                        JitsiCallActivity.access$6000(JitsiCallActivity.this, destinationUserIdentity);
                                    }
                                    int exitCounter = stepCounter + 47;
                                    stateCounter = exitCounter % 128;
                                } catch (Throwable undeclared$) {
                                    throw rethrow$(undeclared$);
                                }
                            }

                            @Override
                            public void onContactSelected(UserIdentity userIdentity, FavouriteContactInfo contact) {
                                try {
                                    int counter = stepCounter + 17;
                                    stateCounter = counter % 128;
                                    // A null contact is ignored; otherwise the contact's identity
                                    // is invited the same way as a typed identity.
                                    if (contact != null) {
                                        String simpleName = getClass().getSimpleName();
                                        String message = "onContactSelected " + contact.getIdentity().getUserName();
                                        // Logs the tag and message through a reflectively loaded logger
                                        try {
                                            Object[] logArgs = new Object[2];
                                            logArgs[1] = message;
                                            logArgs[0] = simpleName;
                                            int classSeed = 12209 - (ViewConfiguration.getEdgeSlop() >> 16);
                                            int classLength = 41 - TextUtils.indexOf("", '0', 0);
                                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classSeed, classLength,
                                                    (char) (1
                                                    - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1))))
                                                    .getMethod("onTransact", String.class, String.class).invoke(null, logArgs);
                                        } catch (Throwable e) {
                                            Throwable cause = e.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e;
                                        }
                                        JitsiCallActivity.access$6000(JitsiCallActivity.this, contact.getIdentity());
                                        int exitCounter = stepCounter + 65;
                                        stateCounter = exitCounter % 128;
                                    }
                                } catch (Throwable undeclared$) {
                                    throw rethrow$(undeclared$);
                                }
                            }

                            @Override
                            public void onContactUnselected(UserIdentity selectedUser) {
                                try {
                                    // Dropping a contact ends their call: a confirmed call in
                                    // callsHashMap comes first; only if there is none are the
                                    // matching sessions from
                                    // DesignTool.onTransact().INotificationSideChannel() handed to
                                    // its asInterface with a decoded reason.
                                    String simpleName = getClass().getSimpleName();
                                    String message = "onContactUnselected " + selectedUser.getUserName();
                                    // Logs the tag and message through a reflectively loaded logger
                                    try {
                                        Object[] logArgs = new Object[2];
                                        logArgs[1] = message;
                                        logArgs[0] = simpleName;
                                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12208
                                                - TextUtils.lastIndexOf("", '0', 0, 0),
                                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 42,
                                                (char) View.resolveSizeAndState(0, 0, 0)))
                                                .getMethod("onTransact", String.class, String.class).invoke(null, logArgs);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    // The map is read through the static accessor because this
                                    // listener is a nested class.
                                    for (Object value : JitsiCallActivity._$$Nest$fgetcallsHashMap(JitsiCallActivity.this).values()) {
                                        JitsiCallSession call = (JitsiCallSession) value;
                                        if (!call.getRemoteUserIdentity().equals(selectedUser)) continue;
                                        int counter = stepCounter + 27;
                                        stateCounter = counter % 128;
                                        // hangup with true also ends that user's pending device
                                        // invites. Because hangup removes the session from
                                        // callsHashMap, the method returns at once instead of
                                        // iterating a map it has just changed.
                                        JitsiCallActivity.this.hangup(call,
                                                decodeString(55603 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                                new char[]{}).intern(), true);
                                        int exitCounter = stateCounter + 17;
                                        stepCounter = exitCounter % 128;
                                        return;
                                    }

                                    // Reached only when no confirmed call matched the user, so
                                    // their invite is still unanswered.
                                    DesignTool.onTransact().INotificationSideChannel().forEach(session -> {
                                        if (session.getRemoteUserIdentity().equals(selectedUser)) {
                                            int counter = stepCounter + 95;
                                            stateCounter = counter % 128;
                                            DesignTool.onTransact()
                                                    .asInterface(session,
                                                    decodeString(55602 - TextUtils.indexOf("", '0'),
                                                    new char[]{}).intern());
                                        }
                                        int exitCounter = stateCounter + 121;
                                        stepCounter = exitCounter % 128;
                                    });
                                } catch (Throwable undeclared$) {
                                    throw rethrow$(undeclared$);
                                }
                            }

                            private static String decodeString(int seed, char[] encoded) {
                                String decoded;
                                // The loop index and the seed are kept in getContentPaddingTop's
                                // static fields, which every decodeString call shares; holding
                                // that class's lock keeps two decodes from overwriting each
                                // other's index mid-loop.
                                synchronized (getContentPaddingTop.cancel) {
                                    getContentPaddingTop.onTransact = seed;
                                    char[] result = new char[encoded.length];
                                    getContentPaddingTop.INotificationSideChannel = 0;
                                    // Each output char is the input char XORed with its index
                                    // times the seed and with decodeKey, so the output has the
                                    // same length as the input.
                                    while (getContentPaddingTop.INotificationSideChannel < encoded.length) {
                                        result[getContentPaddingTop.INotificationSideChannel] = (char) (encoded[getContentPaddingTop.INotificationSideChannel]
                                                ^ getContentPaddingTop.INotificationSideChannel * getContentPaddingTop.onTransact
                                                ^ decodeKey);
                                        getContentPaddingTop.INotificationSideChannel++;
                                    }
                                    decoded = new String(result);
                                }
                                return decoded;
                            }

                            private <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                                // The cast is unchecked, so any Throwable, checked or not, leaves
                                // the method without a throws clause at the caller; callers write
                                // throw rethrow$(e) so the compiler sees the statement end.
                                throw (T) thrown;
                            }
                        }
                )
                .show(getSupportFragmentManager(), AddContactToConferenceDialogFragment.class.getName());
        int counter = INotificationSideChannel$Stub + 35;
        onTransact = counter % 128;
    }

    protected void onHangUpClicked(HashMap<String, Object> extraData) {
        // Ends every call this screen tracks. After logging, it fetches a dispatcher object by
        // reflection and hands it a task that hangs up confirmed calls first and pending device
        // invites after; the maps are read when the task runs, not when it is posted.
        try {
            String tag = TAG;
            // Logs the tag and message through a reflectively loaded logger
            try {
                Object[] logArgs = new Object[2];
                logArgs[1] = "onHangUpClicked()";
                logArgs[0] = tag;
                int classSeed = TextUtils.lastIndexOf("", '0', 0) + 12210;
                int classLength = 42 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classSeed, classLength,
                        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1)))
                        .getMethod("onTransact", String.class, String.class).invoke(null, logArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object dispatcher;
            try {
                // The dispatcher comes from a static asInterface() found by reflection; the same
                // lookup appears in onCustomerDevicesSynced.
                dispatcher = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8188
                        - Drawable.resolveOpacity(0, 0), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 12,
                        (char) (Drawable.resolveOpacity(0, 0) + 9217))).getMethod("asInterface", null)
                        .invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            Runnable hangUpAll = () -> {
                int counter = onTransact + 73;
                INotificationSideChannel$Stub = counter % 128;
                // Reads the field, not a copy, so the task sees calls added between posting and
                // running.
                HashMap<String, JitsiCallSession> calls = this.callsHashMap;
                if (calls != null) {
                    int checkCounter = INotificationSideChannel$Stub + 49;
                    onTransact = checkCounter % 128;
                    int size = calls.size();
                    if (checkCounter % 2 != 0) {
                    }
                    if (size > 0) {
                        // The sessions are copied into a list first because hangup removes each
                        // one from callsHashMap; removing while iterating keySet would throw
                        // ConcurrentModificationException.
                        ArrayList<JitsiCallSession> callList = new ArrayList<>();
                        for (String callRemoteJid : this.callsHashMap.keySet()) {
                            int loopCounter = onTransact + 83;
                            INotificationSideChannel$Stub = loopCounter % 128;
                            callList.add(this.callsHashMap.get(callRemoteJid));
                        }

                        // Each confirmed call is hung up with true, so its user's pending device
                        // invites are ended too.
                        for (JitsiCallSession call : callList) {
                            hangup(call,
                                    cancel(new char[]{},
                                    new char[]{}, TextUtils.indexOf("", ""),
                                    new char[]{},
                                    (char) (getResources().getString(2131953962).substring(0, 3).length() - 3)).intern(),
                                    true);
                        }
                    }
                }

                // Transient sessions are copied the same way, because hangup with true removes a
                // user's whole inner map through hangupOtherTransientCalls.
                HashMap<String, HashMap<String, JitsiCallSession>> transientCalls = this.transientCallsHashMap;
                if (transientCalls != null && transientCalls.size() > 0) {
                    ArrayList<JitsiCallSession> transientCallList = new ArrayList<>();
                    for (String senderJid : this.transientCallsHashMap.keySet()) {
                        HashMap<String, JitsiCallSession> map = this.transientCallsHashMap.get(senderJid);
                        // A user key holding no map is skipped rather than dereferenced.
                        if (map == null) {
                            continue;
                        }
                        int senderCounter = onTransact + 77;
                        INotificationSideChannel$Stub = senderCounter % 128;

                        for (String callRemoteJid : map.keySet()) {
                            int loopCounter = onTransact + 65;
                            INotificationSideChannel$Stub = loopCounter % 128;
                            transientCallList.add(map.get(callRemoteJid));
                        }
                    }

                    // A session removed earlier in this loop, when a sibling's hangup ended its
                    // user's invites, is still passed here; hangup then finds no stored copy and
                    // works on the passed instance as is.
                    for (JitsiCallSession call : transientCallList) {
                        hangup(call,
                                cancel(new char[]{},
                                new char[]{},
                                getResources().getString(2131953379).substring(0, 2).length() - 2,
                                new char[]{},
                                (char) (getResources().getString(2131951669).substring(0, 56).length() - 56)).intern(),
                                true);
                    }
                }
            };

            // Hands the hang-up task to the reflectively obtained dispatcher
            try {
                // The task goes to the dispatcher's INotificationSideChannel(Runnable), found by
                // reflection; that method decides when and where it runs.
                Object[] taskArgs = {hangUpAll};
                int classSeed = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 8188;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classSeed,
                        13 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                        (char) (9217 - TextUtils.getCapsMode("", 0, 0))))
                        .getMethod("INotificationSideChannel", Runnable.class).invoke(dispatcher, taskArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int exitCounter = INotificationSideChannel$Stub + 49;
            onTransact = exitCounter % 128;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    protected void onMinimizedClicked(HashMap<String, Object> extraData) {
        // Only logs; both parity branches log the same message, so minimizing changes no call
        // state.
        try {
            int counter = onTransact + 17;
            INotificationSideChannel$Stub = counter % 128;
            if (counter % 2 == 0) {
                String tag = TAG;
                // Logs the tag and message through a reflectively loaded logger
                try {
                    Object[] logArgs = new Object[2];
                    logArgs[1] = "onMinimizedClicked()";
                    logArgs[0] = tag;
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(TextUtils.getOffsetAfter("", 0)
                            + 12209, Color.argb(0, 0, 0, 0) + 42, (char) Drawable.resolveOpacity(0, 0)))
                            .getMethod("onTransact", String.class, String.class).invoke(null, logArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } else {
                String tag = TAG;
                // Logs the tag and message through a reflectively loaded logger
                try {
                    Object[] logArgs = new Object[2];
                    logArgs[1] = "onMinimizedClicked()";
                    logArgs[0] = tag;
                    int classSeed = 12209 - KeyEvent.getDeadChar(0, 0);
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classSeed,
                            (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 42,
                            (char) ExpandableListView.getPackedPositionGroup(0L)))
                            .getMethod("onTransact", String.class, String.class).invoke(null, logArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Invitees waiting for their device list, keyed by the customer guid that setupCall obtains.
     * onCustomerDevicesSynced takes an entry out once a non-empty device list arrives. Example:
     * setupCall for user U yields guid G, so G maps to U until devices for G are synced.
     */
    private final HashMap<String, UserIdentity> customerIdUserIdentityPendingInviteHashMap = new HashMap<>();

    protected void onReadyToClose() {
        // The SDK reports it has finished leaving, so the screen can close; finish calls leave
        // once more on the way.
        JitsiMeetLogger.i("SDK is ready to close");
        finish();
    }

    @Override
    public void onActivityResult(
            int requestCode,
            int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to super first, then to the SDK, so fragments and the SDK both see them.
        JitsiMeetActivityDelegate.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super is never called, so Back never finishes the activity directly; the SDK decides
        // what Back does.
        JitsiMeetActivityDelegate.onBackPressed();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the SDK sees new intents; the call fields set from the starting intent are not read
        // again.
        JitsiMeetActivityDelegate.onNewIntent(intent);
    }

    @Override
    protected void onUserLeaveHint() {
        // Leaving through Home switches to picture-in-picture; getJitsiConferenceOptions enables
        // the pip flag for every conference.
        if (jitsiView != null) {
            jitsiView.enterPictureInPicture();
        }
    }

    @Override
    public void requestPermissions(
            String[] permissions,
            int requestCode,
            PermissionListener listener) {
        // Permission requests go through the SDK delegate so it can route the result back to the
        // listener.
        JitsiMeetActivityDelegate.requestPermissions(this, permissions, requestCode, listener);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results go to super first, then to the delegate that holds the pending listener.
        JitsiMeetActivityDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void registerForBroadcastMessages() {
        // One filter with every BroadcastEvent.Type action, so every SDK event reaches
        // onBroadcastReceived; types without a case there are ignored.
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


        // The action name for the device-sync receiver above is decoded by cancel each time this
        // runs. These four signal actions go to handleIntent; JITSI_INVITE has no branch there, so
        // such intents only cause a session lookup.
        IntentFilter intentFilterForCallStates = new IntentFilter();
        intentFilterForCallStates.addAction(WebRtcSignal.JITSI_INVITE.action);
        intentFilterForCallStates.addAction(WebRtcSignal.CALL_ANSWER.action);
        intentFilterForCallStates.addAction(WebRtcSignal.CALL_RINGING.action);
        intentFilterForCallStates.addAction(WebRtcSignal.CALL_BYE.action);

        LocalBroadcastManager.getInstance(CnxComBaseApp
                .asInterface()).registerReceiver(callStateReceiver, intentFilterForCallStates);

    }

    private void onBroadcastReceived(Intent intent) {
        // A null intent is ignored; other event types fall through the switch without action.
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

        // An outgoing call never shows the incoming-call panel.
        lytIncomingCall.setVisibility(View.GONE);

        // Asks for a room for the local user; the success and failure handlers are attached before
        // the final onTransact() in the chain.
        getCallingApplicationLabel
                .INotificationSideChannel()
                .INotificationSideChannel(localUserIdentity, getTaskListener()
                ).asInterface(jitsiRoom -> {
            // The new room goes to onJitsiRoomCreated, which joins it and invites every other
            // participant.
            onJitsiRoomCreated(jitsiRoom);
        }).INotificationSideChannel(throwable -> {
            // The message comes from app resources and is passed, with the throwable's text and
            // this activity, to a helper found by reflection before the screen finishes.
            String errorMessage = CnxComBaseApp.INotificationSideChannel().getString(R.string.user_cannot_be_found);

            // Hidden helper, resolved at runtime
            try {
                ((Class<?>) ReflectionLoader.loadClass(8574, 8, (char) 37278))
                        .getMethod("asBinder", String.class, String.class, Activity.class)
                        .invoke(null, errorMessage, throwable.toString(), this);
            } catch (Throwable e) {
                // A cause present means the helper itself threw; it is rethrown unchecked instead
                // of the reflection wrapper.
                Throwable cause = e.getCause();
                throw rethrow$(cause != null ? cause : e);
            }

            /*  Finish this activity in case when something went wrong */
            finish();
        }).onTransact();

    }

    /**
     * Starts inviting one user. After logging it asks for the user's customer guid. A non-empty
     * guid is stored as a pending invite and handed to an instance found by reflection; an empty
     * guid records nothing, so onCustomerDevicesSynced later ignores that user. Lookup errors are
     * only logged.
     */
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
        getCallingApplicationLabel
                .INotificationSideChannel()
                .onTransact(userIdentity, getTaskListener())
                .asInterface(customerGuid -> {
                    // TextUtils.isEmpty treats null and "" alike, so neither leads to an invite.
                    if (!TextUtils.isEmpty(customerGuid)) {

                        try {
                            ((Class<?>) ReflectionLoader.loadClass(12209, 42, (char) 0))
                                    .getMethod("onTransact", String.class, String.class)
                                    .invoke(null, TAG, "customerGuid(" + customerGuid + ")");
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            throw rethrow$(cause != null ? cause : e);
                        }

                        // Stored before the guid is handed on, so a device list arriving for it
                        // finds the invitee; a later setupCall with the same guid replaces the
                        // entry.
                        customerIdUserIdentityPendingInviteHashMap.put(customerGuid, userIdentity);

                        // Hand the customer guid to a hidden instance resolved at runtime
                        Object hiddenInstance;
                        try {
                            // The instance comes from a static onTransact() on the loaded class;
                            // its onTransact(String) then receives the guid.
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
                .INotificationSideChannel(throwable -> {
                    // Failures are logged with the throwable and nothing else happens; no pending
                    // entry is created.
                    try {
                        ((Class<?>) ReflectionLoader.loadClass(12209, 42, (char) 0))
                                .getMethod("onTransact", String.class, String.class, Throwable.class)
                                .invoke(null, TAG, "setupCall error : " + throwable.getMessage(), throwable);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw rethrow$(cause != null ? cause : e);
                    }
                }).onTransact();
    }

    /**
     * Room of the outgoing conference, set by onJitsiRoomCreated. onCustomerDevicesSynced reads
     * its name for every device invite, so invites depend on this having been set.
     */
    private JitsiRoom jitsiRoom;

    /**
     * Every identity in the conference, the local user included. onJitsiRoomCreated invites each
     * non-local entry, access$6000 appends new ones, and onCustomerDevicesSynced sends the others
     * to each invitee.
     */
    private ArrayList<UserIdentity> participants;
    /**
     * When set, its title replaces the built call title and its guid goes into each new session
     * and invite signal.
     */
    private GroupChatInfo groupChatInfo;

    /**
     * Together with allowInviteAndAdd, decides whether the conference starts with video muted.
     */
    private boolean video;


    private void acceptJitsiCall(JitsiCallSession callSession) {
        // A null panel means onDestroy has run, and the click does nothing.
        if (lytIncomingCall != null) {
            // The answer is sent, and the session stored as confirmed, before the room is fetched,
            // so the remote side learns of the answer even if the lookup below fails.
            answerCall(callSession);
            lytIncomingCall.setVisibility(View.GONE);
            DesignTool.onTransact().readTypedObject();
            // The room is fetched by the session's room id for the session's local identity;
            // success joins it through onJoinedTo.
            getCallingApplicationLabel.INotificationSideChannel().onTransact(callSession.getJitsiRoomId(),
                    callSession.getLocalUserIdentity(),
                    getTaskListener()).
                    asInterface(room -> {
                         onJoinedTo(callSession, room);
                    }).INotificationSideChannel((error) -> {

                // On failure the app-resource title and the error message are passed, with this
                // activity, to a helper found by reflection, and the screen finishes.
                String errorTitle = CnxComBaseApp.INotificationSideChannel().getString(2131952795);
                String errorMsg = error.getMessage();
                // Target class and method are resolved at runtime
                try {
                    ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8574, 8, (char) 37278))
                            .getMethod("asBinder", String.class, String.class, Activity.class)
                            .invoke(null, errorTitle, errorMsg, this);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    throw rethrow$(cause != null ? cause : t);
                }
                finish();
            }).onTransact();
        }
    }

    private getCallingApplicationLabel.cancel getTaskListener() {
        // A new listener per request; it reports the caller inactive once the activity is
        // finishing or destroyed.
        return new getCallingApplicationLabel.cancel() {
            @Override
            public boolean isCallerActive() {
                return !isFinishing() && !isDestroyed();
            }

            // Ignored: this screen shows no loading indicator for these requests.
            @Override
            public void showLoader(boolean requestCompleted) {
            }
        };
    }

    private void onJitsiRoomCreated(JitsiRoom jitsiRoom) {
        // Stored before anything else, because onCustomerDevicesSynced uses it for every device
        // invite.
        this.jitsiRoom = jitsiRoom;
        try {
            // true enables the invite and add-people flags, since the caller of an outgoing
            // conference may add people.
            JitsiMeetConferenceOptions jitsiMeetConferenceOptions = getJitsiConferenceOptions(jitsiRoom, true);
            // A join or option failure is reported through the helper below, but invites are still
            // sent.
            if (jitsiView != null) {
                jitsiView.join(jitsiMeetConferenceOptions);
            }
        } catch (Exception e) {
            // Target class and method are resolved at runtime
            try {
                ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209, 42, (char) 0))
                        .getMethod("asBinder", Throwable.class)
                        .invoke(null, e);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                throw rethrow$(cause != null ? cause : t);
            }
        }

        // Example: participants [local, A, B] lead to setupCall(A) and setupCall(B).
        for (UserIdentity identity : participants) {
            if (!localUserIdentity.equals(identity)) {
                setupCall(identity);
            }
        }
    }

    private void onJoinedTo(JitsiCallSession callSession, JitsiRoom room) {
        // The session keeps the room, so later code reading the session sees the joined room.
        callSession.setJitsiRoom(room);
        room.setRoom(room.getRoom());

        try {
            // false disables invite and add-people for a joined incoming call, and also mutes
            // video, as setVideoMuted below shows.
            JitsiMeetConferenceOptions jitsiMeetConferenceOptions = getJitsiConferenceOptions(room, false);
            if (jitsiView != null)
                jitsiView.join(jitsiMeetConferenceOptions);
        } catch (Exception e) {
            // Target class and method are resolved at runtime
            try {
                ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209, 42, (char) 0))
                        .getMethod("asBinder", Throwable.class)
                        .invoke(null, e);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                throw rethrow$(cause != null ? cause : t);
            }
        }
    }

    private JitsiMeetConferenceOptions getJitsiConferenceOptions(JitsiRoom room,
                                                                 boolean allowInviteAndAdd) {
        try {
            // Two parts of the default title come from app string resources; the third gets a
            // trailing space appended.
            String secondPart = getString(2131952216);
            String thirdPart = getString(2131952373) + " ";
            String providerName = getResources().getString(2131953380);
            // The table holds six ints, which decode to twelve chars; the length argument is 2 + 8
            // = 10 when the resource string has at least two characters, so the first ten chars
            // are kept.
            String firstPart = onTransact(providerName.substring(0, 2).length() + 8,
                    new int[]{335719049, 841717977, 716425799, -535394204, 1591776376, 1184113950}).intern();
            // The parts are joined with single spaces; because the third part already ends in a
            // space, the title ends in one too.
            String callTitle = String.format("%1$s %2$s %3$s", firstPart, secondPart, thirdPart);
            // A group chat's title replaces the built title entirely.
            if (groupChatInfo != null) {
                callTitle = groupChatInfo.getTitle();
            }

            // An invalid bridge address makes new URL throw MalformedURLException, which leaves
            // through rethrow$ unchecked and is caught by the callers' catch (Exception).
            JitsiMeetConferenceOptions.Builder builder = new JitsiMeetConferenceOptions.Builder()
                    .setServerURL(new URL(room.getBridge()))
                    .setToken(room.getToken())
                    .setRoom(room.getRoom())
                    .setFeatureFlag("call-integration.enabled", false)
                    .setFeatureFlag("chat.enabled", false)
                    .setFeatureFlag("ios.recording.enabled", false)
                    .setFeatureFlag("android.screensharing.enabled", false)
                    .setFeatureFlag("live-streaming.enabled", false)
                    .setFeatureFlag("lobby-mode.enabled", false)
                    .setFeatureFlag("meeting-name.enabled", false)
                    .setFeatureFlag("meeting-password.enabled", false)
                    .setFeatureFlag("raise-hand.enabled", false)
                    .setFeatureFlag("reactions.enabled", false)
                    .setFeatureFlag("welcomepage.enabled", false)
                    .setFeatureFlag("help.enabled", false)
                    .setFeatureFlag("close-captions.enabled", false)
                    .setFeatureFlag("calendar.enabled", false)
                    .setFeatureFlag("pip.enabled", true)
                    .setFeatureFlag("add-people.enabled", allowInviteAndAdd)
                    .setFeatureFlag("invite.enabled", allowInviteAndAdd)
                    .setFeatureFlag("meeting-name.enabled", true)
                    .setConfigOverride("callDisplayName", callTitle)
                    .setConfigOverride("enableFeaturesBasedOnToken", true)
                    .setConfigOverride("disableThirdPartyRequests", true)
                    .setConfigOverride("defaultRemoteDisplayName", "conNEXT User")
                    .setVideoMuted(!allowInviteAndAdd || !video);

            // Video is muted unless invites are allowed and video was requested. Example: outgoing
            // with video true gives !true || !true = false, so video is on; a joined incoming call
            // gives !false = true, so muted whatever video is.
            return builder.build();
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    public void onCustomerDevicesSynced(String customerId, ArrayList<CnxComDeviceInfo> cnxComDeviceInfoArrayList)
    {
        // Sends a Jitsi invite to each device of one pending invitee. The work is posted to the
        // same reflective dispatcher as onHangUpClicked; the task checks the activity is alive and
        // the customer is pending, builds one session and one JITSI_INVITE signal per device, and
        // writes the call history once.
        try {
            // dispatcher the invite work is posted to, resolved reflectively
            Object dispatcher;
            try {
                dispatcher = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8188
                        - View.resolveSizeAndState(0, 0, 0), 11 - ImageFormat.getBitsPerPixel(0),
                        (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 9217)))
                        .getMethod("asInterface", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Runnable runnable = () -> {
                try {
                    // The task may run after the screen has started closing; a finishing or
                    // destroyed activity sends nothing.
                    if (isFinishing() || isDestroyed())
                        return;
                    // Both parity branches make the same test: a customer with no pending invite,
                    // such as one already served, is ignored.
                    int check = INotificationSideChannel$Stub + 9;
                    onTransact = check % 128;
                    if (check % 2 != 0) {
                        boolean pending = customerIdUserIdentityPendingInviteHashMap.containsKey(customerId);
                        if (!pending)
                            return;
                    } else if (!customerIdUserIdentityPendingInviteHashMap.containsKey(customerId)) {
                        return;
                    }

                    // An empty or null list leaves the pending entry in place, so a later sync for
                    // the same customer can still send the invites.
                    if(cnxComDeviceInfoArrayList != null && cnxComDeviceInfoArrayList.size() > 0)
                    {
                        // One UUID per sync is shared by all of its device calls; each device
                        // reference appends a decoded separator and the device id. Example: UUID u
                        // with devices d1 and d2 gives u+sep+d1 and u+sep+d2.
                        String callReferenceValue = UUID.randomUUID().toString();
                        UserIdentity userIdentity = customerIdUserIdentityPendingInviteHashMap.get(customerId);
                        // Removed before any signal goes out, so a repeated sync for the same
                        // customer finds nothing pending and sends no second round.
                        customerIdUserIdentityPendingInviteHashMap.remove(customerId);
                        if(userIdentity != null) {
                            JSONArray participantsJSONArray = new JSONArray();

                            // The invitee is left out of the participant list sent to them.
                            // Example: participants [local, A, B] inviting B send the identities
                            // of local and A.
                            for(UserIdentity participant : this.participants)
                            {
                                if(participant.equals(userIdentity))
                                    continue;
                                participantsJSONArray.put(participant.getUserIdentity());
                            }
                            // the call history entry is written once, for the first device reached
                            boolean historyRecorded = false;
                            for (CnxComDeviceInfo cdi : cnxComDeviceInfoArrayList) {
                                // Null device entries are skipped.
                                if (cdi == null)
                                    continue;
                                // call reference for the individual device call
                                String callRef = callReferenceValue + onTransact(getPackageName().length() - 21,
                                        new int[]{790961503, -463117546}).intern() + cdi.getDeviceId();

                                // The session is stored in the transient map before its signal is
                                // sent, so an answer or bye arriving straight after the send can
                                // be matched by handleIntent.
                                JitsiCallSession jitsiCallSession = new JitsiCallSession();
                                jitsiCallSession.setCallReferenceValue(callRef);
                                jitsiCallSession.setLocalUserIdentity(localUserIdentity);
                                jitsiCallSession.setRemoteUserIdentity(userIdentity);
                                jitsiCallSession.setRemoteDeviceGuid(cdi.getDeviceId());
                                jitsiCallSession.setJitsiRoomId(jitsiRoom.getRoom());
                                jitsiCallSession.setJitsiRoom(jitsiRoom);
                                jitsiCallSession.setAllParticipants(this.participants);
                                if(groupChatInfo != null) {
                                    jitsiCallSession.setGroupChatInfo(groupChatInfo);
                                    jitsiCallSession.setGroupChatGuid(groupChatInfo.getGuid());
                                }
                                putTransientJitsiCall(userIdentity.getUserIdentity(), callRef, jitsiCallSession);
                                // The signal data holds the device call reference, the group guid
                                // if any, the room name, a value fetched by reflection, the device
                                // id, a fetched long plus 30, a false flag and the participant
                                // array, each under a decoded key.
                                JSONObject signalDataJsonObject = null;
                                try {
                                    signalDataJsonObject = new JSONObject();

                                    signalDataJsonObject.put(cancel(new char[4],
                                            new char[]{'\uad55', '\u7f6b', '\u7c39', '\ue8fd'},
                                            getApplicationInfo().targetSdkVersion - 34,
                                            new char[]{'\ucba2', '\u9aab', '\u6949', '\u74a6', '\u5978', '\ucb90',
                                                    '\uf3e7', '\u22fc', '\u1f0c', '\u23f0', '\uab79', '\u3233',
                                                    '\ucc26', '\ufb67', '\uf9b0', '\uf74b', '\u4e25', '\u1eaf'},
                                            (char) (getApplicationInfo().targetSdkVersion + 64858)).intern(), callRef);


                                    if(groupChatInfo != null ) {
                                        signalDataJsonObject.put(onTransact(getResources().getString(2131951662)
                                                        .substring(0, 38).codePointAt(21) - 32,
                                                new int[]{1442856752, 389402684, 1265837615, 763717270,
                                                        -172461671, 386738478, -677591509, -881224376}).intern(),
                                                groupChatInfo.getGuid());
                                    }
                                    signalDataJsonObject.put(cancel(new char[4],
                                            new char[]{'\u5fb4', '\uccd7', '\u264a', '\u3c7c'},
                                            getApplicationInfo().targetSdkVersion - 34,
                                            new char[]{'\ud48e', '\uc9d5', '\u61c6', '\u906f'},
                                            (char) (getResources().getString(2131951735).substring(0, 88)
                                                    .codePointAt(37) + 31681)).intern(), jitsiRoom.getRoom());

                                    String resolvedKey = cancel(new char[4],
                                            new char[]{'\ua075', '\u638c', '\ub45e', '\u8507'},
                                            getApplicationInfo().targetSdkVersion - 34,
                                            new char[]{'\udbbf', '\uc969', '\ub8c7', '\udd4b', '\u1a84', '\u7e62',
                                                    '\uc452', '\u8376', '\uae0a', '\u9342', '\u0de6', '\u9031',
                                                    '\ub8be', '\u905d', '\ubd7b', '\u5158'},
                                            (char) (getResources().getString(2131953976).substring(0, 3)
                                                    .codePointAt(1) + 1888)).intern();
                                    Object resolvedValue;
                                    try {
                                        resolvedValue = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                                                ExpandableListView.getPackedPositionChild(0L) + 5438,
                                                28 - (android.os.Process.myPid() >> 22),
                                                (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                                                .getMethod("INotificationSideChannel$_Parcel", null).invoke(null, null);
                                    } catch (Throwable t) {
                                        Throwable cause = t.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw t;
                                    }
                                    // The value is put as returned by the static
                                    // INotificationSideChannel$_Parcel() on the loaded class.
                                    signalDataJsonObject.put(resolvedKey, resolvedValue);
                                    signalDataJsonObject.put(cancel(new char[4],
                                            new char[]{'\ub127', '\u28f8', '\u8d55', '\ue62f'},
                                            getPackageName().codePointAt(19) - 111,
                                            new char[]{'\u99b4', '\u4d4d', '\ub09b', '\uf2a4', '\ue4d7', '\u13be',
                                                    '\u7626', '\udaeb', '\u9d0b', '\ua6b2', '\ud804', '\ud30b',
                                                    '\ubbbd', '\u1555', '\uba9b', '\u9d42'},
                                            (char) (getResources().getString(2131954020).substring(0, 3).length()
                                                    + 12170)).intern(), cdi.getDeviceId());

                                    String offsetKey = cancel(new char[4],
                                            new char[]{'\u9099', '\ub7b9', '\uaf5f', '\u973d'},
                                            Color.red(0),
                                            new char[]{'\u4a4a', '\u8ea2', '\u26ca', '\u77e7', '\u30eb', '\u9e58',
                                                    '\u7211', '\u97ee', '\uf644', '\udc23', '\u1805', '\u2fb6',
                                                    '\ud450', '\u734d'},
                                            (char) (15791 - TextUtils.getTrimmedLength(""))).intern();
                                    long offsetValue;
                                    try {
                                        int classId = 5437 - View.resolveSize(0, 0);
                                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        // The static cancelAll() result is unboxed from Long; a
                                        // null result would throw NullPointerException, which the
                                        // catch below reports.
                                        offsetValue = (Long) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId,
                                                (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 28,
                                                (char) TextUtils.getOffsetBefore("", 0)))
                                                .getMethod("cancelAll", null).invoke(null, null) + 30L;
                                    } catch (Throwable t) {
                                        Throwable cause = t.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw t;
                                    }
                                    signalDataJsonObject.put(offsetKey, offsetValue);
                                    signalDataJsonObject.put(onTransact(12 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                            new int[]{321972308, 1500365409, 1138899815, -1243158520,
                                                    -1267127494, 1946481143}).intern(), false);
                                    signalDataJsonObject.put(onTransact(getResources().getString(2131951859)
                                                    .substring(0, 6).length() + 6,
                                            new int[]{-170096142, -1361405156, -1999145410, 284815317,
                                                    -507421410, 13832633}).intern(), participantsJSONArray);

                                    // The outer message wraps the data object with the
                                    // JITSI_INVITE signal type under decoded keys.
                                    JSONObject signalNRJSONObject = new JSONObject();

                                    signalNRJSONObject.put(cancel(new char[4],
                                            new char[]{'\u4cb5', '\uc6b2', '\uc50f', '\u25c6'},
                                            getResources().getString(2131951659).substring(0, 43).length() - 43,
                                            new char[]{'\uf08b', '\u6cf2', '\u6122', '\ua57c'},
                                            (char) (getPackageName().codePointAt(6) + 50786)).intern(),
                                            WebRtcSignal.JITSI_INVITE.signalType);
                                    signalNRJSONObject.put(onTransact(getResources().getString(2131952981)
                                                    .substring(0, 2).length() + 5,
                                            new int[]{-1163913348, 1686319753, 1047967828, -887582304}).intern(),
                                            signalDataJsonObject);

                                    // The same JSON, both identities and the device reference are
                                    // also passed to getCallingApplicationLabel's request before
                                    // the reflective sender gets it.
                                    getCallingApplicationLabel.INotificationSideChannel().asInterface(signalNRJSONObject.toString(), userIdentity, localUserIdentity, callRef).onTransact();

                                    // The sender comes from a static INotificationSideChannel()
                                    // and receives the message through
                                    // asInterface(SignalModelInfo).
                                    Object signalSender;
                                    try {
                                        int classId = 8039 - View.MeasureSpec.getSize(0);
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        signalSender = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId,
                                                21 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                                (char) (38164 - (ViewConfiguration.getScrollBarSize() >> 8))))
                                                .getMethod("INotificationSideChannel", null).invoke(null, null);
                                    } catch (Throwable t) {
                                        Throwable cause = t.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw t;
                                    }
                                    SignalModelInfo signalModelInfo = new SignalModelInfo(signalNRJSONObject, userIdentity, localUserIdentity);
                                    try {
                                        Object[] sendArgs = {signalModelInfo};
                                        int classId = View.resolveSize(0, 0) + 8039;
                                        int classSize = 20 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId, classSize,
                                                (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
                                                        + 38163)))
                                                .getMethod("asInterface", SignalModelInfo.class).invoke(signalSender, sendArgs);
                                    } catch (Throwable t) {
                                        Throwable cause = t.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw t;
                                    }

                                    // History is written only for the first device whose signal
                                    // went out without an exception; later devices skip it. It is
                                    // recorded as an outgoing, failed call at invite time.
                                    if (!historyRecorded) {
                                        int historyCheck = onTransact + 37;
                                        INotificationSideChannel$Stub = historyCheck % 128;
                                        DesignTool.onTransact().cancel(jitsiCallSession, CallHistoryModelInfo.Result.FAILED, CallHistoryModelInfo.CallType.OUTGOING, CallHistoryModelInfo.DestinationType.SIP);
                                        historyRecorded = true;
                                    }
                                }
                                catch (Exception e)
                                {
                                    // A failure for one device is reported and the loop moves on
                                    // to the next; the failed device's session stays in the
                                    // transient map.
                                    try {
                                        Object[] reportArgs = {e};
                                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12208
                                                        - android.os.Process.getGidForName(""),
                                                android.os.Process.getGidForName("") + 43,
                                                (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                                .getMethod("asBinder", Throwable.class).invoke(null, reportArgs);
                                    } catch (Throwable t) {
                                        Throwable cause = t.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw t;
                                    }
                                }
                            }
                        }
                    }
                }
                catch (Throwable throwable)
                {
                    // Anything not caught above, including exceptions from reflection, leaves the
                    // task unchecked through rethrow$.
                    throw rethrow$(throwable);
                }
            };
            // The task is handed to the dispatcher's INotificationSideChannel(Runnable), as in
            // onHangUpClicked.
            try {
                Object[] postArgs = {runnable};
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8187
                        - TextUtils.lastIndexOf("", '0', 0), 12 - View.resolveSize(0, 0),
                        (char) (Color.argb(0, 0, 0, 0) + 9217))).getMethod("INotificationSideChannel", Runnable.class)
                        .invoke(dispatcher, postArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int check = onTransact + 3;
            INotificationSideChannel$Stub = check % 128;
            if (check % 2 == 0) {
            }
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    private void putJitsiCall(String callReferenceValue, JitsiCallSession jitsiCallSession) {
        // A null reference or session is ignored; a repeated reference replaces the stored
        // session.
        if (callReferenceValue != null && jitsiCallSession != null) {
            synchronized (callsHashMap) {
                callsHashMap.put(callReferenceValue, jitsiCallSession);
            }
        }
    }

    private void putTransientJitsiCall(String userIdentity, String callReferenceValue, JitsiCallSession jitsiCallSession) {
        // An empty user or reference, or a null session, is ignored.
        if (!TextUtils.isEmpty(userIdentity) && !TextUtils.isEmpty(callReferenceValue) && jitsiCallSession != null) {

            synchronized (transientCallsHashMap) {

                // The inner map is created on first use, so every stored user key holds a map.
                if (transientCallsHashMap.get(userIdentity) == null) {
                    HashMap<String, JitsiCallSession> callsHashMap = new HashMap<>();
                    transientCallsHashMap.put(userIdentity, callsHashMap);
                }

                transientCallsHashMap.get(userIdentity).put(callReferenceValue, jitsiCallSession);
            }

        }

    }

    private void removeTransientJitsiCallSession(String userIdentity, String callReferenceValue) {

        // Four cases: user and reference remove one session; user alone drops all that user's
        // sessions; reference alone searches every user; neither does nothing.
        synchronized (transientCallsHashMap) {

            if (!TextUtils.isEmpty(userIdentity)) {
                if (!TextUtils.isEmpty(callReferenceValue)) {
                    HashMap<String, JitsiCallSession> userJitsiCallSessionHashMap = transientCallsHashMap.get(userIdentity);
                    if (userJitsiCallSessionHashMap != null) {
                        userJitsiCallSessionHashMap.remove(callReferenceValue);
                    }
                } else {
                    transientCallsHashMap.remove(userIdentity);
                }
            } else {

                if (!TextUtils.isEmpty(callReferenceValue)) {
                    // With no user, the first inner map holding the reference loses it and the
                    // search stops; the user's now empty inner map stays, and still counts in
                    // transientCallsHashMap.size().
                    for (String userId : transientCallsHashMap.keySet()) {
                        HashMap<String, JitsiCallSession> userJitsiCallSessionHashMap = transientCallsHashMap.get(userId);
                        if (userJitsiCallSessionHashMap != null) {
                            if (userJitsiCallSessionHashMap.containsKey(callReferenceValue)) {
                                userJitsiCallSessionHashMap.remove(callReferenceValue);
                                break;
                            }
                        }
                    }
                }

            }
        }

    }

    private JitsiCallSession getTransientJitsiCallSession(String callReferenceValue) {
        JitsiCallSession jitsiCallSession = null;

        // An empty reference returns null without taking the lock.
        if (!TextUtils.isEmpty(callReferenceValue)) {
            synchronized (transientCallsHashMap) {
                // HashMap iteration order is unspecified, so if two users held the same reference
                // either session could come back.
                for (String userIdentity : transientCallsHashMap.keySet()) {
                    HashMap<String, JitsiCallSession> callsHashMap = transientCallsHashMap.get(userIdentity);
                    if (callsHashMap != null) {
                        if (callsHashMap.containsKey(callReferenceValue)) {
                            jitsiCallSession = callsHashMap.get(callReferenceValue);
                            break;
                        }
                    }
                }
            }
        }

        return jitsiCallSession;

    }

    private JitsiCallSession getJitsiCallSession(String callReferenceValue) {
        if (!TextUtils.isEmpty(callReferenceValue)) {
            // Confirmed calls are checked first, then transient ones. The lock order, callsHashMap
            // then transientCallsHashMap, is the same as in removeJitsiCallSession; taking them in
            // reverse elsewhere could deadlock.
            synchronized (callsHashMap) {
                JitsiCallSession jitsiCallSession = callsHashMap.get(callReferenceValue);
                if (jitsiCallSession == null) {
                    jitsiCallSession = getTransientJitsiCallSession(callReferenceValue);
                }
                return jitsiCallSession;
            }
        }

        return null;

    }

    private ArrayList<JitsiCallSession> getTransientJitsiCallSessionsArrayList(String userIdentity, String callReferenceValue) {
        ArrayList<JitsiCallSession> jitsiCallSessions = new ArrayList<>();

        // Returns the user's other device sessions, excluding the given reference; either argument
        // empty gives an empty list.
        if (!TextUtils.isEmpty(userIdentity) && !TextUtils.isEmpty(callReferenceValue)) {

            synchronized (transientCallsHashMap) {
                HashMap<String, JitsiCallSession> transientCallSessionsHashMap = transientCallsHashMap.get(userIdentity);
                if (transientCallSessionsHashMap != null) {
                    // Copying the values lets the caller hang sessions up, which changes the map,
                    // while walking the returned list.
                    ArrayList<JitsiCallSession> jitsiCallSessionArrayList = new ArrayList<>(transientCallSessionsHashMap.values());
                    for (JitsiCallSession jitsiCallSession : jitsiCallSessionArrayList) {
                        if (!callReferenceValue.equals(jitsiCallSession.getCallReferenceValue())) {
                            jitsiCallSessions.add(jitsiCallSession);
                        }
                    }
                }
            }

        }

        return jitsiCallSessions;

    }

    private void removeJitsiCallSession(String callReferenceValue) {
        if (callReferenceValue != null) {
            synchronized (callsHashMap) {
                // A reference found among confirmed calls is removed only there; the transient
                // maps are searched only when it is not confirmed.
                if (callsHashMap.containsKey(callReferenceValue)) {
                    callsHashMap.remove(callReferenceValue);
                } else{
                    removeTransientJitsiCallSession(null, callReferenceValue);
                }
            }
        }
    }

    /**
     * Hangs up the user's other device invites with false, so those hangups do not recurse back
     * here, then drops the user's whole inner map, the reference session included. Example:
     * devices d1, d2 and d3 with d1 answering send a bye to d2 and d3 and clear all three entries.
     */
    private void hangupOtherTransientCalls(JitsiCallSession referenceTransientCallSession, String reason){

        ArrayList<JitsiCallSession> transientCallSessions = getTransientJitsiCallSessionsArrayList(referenceTransientCallSession.getRemoteUserIdentity().getUserIdentity(), referenceTransientCallSession.getCallReferenceValue());
        for(JitsiCallSession jitsiCallSession: transientCallSessions){

            hangup(jitsiCallSession, reason, false);

        }

        removeTransientJitsiCallSession(referenceTransientCallSession.getRemoteUserIdentity().getUserIdentity(), null);

    }

    public void hangup(JitsiCallSession jitsiCallSession, String reason, boolean hangupTransientCalls) {
        try {

            // A null session makes the call a no-op.
            if (jitsiCallSession == null) {
                return;
            }

            // The stored instance is preferred so the reason, flags and status below land on the
            // object other code reads from the maps; the lookup is repeated with the same key.
            jitsiCallSession = getJitsiCallSession(jitsiCallSession.getCallReferenceValue()) != null ? getJitsiCallSession(jitsiCallSession.getCallReferenceValue()): jitsiCallSession;

            try {
                ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(View.getDefaultSize(0, 0) + 12209,
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 42,
                        (char) (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                        .getMethod("onTransact", String.class, String.class)
                        .invoke(null, TAG, "hangup --- " + jitsiCallSession.getCallReferenceValue());
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }

            try {

                JSONObject externalMessage = new JSONObject();
                JSONObject actionData = new JSONObject();
                // The session is updated and handed to
                // DesignTool.onTransact().INotificationSideChannel before the message is built, so
                // that copy already carries the bye state.
                jitsiCallSession.setReason(reason);

                jitsiCallSession.setLastSignalType(WebRtcSignal.CALL_BYE.signalType);
                jitsiCallSession.setHangUpLocally(true);
                DesignTool.onTransact().INotificationSideChannel(jitsiCallSession.getCallReferenceValue(), jitsiCallSession);

                // The action data holds the call reference, the reason, the device id when there
                // is one and a value fetched by reflection, each under a decoded key.
                actionData.put(cancel(new char[]{},
                        new char[]{},
                        getResources().getString(2131951735).substring(0, 88).length() - 88,
                        new char[]{}, (char) (getPackageName().length() + 64870)).intern(),
                        jitsiCallSession.getCallReferenceValue());
                actionData.put(cancel(new char[]{},
                        new char[]{},
                        getPackageName().codePointAt(3) - 46,
                        new char[]{},
                        (char) (getApplicationInfo().targetSdkVersion + 4402)).intern(), reason);

                // Only device-targeted calls have a remote device guid; without one the key is
                // left out.
                if (!TextUtils.isEmpty(jitsiCallSession.getRemoteDeviceGuid())) {
                    actionData.put(cancel(new char[]{},
                            new char[]{},
                            ExpandableListView.getPackedPositionChild(0L) + 1,
                            new char[]{}, (char) (getApplicationInfo().targetSdkVersion + 12139)).intern(),
                            jitsiCallSession.getRemoteDeviceGuid());
                }

                String deviceKey = cancel(new char[]{},
                        new char[]{},
                        getResources().getString(2131953556).substring(0, 3).codePointAt(1) - 100,
                        new char[]{}, (char) (getApplicationInfo().targetSdkVersion + 1938)).intern();
                Object deviceValue;
                try {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    deviceValue = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                            (ViewConfiguration.getTouchSlop() >> 8) + 5437,
                            27 - (byte) KeyEvent.getModifierMetaStateMask(),
                            (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1)))
                            .getMethod("INotificationSideChannel$_Parcel").invoke(null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                actionData.put(deviceKey, deviceValue);

                // The outer message holds the action data and the CALL_BYE signal type.
                externalMessage.put(onTransact(getResources().getString(2131953961).substring(0, 5).length() + 2,
                        new int[]{}).intern(), actionData);
                externalMessage.put(cancel(new char[]{},
                        new char[]{}, KeyEvent.keyCodeFromString(""),
                        new char[]{},
                        (char) (getResources().getString(2131954601).substring(6, 7).length() + 50884)).intern(),
                        WebRtcSignal.CALL_BYE.signalType);

                Object signalSender;
                try {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    signalSender = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                            TextUtils.lastIndexOf("", '0') + 8040,
                            20 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                            (char) (38165 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1))))
                            .getMethod("INotificationSideChannel").invoke(null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }

                // The bye goes from the session's local identity to its remote identity through
                // the reflectively found sender, as invites do.
                SignalModelInfo signalModelInfo = new SignalModelInfo(externalMessage, jitsiCallSession.getRemoteUserIdentity(), jitsiCallSession.getLocalUserIdentity());
                try {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                            8039 - KeyEvent.normalizeMetaState(0),
                            20 - KeyEvent.keyCodeFromString(""),
                            (char) (38163 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))))
                            .getMethod("asInterface", SignalModelInfo.class).invoke(signalSender, signalModelInfo);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }

                // Status 10 is set only after the bye was sent; it removes the session from the
                // invite dialog's list.
                jitsiCallSession.setLastStatusCode(10);

                // Sibling device invites are ended before this session is removed, because
                // hangupOtherTransientCalls finds the siblings by this session's user and
                // reference.
                if(hangupTransientCalls) {
                    hangupOtherTransientCalls(jitsiCallSession, reason);
                }

                // If building or sending throws, the error is reported and these last steps are
                // skipped, leaving the session stored with its reason and flags already set.
                removeJitsiCallSession(jitsiCallSession.getCallReferenceValue());

            } catch (Exception e) {
                try {
                    ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12208
                            - TextUtils.lastIndexOf("", '0', 0), View.combineMeasuredStates(0, 0) + 42,
                            (char) (ViewConfiguration.getEdgeSlop() >> 16)))
                            .getMethod("asBinder", Throwable.class).invoke(null, e);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }

        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }

    }

    // Rolling counters updated along the control flow

    public void answerCall(JitsiCallSession jitsiCallSession) {
        // Sends CALL_ANSWER for the session and records it as confirmed: status 9, the confirmed
        // flags and entry into callsHashMap. A null session does nothing; failures while building
        // or sending are reported, and the session is then not stored.
        try {
            int seq = onTransact + 61;
            INotificationSideChannel$Stub = seq % 128;
            int seqParity = seq % 2;
            if (jitsiCallSession != null) {
                String tag = TAG;
                String message = "answerCall --- " + jitsiCallSession.toString();
                try {
                    Object[] args = new Object[2];
                    args[1] = message;
                    args[0] = tag;
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    // The target class is resolved at runtime and its method called reflectively
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((fraction > 0.0F ? 1
                            : fraction == 0.0F ? 0 : -1) + 12209, 42 - (ViewConfiguration.getEdgeSlop() >> 16),
                            (char) (TextUtils.indexOf("", '0', 0, 0) + 1)))
                            .getMethod("onTransact", String.class, String.class).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                try {
                    JSONObject jSONObject = new JSONObject();
                    JSONObject jSONObject2 = new JSONObject();
                    // The start time is set here and again after sending; the later value is the
                    // one kept.
                    jitsiCallSession.setStartTime(SystemClock.elapsedRealtime());
                    jSONObject2.put(cancel(new char[]{},
                            new char[]{},
                            getResources().getString(2131951858).substring(24, 25).length() - 1,
                            new char[]{}, (char) (getPackageName().codePointAt(2) + 64791))
                            .intern(), jitsiCallSession.getCallReferenceValue());
                    // The device id is included only when the session has one.
                    if (!TextUtils.isEmpty(jitsiCallSession.getRemoteDeviceGuid())) {
                        jSONObject2.put(cancel(new char[]{},
                                new char[]{}, Drawable.resolveOpacity(0, 0),
                                new char[]{}, (char) (getApplicationInfo().targetSdkVersion + 12139)).intern(),
                                jitsiCallSession.getRemoteDeviceGuid());
                        int seq2 = INotificationSideChannel$Stub + 83;
                        onTransact = seq2 % 128;
                        int seq2Parity = seq2 % 2;
                    }
                    String key = cancel(new char[]{},
                            new char[]{},
                            getResources().getString(2131952964).substring(0, 3).length() - 3,
                            new char[]{}, (char) ((ViewConfiguration.getTouchSlop() >> 8) + 1972)).intern();
                    Object value;
                    try {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        value = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((uptimeMillis < 0L
                                ? -1 : uptimeMillis == 0L ? 0 : 1) + 5436,
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 28,
                                (char) (android.os.Process.myPid() >> 22)))
                                .getMethod("INotificationSideChannel$_Parcel", (Class[]) null)
                                .invoke(null, (Object[]) null);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    jSONObject2.put(key, value);
                    // The answer message wraps the action data with the CALL_ANSWER signal type,
                    // mirroring the shape hangup uses for bye.
                    jSONObject.put(onTransact(getResources().getString(2131951841).substring(0, 1).length() + 6,
                            new int[]{}).intern(), jSONObject2);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int floatSign = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    jSONObject.put(cancel(new char[]{}, new char[]{}, floatSign, new char[]{},
                            (char) (50886 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                            .intern(), WebRtcSignal.CALL_ANSWER.signalType);
                    Object signalingConnectionService;
                    try {
                        int classSeed = (ViewConfiguration.getEdgeSlop() >> 16) + 8039;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        signalingConnectionService = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                                classSeed,
                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 19,
                                (char) (38164 - View.resolveSizeAndState(0, 0, 0))))
                                .getMethod("INotificationSideChannel", (Class[]) null)
                                .invoke(null, (Object[]) null);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    SignalModelInfo signalModelInfo = new SignalModelInfo(jSONObject,
                            jitsiCallSession.getRemoteUserIdentity(), jitsiCallSession.getLocalUserIdentity());
                    try {
                        Object[] args2 = {signalModelInfo};
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(TextUtils.indexOf("", '0',
                                0) + 8040, 20 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                (char) (38164 - (KeyEvent.getMaxKeyCode() >> 16))))
                                .getMethod("asInterface", SignalModelInfo.class)
                                .invoke(signalingConnectionService, args2);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    // DesignTool.onTransact().asInterface receives the remote user's name and the
                    // call reference once the answer has been sent.
                    DesignTool.onTransact()
                            .asInterface(jitsiCallSession.getRemoteUserIdentity().getUserName(),
                            jitsiCallSession.getCallReferenceValue());
                    jitsiCallSession.setLastStatusCode(9);
                    jitsiCallSession.setCallConfirmed(true);
                    // The activity-wide flag that the power-button and reject-button handlers
                    // read.
                    this.callConfirmed = true;
                    jitsiCallSession.setStartTime(SystemClock.elapsedRealtime());
                    // Being in callsHashMap makes handleIntent ignore later answers for this
                    // reference.
                    putJitsiCall(jitsiCallSession.getCallReferenceValue(), jitsiCallSession);
                    return;
                } catch (Exception exc) {
                    try {
                        Object[] args3 = {exc};
                        int classSeed = (ViewConfiguration.getEdgeSlop() >> 16) + 12209;
                        float minVolume = AudioTrack.getMinVolume();
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classSeed,
                                42 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                .getMethod("asBinder", Throwable.class).invoke(null, args3);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                }
            }
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    /**
     * Handles the four call-signal actions for the session carried in the intent's extra; an
     * intent without that extra is ignored. The extra's reference is looked up in the confirmed
     * calls, then the transient ones.
     */
    private void handleIntent(Intent intent) {
        try {
            String action = intent.getAction();
            WebRtcCallSession parcelableExtra = (WebRtcCallSession) intent.getParcelableExtra(
                    onTransact(TextUtils.getTrimmedLength("") + 26, new int[]{}).intern());
            if (parcelableExtra != null) {
                int seq = INotificationSideChannel$Stub + 83;
                onTransact = seq % 128;
                JitsiCallSession jitsiCallSession;
                boolean isAnswer;
                // Both parity branches do the same lookup and action test.
                if (seq % 2 != 0) {
                    jitsiCallSession = getJitsiCallSession(parcelableExtra.getCallReferenceValue());
                    isAnswer = action.equals(WebRtcSignal.CALL_ANSWER.action);
                } else {
                    jitsiCallSession = getJitsiCallSession(parcelableExtra.getCallReferenceValue());
                    isAnswer = action.equals(WebRtcSignal.CALL_ANSWER.action);
                }
                if (isAnswer) {
                    // An unknown reference, or one already confirmed, is ignored; when several
                    // devices answer, only the first answer is acted on.
                    if (jitsiCallSession == null
                            || this.callsHashMap.containsKey(jitsiCallSession.getCallReferenceValue())) {
                        return;
                    }
                    int seq2 = onTransact + 53;
                    INotificationSideChannel$Stub = seq2 % 128;
                    int seq2Parity = seq2 % 2;
                    String str = TAG;
                    try {
                        Object[] args = new Object[2];
                        args[1] = "handleIntent ACTION_CALL_ANSWER";
                        args[0] = str;
                        int classSeed = MotionEvent.axisFromString("") + 12210;
                        int lengthSeed = ExpandableListView.getPackedPositionGroup(0L) + 42;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classSeed, lengthSeed,
                                (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))))
                                .getMethod("onTransact", String.class, String.class).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    // The answered session is marked confirmed with the same status and fields
                    // answerCall sets for an incoming call.
                    jitsiCallSession.setLastStatusCode(9);
                    jitsiCallSession.setCallConfirmed(true);
                    jitsiCallSession.setStartTime(SystemClock.elapsedRealtime());
                    // The user's other device invites are hung up first; that also drops the
                    // user's whole transient map, this session included, and putJitsiCall then
                    // stores it as confirmed, so it ends up in exactly one map.
                    hangupOtherTransientCalls(jitsiCallSession,
                            cancel(new char[]{},
                            new char[]{}, View.MeasureSpec.makeMeasureSpec(0, 0),
                            new char[]{}, (char) (35134 - (ViewConfiguration.getFadingEdgeLength() >> 16))).intern());
                    putJitsiCall(jitsiCallSession.getCallReferenceValue(), jitsiCallSession);
                    DesignTool.onTransact()
                            .asInterface(jitsiCallSession.getRemoteUserIdentity().getUserName(),
                            jitsiCallSession.getCallReferenceValue());
                    int seq3 = INotificationSideChannel$Stub + 35;
                    onTransact = seq3 % 128;
                    int seq3Parity = seq3 % 2;
                    return;
                }
                // Ringing sets status 2 only before confirmation, so a late ringing signal cannot
                // move an answered call back.
                if (action.equals(WebRtcSignal.CALL_RINGING.action)) {
                    if (jitsiCallSession != null) {
                        int seq4 = INotificationSideChannel$Stub + 41;
                        onTransact = seq4 % 128;
                        int seq4Parity = seq4 % 2;
                        if (!jitsiCallSession.isCallConfirmed()) {
                            jitsiCallSession.setLastStatusCode(2);
                        }
                    }
                } else if (action.equals(WebRtcSignal.CALL_BYE.action)) {
                    int seq6 = onTransact + 19;
                    INotificationSideChannel$Stub = seq6 % 128;
                    if (seq6 % 2 == 0) {
                    }
                    // An unknown reference falls back to the extra itself when it is a
                    // JitsiCallSession.
                    if (jitsiCallSession == null) {
                        int seq7 = INotificationSideChannel$Stub + 9;
                        onTransact = seq7 % 128;
                        int seq7Parity = seq7 % 2;
                        if (parcelableExtra instanceof JitsiCallSession) {
                            jitsiCallSession = (JitsiCallSession) parcelableExtra;
                        }
                    }
                    String str = TAG;
                    try {
                        Object[] args2 = new Object[2];
                        args2[1] = "handleIntent ACTION_CALL_BYE";
                        args2[0] = str;
                        double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        double quartSecDegrees2 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((quartSecDegrees
                                > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1) + 12209,
                                42 - (quartSecDegrees2 > 0.0 ? 1
                                : quartSecDegrees2 == 0.0 ? 0 : -1),
                                (char) (-1 - TextUtils.indexOf("", '0', 0))))
                                .getMethod("onTransact", String.class, String.class).invoke(null, args2);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    // With no session at all, the extra is marked ended and removed by reference;
                    // an error there is only logged.
                    if (jitsiCallSession == null) {
                        String message = "ACTION_CALL_BYE currentCall null, callSession is "
                                + String.valueOf(parcelableExtra.getClass());
                        try {
                            Object[] args3 = new Object[2];
                            args3[1] = message;
                            args3[0] = str;
                            int classSeed = 12209 - ExpandableListView.getPackedPositionType(0L);
                            float maxVolume = AudioTrack.getMaxVolume();
                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classSeed,
                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 41,
                                    (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                    .getMethod("onTransact", String.class, String.class).invoke(null, args3);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        try {
                            parcelableExtra.setLastStatusCode(10);
                            removeJitsiCallSession(parcelableExtra.getCallReferenceValue());
                        } catch (Exception e) {
                            String str4 = TAG;
                            try {
                                Object[] args4 = new Object[3];
                                args4[2] = e;
                                args4[1] = "ACTION_CALL_BYE error";
                                args4[0] = str4;
                                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12208
                                        - (byte) KeyEvent.getModifierMetaStateMask(),
                                        41 - TextUtils.lastIndexOf("", '0', 0, 0), (char) TextUtils.indexOf("", "", 0)))
                                        .getMethod("onTransact", String.class, String.class, Throwable.class)
                                        .invoke(null, args4);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                        }
                        // Only an incoming screen closes once both maps are empty; an outgoing
                        // screen stays open after its last invitee hangs up.
                        if (this.incoming && this.callsHashMap.size() == 0 && this.transientCallsHashMap.size() == 0) {
                            finish();
                        }
                        return;
                    }
                    // A known session takes the remote side's reason before its other device
                    // invites are hung up and it is removed.
                    jitsiCallSession.setLastStatusCode(10);
                    jitsiCallSession.setReason(parcelableExtra.getReason());
                    hangupOtherTransientCalls(jitsiCallSession,
                            cancel(new char[]{},
                            new char[]{},
                            ViewConfiguration.getFadingEdgeLength() >> 16,
                            new char[]{}, (char) (getApplicationInfo().targetSdkVersion - 34)).intern());
                    removeJitsiCallSession(jitsiCallSession.getCallReferenceValue());
                    // Same closing rule as the unknown-session path above.
                    if (this.incoming && this.callsHashMap.size() == 0 && this.transientCallsHashMap.size() == 0) {
                        finish();
                    }
                }
            }
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    private static char cancel_4;


    // Decodes an int-packed string with an 18-entry round-key block cipher.
    private static String onTransact(int length, int[] input) {

        // The block state lives in TrustedWebUtils' static fields, shared by every decode, so the
        // whole decode runs under that class's lock.
        synchronized (TrustedWebUtils.asBinder){
                char[] v = new char[4];
            char[] result = new char[input.length << 1];
            // Each call works on a clone of the static table, so whatever
            // TrustedWebUtils.asInterface does to the copy leaves the table unchanged for later
            // decodes.
            int[] keys = asInterface.clone();

            // Each block takes two ints and yields four chars. Example: six input ints make three
            // blocks and twelve chars.
            for (TrustedWebUtils.INotificationSideChannel = 0; TrustedWebUtils.INotificationSideChannel < input.length; TrustedWebUtils.INotificationSideChannel += 2){
                v[0] = (char) (input[TrustedWebUtils.INotificationSideChannel] >> 16);
                v[1] = (char) input[TrustedWebUtils.INotificationSideChannel];
                v[2] = (char) (input[TrustedWebUtils.INotificationSideChannel+1] >> 16);
                v[3] = (char) input[TrustedWebUtils.INotificationSideChannel+1];
                // Each 32-bit half is rebuilt from its two 16-bit chars.
                TrustedWebUtils.onTransact = (v[0] << 16) + v[1];
                TrustedWebUtils.cancel = (v[2] << 16) + v[3];
                TrustedWebUtils.asInterface(keys);
                // Sixteen Feistel rounds: the left half is XORed with the round key, the right
                // half with TrustedWebUtils.onTransact of the left, then the halves swap.
                for (int i=0; i<16; i++){
                    TrustedWebUtils.onTransact ^= keys[i];
                    TrustedWebUtils.cancel ^= TrustedWebUtils.onTransact(TrustedWebUtils.onTransact);
                    int tmp = TrustedWebUtils.onTransact;
                    TrustedWebUtils.onTransact = TrustedWebUtils.cancel;
                    TrustedWebUtils.cancel = tmp;
                }
                // The last round's swap is undone and the halves are XORed with keys 16 and 17,
                // the two table entries the rounds do not use.
                int tmp = TrustedWebUtils.onTransact;
                TrustedWebUtils.onTransact = TrustedWebUtils.cancel;
                TrustedWebUtils.cancel = tmp;
                TrustedWebUtils.cancel ^= keys[16];
                TrustedWebUtils.onTransact ^= keys[17];
                int temp = TrustedWebUtils.onTransact;
                int temp2 = TrustedWebUtils.cancel;
                v[0] = (char) (TrustedWebUtils.onTransact >>> 16);
                v[1] = (char) TrustedWebUtils.onTransact;
                v[2] = (char) (TrustedWebUtils.cancel >>> 16);
                v[3] = (char) TrustedWebUtils.cancel;
                TrustedWebUtils.asInterface(keys);
                result[TrustedWebUtils.INotificationSideChannel<<1] = v[0];
                result[(TrustedWebUtils.INotificationSideChannel<<1)+1] = v[1];
                result[(TrustedWebUtils.INotificationSideChannel<<1)+2] = v[2];
                result[(TrustedWebUtils.INotificationSideChannel<<1)+3] = v[3];
            }
            // length trims the result to the wanted size; it must not exceed twice the input
            // length, or new String throws IndexOutOfBoundsException.
            return new String(result, 0, length);
        }
    }
    @Override
    public Resources getResources() {
        // Every resource lookup in this class, including those inside decoder arguments, goes
        // through the wrapper from ResourcesWrapper.asBinder; both branches return the same
        // object, and only the counters differ.
        onTransact = (INotificationSideChannel$Stub + 29) % 128;


        Resources resources  = ResourcesWrapper.asBinder(super.getResources());
        onTransact = (INotificationSideChannel$Stub + 99) % 128;
        if (((INotificationSideChannel$Stub + 99) % 2 != 0 ? '(' : 27) != 27) {
            try {
                return resources;

            } catch (Throwable th) {
                throw th;

            }
        } else {
            return resources;
        }
    }

    // Decodes a char string with a rolling linear-congruential keystream.
    private static String cancel(char[] encArray, char[] decArray, int mode, char[] data, char str_data) {

        // The loop index and the working char live in launchAsTrustedWebActivity's static fields,
        // so decodes must not overlap; the lock serialises them.
        synchronized (launchAsTrustedWebActivity.INotificationSideChannel){
            // Both state arrays are cloned, so the caller's arrays are not changed; each needs at
            // least four entries, since indexes 0 to 3 are read and written.
            char[] decData = (char[])decArray.clone();
            char[] defData = (char[])encArray.clone();

            // str_data is folded into the first state char and mode is added to the third, so the
            // same data decodes differently for different seeds.
            decData[0] ^= str_data;
            defData[2] += mode;
            char[] widened_data = new char[data.length];

            for (launchAsTrustedWebActivity.onTransact = 0; launchAsTrustedWebActivity.onTransact < widened_data.length; launchAsTrustedWebActivity.onTransact++){

                int v = (launchAsTrustedWebActivity.onTransact + 2) % 4;
                int w = (launchAsTrustedWebActivity.onTransact + 3) % 4;

                // Each step multiplies one state char by 32718, adds a carry char, keeps the
                // remainder mod 65535 as the new state and the quotient as the next carry.
                launchAsTrustedWebActivity.asInterface = (char)((decData[(launchAsTrustedWebActivity.onTransact) % 4] * 32718 + defData[v]) % 65535);
                defData[w] = (char)((decData[w] * 32718 + defData[v]) / 65535);
                decData[w] = launchAsTrustedWebActivity.asInterface;
                // The output char is the new state XORed with the data char and the masks
                // asBinder, INotificationSideChannel and cancel_4; the output has as many chars as
                // data.
                widened_data[launchAsTrustedWebActivity.onTransact] = (char) (decData[w] ^ data[launchAsTrustedWebActivity.onTransact] ^ asBinder ^ INotificationSideChannel ^ cancel_4);

            }
            return new String(widened_data);
        }
    }

    static void asInterface() {
        // Assigns the key table and the masks both decoders read; they must be set before
        // onTransact(int, int[]) or cancel runs.
        asInterface = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        cancel_4 = '\0';
        asBinder = 0L;
        INotificationSideChannel = -1860187198;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate comes first so the activity is fully created before views, receivers and
        // the conference are set up.
        super.onCreate(savedInstanceState);

        // The screen has no layout among the resources: the conference view fills it and the incoming-call panel
        // (the caller's picture, the conference name, the call status, accept and reject buttons) lies over it.
        FrameLayout root = new FrameLayout(this);
        jitsiView = new JitsiMeetView(this);
        root.addView(jitsiView);
        lytIncomingCall = new RelativeLayout(this);
        LinearLayout panel = new LinearLayout(this);
        panel.setOrientation(LinearLayout.VERTICAL);
        imgContact = new CircularImageView(this, null);
        txtConferenceName = new TextView(this);
        txtCallStatus = new TextView(this);
        btnAcceptCall = new Button(this);
        btnRejectCancel = new Button(this);
        panel.addView(imgContact);
        panel.addView(txtConferenceName);
        panel.addView(txtCallStatus);
        panel.addView(btnAcceptCall);
        panel.addView(btnRejectCancel);
        lytIncomingCall.addView(panel);
        root.addView(lytIncomingCall);
        setContentView(root);

        // The accept button reads currentJitsiCallSession at click time, not when the listener is
        // set.
        btnAcceptCall.setOnClickListener(v -> acceptJitsiCall(currentJitsiCallSession));
        btnRejectCancel.setOnClickListener(v -> {
            // An unanswered incoming call is rejected with the rejected reason, its other device
            // invites included, and the screen closes; in any other state the button ends every
            // call through onHangUpClicked.
            if (incoming && !callConfirmed) {
                hangup(currentJitsiCallSession, WebRtcCallSession.CallByeReasonCodeRejected, true);
                finish();
            } else {
                onHangUpClicked(null);
            }
        });

        // The starting intent must be read before the receivers are registered and the conference
        // created, because createJitsiConference and onJitsiRoomCreated use localUserIdentity and
        // participants.
        readStartingIntent(getIntent());

        registerForBroadcastMessages();

        // The callback is registered on the listener before it starts, so no press is missed
        // between start and registration.
        powerKeyListener = new PowerKeyListener(this);
        homeKeyStart();
        powerKeyListener.startPowerButtonListener();

        // Incoming calls wait on the panel for accept or reject; outgoing ones start creating the
        // room at once.
        if (incoming) {
            lytIncomingCall.setVisibility(View.VISIBLE);
        } else {
            createJitsiConference();
        }
    }

    /**
     * Reads the local identity, the participants or group chat, video and, for an incoming call, its session from
     * the starting intent. Their extras are named by the app's hidden strings, as handleIntent's extra is; that data
     * is absent.
     */
    private void readStartingIntent(Intent intent) {
        throw new IllegalStateException("The conference screen's extra names are hidden data of the app, which is absent");
    }

    /** Invites one more contact to the running conference. */
    static void access$6000(JitsiCallActivity activity, UserIdentity userIdentity) {
        // An identity already present is not added twice, but setupCall runs either way, so
        // choosing an existing participant asks for their guid and invites them again.
        if (!activity.participants.contains(userIdentity)) {
            activity.participants.add(userIdentity);
        }
        activity.setupCall(userIdentity);
    }

    static HashMap<String, JitsiCallSession> _$$Nest$fgetcallsHashMap(JitsiCallActivity activity) {
        // Lets the dialog's nested listener read the confirmed-call map.
        return activity.callsHashMap;
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    /**
     * T is inferred as an unchecked type at each call site, so checked exceptions pass out of
     * methods that do not declare them; the RuntimeException return type lets callers write throw
     * rethrow$(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
