/*
 * Callback contract for audio playback that reports the end of playback with a completion flag,
 * position updates and volume levels.
 */
package net.dalnevex.client.android.managers;

public interface AudioTrackListener {

    void onFinished(boolean completed);

    void onPositionChanged(long progress);

    void onVolumeChanged(float amp);

}
