/*
 * Runs the app's WebRTC call signalling as a process-wide singleton. The first getInstance call
 * registers a local receiver for incoming signals. Outgoing calls are stored and sent an invite.
 * Incoming invites create a stored session, ring back and open CallActivity. Answer and bye
 * signals, from the user or the other party, move a call's state, and ending a call removes it and
 * writes a call history row. The calls map, keyed by call reference, is the shared state, and
 * every access locks on it.
 */
package net.dalnevex.client.android.call.webrtc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.UUID;

import net.dalnevex.client.android.activities.CallActivity;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.interfaces.InCallActionListener;
import net.dalnevex.client.android.managers.AppManager;
import net.dalnevex.client.android.managers.XmppConnectionManager;
import net.dalnevex.client.android.models.CallHistoryModelInfo;
import net.dalnevex.client.android.models.SignalModelInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.models.WebRtcCallSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The WebRTC call service the call screen works with ({@link CallActivity.WebRtcCallService}): keeps the calls,
 * signals them over the app's XMPP connection and writes each ended call to the call history. The media engine
 * (WebRTC's native library) is not part of this build: calls carry no sound or video.
 *
 * A signal to send goes out as the local broadcast {@link #SEND_SIGNAL} with the signal under
 * {@link XmppConnectionManager#BUNDLE_SIGNAL}, for the XMPP connection to send as a stanza; a received signal comes
 * in as {@link XmppConnectionManager#RECEIVED_SIGNAL}. An invitation opens the call screen with the call under
 * {@link #EXTRA_CALL_SESSION}. The signal's own keys in the app are hidden data, which is absent: its JSON here is
 * {@code {"type": signal type, "data": {"callReferenceValue", "deviceGuid", "reason"}}}.
 */
public class WebRtcCallManager implements CallActivity.WebRtcCallService {

    /**
     * This is the action of the broadcast send() emits. The receiver that sends stanzas must
     * filter on this exact string.
     */
    public static final String SEND_SIGNAL = "net.dalnevex.client.android.send.signal";
    public static final String EXTRA_CALL_SESSION = "net.dalnevex.client.android.call.webrtc.call_session";

    /**
     * sendSignal writes these keys and onSignalReceived reads them. Both directions must spell
     * them the same.
     */
    static final String KEY_TYPE = "type";
    static final String KEY_DATA = "data";
    static final String KEY_CALL_REFERENCE = "callReferenceValue";
    static final String KEY_DEVICE_GUID = "deviceGuid";
    static final String KEY_REASON = "reason";

    /**
     * The singleton is created on the first getInstance call and never cleared, so its receiver
     * stays registered for the life of the process.
     */
    private static WebRtcCallManager instance;

    private final Context context;
    /**
     * The map keeps insertion order, so getWebRtcCalls lists the oldest call first. Putting a call
     * whose reference is already stored replaces the stored one.
     */
    private final LinkedHashMap<String, WebRtcCallSession> calls = new LinkedHashMap<>();

    private final BroadcastReceiver signalReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without a signal extra are dropped.
            SignalModelInfo signal = intent.getParcelableExtra(XmppConnectionManager.BUNDLE_SIGNAL);
            if (signal != null) {
                onSignalReceived(signal);
            }
        }
    };

    private WebRtcCallManager(Context context) {
        // The application context is kept so the singleton does not hold on to whichever Activity
        // created it.
        this.context = context.getApplicationContext();
        LocalBroadcastManager.getInstance(this.context).registerReceiver(signalReceiver,
                new IntentFilter(XmppConnectionManager.RECEIVED_SIGNAL));
    }

    /**
     * This is synchronized so two first callers on different threads share one instance. Only the
     * first caller's context is used.
     */
    public static synchronized WebRtcCallManager getInstance(Context context) {
        if (instance == null) {
            instance = new WebRtcCallManager(context);
        }
        return instance;
    }

    // ---- outgoing calls ----

    @Override
    public void placeCall(WebRtcCallSession callSession) {
        // A call with no reference gets a random UUID, because the reference is both the map key
        // and the id sent in every signal.
        if (TextUtils.isEmpty(callSession.getCallReferenceValue())) {
            callSession.setCallReferenceValue(UUID.randomUUID().toString());
        }
        callSession.setIncoming(false);
        callSession.setLastStatusCode(WebRtcCallSession.InvState.CALLING);
        // The call is stored before the invite goes out, so a ringing or answer reply can find it.
        putCall(callSession);
        sendSignal(callSession, WebRtcSignal.CALL_INVITE, null);
    }

    /** Calls to a phone number go through the SIP service, which is not part of this build. */
    @Override
    public void placeCall(Bundle args, String targetUrl) {
        throw new IllegalStateException("SIP calls need the SIP engine, which is not part of this build");
    }

    // ---- the user's actions ----

    @Override
    public void onAction(int action, WebRtcCallSession session) {
        if (session == null) {
            return;
        }
        // If the call is not stored (for example, already ended), the passed session is used.
        // hangup still signals bye for it and writes a history row for it.
        WebRtcCallSession call = getCall(session.getCallReferenceValue());
        if (call == null) {
            call = session;
        }
        // Reject, busy and terminate differ only in the reason code sent with the bye and stored
        // on the call.
        switch (action) {
            case InCallActionListener.TAKE_CALL:
                answer(call);
                break;
            case InCallActionListener.REJECT_CALL:
                hangup(call, WebRtcCallSession.CallByeReasonCodeRejected);
                break;
            case InCallActionListener.BUSY_HERE:
                hangup(call, WebRtcCallSession.CallByeReasonCodeBusy);
                break;
            case InCallActionListener.TERMINATE_CALL:
                hangup(call, WebRtcCallSession.CallByeReasonCodeTerminated);
                break;
            default:
                // Mute, audio routing, video, camera and recording act on media, which this build has none of.
                break;
        }
    }

    /** Sends a signal the call screen composed itself to the given party. */
    @Override
    public void onAction(int action, JSONObject data, UserIdentity sourceIdentity, UserIdentity callerIdentity) {
        // Other action codes and null data are ignored.
        if (action == InCallActionListener.CONNEX_COM_SIGNALING && data != null) {
            send(new SignalModelInfo(data, sourceIdentity, callerIdentity));
        }
    }

    private void answer(WebRtcCallSession call) {
        // endCall treats CONFIRMED as answered, and writeCallHistory measures duration from this
        // start time.
        call.setLastStatusCode(WebRtcCallSession.InvState.CONFIRMED);
        call.setStartTime(SystemClock.elapsedRealtime());
        sendSignal(call, WebRtcSignal.CALL_ANSWER, null);
    }

    /** Ends the call: tells the other party, forgets the call and writes it to the call history. */
    public void hangup(WebRtcCallSession call, String reason) {
        // The reason is set before the bye goes out, and endCall runs last, so the call is removed
        // and written to history only after the signal is sent.
        call.setHangUpLocally(true);
        call.setReason(reason);
        sendSignal(call, WebRtcSignal.CALL_BYE, reason);
        endCall(call);
    }

    private void endCall(WebRtcCallSession call) {
        // The answered flag is read before the status is overwritten with DISCONNECTED. Reading it
        // afterwards would always record FAILED.
        boolean answered = call.getLastStatusCode() == WebRtcCallSession.InvState.CONFIRMED;
        call.setLastStatusCode(WebRtcCallSession.InvState.DISCONNECTED);
        synchronized (calls) {
            calls.remove(call.getCallReferenceValue());
        }
        // The destination type is always SIP for calls ended here.
        writeCallHistory(call, answered ? CallHistoryModelInfo.Result.SUCCESSFUL : CallHistoryModelInfo.Result.FAILED,
                call.isIncoming() ? CallHistoryModelInfo.CallType.INCOMING : CallHistoryModelInfo.CallType.OUTGOING,
                CallHistoryModelInfo.DestinationType.SIP);
    }

    /** Writes the call to the call history; a call that was answered counts from its start until now. */
    public long writeCallHistory(WebRtcCallSession call, CallHistoryModelInfo.Result result,
                                 CallHistoryModelInfo.CallType type, CallHistoryModelInfo.DestinationType destinationType) {
        CallHistoryModelInfo history = new CallHistoryModelInfo();
        history.setCallReferenceValue(call.getCallReferenceValue());
        history.setLocalUserIdentity(call.getLocalUserIdentity());
        history.setRemotePartyIdentity(call.getRemoteUserIdentity());
        // The date is when the row is written, which is the call's end, not its start.
        history.setDate(new Date());
        // elapsedRealtime is unaffected by wall-clock changes. For example, a call answered 95,400
        // ms ago gives 95 s because integer division truncates. A start time of 0 or less gives 0.
        history.setDuration(call.getStartTime() > 0 ? (int) ((SystemClock.elapsedRealtime() - call.getStartTime()) / 1000) : 0);
        history.setType(type);
        history.setDestinationType(destinationType);
        history.setResult(result);
        return QueryDataSource.getInstance(context).getCallHistoryDatabaseController().insertOrUpdateCallHistory(history);
    }

    // ---- received signals ----

    void onSignalReceived(SignalModelInfo signal) {
        JSONObject json = signal.getSignalJsonObject();
        // A missing or unknown type matches no constant, and a missing data object is treated the
        // same: the signal is ignored.
        WebRtcSignal type = WebRtcSignal.fromSignalType(json.optString(KEY_TYPE));
        JSONObject data = json.optJSONObject(KEY_DATA);
        if (type == null || data == null) {
            return;
        }
        String callReference = data.optString(KEY_CALL_REFERENCE);
        WebRtcCallSession call = getCall(callReference);
        switch (type) {
            case CALL_INVITE:
                // An invite for a reference already stored is ignored, so a repeated invite does
                // not open a second call screen.
                if (call == null) {
                    onInvite(signal, data, callReference);
                }
                break;
            case CALL_RINGING:
                // Ringing only advances a call that is still CALLING, so a late ringing cannot
                // move an answered call back.
                if (call != null && call.getLastStatusCode() == WebRtcCallSession.InvState.CALLING) {
                    call.setLastStatusCode(WebRtcCallSession.InvState.RINGING);
                }
                break;
            case CALL_ANSWER:
                if (call != null) {
                    call.setLastStatusCode(WebRtcCallSession.InvState.CONFIRMED);
                    // The remote answer starts the duration clock when it is received here.
                    call.setStartTime(SystemClock.elapsedRealtime());
                }
                break;
            case CALL_BYE:
                // A remote bye stores the other party's reason and ends the call without sending a
                // bye back. JITSI_INVITE and the other unhandled types fall to default.
                if (call != null) {
                    call.setReason(data.optString(KEY_REASON));
                    endCall(call);
                }
                break;
            default:
                break;
        }
    }

    /** A new incoming call: rings back to the caller and opens the call screen. */
    private void onInvite(SignalModelInfo signal, JSONObject data, String callReference) {
        WebRtcCallSession call = new WebRtcCallSession();
        call.setCallReferenceValue(callReference);
        call.setIncoming(true);
        call.setRemoteUserIdentity(signal.getRemoteContactIdentity());
        call.setLocalUserIdentity(signal.getLocalUserIdentity());
        // An absent device GUID is stored as null.
        call.setRemoteDeviceGuid(data.optString(KEY_DEVICE_GUID, null));
        call.setLastStatusCode(WebRtcCallSession.InvState.INCOMING);
        // The call is stored before ringing is sent and before the screen opens, so a quick bye or
        // answer finds it.
        putCall(call);
        sendSignal(call, WebRtcSignal.CALL_RINGING, null);

        Intent intent = new Intent(context, CallActivity.class);
        // NEW_TASK is required because the activity is started from the application context rather
        // than from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_CALL_SESSION, call);
        context.startActivity(intent);
    }

    // ---- signalling ----

    private void sendSignal(WebRtcCallSession call, WebRtcSignal type, String reason) {
        try {
            JSONObject data = new JSONObject();
            data.put(KEY_CALL_REFERENCE, call.getCallReferenceValue());
            // Each signal carries this device's GUID so the other side can tell which device sent
            // it.
            data.put(KEY_DEVICE_GUID, AppManager.getDeviceGUID());
            if (reason != null) {
                data.put(KEY_REASON, reason);
            }
            JSONObject json = new JSONObject();
            json.put(KEY_TYPE, type.signalType);
            json.put(KEY_DATA, data);
            // The type of the last signal sent is recorded on the session before sending.
            call.setLastSignalType(type.signalType);
            send(new SignalModelInfo(json, call.getRemoteUserIdentity(), call.getLocalUserIdentity()));
        } catch (JSONException e) {
            // A JSON failure is turned into an unchecked exception, so callers need no handling.
            throw new IllegalStateException(e);
        }
    }

    private void send(SignalModelInfo signal) {
        Intent intent = new Intent(SEND_SIGNAL);
        intent.putExtra(XmppConnectionManager.BUNDLE_SIGNAL, signal);
        // A local broadcast only reaches receivers registered in this process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    // ---- calls ----

    private void putCall(WebRtcCallSession call) {
        synchronized (calls) {
            calls.put(call.getCallReferenceValue(), call);
        }
    }

    private WebRtcCallSession getCall(String callReference) {
        synchronized (calls) {
            // A null reference returns null instead of looking up a null key in the map.
            return callReference == null ? null : calls.get(callReference);
        }
    }

    @Override
    public ArrayList<WebRtcCallSession> getWebRtcCalls() {
        synchronized (calls) {
            // A copy is returned so callers can iterate it without holding the lock while calls
            // are added or removed.
            return new ArrayList<>(calls.values());
        }
    }

    /** An incoming call rings on this device until it is answered or ended. */
    @Override
    public boolean isLocalDeviceRinging() {
        for (WebRtcCallSession call : getWebRtcCalls()) {
            // Only incoming calls still in INCOMING count. Answering one moves it to CONFIRMED,
            // and ending one removes it, so either stops it ringing.
            if (call.isIncoming() && call.getLastStatusCode() == WebRtcCallSession.InvState.INCOMING) {
                return true;
            }
        }
        return false;
    }

    /** No ringtone plays in this build: an incoming call rings only by its state. */
    @Override
    public void stopRinging() {
    }

    // ---- media ----

    /** Without the media engine there is no video to send. */
    @Override
    public void setVideoEnabled(boolean enabled) {
    }

    /**
     * This is the one media control that acts. It switches the device speakerphone through
     * AudioManager whether or not a call exists.
     */
    @Override
    public void turnSpeakerOn(boolean on) {
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setSpeakerphoneOn(on);
    }

    /** Without the media engine there is no video to render. */
    @Override
    public void setLocalSurfaceViewRenderer(View renderer) {
    }

    /** Without the media engine there is no video to render. */
    @Override
    public void setRemoteSurfaceViewRenderer(View renderer, String callReference) {
    }
}
