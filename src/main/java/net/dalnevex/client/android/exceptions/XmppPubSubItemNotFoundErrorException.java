/*
 * An unchecked exception carrying only a message, so it can pass through methods that declare no
 * throws clause.
 */
package net.dalnevex.client.android.exceptions;

/**
 * The requested item of an XMPP publish-subscribe node does not exist.
 * Unchecked: the code catches it where no method declares it.
 */
public class XmppPubSubItemNotFoundErrorException extends RuntimeException {

    public XmppPubSubItemNotFoundErrorException(String message) {
        super(message);
    }
}
