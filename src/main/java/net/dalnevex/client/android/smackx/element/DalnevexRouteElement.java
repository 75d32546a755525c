/*
 * Carries a sender and a recipient UserIdentity as a Smack ExtensionElement and turns them into
 * XML. The constructor or setters store the two identities; toXML builds the element through
 * XmlStringBuilder, which takes its tag name and namespace from getElementName and getNamespace,
 * then writes the user name and domain of each identity as four child elements. from looks the
 * extension up on a received Message by a decoded element name and namespace. Every tag name and
 * the namespace are produced at runtime by decodeString, and most methods advance the two static
 * counters that decodeString also reads and writes.
 */
package net.dalnevex.client.android.smackx.element;

import net.dalnevex.client.android.models.UserIdentity;

import cipher.CharCipher;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.util.XmlStringBuilder;

public class DalnevexRouteElement {
    public static final String NAMESPACE = "urn:dalnevex:routing:v1";

    public static class DalnevexRouteExtension implements ExtensionElement {

        public static final String ROUTE_ELEMENT = "route";
        public static final String FROM_USER_ELEMENT = "fromUser";
        public static final String FROM_DOMAIN_ELEMENT = "fromDomain";
        public static final String TO_USER_ELEMENT = "toUser";
        public static final String TO_DOMAIN_ELEMENT = "toDomain";

        private UserIdentity fromUser;
        private UserIdentity toUser;

        /**
         * Neither identity is checked for null here, but toXML calls getUserName and getDomain on
         * both, so both must be set before serializing.
         */
        public DalnevexRouteExtension(UserIdentity fromUser, UserIdentity toUser) {
            this.fromUser = fromUser;
            this.toUser = toUser;
        }

        public UserIdentity getFromUser() {
            // Each call moves the shared counters: B becomes (A + 75) % 128, then A becomes (B +
            // 87) % 128, so both stay in 0..127; from the start values A = 1 this gives B = 76 and
            // then A = 35.
            int i = sequenceStateA + 75;
            sequenceStateB = i % 128;
            int i2 = i % 2;
            UserIdentity userIdentity = this.fromUser;
            int i3 = sequenceStateB + 87;
            sequenceStateA = i3 % 128;
            if (i3 % 2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                    return userIdentity;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return userIdentity;
        }

        public void setFromUser(UserIdentity fromUser) {
            int i = sequenceStateB + 31;
            sequenceStateA = i % 128;
            int i2 = i % 2 == 0 ? 29 : 13;
            this.fromUser = fromUser;
            if (i2 == 29) {
                try {
                    int i3 = 92 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        public UserIdentity getToUser() {
            int i = sequenceStateA + 89;
            sequenceStateB = i % 128;
            UserIdentity userIdentity;
            if (i % 2 != 0) {
                userIdentity = this.toUser;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                userIdentity = this.toUser;
            }
            return userIdentity;
        }

        public void setToUser(UserIdentity toUser) {
            int i = sequenceStateB + 21;
            sequenceStateA = i % 128;
            int i3 = i % 2;
            this.toUser = toUser;
            int i4 = sequenceStateB + 39;
            sequenceStateA = i4 % 128;
            if (i4 % 2 == 0) {
                try {
                    int i5 = 70 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        @Override
        public String getElementName() {
            int i = sequenceStateB + 73;
            sequenceStateA = i % 128;
            int i2 = i % 2;
            // The tag name is decoded on each call and interned, so repeated calls return the same
            // canonical String instance for the same text.
            String str = decodeString(new char[]{}).intern();
            int i3 = sequenceStateB + 97;
            sequenceStateA = i3 % 128;
            int i4 = i3 % 2;
            return str;
        }

        @Override
        public String getNamespace() {
            int i = sequenceStateA + 53;
            sequenceStateB = i % 128;
            int i2 = i % 2;
            // Decoded separately from the element name; XmlStringBuilder writes this value as the
            // xmlns attribute of the opening tag.
            String str = decodeString(new char[]{}).intern();
            int i3 = sequenceStateA + 109;
            sequenceStateB = i3 % 128;
            if (i3 % 2 == 0) {
                return str;
            }
            try {
                int i4 = 35 / 0;
                return str;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public CharSequence toXML() {
            // Building a builder from this extension writes the half-open start tag with the name
            // and namespace from the two getters; rightAngleBracket must come next so the children
            // land inside the element.
            XmlStringBuilder xml = new XmlStringBuilder(this);
            xml.rightAngleBracket();
            // Children are written in a fixed order: sender user name, sender domain, recipient
            // user name, recipient domain.
            xml.element(decodeString(new char[]{}).intern(), fromUser.getUserName());
            xml.element(decodeString(new char[]{}).intern(), fromUser.getDomain());
            xml.element(decodeString(new char[]{}).intern(), toUser.getUserName());
            xml.element(decodeString(new char[]{}).intern(), toUser.getDomain());
            // The closing tag name is decoded on its own, so it has to give the same text as
            // getElementName for the output to be well-formed XML.
            xml.closeElement(decodeString(new char[]{}).intern());
            int i = sequenceStateB + 79;
            sequenceStateA = i % 128;
            int i2 = i % 2;
            return xml;
        }

        public static DalnevexRouteExtension from(Message packet) {
            DalnevexRouteExtension dalnevexRouteExtension;
            int i = sequenceStateB + 17;
            sequenceStateA = i % 128;
            int i2 = i % 2;
            if (i2 != 0) {
                // getExtension returns null when the message has no extension with this name and
                // namespace, so callers get null in that case; the cast needs the extension to
                // have been parsed into this class.
                dalnevexRouteExtension = (DalnevexRouteExtension) packet.getExtension(decodeString(new char[]{}).intern(),
                        decodeString(new char[]{}).intern());
            } else {
                dalnevexRouteExtension = (DalnevexRouteExtension) packet.getExtension(decodeString(new char[]{}).intern(),
                        decodeString(new char[]{}).intern());
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
            int i4 = sequenceStateA + 111;
            sequenceStateB = i4 % 128;
            int i5 = i4 % 2;
            return dalnevexRouteExtension;
        }

        // Counters changed on every call; their parity picks the branch taken.
        private static int sequenceStateA = 1;
        private static int sequenceStateB = 0;
        /**
         * Multiplied by each char's position in decodeString; after the casts to int and char only
         * the low 16 bits of each product reach the output.
         */
        private static long decodeKey = 8963400954700843964L;

        // Decodes an encoded string literal.
        private static String decodeString(char[] str) {
            int i = sequenceStateA + 81;
            sequenceStateB = i % 128;
            int i2 = i % 2;
            // CharCipher.decode works first with the same key, and the loop below then undoes a
            // second layer on its output.
            char[] chars = CharCipher.decode(decodeKey, str);
            int i3 = sequenceStateB + 55;
            sequenceStateA = i3 % 128;
            int i4 = i3 % 2;
            // Starts at index 4 because the first four chars serve as the repeating mask and are
            // not part of the result.
            int i5 = 4;
            while (true) {
                // The ternary only tests whether i5 is still inside the array; the loop ends once
                // every char after the first four has been processed.
                int i6 = (i5 < chars.length ? '_' : 4) == '_' ? 1 : 0;
                if (!(i6 != 0)) {
                    int i7 = sequenceStateB + 23;
                    sequenceStateA = i7 % 128;
                    int i8 = i7 % 2;
                    // The result skips the four mask chars, so its length is chars.length - 4.
                    return new String(chars, 4, chars.length - 4);
                }
                // Each char is XORed with mask char i5 % 4 and with (i5 - 4) * decodeKey; for
                // example at i5 = 6 the mask is chars[2] and the multiplier is 2, while at i5 = 4
                // the multiplier is 0 and only chars[0] is applied.
                chars[i5] = (char) ((int) (((long) (((long) chars[i5 % 4]) ^ (((long) chars[i5]) ^ (((long) (i5 - 4)) * decodeKey))))));
                i5++;
            }
        }
    }
}
