package org.jivesoftware.smack.packet;

/**
 * Shared implementations of the {@link Element#toXML()} and {@link Element#toXML(String)} variants.
 */
public final class Element$_CC {

	public static CharSequence $default$toXML(Element element, String enclosingNamespace) {
		return element.toXML(new XmlEnvironment(enclosingNamespace));
	}

	public static CharSequence $default$toXML(Element element) {
		return element.toXML(XmlEnvironment.EMPTY);
	}

}
