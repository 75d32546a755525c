/*
 * Defines an empty signaling marker as a Smack ExtensionElement: it has no fields, and toXML
 * writes only a self-closing tag. Its tag name and namespace are built at runtime by decodeString,
 * which rebuilds text from pairs of chars using row and column positions from CharGrid and a
 * lookup table. from finds the marker on a received Message by the decoded name and namespace.
 * Every method advances two shared static counters, and getElementName uses their parity to pick
 * between two decode calls.
 */
package net.dalnevex.client.android.smackx.element;

import cipher.CharGrid;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.util.XmlStringBuilder;

public class DalnevexSignalingElement {
    public static final String NAMESPACE = "";

    public static class DalnevexSignalingExtension implements ExtensionElement {

        public static final String ELEMENT = "dalnevex-signaling";

        @Override
        public String getElementName() {
            int i = sequenceStateB + 121;
            sequenceStateA = i % 128;
            int i2 = i % 2;
            // When i is odd the '<' path decodes with length 19 and offset 89, the same arguments
            // from uses; when i is even it decodes with length 73 and offset 126. From the start
            // value B = 0, i = 121 is odd, so the first call takes the length-19 path.
            String str = ((i2 == 0 ? 'X' : '<') != 'X' ? decodeString(new char[]{}, 19, (byte) 89) : decodeString(new char[]{}, 73, (byte) 126)).intern();
            int i3 = sequenceStateA + 5;
            sequenceStateB = i3 % 128;
            int i4 = i3 % 2;
            return str;
        }

        @Override
        public String getNamespace() {
            int i = sequenceStateA + 109;
            sequenceStateB = i % 128;
            int i2 = i % 2;
            // Length 20 is even, so this decode works on ten pairs with no leftover char.
            String str = decodeString(new char[]{}, 20, (byte) 84).intern();
            int i3 = sequenceStateA + 67;
            sequenceStateB = i3 % 128;
            int i4 = i3 % 2;
            return str;
        }

        @Override
        public CharSequence toXML() {
            XmlStringBuilder xml = new XmlStringBuilder(this);
            try {
                // The marker has no content, so the element is closed at once after the start tag
                // that the builder already wrote.
                xml.closeEmptyElement();
                int i = sequenceStateA + 33;
                sequenceStateB = i % 128;
                int i2 = i % 2;
                return xml;
            } catch (Exception e) {
                throw e;
            }
        }

        public static DalnevexSignalingExtension from(Message packet) {
            int i = sequenceStateA + 87;
            sequenceStateB = i % 128;
            int i2 = i % 2;
            // Element name and namespace use the same decode arguments as the odd branch of
            // getElementName and as getNamespace, so lookup matches only when both decode to the
            // same text.
            DalnevexSignalingExtension dalnevexSignalingExtension = (DalnevexSignalingExtension) packet.getExtension(decodeString(new char[]{}, 19, (byte) 89).intern(), decodeString(new char[]{}, 20, (byte) 84).intern());
            int i3 = sequenceStateB + 47;
            sequenceStateA = i3 % 128;
            int i4 = i3 % 2;
            return dalnevexSignalingExtension;
        }

        /**
         * Indexed with the cell numbers returned by CharGrid.cellAt to pick each output char.
         */
        private static char[] decodeTable = new char[]{};
        /**
         * Passed to every CharGrid call, so it selects the grid layout that rows, columns and
         * cells refer to.
         */
        private static char decodeKey = 5;

        // Decodes an encoded string literal pair by pair through the character grid.
        private static String decodeString(char[] str, int len, byte offset) {
            char[] table = decodeTable;
            char key = decodeKey;
            // The output length comes from len, not from the input array, so str must hold at
            // least len chars.
            char[] arr = new char[len];

            // An odd length leaves a last char with no partner; it is only shifted by offset. For
            // len = 19, arr[18] = str[18] - 89, and pairs (0,1) to (16,17) are handled below.
            if (len % 2 != 0) {
                len--;
                arr[len] = (char) (str[len] - offset);
            }

            // With len at most 1 after the adjustment, no pairs remain and the array is returned
            // as filled so far.
            if (!(len > 1)) {
                return new String(arr);
            }

            else {
                int sa = sequenceStateA + 27;
                sequenceStateB = sa % 128;
                int c2 = sa % 2;
                int i = 0;
                while (i < len) {
                    char ch1 = str[i];
                    int j = i + 1;
                    char ch2 = str[j];
                    // Two equal chars form no pair in the grid, so each is just shifted down by
                    // offset.
                    if (ch1 != ch2) {
                        int a2 = CharGrid.rowOf(ch1, key);
                        int b2 = CharGrid.columnOf(ch1, key);
                        int a3 = CharGrid.rowOf(ch2, key);
                        int b3 = CharGrid.columnOf(ch2, key);
                        // Same column: both rows are moved by CharGrid.shift and the column is
                        // kept.
                        if (b2 == b3) {
                            int sb = sequenceStateB + 87;
                            sequenceStateA = sb % 128;
                            int c3 = sb % 2;
                            a2 = CharGrid.shift(a2, key);
                            a3 = CharGrid.shift(a3, key);
                            int i2 = CharGrid.cellAt(a2, b2, key);
                            int i3 = CharGrid.cellAt(a3, b3, key);
                            arr[i] = table[i2];
                            arr[j] = table[i3];
                        } else if (a2 == a3) {
                            int i2 = CharGrid.shift(b2, key);
                            int i3 = CharGrid.shift(b3, key);
                            int i4 = CharGrid.cellAt(a2, i2, key);
                            int i5 = CharGrid.cellAt(a3, i3, key);
                            arr[i] = table[i4];
                            arr[j] = table[i5];
                        } else {
                            // Different row and column: each char takes the other's column,
                            // keeping its own row.
                            int i2 = CharGrid.cellAt(a2, b3, key);
                            int i3 = CharGrid.cellAt(a3, b2, key);
                            arr[i] = table[i2];
                            arr[j] = table[i3];
                            int sa2 = sequenceStateA + 57;
                            sequenceStateB = sa2 % 128;
                            int i4 = sa2 % 2;
                        }
                    } else {
                        arr[i] = (char) (ch1 - offset);
                        arr[j] = (char) (ch2 - offset);
                    }
                    // Moves by two because each step writes both chars of a pair.
                    i += 2;
                }
                return new String(arr);
            }
        }

        // Counters changed on every call; their parity picks the branch taken.
        private static int sequenceStateA = 1;
        private static int sequenceStateB = 0;
    }
}
