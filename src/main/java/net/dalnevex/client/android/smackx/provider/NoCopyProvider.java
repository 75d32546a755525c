/*
 * Yields an empty no-copy hint extension for each element it is given, reading neither attributes
 * nor content.
 */
package net.dalnevex.client.android.smackx.provider;

import net.dalnevex.client.android.smackx.element.MessageProcessingHintsElement;

import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.xmlpull.v1.XmlPullParser;

public class NoCopyProvider extends ExtensionElementProvider<MessageProcessingHintsElement.NoCopyExtension> {
    @Override
    public MessageProcessingHintsElement.NoCopyExtension parse(org.jivesoftware.smack.xml.XmlPullParser parser, int initialDepth,
            org.jivesoftware.smack.packet.XmlEnvironment xmlEnvironment) {
        // Adapts the Smack parser to the xmlpull overload; the environment argument is dropped.
        return parse(XmlPullParserAdapter.of(parser), initialDepth);
    }

    /**
     * Builds a new instance per call and leaves the parser position untouched.
     */
    public MessageProcessingHintsElement.NoCopyExtension parse(XmlPullParser parser, int initialDepth) {
        return new MessageProcessingHintsElement.NoCopyExtension();
    }
}
