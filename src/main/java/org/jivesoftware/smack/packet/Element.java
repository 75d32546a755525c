package org.jivesoftware.smack.packet;

/**
 * Interface for all XMPP sub-documents, which specifies elements capable of producing their XML
 * representation.
 * 
 * Subclasses implement the {@link #toXML(XmlEnvironment)} method, or (the older form) {@link #toXML()}.
 * 
 */
public interface Element {

    /**
     * Returns the XML representation of a XMPP stanza or sub-document.
     *
     * @return the stanza as XML.
     */
    default CharSequence toXML() {
        return Element$_CC.$default$toXML(this);
    }

    /**
     * Returns the XML representation of a XMPP stanza or sub-document.
     *
     * @param enclosingNamespace The namespace of the enclosing XML envrionment. May be <code>null</code> if there is no enclosing scope.
     * @return the stanza as XML.
     */
    default CharSequence toXML(String enclosingNamespace) {
        return Element$_CC.$default$toXML(this, enclosingNamespace);
    }

    /**
     * Returns the XML representation of a XMPP stanza or sub-document.
     *
     * @param xmlEnvironment The XML environment of the enclosing scope. May be <code>null</code>.
     * @return the stanza as XML.
     */
    default CharSequence toXML(XmlEnvironment xmlEnvironment) {
        // Elements written for the older form implement only toXML().
        return toXML();
    }
}
