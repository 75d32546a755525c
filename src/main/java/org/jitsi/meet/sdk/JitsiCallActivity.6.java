package org.jitsi.meet.sdk;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import java.util.ArrayList;
import java.util.HashMap;
import net.dalnevex.client.android.activities.BaseActivity;
import net.dalnevex.client.android.call.models.JitsiCallSession;
import net.dalnevex.client.android.call.webrtc.WebRtcSignal;
import net.dalnevex.client.android.models.SignalModelInfo;
import o.DesignTool;
import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import org.json.JSONObject;

public class JitsiCallActivity extends BaseActivity implements JitsiMeetActivityInterface {

    private static int INotificationSideChannel;

    private static int onTransact;

    protected static final String TAG;

    private static int INotificationSideChannel$Stub;

    private final HashMap<String, JitsiCallSession> callsHashMap;

    private final HashMap<String, HashMap<String, JitsiCallSession>> transientCallsHashMap;

    private void putJitsiCall(String callReferenceValue, JitsiCallSession jitsiCallSession) {
        if (callReferenceValue != null && jitsiCallSession != null) {
            synchronized (callsHashMap) {
                callsHashMap.put(callReferenceValue, jitsiCallSession);
            }
        }
    }

    private void putTransientJitsiCall(String userIdentity, String callReferenceValue, JitsiCallSession jitsiCallSession) {
        if (!TextUtils.isEmpty(userIdentity) && !TextUtils.isEmpty(callReferenceValue) && jitsiCallSession != null) {

            synchronized (transientCallsHashMap) {

                if (transientCallsHashMap.get(userIdentity) == null) {
                    HashMap<String, JitsiCallSession> callsHashMap = new HashMap<>();
                    transientCallsHashMap.put(userIdentity, callsHashMap);
                }

                transientCallsHashMap.get(userIdentity).put(callReferenceValue, jitsiCallSession);
            }

        }

    }

    private void removeTransientJitsiCallSession(String userIdentity, String callReferenceValue) {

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

        if (!TextUtils.isEmpty(callReferenceValue)) {
            synchronized (transientCallsHashMap) {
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

        if (!TextUtils.isEmpty(userIdentity) && !TextUtils.isEmpty(callReferenceValue)) {

            synchronized (transientCallsHashMap) {
                HashMap<String, JitsiCallSession> transientCallSessionsHashMap = transientCallsHashMap.get(userIdentity);
                if (transientCallSessionsHashMap != null) {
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
                if (callsHashMap.containsKey(callReferenceValue)) {
                    callsHashMap.remove(callReferenceValue);
                } else{
                    removeTransientJitsiCallSession(null, callReferenceValue);
                }
            }
        }
    }

    private void hangupOtherTransientCalls(JitsiCallSession referenceTransientCallSession, String reason){

        ArrayList<JitsiCallSession> transientCallSessions = getTransientJitsiCallSessionsArrayList(referenceTransientCallSession.getRemoteUserIdentity().getUserIdentity(), referenceTransientCallSession.getCallReferenceValue());
        for(JitsiCallSession jitsiCallSession: transientCallSessions){

            hangup(jitsiCallSession, reason, false);

        }

        removeTransientJitsiCallSession(referenceTransientCallSession.getRemoteUserIdentity().getUserIdentity(), null);

    }

    public void hangup(JitsiCallSession jitsiCallSession, String reason, boolean hangupTransientCalls) {
        try {

            if (jitsiCallSession == null) {
                return;
            }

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
                jitsiCallSession.setReason(reason);

                jitsiCallSession.setLastSignalType(WebRtcSignal.CALL_BYE);
                jitsiCallSession.setHangUpLocally(true);
                DesignTool.onTransact().INotificationSideChannel(jitsiCallSession.getCallReferenceValue(), jitsiCallSession);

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

                jitsiCallSession.setLastStatusCode(10);

                if(hangupTransientCalls) {
                    hangupOtherTransientCalls(jitsiCallSession, reason);
                }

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


}
