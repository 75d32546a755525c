/*
 * Lazily created singleton that forwards call operations to the WebRtcCallManager fetched with the
 * application context: listing calls, hanging up, stopping ringing and writing call history. The
 * conference hang-up method works out the history entry from the session itself instead of taking
 * result and type from its caller.
 */
package o;

import java.util.List;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.call.models.JitsiCallSession;
import net.dalnevex.client.android.call.webrtc.WebRtcCallManager;
import net.dalnevex.client.android.models.CallHistoryModelInfo;
import net.dalnevex.client.android.models.WebRtcCallSession;

/**
 * The call manager as the conference screen (JitsiCallActivity) reaches it: a thin face over
 * {@link WebRtcCallManager}, which keeps the calls, hangs them up and writes the call history.
 */
public final class DesignTool {

    /**
     * Null until the first onTransact call, then set once and never replaced.
     */
    private static DesignTool instance;

    private final WebRtcCallManager callManager;

    private DesignTool(WebRtcCallManager callManager) {
        this.callManager = callManager;
    }

    /**
     * Synchronized so that two threads making the first call at the same time cannot build two
     * instances.
     */
    public static synchronized DesignTool onTransact() {
        if (instance == null) {
            instance = new DesignTool(WebRtcCallManager.getInstance(CnxComBaseApp.getContext()));
        }
        return instance;
    }

    /** The calls now kept. */
    public List<WebRtcCallSession> INotificationSideChannel() {
        return callManager.getWebRtcCalls();
    }

    /** Hangs the call up with the given reason. */
    public void asInterface(WebRtcCallSession session, String reason) {
        callManager.hangup(session, reason);
    }

    /** The call with this reference, from this user, was answered here: the ringing stops. */
    public void asInterface(String userName, String callReference) {
        // Stops ringing exactly as readTypedObject does.
        callManager.stopRinging();
    }

    /** An incoming call was taken: the ringing stops. */
    public void readTypedObject() {
        callManager.stopRinging();
    }

    /** Writes the call to the call history. */
    public void cancel(WebRtcCallSession session, CallHistoryModelInfo.Result result,
                       CallHistoryModelInfo.CallType callType, CallHistoryModelInfo.DestinationType destinationType) {
        callManager.writeCallHistory(session, result, callType, destinationType);
    }

    /**
     * The conference call with this reference was hung up here: it goes to the call history, as answered when it
     * was confirmed.
     */
    public void INotificationSideChannel(String callReference, JitsiCallSession session) {
        // A confirmed incoming session is written as SUCCESSFUL and INCOMING; an unconfirmed
        // outgoing one is written as FAILED and OUTGOING. The destination type is always SIP.
        boolean answered = session.isCallConfirmed();
        callManager.writeCallHistory(session,
                answered ? CallHistoryModelInfo.Result.SUCCESSFUL : CallHistoryModelInfo.Result.FAILED,
                session.isIncoming() ? CallHistoryModelInfo.CallType.INCOMING : CallHistoryModelInfo.CallType.OUTGOING,
                CallHistoryModelInfo.DestinationType.SIP);
    }
}
