/*
 * Receives Smack carbon copies of the account's messages and processes each one on the executor
 * returned by access$300, passing it to access$1600 with true. invokeCarbonCopy is the static
 * bridge the lambda uses to reach the private receiveCarbonCopy.
 */
package net.dalnevex.client.android.managers;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.carbons.CarbonCopyReceivedListener;
import org.jivesoftware.smackx.carbons.packet.CarbonExtension;

public class XmppConnectionManager$11
    implements CarbonCopyReceivedListener
{
    final XmppConnectionManager this$0;

    XmppConnectionManager$11(XmppConnectionManager xmppconnectionmanager)
    {
        this$0 = xmppconnectionmanager;
    }

    @Override
    public void onCarbonCopyReceived(CarbonExtension.Direction direction, Message message, Message wrappingMessage)
    {
        // direction and wrappingMessage are dropped; only the inner message is processed.
        XmppConnectionManager.access$300().execute(() -> invokeCarbonCopy(this, message));
    }

    private void receiveCarbonCopy(Message message)
    {
        XmppConnectionManager.access$1600(this$0, message, true);
    }

    public static void invokeCarbonCopy(XmppConnectionManager$11 listener, Message message)
    {
        listener.receiveCarbonCopy(message);
    }
}
