/*
 * Reads a Profile parcelable from the captured Intent and passes it to access$800;
 * XmppConnectionManager$4$1 does the same with access$700. decodeString builds the key from the
 * static table id with offset 127. It chooses among bytes, ints and chars with the same flag rules
 * as $4$1, and any throwable it raises is rethrown unchanged through sneakyThrow. opCounter and
 * opState are counters updated along the way.
 */
package net.dalnevex.client.android.managers;

import android.content.Intent;

import net.dalnevex.client.android.models.Profile;

class XmppConnectionManager$4$2
    implements Runnable
{
    private static int opCounter = 1;
    /**
     * Subtracted from every looked-up table char; table chars below 187 wrap around in the char
     * cast.
     */
    private static int shift = 187;
    private static boolean isEnabledReverse = true;
    private static boolean isEnabledForward = true;
    private static int opState = 0;
    private static char id[] = new char[0];
    final XmppConnectionManager$4 this$1;
    final Intent val$intent;

    XmppConnectionManager$4$2(XmppConnectionManager$4 owner, Intent intent)
    {
        this$1 = owner;
        val$intent = intent;
    }

    @Override
    public void run()
    {
        int counter = opCounter + 109;
        opState = counter % 128;
        int parity = counter % 2;
        // The key always uses offset 127, unlike $4$1, which alternates between 117 and 127.
        Profile profile = (Profile) val$intent.getParcelableExtra(decodeString(127, new byte[0], null, null).intern());
        XmppConnectionManager.access$800(this$1.this$0, profile);
        int endCounter = opCounter + 73;
        opState = endCounter % 128;
        int endParity = endCounter % 2;
    }

    // Decodes an encoded string constant from the character table
    private static String decodeString(int offset, byte bytes[], int ints[], char chars[])
    {
        try
        {
            int state;
            Exception failure;
            try
            {
                state = opState;
            }
            catch (Exception exception)
            {
                failure = exception;
                throw failure;
            }
            int counter = state + 93;
            int nextCounter = counter % 128;
            char table[];
            int base;
            boolean reverse;
            try
            {
                opCounter = nextCounter;
                int parity = counter % 2;
                table = id;
                base = shift;
                reverse = isEnabledReverse;
            }
            catch (Exception exception)
            {
                failure = exception;
                throw failure;
            }
            int position = 0;
            // isEnabledReverse true means only the bytes array is read.
            if (reverse)
            {
                int length = bytes.length;
                char result[] = new char[length];
                int loopCounter = opCounter + 67;
                opState = loopCounter % 128;
                int loopParity = loopCounter % 2;
                int byteIndex = 0;
                while (true)
                {
                    if ((byteIndex < length ? 1 : 0) != 1)
                    {
                        String decoded = new String(result);
                        int endCounter = opCounter + 69;
                        opState = endCounter % 128;
                        if (endCounter % 2 != 0)
                        {
                            try
                            {
                                ((XmppConnectionManager$4$2) null).superHashCode();
                                return decoded;
                            }
                            catch (Throwable throwable)
                            {
                                throw throwable;
                            }
                        }
                        return decoded;
                    }
                    // For example, bytes {10, 20} with offset 127 and base 187 give result[0] =
                    // table[147] - 187 and result[1] = table[137] - 187. A table char of 100 would
                    // wrap to 65449.
                    result[byteIndex] = (char) (table[bytes[length - 1 - byteIndex] + offset] - base);
                    byteIndex++;
                }
            }
            // isEnabledForward false selects ints; true falls through to chars.
            if ((isEnabledForward ? 0 : 1) != 0)
            {
                int length = ints.length;
                char result[] = new char[length];
                while (position < length)
                {
                    int loopCounter = opState + 115;
                    opCounter = loopCounter % 128;
                    if (loopCounter % 2 == 0)
                    {
                        result[position] = (char) (table[ints[length * 0 >>> position] % offset] << base);
                        position += 111;
                        continue;
                    }
                    // Reads ints from last to first, subtracting offset and then base.
                    result[position] = (char) (table[ints[length - 1 - position] - offset] - base);
                    position++;
                }
                return new String(result);
            }
            int length = chars.length;
            char result[] = new char[length];
            for (int charIndex = 0; (charIndex < length ? 1 : 0) != 0; charIndex++)
            {
                // Same formula as the ints path, applied to chars read from last to first.
                result[charIndex] = (char) (table[chars[length - 1 - charIndex] - offset] - base);
            }
            return new String(result);
        }
        catch (Throwable thrown)
        {
            // The throwable is rethrown with its original type; returning RuntimeException only
            // lets the throw statement compile, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is erased at runtime, so checked throwables pass through without being
        // declared or wrapped.
        throw (T) thrown;
    }

    /**
     * Returns Object's identity hash code, since this class does not override hashCode.
     */
    private int superHashCode()
    {
        return super.hashCode();
    }

}
