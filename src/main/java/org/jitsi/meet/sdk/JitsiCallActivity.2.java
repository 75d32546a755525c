package org.jitsi.meet.sdk;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.stream.Collectors;
import net.dalnevex.client.android.activities.BaseActivity;
import net.dalnevex.client.android.call.models.JitsiCallSession;
import net.dalnevex.client.android.fragments.dialogs.AddContactToConferenceDialogFragment;
import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.models.WebRtcCallSession;
import o.DesignTool;
import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.combineArrayExtra;
import o.getContentPaddingTop;

import org.jitsi.meet.sdk.log.JitsiMeetLogger;

public class JitsiCallActivity extends BaseActivity implements JitsiMeetActivityInterface {
    private static int INotificationSideChannel;
    private static long asBinder;
    private static int[] asInterface;
    private static int onTransact;
    protected static final String TAG;
    private static int INotificationSideChannel$Stub;
    private UserIdentity localUserIdentity;

    private final HashMap<String, JitsiCallSession> callsHashMap;
    private final HashMap<String, HashMap<String, JitsiCallSession>> transientCallsHashMap;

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
            int unused = 25 / 0;
        }
    }

    protected void onInviteClicked(HashMap<String, Object> extraData) {
        AddContactToConferenceDialogFragment.newInstance(
                        this.localUserIdentity,
                        DesignTool.onTransact().INotificationSideChannel().stream().filter(session -> {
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
                            boolean isRemote = !identity.equals(localUserIdentity);
                            int nextCounter = onTransact + 75;
                            INotificationSideChannel$Stub = nextCounter % 128;
                            if (nextCounter % 2 == 0) {
                                ((JitsiCallActivity) null).super$hashCode();
                            }
                            return isRemote;
                        }).distinct().collect(Collectors.toList()),
                        combineArrayExtra.asBinder().onTransact(),
                        new AddContactToConferenceDialogFragment.onTransact() {
                            private static int stateCounter = 1;
                            private static long decodeKey = 8364684231006265602L;
                            private static int stepCounter;

                            @Override
                            public void onCloseClicked() {
                                int counter = stateCounter + 55;
                                stepCounter = counter % 128;
                            }

                            @Override
                            public void onIdentityEntered(UserIdentity addedUserIdentity, UserIdentity destinationUserIdentity) {
                                try {
                                    int counter = stateCounter + 31;
                                    stepCounter = counter % 128;
                                    if (destinationUserIdentity != null) {
                                        String simpleName = getClass().getSimpleName();
                                        String message = "onIdentityEntered " + destinationUserIdentity.getUserName();
                                        // Logs the tag and message through a reflectively loaded logger
                                        try {
                                            Object[] logArgs = new Object[2];
                                            logArgs[1] = message;
                                            logArgs[0] = simpleName;
                                            int classSeed = 12209 - TextUtils.indexOf("", "", 0);
                                            int classLength = (byte) KeyEvent.getModifierMetaStateMask() + 43;
                                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classSeed, classLength,
                                                    (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1)))
                                                    .getMethod("onTransact", String.class, String.class).invoke(null, logArgs);
                                        } catch (Throwable e) {
                                            Throwable cause = e.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e;
                                        }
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
                                    for (Object value : JitsiCallActivity._$$Nest$fgetcallsHashMap(JitsiCallActivity.this).values()) {
                                        JitsiCallSession call = (JitsiCallSession) value;
                                        if (!call.getRemoteUserIdentity().equals(selectedUser)) continue;
                                        int counter = stepCounter + 27;
                                        stateCounter = counter % 128;
                                        JitsiCallActivity.this.hangup(call,
                                                decodeString(55603 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                                new char[]{}).intern(), true);
                                        int exitCounter = stateCounter + 17;
                                        stepCounter = exitCounter % 128;
                                        return;
                                    }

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
                                synchronized (getContentPaddingTop.cancel) {
                                    getContentPaddingTop.onTransact = seed;
                                    char[] result = new char[encoded.length];
                                    getContentPaddingTop.INotificationSideChannel = 0;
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
                                throw (T) thrown;
                            }
                        }
                )
                .show(getSupportFragmentManager(), AddContactToConferenceDialogFragment.class.getName());
        int counter = INotificationSideChannel$Stub + 35;
        onTransact = counter % 128;
    }

    protected void onHangUpClicked(HashMap<String, Object> extraData) {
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
                HashMap<String, JitsiCallSession> calls = this.callsHashMap;
                if (calls != null) {
                    int checkCounter = INotificationSideChannel$Stub + 49;
                    onTransact = checkCounter % 128;
                    int size = calls.size();
                    if (checkCounter % 2 != 0) {
                        ((JitsiCallActivity) null).super$hashCode();
                    }
                    if (size > 0) {
                        ArrayList<JitsiCallSession> callList = new ArrayList<>();
                        for (String callRemoteJid : this.callsHashMap.keySet()) {
                            int loopCounter = onTransact + 83;
                            INotificationSideChannel$Stub = loopCounter % 128;
                            callList.add(this.callsHashMap.get(callRemoteJid));
                        }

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

                HashMap<String, HashMap<String, JitsiCallSession>> transientCalls = this.transientCallsHashMap;
                if (transientCalls != null && transientCalls.size() > 0) {
                    ArrayList<JitsiCallSession> transientCallList = new ArrayList<>();
                    for (String senderJid : this.transientCallsHashMap.keySet()) {
                        HashMap<String, JitsiCallSession> map = this.transientCallsHashMap.get(senderJid);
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
                int unused = 49 / 0;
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
}
