// Stand-in for the conference SDK's JitsiMeetConferenceOptions (the SDK runs on React Native, which is not part of
// this build): the options of a conference to join, built with its Builder.
package org.jitsi.meet.sdk;

import java.net.URL;
import java.util.HashMap;

public class JitsiMeetConferenceOptions {

    private final URL serverURL;
    private final String room;
    private final String token;
    private final boolean videoMuted;
    private final HashMap<String, Boolean> featureFlags;
    private final HashMap<String, Object> config;

    private JitsiMeetConferenceOptions(Builder builder) {
        serverURL = builder.serverURL;
        room = builder.room;
        token = builder.token;
        videoMuted = builder.videoMuted;
        featureFlags = new HashMap<>(builder.featureFlags);
        config = new HashMap<>(builder.config);
    }

    /**
     * The room is the only value that can be read back here; the server URL, token, video mute,
     * flags and overrides are stored, but nothing reads them, whereas the SDK turns them into its
     * conference props.
     */
    public String getRoom() {
        return room;
    }

    public static class Builder {
        private URL serverURL;
        private String room;
        private String token;
        private boolean videoMuted;
        private final HashMap<String, Boolean> featureFlags = new HashMap<>();
        private final HashMap<String, Object> config = new HashMap<>();

        public Builder setServerURL(URL serverURL) {
            this.serverURL = serverURL;
            return this;
        }

        public Builder setRoom(String room) {
            this.room = room;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setVideoMuted(boolean videoMuted) {
            this.videoMuted = videoMuted;
            return this;
        }

        public Builder setFeatureFlag(String flag, boolean value) {
            featureFlags.put(flag, value);
            return this;
        }

        public Builder setConfigOverride(String key, String value) {
            config.put(key, value);
            return this;
        }

        public Builder setConfigOverride(String key, boolean value) {
            config.put(key, value);
            return this;
        }

        public JitsiMeetConferenceOptions build() {
            return new JitsiMeetConferenceOptions(this);
        }
    }
}
