/*
 * Declares the player State values and asBinder, a listener whose default methods send each
 * AudioTrackListener callback to one of its own abstract methods: finish goes to cancel, position
 * to asInterface and volume to INotificationSideChannel.
 */
package net.dalnevex.client.android.managers;

/**
 * Voice message player. Callers obtain the player itself through a hidden reflective look-up,
 * so only the listener type and the player states they compare against are declared here.
 */
public class AudioTrackManager {

    public enum State {
        IDLE, PLAYING, PAUSED, STOPPED
    }

    /** The player listener under the name callers use: volume, position and finish updates. */
    public interface asBinder extends AudioTrackListener {

        void INotificationSideChannel(float volume);

        void asInterface(long position);

        void cancel(boolean completed);

        @Override
        default void onFinished(boolean completed) {
            // Implementers only supply the three abstract methods. Each override passes its value
            // through unchanged.
            cancel(completed);
        }

        @Override
        default void onPositionChanged(long progress) {
            asInterface(progress);
        }

        @Override
        default void onVolumeChanged(float amp) {
            INotificationSideChannel(amp);
        }
    }
}
