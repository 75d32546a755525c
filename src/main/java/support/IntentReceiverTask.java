/*
 * Runnable that captures a receiver and an intent at construction and, when run, passes both to
 * the receiver class's static dispatch helper. It holds no other state; which thread runs it is
 * decided by whoever submits it.
 */
package support;

import android.content.Intent;

/**
 * Work of the XMPP connection's broadcast receiver taken off the main thread: sends the chat
 * state the intent carries.
 */
public class IntentReceiverTask implements Runnable {
    private final net.dalnevex.client.android.managers.XmppConnectionManager$4 receiver;
    private final Intent intent;

    public IntentReceiverTask(net.dalnevex.client.android.managers.XmppConnectionManager$4 receiver, Intent intent) {
        this.receiver = receiver;
        this.intent = intent;
    }

    @Override
    public void run() {
        // The static helper takes the receiver explicitly, so nothing here depends on being inside
        // the receiver itself.
        net.dalnevex.client.android.managers.XmppConnectionManager$4.runDispatchGroupChatState(receiver, intent);
    }
}
