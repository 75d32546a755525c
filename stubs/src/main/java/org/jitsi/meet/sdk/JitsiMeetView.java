// Stand-in for the conference SDK's JitsiMeetView (the SDK runs on React Native, which is not part of this build):
// joins no media. Joining and leaving send the conference events the SDK would send as local broadcasts
// (CONFERENCE_WILL_JOIN and CONFERENCE_JOINED on join, CONFERENCE_TERMINATED on leave), so the host activity runs
// its part of a conference.
package org.jitsi.meet.sdk;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.HashMap;

public class JitsiMeetView extends FrameLayout {

    private static JitsiMeetView lastViewInstance;

    private String room;

    public JitsiMeetView(Context context) {
        super(context);
        lastViewInstance = this;
    }

    public static JitsiMeetView getLastViewInstance() {
        return lastViewInstance;
    }

    public void join(JitsiMeetConferenceOptions options) {
        room = options.getRoom();
        send(BroadcastEvent.Type.CONFERENCE_WILL_JOIN);
        send(BroadcastEvent.Type.CONFERENCE_JOINED);
    }

    public void leave() {
        if (room != null) {
            send(BroadcastEvent.Type.CONFERENCE_TERMINATED);
            room = null;
        }
    }

    /** Without the SDK's video there is no picture-in-picture window to enter. */
    public void enterPictureInPicture() {
    }

    /** The SDK asks its host for a participant's name; nothing among this project's callers supplies one. */
    public String getParticipantDisplayName(String participantId) {
        return null;
    }

    private void send(BroadcastEvent.Type type) {
        HashMap<String, Object> data = new HashMap<>();
        // Holds the room name, where the SDK's events carry the conference's full URL.
        data.put("url", room);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new BroadcastEvent(type, data).buildIntent());
    }
}
