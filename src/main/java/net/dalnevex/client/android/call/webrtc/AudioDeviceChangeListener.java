package net.dalnevex.client.android.call.webrtc;

import java.util.HashSet;

public interface AudioDeviceChangeListener {
    void onAudioDeviceChanged(
            AppRTCAudioManager.AudioDevice selectedAudioDevice, HashSet<AppRTCAudioManager.AudioDevice> availableAudioDevices);
}
