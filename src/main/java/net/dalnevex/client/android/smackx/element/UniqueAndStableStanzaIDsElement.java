/*
 * Two empty-element XMPP extensions share one namespace and write all their values as attributes.
 * OriginIDExtension carries just an id, and StanzaIDExtension adds the "by" value. Both build
 * their XML with Smack's XmlStringBuilder from their own element name and namespace.
 */
package net.dalnevex.client.android.smackx.element;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * Unique and stable stanza IDs (XEP-0359): the sender's origin-id and the stanza-id an entity
 * (given by its "by" attribute) assigned.
 */
public class UniqueAndStableStanzaIDsElement {
    /**
     * Returned by both getNamespace methods, so both elements serialize with this xmlns.
     */
    public static final String NAMESPACE = "urn:xmpp:sid:0";

    public static class OriginIDExtension implements ExtensionElement {
        public static final String ELEMENT = "origin-id";

        private final String id;

        public OriginIDExtension(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        @Override
        public String getElementName() {
            return ELEMENT;
        }

        @Override
        public String getNamespace() {
            return NAMESPACE;
        }

        @Override
        public CharSequence toXML() {
            // XmlStringBuilder(this) opens the element with the name and namespace from the
            // getters above, and closeEmptyElement ends it with "/>". For example: <origin-id
            // xmlns='urn:xmpp:sid:0' id='abc'/>.
            XmlStringBuilder xml = new XmlStringBuilder(this);
            xml.attribute("id", id);
            xml.closeEmptyElement();
            return xml;
        }
    }

    public static class StanzaIDExtension implements ExtensionElement {
        public static final String ELEMENT = "stanza-id";

        private final String id;
        /**
         * Has no getter; the by value appears only in the XML.
         */
        private final String by;

        public StanzaIDExtension(String id, String by) {
            this.id = id;
            this.by = by;
        }

        public String getId() {
            return id;
        }

        @Override
        public String getElementName() {
            return ELEMENT;
        }

        @Override
        public String getNamespace() {
            return NAMESPACE;
        }

        @Override
        public CharSequence toXML() {
            XmlStringBuilder xml = new XmlStringBuilder(this);
            xml.attribute("id", id);
            // Written after id, giving <stanza-id xmlns='urn:xmpp:sid:0' id='...' by='...'/>.
            xml.attribute("by", by);
            xml.closeEmptyElement();
            return xml;
        }
    }
}
