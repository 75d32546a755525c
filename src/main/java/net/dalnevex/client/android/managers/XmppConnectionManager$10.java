/*
 * Handles stanza acknowledgements from Smack by logging each stanza's id and passing the stanza to
 * ThreadPoolManager as an XmppConnectionManager$10$1 task, so database and network work runs off
 * the listener thread. decodeString builds the log tag and message prefix by running character
 * pairs through CharPairCipher with the four static keys.
 */
package net.dalnevex.client.android.managers;

import net.dalnevex.client.android.utils.LogUtil;

import decoding.CharPairCipher;

import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.Stanza;

class XmppConnectionManager$10
    implements StanzaListener
{
    private static int opCounter;
    /**
     * The four keys reach CharPairCipher.transform in the order keyD, keyA, keyC, keyB.
     */
    private static char keyA = 33867;
    private static char keyB = 63477;
    private static char keyC = 56557;
    private static char keyD = 11501;
    private static int opState = 1;
    final XmppConnectionManager this$0;

    XmppConnectionManager$10(XmppConnectionManager xmppconnectionmanager)
    {
        this$0 = xmppconnectionmanager;
    }

    @Override
    public void processStanza(Stanza stanza)
    {
        LogUtil.logD(decodeString(new char[0]).intern(), (new StringBuilder()).append(decodeString(new char[0]).intern()).append(stanza.getStanzaId()).toString());
        // The task receives this listener and reaches the owning XmppConnectionManager through its
        // this$0.
        ThreadPoolManager.getInstance().execute(new XmppConnectionManager$10$1(this, stanza));
        int counter = opCounter + 67;
        opState = counter % 128;
        int parity = counter % 2;
    }

    // Decodes an encoded string constant two characters at a time
    private static String decodeString(char encoded[])
    {
        int counter = opCounter + 19;
        opState = counter % 128;
        char pair[];
        char decoded[];
        int index;
        // Counter parity picks the start index: 1 when the counter is even, 0 when it is odd.
        if ((counter % 2 == 0 ? 1 : 0) != 0)
        {
            decoded = new char[encoded.length];
            pair = new char[4];
            index = 1;
        }
        else
        {
            decoded = new char[encoded.length];
            pair = new char[2];
            index = 0;
        }
        // Characters are transformed two at a time, so an array with an odd number of characters
        // left to process would read one past its end.
        for (; (index < encoded.length ? 0 : 1) != 1; index += 2)
        {
            int loopCounter = opState + 89;
            opCounter = loopCounter % 128;
            int loopParity = loopCounter % 2;
            pair[0] = encoded[index];
            int next = index + 1;
            pair[1] = encoded[next];
            CharPairCipher.transform(pair, keyD, keyA, keyC, keyB);
            decoded[index] = pair[0];
            decoded[next] = pair[1];
        }
        // The first decoded character holds the length
        char length = decoded[0];
        // The count char itself is excluded from the string, and so is anything after the count;
        // the count must not exceed the array length minus one.
        return new String(decoded, 1, length);
    }

}
