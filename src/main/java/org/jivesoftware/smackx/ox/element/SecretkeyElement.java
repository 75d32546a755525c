/*
 * Wraps a key's bytes as an XMPP extension element and writes them as the element's text. The
 * constructor rejects a null array, and getB64Data hands back that same array.
 * toXML(XmlEnvironment) delegates to toXML_2, which turns the bytes into a String using a charset
 * whose name comes from decode; the remaining element methods defer to Smack's default
 * implementations. Most methods advance the static sequenceA and sequenceB counters and branch on
 * their parity. These counters are shared by all instances and are updated without locking.
 */
package org.jivesoftware.smackx.ox.element;

import android.view.ViewConfiguration;

import java.nio.charset.Charset;

import javax.xml.namespace.QName;

import o.getWrappedView;

import org.jivesoftware.smack.packet.Element$_CC;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.FullyQualifiedElement$_CC;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.util.Objects;
import org.jivesoftware.smack.util.XmlStringBuilder;

public class SecretkeyElement implements ExtensionElement {
    public static final String ELEMENT = "secretkey";
    public static final String NAMESPACE = "";
    private static int sequenceA = 1;
    private static int sequenceB;
    /**
     * Key words for decode. Each call clones this array, so the clone, not this array, is what
     * getWrappedView.notify receives. decode reads entries 0 through 17, so the array needs at
     * least 18.
     */
    private static int[] decodeKey = new int[]{};
    /**
     * Bytes kept exactly as passed to the constructor; the array reference is stored, not a copy.
     */
    private final byte[] bytes;

    @Override
    public CharSequence toXML(XmlEnvironment xmlEnvironment) {
        // Worked step: with sequenceB at its initial 0, i is 111, sequenceA becomes 111, and
        // because i is odd the second branch runs.
        int i = sequenceB + 111;
        sequenceA = i % 128;
        XmlStringBuilder xml;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            xml = toXML_2(xmlEnvironment);
            int length = ((Object[]) null).length;
        } else {
            xml = toXML_2(xmlEnvironment);
        }
        int i2 = sequenceA + 43;
        sequenceB = i2 % 128;
        int i3 = i2 % 2;
        return xml;
    }

    public SecretkeyElement(byte[] bArr) {
        this.bytes = Objects.requireNonNull(bArr);
    }

    public byte[] getB64Data() {
        int i = sequenceB + 73;
        sequenceA = i % 128;
        int i1 = i % 2;
        // The stored array itself is returned, so a caller's changes to it appear in later XML
        // output.
        byte[] bArr = this.bytes;
        i = sequenceA + 35;
        sequenceB = i % 128;
        if ((i % 2 != 0 ? 31 : 3) != 31) {
            return bArr;
        }
        int length = ((Object[]) null).length;
        return bArr;
    }

    public XmlStringBuilder toXML_2(XmlEnvironment xmlEnvironment) {
        XmlStringBuilder xml = new XmlStringBuilder((ExtensionElement) this).rightAngleBracket();
        byte[] bArr = this.bytes;
        // The bytes become element text through new String with a charset looked up by name, and
        // Charset.forName throws if decode yields a name the platform does not know. With a window
        // touch slop under 256 pixels the shift gives 0, so decode is asked for 5 chars.
        XmlStringBuilder append = xml.append(new String(bArr,
                Charset.forName(decode(new int[]{},
                (ViewConfiguration.getWindowTouchSlop() >> 8) + 5).intern()))).closeElement((ExtensionElement) this);
        int i = sequenceA + 63;
        sequenceB = i % 128;
        int i2 = i % 2;
        return append;
    }

    // Decodes an obfuscated string with a 16-round block cipher keyed by decodeKey.
    private static String decode(int[] data, int length) {
        String str;
        // The index into data and both block halves are static fields of getWrappedView, so the
        // whole routine holds that object's lock.
        synchronized (getWrappedView.notify) {
            char[] block = new char[4];
            // Each int yields two chars, so the buffer is twice the length of data. data is read
            // in pairs, so its length must be even.
            char[] chars = new char[data.length << 1];
            int[] key = (int[]) decodeKey.clone();
            getWrappedView.INotificationSideChannel = 0;
            while (getWrappedView.INotificationSideChannel < data.length) {
                block[0] = (char) (data[getWrappedView.INotificationSideChannel] >> 16);
                block[1] = (char) data[getWrappedView.INotificationSideChannel];
                block[2] = (char) (data[getWrappedView.INotificationSideChannel + 1] >> 16);
                block[3] = (char) data[getWrappedView.INotificationSideChannel + 1];
                // The two 16-bit chars from each int are rejoined into a left word (cancelAll) and
                // a right word (cancel) of 32 bits.
                getWrappedView.cancelAll = (block[0] << 16) + block[1];
                getWrappedView.cancel = (block[2] << 16) + block[3];
                getWrappedView.notify(key);
                // Each round XORs a key word into the left half, passes the result through
                // getWrappedView.cancelAll, XORs that into the right half, then swaps the halves.
                // The swap after the loop undoes the last one before key[16] and key[17] are
                // applied.
                for (int round = 0; round < 16; round++) {
                    getWrappedView.cancel = getWrappedView.cancelAll(getWrappedView.cancelAll ^= key[round])
                            ^ getWrappedView.cancel;
                    int swap = getWrappedView.cancelAll;
                    getWrappedView.cancelAll = getWrappedView.cancel;
                    getWrappedView.cancel = swap;
                }
                int swap = getWrappedView.cancelAll;
                getWrappedView.cancelAll = getWrappedView.cancel;
                getWrappedView.cancel = swap;
                getWrappedView.cancel ^= key[16];
                getWrappedView.cancelAll ^= key[17];
                block[0] = (char) (getWrappedView.cancelAll >>> 16);
                block[1] = (char) getWrappedView.cancelAll;
                block[2] = (char) (getWrappedView.cancel >>> 16);
                block[3] = (char) getWrappedView.cancel;
                getWrappedView.notify(key);
                chars[getWrappedView.INotificationSideChannel << 1] = block[0];
                chars[(getWrappedView.INotificationSideChannel << 1) + 1] = block[1];
                chars[(getWrappedView.INotificationSideChannel << 1) + 2] = block[2];
                chars[(getWrappedView.INotificationSideChannel << 1) + 3] = block[3];
                getWrappedView.INotificationSideChannel += 2;
            }
            // Only the first length chars are kept; a length above twice the size of data makes
            // the String constructor throw.
            str = new String(chars, 0, length);
        }
        return str;
    }

    @Override
    public String getElementName() {
        // The counters move twice, but their values never affect the returned ELEMENT.
        int i = sequenceB + 113;
        sequenceA = i % 128;
        int i1 = i % 2;
        int i2 = sequenceB + 77;
        sequenceA = i2 % 128;
        int i3 = i2 % 2;
        return ELEMENT;
    }

    @Override
    public String getLanguage() {
        int i = sequenceA + 125;
        sequenceB = i % 128;
        String language;
        // Both branches take the language from the FullyQualifiedElement default implementation.
        if ((i % 2 != 0 ? 50 : 32) != 32) {
            language = FullyQualifiedElement$_CC.$default$getLanguage(this);
            ((SecretkeyElement) null).superHashCode();
        } else {
            language = FullyQualifiedElement$_CC.$default$getLanguage(this);
        }
        return language;
    }

    @Override
    public String getNamespace() {
        int i = sequenceA + 41;
        sequenceB = i % 128;
        int i1 = i % 2;
        int i2 = 1;
        if ((i1 != 0 ? 1 : 0) != 0) {
            ((SecretkeyElement) null).superHashCode();
        }
        int i3 = sequenceA + 125;
        sequenceB = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : i2) != 0) {
            return NAMESPACE;
        }
        ((SecretkeyElement) null).superHashCode();
        return NAMESPACE;
    }

    @Override
    public QName getQName() {
        int i = sequenceA + 5;
        sequenceB = i % 128;
        int i1 = i % 2;
        // The QName comes from Smack's default getQName for fully qualified elements.
        QName name = FullyQualifiedElement$_CC.$default$getQName(this);
        int i2 = sequenceB + 11;
        sequenceA = i2 % 128;
        int i3 = i2 % 2;
        return name;
    }

    @Override
    public CharSequence toXML() {
        int i = sequenceB + 65;
        sequenceA = i % 128;
        CharSequence toXML;
        // Both branches produce the XML through Element's default no-argument toXML.
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            toXML = Element$_CC.$default$toXML(this);
            int i1 = 38 / 0;
        } else {
            toXML = Element$_CC.$default$toXML(this);
        }
        return toXML;
    }

    @Override
    public CharSequence toXML(String str) {
        int i = sequenceB + 113;
        sequenceA = i % 128;
        int i1 = i % 2 == 0 ? 26 : 31;
        CharSequence toXML;
        // Both branches pass the enclosing namespace string to Element's default toXML.
        if (i1 != 26) {
            toXML = Element$_CC.$default$toXML(this, str);
        } else {
            toXML = Element$_CC.$default$toXML(this, str);
            int i2 = 40 / 0;
        }
        int i2 = sequenceB + 65;
        sequenceA = i2 % 128;
        int i3 = i2 % 2;
        return toXML;
    }

    /**
     * Returns Object's hashCode for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
