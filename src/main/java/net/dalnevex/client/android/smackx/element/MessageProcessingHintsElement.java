/*
 * Defines four stanza extension elements. Each one serializes as a single empty XML element and
 * can pull its own instance out of a Smack Message. None keeps its element name or namespace as
 * plain text: getElementName and getNamespace rebuild them at run time through a class-private
 * decodeString, and both toXML (through XmlStringBuilder) and from (through Message.getExtension)
 * rely on those two methods. Each nested class also keeps its own pair of static int counters,
 * which its methods rewrite on every call and which all instances of that class share.
 */
package net.dalnevex.client.android.smackx.element;

import cipher.CharCipher;
import cipher.PairCipher;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.util.XmlStringBuilder;

public class MessageProcessingHintsElement
{
    public static final String NAMESPACE = "";

    /**
     * Builds its name and namespace from CharCipher output, post-processed with a fixed long key.
     * It holds no instance fields, so every instance produces the same XML.
     */
    public static class NoPermanentStoreExtension implements ExtensionElement
    {
        public static final String ELEMENT = "no-permanent-store";
        /**
         * Passed to CharCipher.decode and also multiplied into every char past the fourth in
         * decodeString, so changing it changes every decoded name.
         */
        private static long decodeKey = 4985767448699309814L;
        /**
         * Both counters are only ever set to (other + positive constant) % 128, so starting from 0
         * and 1 they stay within 0..127.
         */
        private static int scratchState = 0;
        private static int opCounter = 1;

        public NoPermanentStoreExtension()
        {
        }

        @Override
        public String getElementName()
        {
            // The name is decoded and interned again on every call rather than cached, and each
            // call also advances the shared counters.
            opCounter = (scratchState + 113) % 128;
            int pad = (scratchState + 113) % 2 == 0 ? 81 : 7;
            String result = decodeString(new char[]{}).intern();
            scratchState = (opCounter + 105) % 128;
            int pad2 = (opCounter + 105) % 2 == 0 ? 59 : 53;
            return result;
        }

        @Override
        public String getNamespace()
        {
            opCounter = (scratchState + 99) % 128;
            int pad = (scratchState + 99) % 2 == 0 ? 55 : 77;
            String result = decodeString(new char[]{}).intern();
            opCounter = (scratchState + 85) % 128;
            int pad2 = (scratchState + 85) % 2 == 0 ? 89 : 31;
            return result;
        }

        @Override
        public CharSequence toXML()
        {
            // The builder opens the tag with getElementName and adds an xmlns from getNamespace,
            // and closeEmptyElement makes it self-closing, so the output carries nothing but the
            // namespace.
            XmlStringBuilder sb = new XmlStringBuilder(this);
            sb.closeEmptyElement();

            scratchState = (opCounter + 83) % 128;
            if ((opCounter + 83) % 2 != 0)
            {
                ((NoPermanentStoreExtension) null).hashCode();
            }
            return sb;
        }

        public static NoPermanentStoreExtension from(Message message)
        {
            scratchState = (opCounter + 75) % 128;
            int pad = (opCounter + 75) % 2 == 0 ? 66 : 44;
            // Looks the extension up by the same decoded name and namespace that toXML writes,
            // then casts the match to this class.
            NoPermanentStoreExtension result = (NoPermanentStoreExtension) message.getExtension(decodeString(new char[]{}).intern(), decodeString(new char[]{}).intern());
            scratchState = (opCounter + 9) % 128;
            int pad2 = (opCounter + 9) % 2 == 0 ? 40 : 14;
            return result;
        }

        // Decodes an obfuscated string; the first four chars of the block are the key prefix
        private static String decodeString(char[] orig)
        {
            opCounter = (scratchState + 51) % 128;
            int pad = (scratchState + 51) % 2 == 0 ? 61 : 93;
            // The result must be at least four chars long, because the first four act as a key
            // prefix and are cut off below.
            char[] resBlock = CharCipher.decode(decodeKey, orig);

            for (int i=4; i<resBlock.length; i++)
            {
                int decodeStep = i - 4;
                // Only indexes 4 and up are rewritten, and resBlock[i % 4] always reads one of the
                // first four, which the loop never touches, so each char decodes independently of
                // the order. For example, i = 6 is XORed with 2 * decodeKey and resBlock[2], and
                // the cast keeps the low 16 bits.
                resBlock[i] = (char) ((decodeStep * decodeKey) ^ resBlock[i] ^ resBlock[i % 4]);
            }

            // Drops the four prefix chars, so a block of n chars yields a string of n - 4.
            String result = new String(resBlock, 4, resBlock.length - 4);
            scratchState = (opCounter + 17) % 128;
            if ((opCounter + 17) % 2 != 0)
            {
                int x = 11 / 0;
                return result;
            }
            return result;
        }
    }

    /**
     * Reads its name and namespace from a static table by offset and length, building each char
     * after the first as a running sum of table-derived deltas.
     */
    public static class NoCopyExtension implements ExtensionElement
    {
        public static final String ELEMENT = "no-copy";

        private static int stateCounter = 1;
        private static int stateIndex = 0;
        /**
         * decodeString checks byteTable first and falls back to shortTable only when byteTable is
         * null.
         */
        private static byte[] byteTable = {};
        /**
         * Inside decodeString, keyOffset is added to the caller's length, keyMask to the table
         * index and charBase to the first char.
         */
        private static int charBase = 175888141;
        private static int keyMask = -1356744956;
        private static int keyOffset = 55;
        private static short[] shortTable;

        public NoCopyExtension()
        {
        }

        @Override
        public String getElementName()
        {
            stateCounter = (stateIndex + 69) % 128;
            int pad = (stateIndex + 69) % 2 == 0 ? 27 : 33;
            // Once keyOffset and keyMask are added, -56 and 1356744956 become len -1 and table
            // index 0, so the length is read from the table instead of passed in.
            String result = decodeString(-56, (short)21,1356744956,-175888031,(byte)-104).intern();
            stateCounter = (stateIndex + 113) % 128;
            int pad2 = (stateIndex + 113) % 2 == 0 ? 7 : 47;
            return result;
        }

        @Override
        public String getNamespace()
        {
            // The counter's parity picks one of two argument sets. The even branch matches what
            // from passes to getExtension (initKey 1356744963 gives table index 7), while the odd
            // branch's len 96 becomes a fixed length of 151.
            stateIndex = (stateCounter + 43) % 128;
            if ((stateCounter + 43) % 2 != 0)
                return decodeString(96,(short)25,1356744963,-175888024,(byte)12).intern();
            else
                return decodeString(-56, (short)39,1356744963,-175888024,(byte)43).intern();
        }

        @Override
        public CharSequence toXML()
        {
            XmlStringBuilder sb = new XmlStringBuilder(this);
            sb.closeEmptyElement();

            stateCounter = (stateIndex + 65) % 128;
            if ((stateIndex + 65) % 2 == 0)
            {
                int x = 21 / 0;
            }
            return sb;
        }

        public static NoCopyExtension from(Message message)
        {
            stateCounter = (stateIndex + 111) % 128;
            int pad = (stateIndex + 111) % 2 == 0 ? 6 : 43;
            // Uses the element-name arguments together with the even-branch namespace arguments of
            // getNamespace.
            NoCopyExtension result = (NoCopyExtension) message.getExtension(decodeString(-56, (short)21,1356744956,-175888031,(byte)-104).intern(), decodeString(-56, (short)39,1356744963,-175888024,(byte)43).intern());
            stateCounter = (stateIndex + 29) % 128;
            if ((stateIndex + 29) % 2 == 0)
            {
                int x = 32 / 0;
            }
            return result;
        }

        // Decodes an obfuscated string from the lookup tables, walking them backwards
        private static String decodeString(int len, short c, int initKey, int xorKey, byte codeKey)
        {
            StringBuilder builder = new StringBuilder();

            // A caller-supplied len of -56 becomes -1 here, the marker meaning the real length is
            // stored in the table itself.
            len += keyOffset;
            boolean lenCorrection = false;
            if (len == -1)
            {
                lenCorrection = true;
            }
            else
            {
                stateIndex = (stateCounter + 11) % 128;
                int pad = (stateCounter + 11) % 2 == 0 ? 5 : 79;
            }
            if (lenCorrection)
            {
                if (byteTable != null)
                {
                    // The cast wraps the sum into the byte or short range, so a stored value that
                    // overflows gives a non-positive length.
                    len = (byte) (byteTable[keyMask + initKey] + keyOffset);
                }
                else
                {
                    len = (short) (shortTable[keyMask + initKey] + keyOffset);
                }
            }
            // A length of zero or less skips decoding and returns an empty string.
            if (!(len <= 0))
            {
                int pos;
                stateCounter = (stateIndex + 15) % 128;
                if ((stateIndex + 15) % 2 != 0)
                {
                    // Here pos is the length entry's index plus len - 2. With the +1 below for a
                    // table-held length it lands on the run's last entry: index 0 with len 4 gives
                    // pos 3.
                    pos = initKey + len - 2 + keyMask;
                }
                else
                {
                    pos = (initKey / len - 2) / keyMask;
                }
                if (lenCorrection)
                {
                    stateIndex = (stateCounter + 63) % 128;
                    int pad = (stateCounter + 63) % 2 == 0 ? 35 : 19;
                    pos += 1;
                }

                // The first char comes straight from xorKey + charBase and uses no table entry,
                // which is why the loop runs only len - 1 times.
                char ch = (char) (xorKey + charBase);
                builder.append(ch);
                for (int i = 1; i < len; i++)
                {
                    if (byteTable != null)
                    {
                        // The cast binds before the XOR, so each char adds ((byte)(entry + c)) ^
                        // codeKey to the previous one. With pos 3 and len 4 the loop reads entries
                        // 3, 2 and 1, never the length entry at 0.
                        ch += (byte) (byteTable[pos] + c) ^ codeKey;
                        pos -= 1;
                    }
                    else
                    {
                        ch += (short) (shortTable[pos] + c) ^ codeKey;
                        pos -= 1;
                        stateIndex = (stateCounter + 73) % 128;
                        int pad = (stateCounter + 73) % 2 == 0 ? 92 : 35;
                    }
                    builder.append(ch);
                    stateIndex = (stateCounter + 7) % 128;
                    int pad2 = (stateCounter + 7) % 2 == 0 ? 88 : 18;
                }
            }
            return builder.toString();
        }
    }

    /**
     * Cuts its names from a char table, then runs them through up to four transforms selected by
     * the shape array and the flags.
     */
    public static class NoStoreExtension implements ExtensionElement
    {
        public static final String ELEMENT = "no-store";
        /**
         * shape[0] and shape[1] select a slice of this table, so offset + length must stay within
         * it.
         */
        private static char[] charTable = {};
        private static int opCounter = 1;
        private static int stateIndex = 0;

        public NoStoreExtension()
        {
        }

        @Override
        public String getElementName()
        {
            stateIndex = (opCounter + 121) % 128;
            // Both branches make the same call, so the name does not depend on the counter.
            // Passing true reverses the slice, while getNamespace passes false.
            return  ((opCounter + 121) % 2 != 0 ? decodeString(new int[]{}, new byte[]{}, true) : decodeString(new int[]{}, new byte[]{}, true)).intern();
        }

        @Override
        public String getNamespace()
        {
            stateIndex = (opCounter + 31) % 128;
            String result = ((opCounter + 31) % 2 != 0 ? decodeString(new int[]{}, new byte[]{}, false) : decodeString(new int[]{}, new byte[]{}, false)).intern();
            opCounter = (stateIndex + 51) % 128;
            int pad = (stateIndex + 51) % 2 == 0 ? 70 : 14;
            return result;
        }

        @Override
        public CharSequence toXML()
        {
            XmlStringBuilder sb = new XmlStringBuilder(this);
            sb.closeEmptyElement();

            stateIndex = (opCounter + 59) % 128;
            int pad = (opCounter + 59) % 2 == 0 ? 28 : 22;
            return sb;
        }

        public static NoStoreExtension from(Message message)
        {
            stateIndex = (opCounter + 51) % 128;
            int pad = (opCounter + 51) % 2 == 0 ? 14 : 26;
            // Passes true for the name and false for the namespace, matching getElementName and
            // getNamespace.
            NoStoreExtension result = (NoStoreExtension) message.getExtension(decodeString(new int[]{}, new byte[]{}, true).intern(), decodeString(new int[]{}, new byte[]{}, false).intern());
            stateIndex = (opCounter + 13) % 128;
            int pad2 = (opCounter + 13) % 2 == 0 ? 9 : 19;
            return result;
        }

        // Decodes an obfuscated string: unpack bits, rotate, optionally reverse, then shift each char
        private static String decodeString(int[] shape, byte[] mirror, boolean instant)
        {
            stateIndex = (opCounter + 123) % 128;
            int pad = (opCounter + 123) % 2 == 0 ? 73 : 7;
            // shape holds offset, length, step and rotation in that order and needs at least four
            // entries.
            int offset = shape[0];
            int length = shape[1];
            int step = shape[2];
            int preShift = shape[3];

            char[] dest = new char[length];
            System.arraycopy(charTable, offset, dest, 0, length);

            if (mirror != null)
            {
                opCounter = (stateIndex + 33) % 128;
                int pad2 = (stateIndex + 33) % 2 == 0 ? 49 : 43;
                char temp = 0;
                char[] out = new char[length];
                for (int i=0; i<length; i++)
                {
                    if (mirror[i] == 1)
                    {
                        // Each output char is twice the table char plus the mirror bit, minus the
                        // previous output. For example, dest [3, 5] with bits [1, 0] gives 6 + 1 -
                        // 0 = 7, then 10 - 7 = 3. Because temp chains the chars, they must be
                        // processed left to right, and mirror needs length entries.
                        out[i] = (char) ((dest[i] << 1) + 1 - temp);
                    }
                    else
                    {
                        out[i] = (char) ((dest[i] << 1) - temp);
                    }
                    temp = out[i];
                }
                dest = out;
            }
            // Rotates left by preShift through a copy, so length 5 with preShift 2 turns [a, b, c,
            // d, e] into [c, d, e, a, b]. preShift must not exceed length.
            if (preShift > 0)
            {
                char[] out = new char[length];
                System.arraycopy(dest, 0, out, 0, length);
                System.arraycopy(out, 0, dest, length - preShift, preShift);
                System.arraycopy(out, preShift, dest, 0, length - preShift);
            }
            // Reverses the slice after the rotation, so swapping these two steps would change the
            // result.
            if (instant)
            {
                char[] out = new char[length];
                for (int i=0; i<length; i++)
                {
                    stateIndex = (opCounter + 33) % 128;
                    int pad2 = (opCounter + 33) % 2 == 0 ? 56 : 42;
                    out[i] = dest[length - i - 1];
                }
                dest = out;
            }
            // On one counter parity each visited char is lowered by step and the index moves on by
            // one. On the other it is divided by shape[3] and the index jumps ahead 33.
            if (step > 0)
            {
                int i = 0;
                while (i < length)
                {
                    opCounter = (stateIndex + 35) % 128;
                    if ((stateIndex + 35) % 2 == 0)
                    {
                        dest[i] /= shape[3];
                        i += 33;
                        continue;
                    }
                    dest[i] -= shape[2];
                    i++;
                }
            }
            return new String(dest);
        }
    }

    /**
     * Builds its names from pairs of chars run through PairCipher with four fixed char keys.
     */
    public static class StoreExtension implements ExtensionElement
    {
        public static final String ELEMENT = "store";
        /**
         * These keys go to PairCipher.decode in the order B, D, C, A, not in declaration order.
         */
        private static char charKeyA = '\u7d4d';
        private static char charKeyB = '\u49fb';
        private static char charKeyC = '\ue86e';
        private static char charKeyD = '\ua7b2';
        private static int stateCounter = 1;
        private static int stateIndex = 0;

        public StoreExtension()
        {
        }

        @Override
        public String getElementName()
        {
            stateCounter = (stateIndex + 89) % 128;
            int pad = (stateIndex + 89) % 2 == 0 ? 12 : 66;
            String result = decodeString(new char[]{}).intern();
            stateIndex = (stateCounter + 45) % 128;
            int pad2 = (stateCounter + 45) % 2 == 0 ? 86 : 70;
            return result;
        }

        @Override
        public String getNamespace()
        {
            stateIndex = (stateCounter + 125) % 128;
            String result;
            if ((stateCounter + 125) % 2 != 0)
            {
                result = decodeString(new char[]{}).intern();
                ((StoreExtension) null).hashCode();
            }
            else
            {
                result = decodeString(new char[]{}).intern();
            }
            stateCounter = (stateIndex + 119) % 128;
            int pad = (stateIndex + 119) % 2 == 0 ? 24 : 61;
            return result;
        }

        @Override
        public CharSequence toXML()
        {
            XmlStringBuilder xml = new XmlStringBuilder(this);
            xml.closeEmptyElement();

            stateIndex = (stateCounter + 95) % 128;
            int pad = (stateCounter + 95) % 2 == 0 ? 71 : 39;
            return xml;
        }

        public static StoreExtension from(Message message)
        {
            stateIndex = (stateCounter + 121) % 128;
            if ((stateCounter + 121) % 2 == 0)
            {
                return (StoreExtension) message.getExtension(decodeString(new char[]{}).intern(), decodeString(new char[]{}).intern());
            }
            StoreExtension result = (StoreExtension) message.getExtension(decodeString(new char[]{}).intern(), decodeString(new char[]{}).intern());
            int x = 53/0;
            return result;
        }

        // Decodes an obfuscated string two chars at a time; the first decoded char holds the length
        private static String decodeString(char[] in)
        {
            // Input is consumed two chars at a time, so its length must be even or in[i + 1] runs
            // past the end.
            char[] out = new char[in.length];
            char[] buf = new char[2];
            int i = 0;
            while (!(i >= in.length))
            {
                stateIndex = (stateCounter + 35) % 128;
                int pad = (stateCounter + 35) % 2 == 0 ? 76 : 46;
                buf[0] = in[i];
                buf[1] = in[i+1];
                // buf is read back after the call, so decode's result comes from buf being
                // rewritten in place.
                PairCipher.decode(buf,charKeyB,charKeyD,charKeyC,charKeyA);
                out[i] = buf[0];
                out[++i] = buf[1];
                stateCounter = (stateIndex + 123) % 128;
                int pad2 = (stateIndex + 123) % 2 == 0 ? 51 : 19;
                i++;
            }
            // The first decoded char is the string's length and the text follows it, so out [3, x,
            // y, z, …] yields "xyz". That length must be at most in.length - 1.
            char len = out[0];
            return new String(out,1,len);
        }
    }
}
