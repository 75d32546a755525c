/*
 * Builds a MUC Light configuration request: an IQ of type get addressed to a room JID, with a
 * child element named by ELEMENT and NAMESPACE that may carry a version. When the IQ is
 * serialized, getIQChildElementBuilder closes the opening tag, obtains the inner element's name
 * from decode, and writes that element with version as its text. decode holds a lock on a shared
 * object because its loop index and scratch char are static fields of
 * MenuItemWrapperICS$OnActionExpandListenerWrapper.
 */
package org.jivesoftware.smackx.muclight.element;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.view.ViewConfiguration;

import o.MenuItemWrapperICS$OnActionExpandListenerWrapper;

import org.jivesoftware.smack.packet.IQ;
import org.jxmpp.jid.Jid;

public class MUCLightGetConfigsIQ extends IQ {
    public static final String ELEMENT = "query";
    public static final String NAMESPACE = "";
    /**
     * Counter whose sum with 125 picks the branch in getIQChildElementBuilder. Nothing in this
     * class assigns it again, so i starts at 126, which is even, and the second branch runs.
     */
    private static int sequenceA = 1;
    private static int sequenceB;
    /**
     * Subtracted from every char after offset is added, so before rotation each output char is
     * data[k] + offset - 45.
     */
    private static int charOffset = 45;
    /**
     * Text of the inner element; null when the one-argument constructor is used.
     */
    private String version;

    public MUCLightGetConfigsIQ(Jid jid, String version) {
        super(ELEMENT, NAMESPACE);

        this.version = version;
        setType(IQ.Type.get);
        setTo(jid);
    }

    /**
     * Builds a request without a version.
     */
    public MUCLightGetConfigsIQ(Jid muc) {
        this(muc, null);
    }


    @Override
    public IQ.IQChildElementXmlStringBuilder getIQChildElementBuilder(IQ.IQChildElementXmlStringBuilder xml) {
        int i = sequenceA + 125;
        sequenceB = i % 128;
        String name;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            xml.rightAngleBracket();
            int rotation = 31 - ViewConfiguration.getMaximumDrawingCacheSize() * 12;
            int offset = 13171 >> ImageFormat.getBitsPerPixel(1);
            char[] data = {};
            long uptimeMillis = SystemClock.uptimeMillis();
            name = decode(rotation, offset, data, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) * 83, false);
        } else {
            xml.rightAngleBracket();
            int rotation = 6 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            int offset = 154 - ImageFormat.getBitsPerPixel(0);
            char[] data = {};
            long uptimeMillis = SystemClock.uptimeMillis();
            // The length is the sign of the uptime plus 6. Uptime counts milliseconds since boot
            // and is positive on a running device, so this asks for 7 chars.
            name = decode(rotation, offset, data, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 6, true);
        }
        // optElement writes the element only when version is non-null, so a request without a
        // version has an empty child. intern hands back the canonical copy of the name.
        xml.optElement(name.intern(), version);
        return xml;
    }

    // Decodes an obfuscated string: shifts each char, rotates the result and optionally reverses it.
    private static String decode(int rotation, int offset, char[] data, int length, boolean reverse) {
        String result;
        // The lock keeps concurrent callers from overwriting each other's shared loop index and
        // char. data must hold at least length chars.
        synchronized (MenuItemWrapperICS$OnActionExpandListenerWrapper.cancel) {
            char[] chars = new char[length];
            MenuItemWrapperICS$OnActionExpandListenerWrapper.cancelAll = 0;
            while (MenuItemWrapperICS$OnActionExpandListenerWrapper.cancelAll < length) {
                MenuItemWrapperICS$OnActionExpandListenerWrapper.INotificationSideChannel = data[MenuItemWrapperICS$OnActionExpandListenerWrapper.cancelAll];
                chars[MenuItemWrapperICS$OnActionExpandListenerWrapper.cancelAll] = (char) (MenuItemWrapperICS$OnActionExpandListenerWrapper.INotificationSideChannel
                        + offset);
                chars[MenuItemWrapperICS$OnActionExpandListenerWrapper.cancelAll] -= charOffset;
                MenuItemWrapperICS$OnActionExpandListenerWrapper.cancelAll++;
            }
            // Rotates left by rotation places: with length 4 and rotation 1, abcd becomes bcda. A
            // rotation above length makes arraycopy throw, and zero or less skips the step.
            if (rotation > 0) {
                MenuItemWrapperICS$OnActionExpandListenerWrapper.notify = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - MenuItemWrapperICS$OnActionExpandListenerWrapper.notify,
                        MenuItemWrapperICS$OnActionExpandListenerWrapper.notify);
                System.arraycopy(copy, MenuItemWrapperICS$OnActionExpandListenerWrapper.notify, chars, 0,
                        length - MenuItemWrapperICS$OnActionExpandListenerWrapper.notify);
            }
            // Reversal runs after rotation, so with both applied abcd becomes bcda and then adcb.
            if (reverse) {
                char[] reversed = new char[length];
                MenuItemWrapperICS$OnActionExpandListenerWrapper.cancelAll = 0;
                while (MenuItemWrapperICS$OnActionExpandListenerWrapper.cancelAll < length) {
                    reversed[MenuItemWrapperICS$OnActionExpandListenerWrapper.cancelAll] = chars[length
                            - MenuItemWrapperICS$OnActionExpandListenerWrapper.cancelAll - 1];
                    MenuItemWrapperICS$OnActionExpandListenerWrapper.cancelAll++;
                }
                chars = reversed;
            }
            result = new String(chars);
        }
        return result;
    }
}
