// Stand-in for the conference SDK's JitsiMeetOngoingConferenceService (the SDK runs on React Native, which is not
// part of this build): the SDK shows an ongoing-conference notification from a foreground service; with no
// conference media there is none to show or take down.
package org.jitsi.meet.sdk;

import android.content.Context;

import java.util.HashMap;

public class JitsiMeetOngoingConferenceService {

    public static void launch(Context context, HashMap<String, Object> extraData) {
    }

    public static void abort(Context context) {
    }
}
