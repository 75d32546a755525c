/*
 * Reads a Profile parcelable from the captured Intent and passes it to XmppConnectionManager
 * through access$700. The extra's key comes from decodeString, which looks up characters in the
 * static table id with a shift of 117 or 127 depending on counter parity. The flags
 * isEnabledReverse and isEnabledForward choose whether bytes, chars or ints supply the table
 * indexes.
 */
package net.dalnevex.client.android.managers;

import android.content.Intent;

import net.dalnevex.client.android.models.Profile;

class XmppConnectionManager$4$1
    implements Runnable
{
    private static int opCounter = 0;
    /**
     * While isEnabledReverse is true, decodeString reads only the bytes array and never consults
     * isEnabledForward.
     */
    private static boolean isEnabledReverse = true;
    private static boolean isEnabledForward = true;
    /**
     * Value subtracted from every table character in decodeString.
     */
    private static int index = 65;
    private static int opState = 1;
    private static char id[] = new char[0];
    final XmppConnectionManager$4 this$1;
    final Intent val$intent;

    XmppConnectionManager$4$1(XmppConnectionManager$4 owner, Intent intent)
    {
        try
        {
            this$1 = owner;
        }
        catch (Exception exception)
        {
            throw exception;
        }
        try
        {
            val$intent = intent;
            return;
        }
        catch (Exception exception)
        {
            throw exception;
        }
    }

    @Override
    public void run()
    {
        int counter = opCounter + 93;
        opState = counter % 128;
        Intent source;
        String key;
        // An even counter selects shift 117 and an odd one selects 127.
        if ((counter % 2 == 0 ? 4 : 39) != 39)
        {
            source = val$intent;
            key = decodeString(117, new byte[0], null, null);
        }
        else
        {
            source = val$intent;
            key = decodeString(127, new byte[0], null, null);
        }
        // getParcelableExtra returns null when the key is absent, and that null is passed on to
        // access$700 as is.
        Profile profile = (Profile) source.getParcelableExtra(key.intern());
        XmppConnectionManager.access$700(this$1.this$0, profile);
        int endCounter = opCounter + 93;
        opState = endCounter % 128;
        if ((endCounter % 2 == 0 ? 10 : 79) != 10)
        {
            return;
        }
        try
        {
            int length = ((Object[]) null).length;
            return;
        }
        catch (Throwable throwable)
        {
            throw throwable;
        }
    }

    // Decodes an encoded string constant from the character table
    private static String decodeString(int shift, byte bytes[], int ints[], char chars[])
    {
        char table[];
        int base;
        readTable:
        {
            int position;
            boolean forward;
            try
            {
                table = id;
                base = index;
                boolean reverse = isEnabledReverse;
                position = 0;
                if (reverse)
                {
                    // Leaving the labelled block sends decoding to the bytes path after it.
                    break readTable;
                }
                forward = isEnabledForward;
            }
            catch (Exception exception)
            {
                throw exception;
            }
            if (forward)
            {
                int length = chars.length;
                char result[] = new char[length];
                int charIndex = 0;
                while ((charIndex < length ? 1 : 0) != 0)
                {
                    int counter = opCounter + 57;
                    opState = counter % 128;
                    if (counter % 2 == 0)
                    {
                        result[charIndex] = (char) (table[chars[length * 1 - charIndex] << shift] >> base);
                        charIndex += 45;
                        continue;
                    }
                    // The chars path reads indexes from last to first and subtracts shift; for
                    // example, with length 3, position 0 reads chars[2].
                    result[charIndex] = (char) (table[chars[length - 1 - charIndex] - shift] - base);
                    charIndex++;
                }
                return new String(result);
            }
            // With neither flag set, ints supplies the indexes, again read from last to first.
            int length = ints.length;
            char result[] = new char[length];
            for (; position < length; position++)
            {
                result[position] = (char) (table[ints[length - 1 - position] - shift] - base);
            }
            return new String(result);
        }
        int counter = opState + 3;
        opCounter = counter % 128;
        if (counter % 2 != 0)
        {
        }
        int length = bytes.length;
        char result[] = new char[length];
        for (int byteIndex = 0; (byteIndex < length ? 1 : 0) == 1; byteIndex++)
        {
            // The bytes path adds shift where the other two paths subtract it. For example, bytes
            // {3, 5} with shift 127 and base 65 give result[0] = table[132] - 65 and result[1] =
            // table[130] - 65.
            result[byteIndex] = (char) (table[bytes[length - 1 - byteIndex] + shift] - base);
        }
        return new String(result);
    }

}
