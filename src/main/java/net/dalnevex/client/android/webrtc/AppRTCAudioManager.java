package net.dalnevex.client.android.webrtc;

/**
 * Audio routing of WebRTC calls. Of the manager the sources hold only its audio focus listener
 * (AppRTCAudioManager$2) and the audio devices the call screens switch between.
 */
public class AppRTCAudioManager {

    /** The audio devices a call can be routed to. */
    public enum AudioDevice { SPEAKER_PHONE, WIRED_HEADSET, EARPIECE, BLUETOOTH, NONE }
}
