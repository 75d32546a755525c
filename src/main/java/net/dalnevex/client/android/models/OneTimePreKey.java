/*
 * Holds one one-time pre-key as three strings: an identifier, the key and its signature, with a
 * getter and setter for each. It is Serializable under a fixed serialVersionUID and marked @Keep
 * so shrinking tools retain it. Equality and hashing rest only on the key string, and toString
 * joins decoded labels with all three values. Accessors advance the shared static counters cursor
 * and slot modulo 128, and decode's table, shift and flags come from static initializers at the
 * end of the class.
 */
package net.dalnevex.client.android.models;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class OneTimePreKey implements Serializable
{
    /**
     * Fixed stream identifier; if it differs from the one in a serialized stream, Java refuses to
     * read that stream.
     */
    private static final long serialVersionUID = 34989121598434824L;

    private String keyId;

    private String key;

    private String signature;

    // Rolling counters that drive the parity checks below.
    private static int cursor = 1;
    private static int slot;
    /**
     * Leaves all three fields null until the setters fill them.
     */
    public OneTimePreKey()
    {
    }

    /**
     * Argument order is keyId first, then key, then signature.
     */
    public OneTimePreKey(String keyId, String key, String signature)
    {
        this.key = key;
        this.keyId = keyId;
        this.signature = signature;
    }

    public String getKey()
    {
        // Example: with cursor 1, slot becomes 104 here and 74 before returning.
        slot = (cursor + 103) % 128;
        String mKey;
        mKey = key;
        slot = (cursor + 73) % 128;
        return mKey;
    }

    public void setKey(String key)
    {
        slot = (cursor + 61) % 128;
        boolean check = (cursor + 61) % 2 != 0;
        this.key = key;
        if (check) {
            int length = ((Object[]) null).length;
        }
    }

    public String getKeyId()
    {
        slot = (cursor + 35) % 128;
        String mkeyId;
        mkeyId = keyId;
        slot = (cursor + 19) % 128;
        return mkeyId;
    }

    public void setKeyId(String keyId)
    {
        slot = (cursor + 47) % 128;
        this.keyId = keyId;
        // Unlike the other setters, this one also moves cursor, from slot + 93 modulo 128.
        cursor = (slot + 93) % 128;
    }

    public String getSignature()
    {
        slot = (cursor + 31) % 128;
        boolean check = (cursor + 31) % 2 != 0;
        String mSign;
        mSign = signature;
        if (check) {
            int length = ((Object[]) null).length;
        }
        slot = (cursor + 121) % 128;
        if (slot % 2 != 0) {
            ((OneTimePreKey) null).superHashCode();
        }
        return mSign;
    }

    public void setSignature(String signature)
    {
        slot = (cursor + 61) % 128;
        this.signature = signature;
        slot = (cursor + 21) % 128;
    }

    @Override
    public String toString()
    {
        // Each value is wrapped in single quotes and the text ends with "'}"; a null field shows
        // as null through string concatenation.
        String mKeyObj = decode(127, new byte[] {}, null, null).intern() + key + "'" + decode(127, new byte[] {}, null, null).intern() + keyId + "'" + decode(127, new byte[] {}, null, null).intern() + signature + "'}";
        slot = (cursor + 39) % 128;
        return mKeyObj;
    }

    @Override
    public boolean equals(Object obj)
    {
        slot = (cursor + 55) % 128;
        boolean check = (cursor + 55) % 2 != 0;
        boolean equals = true;
        if (check) {
            int length = ((Object[]) null).length;
        }

        if (this == obj) {
            cursor = (slot + 41) % 128;
            if ((slot + 41) % 2 == 0) {
                equals = false;
            }
            cursor = (slot + 103) % 128;
            if ((slot + 103) % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return equals;
        }
        // Objects of another class, subclasses included, are never equal to this one.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        OneTimePreKey key = (OneTimePreKey) obj;
        // Only key is compared, so keyId and signature are ignored; key must be non-null here or
        // the call throws NullPointerException.
        return this.key.equals(key.key);
    }

    @Override
    public int hashCode()
    {
        // Both branches hash only key, matching equals; a null key throws NullPointerException.
        cursor = (slot + 89) % 128;
        boolean check = (slot + 89) % 2 != 0;
        int mResult;
        if (check) {
            mResult = key.hashCode();
        } else {
            mResult = key.hashCode();
            ((OneTimePreKey) null).superHashCode();
        }
        slot = (cursor + 39) % 128;
        check = (cursor + 39) % 2 != 0;
        if (check) {
            ((OneTimePreKey) null).superHashCode();
        }
        return mResult;
    }

    // Rebuilds a string from the shared character table.
    private static String decode(final int payloadLength, final byte[] msg, final int[] startMasks, final char[] security) {
        // With enabled set true by the static initializers, the byte-array branch runs and the
        // null arrays callers pass are never read.
        final char[] TAG_TABLE = charTable;
        final int shift = OneTimePreKey.shift;
        int index = 0;
        if (enabled) {
            int length = msg.length;
            final char results[] = new char[length];
            for (; index < length; index++) {
                // Reads msg from the end, adds payloadLength to pick the table slot and subtracts
                // shift; for length 4, position 0 reads msg[3].
                results[index] = (char) (TAG_TABLE[msg[length - 1 - index] + payloadLength] - shift);
            }
            return new String(results);
        }

        // Char-array branch, reached only when enabled is false; when slot + 27 is even it starts
        // writing at position 1.
        if (ready) {
            int slotTemp = slot + 27;
            cursor = slotTemp % 128;
            int length = security.length;
            final char results[] = new char[length];
            if (slotTemp % 2 == 0) {
                index = 1;
            }
            while (index < length) {
                results[index] = (char) (TAG_TABLE[security[length - 1 - index] - payloadLength] - shift);
                index++;
                slot = (cursor + 99) % 128;
            }
            return new String(results);
        }

        // Int-array branch when both flags are false.
        int length = startMasks.length;
        final char results[] = new char[length];
        for (; index < length; index++) {
            results[index] = (char) (TAG_TABLE[startMasks[length - 1 - index] - payloadLength] - shift);
        }
        return new String(results);
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Static initializers run in textual order when the class loads, so these are set before any
     * instance method can reach decode.
     */
    private static char[] charTable = {};
    /**
     * Subtracted from every table character in decode.
     */
    private static int shift = 250;
    private static boolean enabled = true;
    private static boolean ready = true;
}
