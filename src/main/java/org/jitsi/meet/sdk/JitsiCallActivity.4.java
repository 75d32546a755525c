package org.jitsi.meet.sdk;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import java.net.URL;
import java.util.ArrayList;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.activities.BaseActivity;
import net.dalnevex.client.android.call.models.JitsiCallSession;
import net.dalnevex.client.android.call.models.JitsiRoom;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.UserIdentity;
import o.DesignTool;
import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.getCallingApplicationLabel;

public class JitsiCallActivity extends BaseActivity implements JitsiMeetActivityInterface {
    private static int INotificationSideChannel;
    private static int[] asInterface;
    private static int onTransact;
    private static int INotificationSideChannel$Stub;

    private JitsiMeetView jitsiView;
    private JitsiRoom jitsiRoom;

    private ArrayList<UserIdentity> participants;
    private GroupChatInfo groupChatInfo;

    private UserIdentity localUserIdentity;
    private boolean video;
    private RelativeLayout lytIncomingCall;


    private void acceptJitsiCall(JitsiCallSession callSession) {
        // Without the incoming-call layout the call is neither answered nor joined.
        if (lytIncomingCall != null) {
            answerCall(callSession);
            lytIncomingCall.setVisibility(View.GONE);
            DesignTool.onTransact().readTypedObject();
            getCallingApplicationLabel.INotificationSideChannel().onTransact(callSession.getJitsiRoomId(),
                    callSession.getLocalUserIdentity(),
                    getTaskListener()).
                    asInterface(room -> {
                         onJoinedTo(callSession, room);
                    }).INotificationSideChannel((error) -> {

                String errorTitle = CnxComBaseApp.INotificationSideChannel().getString(2131952795);
                String errorMsg = error.getMessage();
                // Target class and method are resolved at runtime
                try {
                    ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8574, 8, (char) 37278))
                            .getMethod("asBinder", String.class, String.class, Activity.class)
                            .invoke(null, errorTitle, errorMsg, this);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    // Reflective calls wrap failures in InvocationTargetException, so the
                    // underlying cause is rethrown instead of the wrapper when one exists.
                    throw rethrow$(cause != null ? cause : t);
                }
                // After the error is shown the activity closes, since there is no room to join.
                finish();
            }).onTransact();
        }
    }

    private getCallingApplicationLabel.cancel getTaskListener() {
        return new getCallingApplicationLabel.cancel() {
            @Override
            public boolean isCallerActive() {
                // Results are only delivered while the activity is neither finishing nor
                // destroyed.
                return !isFinishing() && !isDestroyed();
            }

            @Override
            public void showLoader(boolean requestCompleted) {
            }
        };
    }

    private void onJitsiRoomCreated(JitsiRoom jitsiRoom) {
        this.jitsiRoom = jitsiRoom;
        try {
            // The room creator may invite and add people; a joiner may not.
            JitsiMeetConferenceOptions jitsiMeetConferenceOptions = getJitsiConferenceOptions(jitsiRoom, true);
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

        // Runs even if the join above failed or the view was null; every participant other than
        // the local user gets setupCall. Throws if participants or localUserIdentity is null.
        for (UserIdentity identity : participants) {
            if (!localUserIdentity.equals(identity)) {
                setupCall(identity);
            }
        }
    }

    private void onJoinedTo(JitsiCallSession callSession, JitsiRoom room) {
        // The session keeps the joined room before the view joins it.
        callSession.setJitsiRoom(room);
        room.setRoom(room.getRoom());

        try {
            // Joining someone else's room, so invite and add-people stay off.
            JitsiMeetConferenceOptions jitsiMeetConferenceOptions = getJitsiConferenceOptions(room, false);
            // With no view the join is skipped silently.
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
            String secondPart = getString(2131952216);
            String thirdPart = getString(2131952373) + " ";
            String providerName = getResources().getString(2131953380);
            // The first argument is 2 + 8 = 10 when the provider name has at least two characters;
            // a shorter name makes substring throw, and that failure is rethrown below.
            String firstPart = onTransact(providerName.substring(0, 2).length() + 8,
                    new int[]{335719049, 841717977, 716425799, -535394204, 1591776376, 1184113950}).intern();
            String callTitle = String.format("%1$s %2$s %3$s", firstPart, secondPart, thirdPart);
            // A group chat's title replaces the composed three-part title.
            if (groupChatInfo != null) {
                callTitle = groupChatInfo.getTitle();
            }

            // Video always starts muted when joining an existing room (allowInviteAndAdd false);
            // otherwise it follows the video field.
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

            return builder.build();
        } catch (Throwable t) {
            // Any failure while building the options, including a malformed bridge URL, is
            // rethrown unchanged.
            throw rethrow$(t);
        }
    }
}
