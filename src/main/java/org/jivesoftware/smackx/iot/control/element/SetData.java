/*
 * Models a settable data field as an XML extension element that holds a name, a value type and a
 * string value, and writes itself as one empty element. The element name is the type in lower
 * case, with a "name" attribute and a second attribute, named by the result of decode, that holds
 * the value. Every accessor and serializer also steps two static counters that all instances
 * share. toXML(XmlEnvironment) builds its output through toXML_2, while language, QName and the
 * other toXML forms go to the default helpers in the _CC classes.
 */
package org.jivesoftware.smackx.iot.control.element;

import android.view.View;
import android.view.ViewConfiguration;

import java.util.Locale;

import javax.xml.namespace.QName;

import o.MenuItemWrapperICS$OnActionExpandListenerWrapper;

import org.jivesoftware.smack.packet.Element$_CC;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.FullyQualifiedElement$_CC;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.util.XmlStringBuilder;

public abstract class SetData implements ExtensionElement {
    /**
     * Static and shared by every instance; each method reads one counter and writes the other,
     * always reduced modulo 128, so both stay in 0..127.
     */
    private static int savedCounter;
    private static int counter = 1;
    /**
     * Subtracted from every character in decode; the static block sets it to 76.
     */
    private static int defaultShift;

    /**
     * toString gives the lower-case constant name, such as DOUBLE to "double". It is computed once
     * with Locale.US so that a default locale with other case rules cannot change "int" or "bool".
     */
    public enum Type {
        BOOL,
        INT,
        LONG,
        DOUBLE;

        private final String toStringCache;

        Type() {
            this.toStringCache = name().toLowerCase(Locale.US);
        }

        @Override
        public String toString() {
            return toStringCache;
        }
    }

    private final String name;

    private final Type type;

    private final String value;

    /**
     * Stores the arguments as given, with no null or format checks.
     */
    protected SetData(String name, Type type, String value) {
        this.name = name;
        this.type = type;
        this.value = value;
    }

    public final String getName() {
        // Worked step: with counter 1, next is 14, savedCounter becomes 14, and then counter
        // becomes (14 + 121) % 128 = 7.
        int next = counter + 13;
        savedCounter = next % 128;
        boolean odd = next % 2 != 0;
        String string = this.name;
        if (odd) {
            int trap = ((Object[]) null).length;
        }
        counter = (savedCounter + 121) % 128;
        return string;
    }

    public final String getValue() {
        int next = savedCounter + 57;
        counter = next % 128;
        boolean even = next % 2 == 0;
        String string = this.value;
        if (even) {
            int trap = ((Object[]) null).length;
        }
        next = savedCounter + 113;
        counter = next % 128;
        if (next % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        return string;
    }

    public final Type getType() {
        // Calling this also moves the counters, so getElementName changes them twice.
        int next = counter + 23;
        savedCounter = next % 128;
        boolean odd = next % 2 != 0;
        Type type = this.type;
        if (!odd) {
            return type;
        }
        int trap = ((Object[]) null).length;
        return type;
    }

    @Override
    public final String getElementName() {
        int next = savedCounter + 29;
        counter = next % 128;
        boolean even = next % 2 == 0;
        // The element name is the type's cached lower-case string, so an INT element is written as
        // "int".
        String type = getType().toString();
        if (even) {
            int trap = 71 / 0;
        }
        savedCounter = (counter + 85) % 128;
        return type;
    }

    public final XmlStringBuilder toXML_2(XmlEnvironment xmlEnvironment) {
        // The builder opens the element using this object's element name and namespace, so
        // getElementName and getNamespace are called here.
        XmlStringBuilder xmlStringBuilder = new XmlStringBuilder(this, xmlEnvironment);
        xmlStringBuilder.attribute("name", name);
        // The value is written under an attribute whose name comes from decode at run time, using
        // arguments built from View and ViewConfiguration calls; the name is interned.
        xmlStringBuilder.attribute(decode(1 - View.MeasureSpec.getMode(0),
                184 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                new char[]{}, 5 - View.resolveSize(0, 0), false).intern(), value);
        // No child content is written, so the element ends with "/>" straight after its
        // attributes.
        xmlStringBuilder.closeEmptyElement();
        int next = savedCounter + 61;
        counter = next % 128;
        boolean even = next % 2 == 0;
        XmlStringBuilder result = xmlStringBuilder;
        if (!even) {
            return result;
        }
        int trap = ((Object[]) null).length;
        return result;
    }

    @Override
    public final String getNamespace() {
        int next = counter + 75;
        savedCounter = next % 128;
        // This method only moves the counters and returns a fixed namespace.
        int parity = next % 2;
        counter = (savedCounter + 117) % 128;
        return "";
    }

    // Rebuilds a string from encoded chars: shifts each char, rotates left, then optionally reverses.
    private static String decode(int rotation, int offset, char[] encoded, int length, boolean reverse) {
        char[] decoded;
        String str;
        // The loop index and the temporary char are static fields of the lock's class, so the lock
        // keeps concurrent calls from overwriting each other's index.
        synchronized (MenuItemWrapperICS$OnActionExpandListenerWrapper.cancel) {
            decoded = new char[length];
            int index;
            MenuItemWrapperICS$OnActionExpandListenerWrapper.cancelAll = 0;
            while (MenuItemWrapperICS$OnActionExpandListenerWrapper.cancelAll < length) {
                MenuItemWrapperICS$OnActionExpandListenerWrapper.INotificationSideChannel =
                        encoded[MenuItemWrapperICS$OnActionExpandListenerWrapper.cancelAll];
                // Each output char is the input char plus offset minus defaultShift. For example,
                // 65 with offset 100 becomes 65 + 100 - 76 = 89.
                decoded[MenuItemWrapperICS$OnActionExpandListenerWrapper.cancelAll] =
                        (char) (MenuItemWrapperICS$OnActionExpandListenerWrapper.INotificationSideChannel + offset);
                decoded[MenuItemWrapperICS$OnActionExpandListenerWrapper.cancelAll] =
                        (char) (decoded[MenuItemWrapperICS$OnActionExpandListenerWrapper.cancelAll] - defaultShift);
                index = MenuItemWrapperICS$OnActionExpandListenerWrapper.cancelAll;
                MenuItemWrapperICS$OnActionExpandListenerWrapper.cancelAll = index + 1;
            }
            // A left rotation by rotation places: with length 4, "abcd" and rotation 1 become
            // "bcda". rotation must not exceed length, or the array copies throw.
            if (rotation > 0) {
                MenuItemWrapperICS$OnActionExpandListenerWrapper.notify = rotation;
                Object copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - MenuItemWrapperICS$OnActionExpandListenerWrapper.notify,
                        MenuItemWrapperICS$OnActionExpandListenerWrapper.notify);
                System.arraycopy(copy, MenuItemWrapperICS$OnActionExpandListenerWrapper.notify, decoded, 0,
                        length - MenuItemWrapperICS$OnActionExpandListenerWrapper.notify);
            }
            // Applied after the rotation, so "bcda" reverses to "adcb".
            if (reverse) {
                char[] reversed = new char[length];
                MenuItemWrapperICS$OnActionExpandListenerWrapper.cancelAll = 0;
                while (MenuItemWrapperICS$OnActionExpandListenerWrapper.cancelAll < length) {
                    reversed[MenuItemWrapperICS$OnActionExpandListenerWrapper.cancelAll] =
                            decoded[(length - MenuItemWrapperICS$OnActionExpandListenerWrapper.cancelAll) - 1];
                    index = MenuItemWrapperICS$OnActionExpandListenerWrapper.cancelAll;
                    MenuItemWrapperICS$OnActionExpandListenerWrapper.cancelAll = index + 1;
                }
                decoded = reversed;
            }
            str = new String(decoded);
        }
        return str;
    }

    @Override
    public String getLanguage() {
        int next = savedCounter + 87;
        counter = next % 128;
        int parity = next % 2;
        // The language comes from the shared default implementation.
        String language = FullyQualifiedElement$_CC.$default$getLanguage(this);
        next = savedCounter + 57;
        counter = next % 128;
        if (next % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        return language;
    }

    @Override
    public CharSequence toXML() {
        int next = savedCounter + 79;
        counter = next % 128;
        boolean even = next % 2 == 0;
        CharSequence xml;
        if (even) {
            // Both branches produce the same XML through the default helper, which builds it from
            // this element.
            xml = Element$_CC.$default$toXML(this);
            int trap = ((Object[]) null).length;
        } else {
            xml = Element$_CC.$default$toXML(this);
        }
        savedCounter = (counter + 81) % 128;
        return xml;
    }

    @Override
    public CharSequence toXML(String str) {
        int next = counter + 75;
        savedCounter = next % 128;
        boolean even = next % 2 == 0;
        CharSequence xml;
        if (even) {
            // The string argument is passed on to the default helper without change.
            xml = Element$_CC.$default$toXML(this, str);
        } else {
            xml = Element$_CC.$default$toXML(this, str);
            int trap = 77 / 0;
        }
        int following = counter + 25;
        savedCounter = following % 128;
        if (following % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        return xml;
    }

    static {
        // counter keeps its field initializer of 1, and savedCounter starts at 0.
        savedCounter = 0;
        defaultShift = 76;
    }

    @Override
    public QName getQName() {
        int next = savedCounter + 13;
        counter = next % 128;
        boolean even = next % 2 == 0;
        QName qName;
        if (even) {
            // The qualified name comes from the default helper, which builds it from this
            // element's namespace and element name.
            qName = FullyQualifiedElement$_CC.$default$getQName(this);
            int trap = ((Object[]) null).length;
        } else {
            qName = FullyQualifiedElement$_CC.$default$getQName(this);
        }
        next = savedCounter + 61;
        counter = next % 128;
        return qName;
    }

    @Override
    public CharSequence toXML(XmlEnvironment xmlEnvironment) {
        int next = counter + 113;
        savedCounter = next % 128;
        boolean odd = next % 2 != 0;
        // The output is the builder from toXML_2, returned as a CharSequence.
        XmlStringBuilder builder = toXML_2(xmlEnvironment);
        if (odd) {
            int trap = ((Object[]) null).length;
        }
        next = savedCounter + 67;
        counter = next % 128;
        if (next % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        return builder;
    }
}
