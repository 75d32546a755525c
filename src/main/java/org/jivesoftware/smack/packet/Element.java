package org.jivesoftware.smack.packet;

/**
 * Interface for all XMPP sub-documents, which specifies elements capable of producing their XML
 * representation.
 * 
 * Subclasses must implement the {@link #toXML(XmlEnvironment)} method.
 * 
 */
public interface Element {

    /**
     * Returns the XML representation of a XMPP stanza or sub-document.
     *
     * @return the stanza as XML.
     */
    CharSequence toXML();

    /**
     * Returns the XML representation of a XMPP stanza or sub-document.
     *
     * @param enclosingNamespace The namespace of the enclosing XML envrionment. May be <code>null</code> if there is no enclosing scope.
     * @return the stanza as XML.
     */
    CharSequence toXML(String enclosingNamespace);

    /**
     * Returns the XML representation of a XMPP stanza or sub-document.
     *
     * @param xmlEnvironment The XML environment of the enclosing scope. May be <code>null</code>.
     * @return the stanza as XML.
     */
    CharSequence toXML(XmlEnvironment xmlEnvironment);
}
