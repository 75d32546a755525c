/*
 * Static forms of FullyQualifiedElement's default methods. The qualified name is built from the
 * element's namespace and element name, and the language is always null.
 */
package org.jivesoftware.smack.packet;

import javax.xml.namespace.QName;

/**
 * Shared implementations of the {@link FullyQualifiedElement#getQName()} and
 * {@link FullyQualifiedElement#getLanguage()} variants.
 */
public final class FullyQualifiedElement$_CC {

	public static QName $default$getQName(FullyQualifiedElement element) {
		return new QName(element.getNamespace(), element.getElementName());
	}

	public static String $default$getLanguage(FullyQualifiedElement element) {
		return null;
	}

}
