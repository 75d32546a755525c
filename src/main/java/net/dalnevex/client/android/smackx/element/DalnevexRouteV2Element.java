/*
 * Carries one routing string, usmi, as a Smack ExtensionElement and serializes it as XML. toXML
 * writes a self-closing element when usmi is null or empty, and otherwise a single child element
 * holding the string. from retrieves the extension from a received Message by an element name and
 * namespace that decodeString produces at runtime. Two static counters are advanced by most
 * methods and inside decodeString, so the branch decodeString takes for each char depends on how
 * many calls came before.
 */
package net.dalnevex.client.android.smackx.element;

import android.text.TextUtils;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.util.XmlStringBuilder;

public class DalnevexRouteV2Element {
    public static final String NAMESPACE = "urn:dalnevex:routing:v2";

    public static class DalnevexRouteExtension implements ExtensionElement {

        public static final String ROUTE_ELEMENT = "route";
        public static final String USMI = "usmi";

        /**
         * May be null or empty; toXML checks for both cases and then writes no child element.
         */
        private String usmi;

        public DalnevexRouteExtension(String usmi) {
            this.usmi = usmi;
        }

        public String getUsmi() {
            // B becomes (A + 91) % 128 and then A becomes (B + 83) % 128; with the start values A
            // = 0, B = 91 and then A = 46, so both counters stay in 0..127.
            int i = sequenceStateA + 91;
            sequenceStateB = i % 128;
            int i2 = i % 2;
            String str = this.usmi;
            int i3 = sequenceStateB + 83;
            sequenceStateA = i3 % 128;
            if (i3 % 2 == 0) {
                return str;
            }
            try {
                ((DalnevexRouteExtension) null).hashCode();
                return str;
            } catch (Throwable th) {
                throw th;
            }
        }

        public void setUsmi(String usmi) {
            int i = sequenceStateB + 53;
            sequenceStateA = i % 128;
            int i2 = i % 2;
            this.usmi = usmi;
            int i3 = sequenceStateA + 79;
            sequenceStateB = i3 % 128;
            int i4 = i3 % 2;
        }

        @Override
        public String getElementName() {
            int i = sequenceStateB + 57;
            sequenceStateA = i % 128;
            int i2 = i % 2;
            // Interned so equal tag names share one String instance, which is the form
            // getExtension lookups and XmlStringBuilder receive.
            String str = decodeString(new char[]{}).intern();
            int i3 = sequenceStateA + 101;
            sequenceStateB = i3 % 128;
            int i4 = i3 % 2;
            return str;
        }

        @Override
        public String getNamespace() {
            int i = sequenceStateA + 87;
            sequenceStateB = i % 128;
            int i2 = i % 2;
            String str = decodeString(new char[]{}).intern();
            int i3 = sequenceStateB + 5;
            sequenceStateA = i3 % 128;
            if (i3 % 2 != 0) {
                try {
                    int i4 = 35 / 0;
                    return str;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return str;
        }

        @Override
        public CharSequence toXML() {
            XmlStringBuilder xml = new XmlStringBuilder(this);
            // TextUtils.isEmpty is true both for null and for a zero-length string, so either case
            // produces a self-closing tag with no usmi child.
            if (TextUtils.isEmpty(usmi)) {
                xml.closeEmptyElement();
                int i2 = sequenceStateA + 117;
                sequenceStateB = i2 % 128;
            } else {
                // Only this branch needs the closing tag, which must decode to the same name as
                // getElementName.
                xml.rightAngleBracket();
                xml.element(decodeString(new char[]{}).intern(), usmi);
                xml.closeElement(decodeString(new char[]{}).intern());
            }
            int i4 = sequenceStateB + 19;
            sequenceStateA = i4 % 128;
            int i5 = i4 % 2;
            return xml;
        }

        public static DalnevexRouteExtension from(Message packet) {
            DalnevexRouteExtension dalnevexRouteExtension;
            int i = sequenceStateB + 45;
            sequenceStateA = i % 128;
            int i2 = i % 2;
            if (i2 != 0) {
                // Returns null when the message has no extension under this name and namespace;
                // otherwise the extension is cast to this class.
                dalnevexRouteExtension = (DalnevexRouteExtension) packet.getExtension(decodeString(new char[]{}).intern(),
                        decodeString(new char[]{}).intern());
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                dalnevexRouteExtension = (DalnevexRouteExtension) packet.getExtension(decodeString(new char[]{}).intern(),
                        decodeString(new char[]{}).intern());
            }
            return dalnevexRouteExtension;
        }

        /**
         * XORed into every output char by the main decode path; only its low 16 bits survive the
         * final char cast.
         */
        private static long decodeKey = 3790524463501878105L;
        // Counters changed on every call; their parity picks the branch taken.
        private static int sequenceStateA = 0;
        private static int sequenceStateB = 1;

        // Decodes an encoded string literal; the first char is the seed.
        private static String decodeString(char[] str) {
            // The first input char is the seed and is not copied out, so the result is one char
            // shorter than the input.
            char c = str[0];
            char[] chars = new char[(str.length - 1)];
            int i = 1;
            while (true) {
                int i2 = 21;
                // The flag value only records whether i is still inside the input; the loop exits
                // when it is not.
                if (i < str.length) {
                    i2 = 44;
                }
                if (i2 != 44) {
                    break;
                }
                // The counters are updated inside the loop, so the branch is chosen again for each
                // char instead of once per call.
                int i3 = sequenceStateA + 15;
                sequenceStateB = i3 % 128;
                int i4 = i3 % 2;
                if (i4 == 0) {
                    int i5 = i >>> 1;
                    long j = (long) str[i];
                    try {
                        chars[i5] = (char) ((int) ((((long) (i << c)) & j) * decodeKey));
                        i += 75;
                    } catch (Exception e) {
                        throw e;
                    }
                } else {
                    // Output char i - 1 is input char i XORed with i times the seed and with
                    // decodeKey; for example, input index 3 yields output index 2 using 3 * seed.
                    chars[i - 1] = (char) ((int) (((long) (i * c)) ^ (((long) str[i]) ^ decodeKey)));
                    i++;
                }
                int i6 = sequenceStateB + 69;
                sequenceStateA = i6 % 128;
                int i7 = i6 % 2;
            }
            return new String(chars);
        }

    }

}
