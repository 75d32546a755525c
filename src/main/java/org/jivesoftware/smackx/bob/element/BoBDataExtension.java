package org.jivesoftware.smackx.bob.element;

import android.text.TextUtils;

import javax.xml.namespace.QName;

import o.MenuPopup;

import org.jivesoftware.smack.packet.Element$_CC;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.FullyQualifiedElement$_CC;
import org.jivesoftware.smack.packet.StanzaView;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.util.Objects;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.jivesoftware.smackx.bob.BoBData;
import org.jivesoftware.smackx.bob.ContentId;

public class BoBDataExtension implements ExtensionElement {

    public static final String NAMESPACE = "";
    public static final String ELEMENT = "data";
    private final BoBData bobData;
    private final ContentId cid;
    private static int tick;
    private static int counter = 1;
    private static long key = 2032999896722099734L;

    public BoBDataExtension(ContentId cid, BoBData bobData) {
        this.cid = Objects.requireNonNull(cid);
        this.bobData = Objects.requireNonNull(bobData);
    }

    public final ContentId getContentId() {
        int i1 = counter + 29;
        tick = i1 % 128;
        int i2 = i1 % 2;
        ContentId contentId = cid;
        int i = counter + 95;
        tick = i % 128;
        i %= 2;
        return contentId;
    }

    public final BoBData getBobData() {
        int i1 = counter + 17;
        tick = i1 % 128;
        int j = i1 % 2;
        BoBData data;
        if (j != 0) {
            data = bobData;
            int length = ((Object[]) null).length;
        } else {
            data = bobData;
        }
        i1 = tick + 87;
        counter = i1 % 128;
        j = i1 % 2;
        return data;
    }

    @Override
    public String getElementName() {
        int j = tick + 39;
        int k = j % 128;
        counter = k;
        k = j % 2;
        j = counter + 101;
        tick = j % 128;
        j %= 2;
        return ELEMENT;
    }

    @Override
    public String getLanguage() {
        int j = tick + 29;
        counter = j % 128;
        int k = j % 2;
        String s = FullyQualifiedElement$_CC.$default$getLanguage(this);
        j = counter + 17;
        tick = j % 128;
        if (j % 2 != 0) {
            k = ((Object[]) null).length;
        }
        return s;
    }

    @Override
    public String getNamespace() {
        int i = counter + 101;
        tick = i % 128;
        int j = i % 2;
        i = tick + 45;
        int k = i % 128;
        counter = k;
        k = i % 2;
        return NAMESPACE;
    }

    @Override
    public QName getQName() {
        int j = tick + 81;
        counter = j % 128;
        QName qname;
        if (j % 2 != 0) {
            qname = FullyQualifiedElement$_CC.$default$getQName(this);
        } else {
            qname = FullyQualifiedElement$_CC.$default$getQName(this);
            int k = 60 / 0;
        }
        j = tick + 89;
        counter = j % 128;
        if (j % 2 == 0) {
            int k = 65 / 0;
        }
        return qname;
    }

    @Override
    public CharSequence toXML() {
        int j = tick + 125;
        int k = j % 128;
        counter = k;
        CharSequence sequence;
        if (j % 2 == 0) {
            sequence = Element$_CC.$default$toXML(this);
            int length = ((Object[]) null).length;
        } else {
            sequence = Element$_CC.$default$toXML(this);
        }
        k = tick + 3;
        j = k % 128;
        counter = j;
        j = k % 2;
        return sequence;
    }

    @Override
    public CharSequence toXML(XmlEnvironment environment) {
        int j = counter + 103;
        tick = j % 128;
        int k = j % 2;
        XmlStringBuilder builder = toXML_2(environment);
        j = counter + 85;
        tick = j % 128;
        if (j % 2 != 0) {
            k = 92 / 0;
        }
        return builder;
    }

    public XmlStringBuilder toXML_2(XmlEnvironment environment) {
        XmlStringBuilder builder = new XmlStringBuilder(this);
        builder.attribute("", cid.getCid())
                .attribute(decode(new char[]{}, TextUtils.indexOf("", "", 0, 0)).intern(), bobData.getType())
                .optAttribute("max-age", bobData.getMaxAge()).rightAngleBracket()
                .append(bobData.getContentBase64Encoded()).closeElement(this);
        int k = counter + 17;
        tick = k % 128;
        k %= 2;
        return builder;
    }

    @Override
    public CharSequence toXML(String s) {
        int j = counter + 121;
        tick = j % 128;
        int k = j % 2;
        CharSequence sequence = Element$_CC.$default$toXML(this, s);
        j = counter + 21;
        tick = j % 128;
        if (j % 2 != 0) {
            k = ((Object[]) null).length;
        }
        return sequence;
    }

    public static BoBDataExtension from(StanzaView stanzaView) {
        int j = tick + 107;
        int k = j % 128;
        counter = k;
        boolean odd;
        if (j % 2 == 0) {
            odd = false;
        } else {
            odd = true;
        }
        BoBDataExtension extension = stanzaView.getExtension(BoBDataExtension.class);
        if (!odd) {
            int length = ((Object[]) null).length;
        }
        k = counter + 51;
        tick = k % 128;
        k %= 2;
        return extension;
    }

    // Decodes an obfuscated string constant.
    private static String decode(char[] chars, int shift) {
        synchronized (MenuPopup.cancel) {
            char[] decoded = MenuPopup.INotificationSideChannel$Default(key, chars, shift);
            MenuPopup.INotificationSideChannel = 4;
            while (MenuPopup.INotificationSideChannel < decoded.length) {
                MenuPopup.cancelAll = MenuPopup.INotificationSideChannel - 4;
                decoded[MenuPopup.INotificationSideChannel] = (char) (int) (decoded[MenuPopup.INotificationSideChannel]
                        ^ decoded[MenuPopup.INotificationSideChannel % 4] ^ MenuPopup.cancelAll * key);
                MenuPopup.INotificationSideChannel++;
            }

            return new String(decoded, 4, decoded.length - 4);
        }
    }

}
