package org.jitsi.meet.sdk;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import net.dalnevex.client.android.activities.BaseActivity;
import net.dalnevex.client.android.call.models.JitsiCallSession;
import net.dalnevex.client.android.call.models.JitsiRoom;
import net.dalnevex.client.android.call.webrtc.WebRtcSignal;
import net.dalnevex.client.android.models.CallHistoryModelInfo;
import net.dalnevex.client.android.models.CnxComDeviceInfo;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.SignalModelInfo;
import net.dalnevex.client.android.models.UserIdentity;
import o.DesignTool;
import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.getCallingApplicationLabel;
import org.json.JSONArray;
import org.json.JSONObject;

public class JitsiCallActivity extends BaseActivity implements JitsiMeetActivityInterface {
    private static int onTransact;
    private static int INotificationSideChannel$Stub;
    private GroupChatInfo groupChatInfo;

    private UserIdentity localUserIdentity;

    private ArrayList<UserIdentity> participants;

    /**
     * Pending invites keyed by customer id. An entry is consumed the first time that customer's
     * devices sync with a non-empty list.
     */
    private final HashMap<String, UserIdentity> customerIdUserIdentityPendingInviteHashMap;

    /**
     * Sends a call invite to every device of a customer whose invite is still pending, once that
     * customer's device list has been synced. The work is posted to a dispatcher rather than run
     * on the caller's stack. The pending entry is consumed, so a second sync for the same customer
     * sends nothing.
     */
    public void onCustomerDevicesSynced(String customerId, ArrayList<CnxComDeviceInfo> cnxComDeviceInfoArrayList)
    {
        try {
            // dispatcher the invite work is posted to, resolved reflectively
            Object dispatcher;
            try {
                dispatcher = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8188
                        - View.resolveSizeAndState(0, 0, 0), 11 - ImageFormat.getBitsPerPixel(0),
                        (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 9217)))
                        .getMethod("asInterface", null).invoke(null, null);
            } catch (Throwable e) {
                // Reflective calls wrap failures in an invocation wrapper. Rethrowing the cause
                // surfaces the real exception, and the wrapper itself is rethrown only when it
                // carries no cause.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Runnable runnable = () -> {
                try {
                    // The runnable runs later, and by then the activity may have been closed.
                    // Building call sessions for a dead activity is skipped.
                    if (isFinishing() || isDestroyed())
                        return;
                    int check = INotificationSideChannel$Stub + 9;
                    onTransact = check % 128;
                    if (check % 2 != 0) {
                        boolean pending = customerIdUserIdentityPendingInviteHashMap.containsKey(customerId);
                        int trap = 6 / 0;
                        if (!pending)
                            return;
                    } else if (!customerIdUserIdentityPendingInviteHashMap.containsKey(customerId)) {
                        return;
                    }

                    // A null or empty device list leaves the pending entry in place. A later sync
                    // that does report devices can then still send the invite.
                    if(cnxComDeviceInfoArrayList != null && cnxComDeviceInfoArrayList.size() > 0)
                    {
                        // One random reference is shared by every device reached in this sync.
                        // Each device's own reference below extends it, so all of them share this
                        // prefix.
                        String callReferenceValue = UUID.randomUUID().toString();
                        UserIdentity userIdentity = customerIdUserIdentityPendingInviteHashMap.get(customerId);
                        // The entry is removed before anything is sent. This limits the invite to
                        // one attempt per pending entry, even when sending to every device fails.
                        customerIdUserIdentityPendingInviteHashMap.remove(customerId);
                        // If the key existed but mapped to null, the entry is still removed and
                        // nothing is sent.
                        if(userIdentity != null) {
                            JSONArray participantsJSONArray = new JSONArray();

                            // The participant list sent to the invitee leaves out the invitee, as
                            // judged by UserIdentity.equals. An empty list is sent when the
                            // invitee is the only participant.
                            for(UserIdentity participant : this.participants)
                            {
                                if(participant.equals(userIdentity))
                                    continue;
                                participantsJSONArray.put(participant.getUserIdentity());
                            }
                            // the call history entry is written once, for the first device reached
                            boolean historyRecorded = false;
                            for (CnxComDeviceInfo cdi : cnxComDeviceInfoArrayList) {
                                // Null device entries are skipped without consuming the history
                                // write below.
                                if (cdi == null)
                                    continue;
                                // call reference for the individual device call
                                String callRef = callReferenceValue + onTransact(getPackageName().length() - 21,
                                        new int[]{790961503, -463117546}).intern() + cdi.asBinder();

                                JitsiCallSession jitsiCallSession = new JitsiCallSession();
                                jitsiCallSession.setCallReferenceValue(callRef);
                                jitsiCallSession.setLocalUserIdentity(localUserIdentity);
                                jitsiCallSession.setRemoteUserIdentity(userIdentity);
                                jitsiCallSession.setRemoteDeviceGuid(cdi.asBinder());
                                jitsiCallSession.setJitsiRoomId(jitsiRoom.getRoom());
                                jitsiCallSession.setJitsiRoom(jitsiRoom);
                                jitsiCallSession.setAllParticipants(this.participants);
                                if(groupChatInfo != null) {
                                    jitsiCallSession.setGroupChatInfo(groupChatInfo);
                                    jitsiCallSession.setGroupChatGuid(groupChatInfo.getGuid());
                                }
                                // The session is stored before any signal is built. If a later
                                // step throws, the session is still stored under the invitee and
                                // this reference.
                                putTransientJitsiCall(userIdentity.getUserIdentity(), callRef, jitsiCallSession);
                                // A failure while building or sending for one device is caught
                                // below and reported. The loop then continues with the next device
                                // instead of abandoning the rest.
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


                                    // Group fields are added only when the call belongs to a group
                                    // chat. One-to-one invites carry no group guid.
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
                                    signalDataJsonObject.put(resolvedKey, resolvedValue);
                                    signalDataJsonObject.put(cancel(new char[4],
                                            new char[]{'\ub127', '\u28f8', '\u8d55', '\ue62f'},
                                            getPackageName().codePointAt(19) - 111,
                                            new char[]{'\u99b4', '\u4d4d', '\ub09b', '\uf2a4', '\ue4d7', '\u13be',
                                                    '\u7626', '\udaeb', '\u9d0b', '\ua6b2', '\ud804', '\ud30b',
                                                    '\ubbbd', '\u1555', '\uba9b', '\u9d42'},
                                            (char) (getResources().getString(2131954020).substring(0, 3).length()
                                                    + 12170)).intern(), cdi.asBinder());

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

                                    // The outer object carries the signal type, JITSI_INVITE, plus
                                    // the per-device data object built above. The same outer
                                    // object is used for both the serialized form and
                                    // SignalModelInfo.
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

                                    // The signal is handed on as a serialized string together with
                                    // both identities and this device's reference.
                                    getCallingApplicationLabel.INotificationSideChannel().asInterface(signalNRJSONObject.toString(), userIdentity, localUserIdentity, callRef).onTransact();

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
                                    // A second delivery path receives the signal as an object
                                    // rather than a string. It is passed to the sender resolved
                                    // just above, so that lookup must stay ahead of this call.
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

                                    // Only one history entry is written per sync, however many
                                    // devices are reached. It is written by the first device whose
                                    // sends completed without throwing. If an earlier device
                                    // failed before this point, a later successful device writes
                                    // it instead.
                                    if (!historyRecorded) {
                                        int historyCheck = onTransact + 37;
                                        INotificationSideChannel$Stub = historyCheck % 128;
                                        // The entry records the session of the device that got
                                        // this far, as an outgoing call with result FAILED and
                                        // destination type SIP.
                                        DesignTool.onTransact().cancel(jitsiCallSession, CallHistoryModelInfo.Result.FAILED, CallHistoryModelInfo.CallType.OUTGOING, CallHistoryModelInfo.DestinationType.SIP);
                                        historyRecorded = true;
                                    }
                                }
                                catch (Exception e)
                                {
                                    // The exception is passed to a reflectively resolved handler.
                                    // If the handler itself throws, the outer catch stops the
                                    // whole runnable, so no further devices are tried.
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
                    throw rethrow$(throwable);
                }
            };
            // Posting is the only way the runnable runs. The activity state check inside it exists
            // because it runs after this method has returned.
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
                int length = ((Object[]) null).length;
            }
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    private JitsiRoom jitsiRoom;




}
