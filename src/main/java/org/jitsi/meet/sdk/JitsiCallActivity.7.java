package org.jitsi.meet.sdk;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import java.util.HashMap;
import net.dalnevex.client.android.activities.BaseActivity;
import net.dalnevex.client.android.call.models.JitsiCallSession;
import net.dalnevex.client.android.call.webrtc.WebRtcSignal;
import net.dalnevex.client.android.models.SignalModelInfo;
import net.dalnevex.client.android.models.WebRtcCallSession;
import o.DesignTool;
import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import org.json.JSONObject;

public class JitsiCallActivity extends BaseActivity implements JitsiMeetActivityInterface {
    private static int[] asInterface;
    // Rolling counters updated along the control flow
    private static int onTransact;
    protected static final String TAG;
    private static int INotificationSideChannel$Stub;
    private boolean incoming;
    private boolean callConfirmed;
    private final HashMap<String, JitsiCallSession> callsHashMap;
    private final HashMap<String, HashMap<String, JitsiCallSession>> transientCallsHashMap;

    public void answerCall(JitsiCallSession jitsiCallSession) {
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
                    jitsiCallSession.setStartTime(SystemClock.elapsedRealtime());
                    jSONObject2.put(cancel(new char[]{},
                            new char[]{},
                            getResources().getString(2131951858).substring(24, 25).length() - 1,
                            new char[]{}, (char) (getPackageName().codePointAt(2) + 64791))
                            .intern(), jitsiCallSession.getCallReferenceValue());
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
                    DesignTool.onTransact()
                            .asInterface(jitsiCallSession.getRemoteUserIdentity().getUserName(),
                            jitsiCallSession.getCallReferenceValue());
                    jitsiCallSession.setLastStatusCode(9);
                    jitsiCallSession.setCallConfirmed(true);
                    this.callConfirmed = true;
                    jitsiCallSession.setStartTime(SystemClock.elapsedRealtime());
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
                if (seq % 2 != 0) {
                    jitsiCallSession = getJitsiCallSession(parcelableExtra.getCallReferenceValue());
                    isAnswer = action.equals(WebRtcSignal.CALL_ANSWER.action);
                    ((JitsiCallActivity) null).super$hashCode();
                } else {
                    jitsiCallSession = getJitsiCallSession(parcelableExtra.getCallReferenceValue());
                    isAnswer = action.equals(WebRtcSignal.CALL_ANSWER.action);
                }
                if (isAnswer) {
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
                    jitsiCallSession.setLastStatusCode(9);
                    jitsiCallSession.setCallConfirmed(true);
                    jitsiCallSession.setStartTime(SystemClock.elapsedRealtime());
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
                        int trap = 59 / 0;
                    }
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
                        if (this.incoming && this.callsHashMap.size() == 0 && this.transientCallsHashMap.size() == 0) {
                            finish();
                        }
                        return;
                    }
                    jitsiCallSession.setLastStatusCode(10);
                    jitsiCallSession.setReason(parcelableExtra.getReason());
                    hangupOtherTransientCalls(jitsiCallSession,
                            cancel(new char[]{},
                            new char[]{},
                            ViewConfiguration.getFadingEdgeLength() >> 16,
                            new char[]{}, (char) (getApplicationInfo().targetSdkVersion - 34)).intern());
                    removeJitsiCallSession(jitsiCallSession.getCallReferenceValue());
                    if (this.incoming && this.callsHashMap.size() == 0 && this.transientCallsHashMap.size() == 0) {
                        finish();
                    }
                }
            }
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }
}
