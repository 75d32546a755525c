/*
 * Callback that receives the audio device now selected together with the set of audio devices
 * currently available.
 */
package net.dalnevex.client.android.call.webrtc;

import java.util.HashSet;

import net.dalnevex.client.android.webrtc.AppRTCAudioManager;

public interface AudioDeviceChangeListener {
    void onAudioDeviceChanged(
            AppRTCAudioManager.AudioDevice selectedAudioDevice, HashSet<AppRTCAudioManager.AudioDevice> availableAudioDevices);
}
