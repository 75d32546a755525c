// Stand-in for the conference SDK's AudioModeModule (the SDK runs on React Native, which is not part of this
// build): this build routes no conference audio through the platform's ConnectionService.
package org.jitsi.meet.sdk;

public class AudioModeModule {
    public static boolean useConnectionService() {
        // Fixed at false on every Android version.
        return false;
    }
}
