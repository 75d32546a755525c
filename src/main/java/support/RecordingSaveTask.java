/*
 * Runnable that holds only the call screen's receiver and, when run, passes it to that class's
 * static save helper. The thread it runs on is chosen by whoever submits it.
 */
package support;

/**
 * Work of the call screen's broadcast receiver taken off the main thread: saves the call recording.
 */
public class RecordingSaveTask implements Runnable {
    private final net.dalnevex.client.android.activities.CallActivity$19 receiver;

    public RecordingSaveTask(net.dalnevex.client.android.activities.CallActivity$19 receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        net.dalnevex.client.android.activities.CallActivity$19.runSaveCallRecording(receiver);
    }
}
