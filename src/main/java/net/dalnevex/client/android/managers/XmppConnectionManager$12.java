/*
 * Stops the XmppConnectionService that access$1700 returns from the owning XmppConnectionManager,
 * after logging a debug line. run returns early when there is no service, and any exception from
 * logging or stopSelf is logged rather than propagated. decodeString derives both log strings with
 * KeyStreamCipher and the static XOR values, and opCounter and opState are counters that both
 * methods update.
 */
package net.dalnevex.client.android.managers;

import net.dalnevex.client.android.services.XmppConnectionService;
import net.dalnevex.client.android.utils.LogUtil;

import decoding.KeyStreamCipher;

class XmppConnectionManager$12
    implements Runnable
{
    /**
     * xorKey, temp and xorChar are XORed into every output char; the char cast keeps only the low
     * 16 bits of the result.
     */
    private static long xorKey = -8502091877592764214L;
    private static int temp;
    private static int opState;
    private static char xorChar;
    private static int opCounter = 1;
    final XmppConnectionManager this$0;

    XmppConnectionManager$12(XmppConnectionManager xmppconnectionmanager)
    {
        try
        {
            this$0 = xmppconnectionmanager;
        }
        catch (Exception exception)
        {
            throw exception;
        }
    }

    @Override
    public void run()
    {
        int counter = opCounter + 65;
        opState = counter % 128;
        if ((counter % 2 != 0 ? 1 : 0) != 0)
        {
            XmppConnectionService service = XmppConnectionManager.access$1700(this$0);
            int check;
            try
            {
                int length = ((Object[]) null).length;
                check = service != null ? 72 : 29;
            }
            catch (Throwable throwable)
            {
                throw throwable;
            }
            if (check != 72)
            {
                return;
            }
        }
        else if ((XmppConnectionManager.access$1700(this$0) != null ? 77 : 20) == 20)
        {
            // With no service there is nothing to stop.
            return;
        }
        try
        {
            LogUtil.logD(decodeString(new char[0], '\0', new char[0], new char[0], 1021430158).intern(), decodeString(new char[0], '\0', new char[0], new char[0], 0).intern());
            // access$1700 is read again here rather than kept in a local, so stopSelf goes to the
            // service current at this point.
            XmppConnectionManager.access$1700(this$0).stopSelf();
        }
        catch (Exception exception)
        {
            // On failure the trailing counter update is skipped.
            LogUtil.printStackTrace(exception);
            return;
        }
        int endCounter = opState + 7;
        opCounter = endCounter % 128;
        if (endCounter % 2 == 0)
        {
        }
    }

    // Decodes an encoded string constant with a key stream
    private static String decodeString(char state[], char seed, char input[], char keys[], int offset)
    {
        int counter = opState + 75;
        opCounter = counter % 128;
        int parity = counter % 2;
        char stateCopy[];
        char keysCopy[];
        int index;
        int length;
        char output[];
        try
        {
            // state and keys are cloned, so neither the seeding below nor KeyStreamCipher.advance
            // changes the caller's arrays.
            stateCopy = state.clone();
            keysCopy = keys.clone();
            index = 0;
            // seed is XORed into state[0] and offset is added to keys[2], so keys needs at least
            // three elements.
            stateCopy[0] = (char) (seed ^ stateCopy[0]);
            keysCopy[2] += (char) offset;
            length = input.length;
            output = new char[length];
        }
        catch (Exception exception)
        {
            throw exception;
        }
        int loopCounter = opState + 29;
        opCounter = loopCounter % 128;
        int loopParity = loopCounter % 2;
        while ((index < length ? 98 : 60) == 98)
        {
            try
            {
                KeyStreamCipher.advance(stateCopy, keysCopy, index);
                // After each advance, position index takes state[(index + 3) % 4]; for example,
                // index 0 uses state[3] and index 1 uses state[0], so state needs four elements.
                output[index] = (char) (int) (input[index] ^ stateCopy[(index + 3) % 4] ^ xorKey ^ temp ^ xorChar);
                index++;
            }
            catch (Exception exception)
            {
                throw exception;
            }
        }
        return new String(output);
    }

}
