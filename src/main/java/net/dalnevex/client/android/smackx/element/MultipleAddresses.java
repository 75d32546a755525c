package net.dalnevex.client.android.smackx.element;

/**
 * Extended stanza addressing (XEP-0033) as the app uses it: Smack's element under the app's package.
 */
public class MultipleAddresses extends org.jivesoftware.smackx.address.packet.MultipleAddresses {
}
