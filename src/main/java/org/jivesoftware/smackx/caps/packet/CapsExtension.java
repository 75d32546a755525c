package org.jivesoftware.smackx.caps.packet;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import javax.xml.namespace.QName;

import o.MenuPopupHelper;

import org.jivesoftware.smack.packet.Element$_CC;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.FullyQualifiedElement$_CC;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.util.XmlStringBuilder;

public class CapsExtension implements ExtensionElement {
    public static final String ELEMENT = "";

    private static byte[] bytes;
    private static int key;
    private static int base;
    private static short[] shorts;
    private static int offset;
    private static int tick = 1;
    private static int lastTick;

    public static final String NAMESPACE = "http://jabber.org/protocol/caps";
    public static final QName QNAME;

    static {
        initTables();
        QNAME = new QName(NAMESPACE, ELEMENT);
        int i = lastTick + 93;
        tick = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public CapsExtension(String node, String ver, String hash) {
        this.node = node;
        this.ver = ver;
        this.hash = hash;
    }

    @Override
    public String getElementName() {
        int j = tick + 19;
        int k = j % 128;
        lastTick = k;
        if (j % 2 != 0) {
            k = ((Object[]) null).length;
        }
        return ELEMENT;
    }

    @Override
    public String getLanguage() {
        int j = lastTick + 21;
        tick = j % 128;
        String language = FullyQualifiedElement$_CC.$default$getLanguage(this);
        if (j % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return language;
    }

    @Override
    public String getNamespace() {
        int j = tick + 119;
        lastTick = j % 128;
        if (j % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return NAMESPACE;
    }

    @Override
    public QName getQName() {
        int j = tick + 85;
        lastTick = j % 128;
        int k = j % 2;
        QName name = FullyQualifiedElement$_CC.$default$getQName(this);
        j = tick + 5;
        lastTick = j % 128;
        if (j % 2 != 0) {
            k = ((Object[]) null).length;
        }
        return name;
    }

    public static CapsExtension from(Stanza packet) {
        int j = lastTick + 67;
        tick = j % 128;
        boolean even = j % 2 == 0;
        CapsExtension extension = packet.getExtension(CapsExtension.class);
        if (even) {
            j = 40 / 0;
        }
        return extension;
    }

    // Decodes an obfuscated string constant from the byte (or short) table.
    private static String decode(byte mask, int length, int start, short delta, int first) {
        synchronized (MenuPopupHelper.asBinder) {
            StringBuilder builder = new StringBuilder();
            int count = length + key;
            boolean lengthInTable = count == -1;
            if (lengthInTable) {
                if (bytes != null) {
                    count = (byte) (bytes[offset + start] + key);
                } else {
                    count = (short) (shorts[offset + start] + key);
                }
            }
            if (count > 0) {
                MenuPopupHelper.cancelAll = start + count - 2 + offset + (lengthInTable ? 1 : 0);
                MenuPopupHelper.cancel = mask;
                MenuPopupHelper.INotificationSideChannel$Default = (char) (first + base);
                builder.append(MenuPopupHelper.INotificationSideChannel$Default);
                MenuPopupHelper.notify = MenuPopupHelper.INotificationSideChannel$Default;
                for (MenuPopupHelper.INotificationSideChannel = 1; MenuPopupHelper.INotificationSideChannel < count; MenuPopupHelper.INotificationSideChannel++) {
                    if (bytes != null) {
                        byte value = bytes[MenuPopupHelper.cancelAll--];
                        MenuPopupHelper.INotificationSideChannel$Default = (char) (MenuPopupHelper.notify
                                + ((byte) (value + delta) ^ MenuPopupHelper.cancel));
                    } else {
                        short value = shorts[MenuPopupHelper.cancelAll--];
                        MenuPopupHelper.INotificationSideChannel$Default = (char) (MenuPopupHelper.notify
                                + ((short) (value + delta) ^ MenuPopupHelper.cancel));
                    }
                    builder.append(MenuPopupHelper.INotificationSideChannel$Default);
                    MenuPopupHelper.notify = MenuPopupHelper.INotificationSideChannel$Default;
                }

            }
            return builder.toString();
        }
    }

    static void initTables() {
        key = 28;
        base = -1262365168;
        offset = 1482429954;
        bytes = new byte[]{};
    }

    private final String node;
    private final String ver;
    private final String hash;

    public String getNode() {
        int j = tick + 19;
        lastTick = j % 128;
        int k = j % 2;
        String s = node;
        j = lastTick + 61;
        tick = j % 128;
        j %= 2;
        return s;
    }

    public String getVer() {
        int j = lastTick + 27;
        tick = j % 128;
        int k = j % 2;
        String s;
        if (k == 0) {
            s = ver;
            k = ((Object[]) null).length;
        } else {
            s = ver;
        }
        return s;
    }

    public String getHash() {
        int j = tick + 37;
        lastTick = j % 128;
        int k = j % 2;
        String s = hash;
        j = lastTick + 111;
        tick = j % 128;
        if (j % 2 == 0) {
            k = ((Object[]) null).length;
        }
        return s;
    }

    @Override
    public CharSequence toXML() {
        int j = tick + 5;
        lastTick = j % 128;
        int k = j % 2;
        CharSequence sequence = Element$_CC.$default$toXML(this);
        j = tick + 9;
        lastTick = j % 128;
        if (j % 2 != 0) {
            k = ((Object[]) null).length;
        }
        return sequence;
    }

    @Override
    public CharSequence toXML(String s) {
        int j = lastTick + 7;
        tick = j % 128;
        int k = j % 2;
        CharSequence sequence = Element$_CC.$default$toXML(this, s);
        j = lastTick + 79;
        tick = j % 128;
        if (j % 2 == 0) {
            j = 35 / 0;
        }
        return sequence;
    }

    @Override
    public CharSequence toXML(XmlEnvironment environment) {
        int j = lastTick + 51;
        tick = j % 128;
        int k = j % 2;
        XmlStringBuilder builder = toXML_2(environment);
        j = tick + 77;
        lastTick = j % 128;
        if (j % 2 != 0) {
            k = 77 / 0;
        }
        return builder;
    }

    public XmlStringBuilder toXML_2(XmlEnvironment environment) {
        XmlStringBuilder builder = new XmlStringBuilder(this);
        builder.attribute(decode((byte) (TextUtils.getCapsMode("", 0, 0) + 104),
                KeyEvent.normalizeMetaState(0) - 29, -1482429954 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                (short) ((ViewConfiguration.getPressedStateDuration() >> 16) + 113),
                1262365272 - View.resolveSizeAndState(0, 0, 0)).intern(), hash).attribute("node", node)
                .attribute("", ver);
        builder.closeEmptyElement();
        int i = lastTick + 95;
        tick = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return builder;
    }

}
