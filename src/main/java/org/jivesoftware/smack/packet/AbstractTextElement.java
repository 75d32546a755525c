/*
 * Holds a required, non-empty text body and an optional language tag, and writes them out as XML:
 * an opening tag, the escaped text, then a closing tag. Every toXML variant ends up in toXML_2.
 * The no-argument and String forms go through Element$_CC, which calls toXML(XmlEnvironment), and
 * that method delegates to toXML_2. getElementName builds its name at run time with decrypt, while
 * getQName uses a shared default. Each method also updates two static counters that all instances
 * share.
 */
package org.jivesoftware.smack.packet;

import android.graphics.Color;

import javax.xml.namespace.QName;

import o.toMenuAdapter;

import org.jivesoftware.smack.util.StringUtils;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * A simple element class that only has a text content and an optional language.
 */
public abstract class AbstractTextElement implements ExtensionElement {
    public static final String ELEMENT = "text";
    // Key parts mixed into every decoded character.
    private static long keyC;
    private static int keyA;
    private static char keyB = 43600;
    // Rolling counters; their parity selects between the branches of each method.
    private static int state = 1;
    private static int mark;

    /**
     * Never null or empty, because the constructor rejects both; it is written out escaped as the
     * element body.
     */
    private final String text;

    /**
     * May be null, since the constructor does not check it.
     */
    private final String lang;

    /**
     * Runs a four-slot recurrence. For index i, the new key is keys[i % 4] times 0x7fce plus
     * carries[(i+2) % 4], modulo 0xffff. The integer quotient for slot (i+3) % 4 becomes that
     * slot's carry, and the output char is the input char XORed with the new key and the three
     * static key parts. Seed and salt are cloned first, so the caller's arrays are not changed.
     * The loop index is a static field of toMenuAdapter, which is why the body holds that class's
     * lock. Empty data yields an empty string.
     */
    private static String decrypt(int offset, char[] seed, char[] data, char mask, char[] salt) {
        synchronized(toMenuAdapter.cancel) {
            char[] keys = (char[])seed.clone();
            char[] carries = (char[])salt.clone();
            keys[0] = (char)(keys[0] ^ mask);
            carries[2] = (char)(carries[2] + offset);
            int length = data.length;
            char[] result = new char[length];

            for(toMenuAdapter.notify = 0; toMenuAdapter.notify < length; ++toMenuAdapter.notify) {
                int next = (toMenuAdapter.notify + 2) % 4;
                int slot = (toMenuAdapter.notify + 3) % 4;
                toMenuAdapter.cancelAll = (char)((keys[toMenuAdapter.notify % 4] * '\u7fce' + carries[next]) % '\uffff');
                carries[slot] = (char)((keys[slot] * '\u7fce' + carries[next]) / '\uffff');
                keys[slot] = toMenuAdapter.cancelAll;
                result[toMenuAdapter.notify] = (char)((int)(data[toMenuAdapter.notify] ^ keys[slot] ^ keyC ^ (long)keyA ^ (long)keyB));
            }

            return new String(result);
        }
    }

    /**
     * Validation runs before either field is set, so null or empty text makes construction throw.
     */
    protected AbstractTextElement(String text, String lang) {
        this.text = StringUtils.requireNotNullNorEmpty(text, "Text must not be null nor empty");
        this.lang = lang;
    }

    @Override
    public String getElementName() {
        // With state 1, counter is 104 and mark becomes 104. The even branch of the decode below
        // is then the one taken.
        int counter = state + 103;
        mark = counter % 128;
        // Decodes the element name.
        String name = (counter % 2 == 0
                ? decrypt(android.os.Process.myTid() >> 22, new char[]{}, new char[]{}, (char)(8288 - Color.alpha(0)), new char[]{})
                : decrypt(android.os.Process.myTid() >> 51, new char[]{}, new char[]{}, (char)(29112 >> Color.alpha(1)), new char[]{})).intern();
        counter = state + 59;
        mark = counter % 128;
        if (counter % 2 != 0) {
            int unused = 79 / 0;
        }
        return name;
    }

    @Override
    public QName getQName() {
        int counter = state + 61;
        mark = counter % 128;
        // Delegates to FullyQualifiedElement's shared default instead of building a QName here.
        QName name = FullyQualifiedElement$_CC.$default$getQName(this);
        if (counter % 2 != 0) {
            int unused = ((Object[]) null).length;
        }
        counter = state + 99;
        mark = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
        }
        return name;
    }

    @Override
    public CharSequence toXML() {
        int counter = mark + 99;
        state = counter % 128;
        // Element$_CC passes XmlEnvironment.EMPTY, which lands in toXML(XmlEnvironment) and so in
        // toXML_2.
        CharSequence xml = Element$_CC.$default$toXML(this);
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
        }
        return xml;
    }

    @Override
    public CharSequence toXML(String enclosingNamespace) {
        int counter = state + 121;
        mark = counter % 128;
        // Element$_CC wraps the namespace in a new XmlEnvironment, so the output again comes from
        // toXML_2.
        CharSequence xml = Element$_CC.$default$toXML(this, enclosingNamespace);
        counter = state + 15;
        mark = counter % 128;
        if (counter % 2 != 0) {
            int unused = 45 / 0;
        }
        return xml;
    }

    @Override
    public CharSequence toXML(XmlEnvironment xmlEnvironment) {
        int counter = state + 45;
        mark = counter % 128;
        // Every other toXML form reaches this override, so any change to the output belongs in
        // toXML_2.
        XmlStringBuilder xml = this.toXML_2(xmlEnvironment);
        counter = mark + 29;
        state = counter % 128;
        if (counter % 2 == 0) {
            int unused = 17 / 0;
        }
        return xml;
    }

    /**
     * Writes the opening tag for this element and environment, then closes it with '>'. Next it
     * appends the text through escape, so characters such as < or & cannot break the markup. It
     * ends with the matching close tag.
     */
    public XmlStringBuilder toXML_2(org.jivesoftware.smack.packet.XmlEnvironment xmlEnvironment) {
        XmlStringBuilder xml = new XmlStringBuilder(this, xmlEnvironment);
        xml.rightAngleBracket();

        xml.escape(text);

        xml.closeElement(this);
        // This method updates state from mark, unlike most accessors here; for example, mark 10
        // gives state 115.
        state = (mark + 105) % 128;
        return xml;
    }

    /**
     * Returns the stored text unchanged, and it is never null.
     */
    public final String getText() {
        int counter = state + 87;
        mark = counter % 128;
        String text = this.text;
        counter = state + 121;
        mark = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
        }
        return text;
    }

    @Override
    public final String getLanguage() {
        // Returns the language exactly as stored, which may be null.
        int counter = mark + 107;
        state = counter % 128;
        String lang = this.lang;
        counter = state + 87;
        mark = counter % 128;
        return lang;
    }

    /**
     * @deprecated use {@link #getLanguage()} instead.
     */
    @Deprecated
    public final String getLang() {
        int counter = state + 65;
        mark = counter % 128;
        String lang = this.lang;
        counter = mark + 89;
        state = counter % 128;
        if (counter % 2 == 0) {
            int unused = 95 / 0;
        }
        return lang;
    }
}
