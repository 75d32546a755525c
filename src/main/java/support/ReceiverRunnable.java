/*
 * Runnable that holds only the receiver given at construction and, when run, hands it to the
 * receiver class's static reset helper. The thread it runs on is chosen by whoever submits it.
 */
package support;

/**
 * Work of the XMPP connection's broadcast receiver taken off the main thread: resets the typing
 * state.
 */
public class ReceiverRunnable implements Runnable {
    private final net.dalnevex.client.android.managers.XmppConnectionManager$4 receiver;

    public ReceiverRunnable(net.dalnevex.client.android.managers.XmppConnectionManager$4 receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        net.dalnevex.client.android.managers.XmppConnectionManager$4.runResetTyping(receiver);
    }
}
