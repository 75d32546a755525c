/*
 * Declares INotificationSideChannel, a listener that turns AudioRecorderListener callbacks into
 * calls on its own two abstract methods: onState hands the status to asInterface, and onProgress
 * hands the duration to INotificationSideChannel.
 */
package net.dalnevex.client.android.managers;

/**
 * Voice message recorder. Callers obtain the recorder itself through a hidden reflective look-up,
 * so only the listener type they implement is declared here.
 */
public class AudioRecorderManager {

    /** The recorder listener under the name callers use: amplitude and elapsed-time updates. */
    public interface INotificationSideChannel extends AudioRecorderListener {

        void asInterface(int amplitude);

        void INotificationSideChannel(long elapsedTime);

        @Override
        default void onState(int status) {
            // The status value is passed on unchanged as the amplitude argument.
            asInterface(status);
        }

        @Override
        default void onProgress(long duration) {
            INotificationSideChannel(duration);
        }
    }
}
