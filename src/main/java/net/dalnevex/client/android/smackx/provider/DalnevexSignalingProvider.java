/*
 * Produces an empty signaling extension for each element handed to it; nothing is read, so
 * attributes and content never affect the result.
 */
package net.dalnevex.client.android.smackx.provider;

import net.dalnevex.client.android.smackx.element.DalnevexSignalingElement;

import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.xmlpull.v1.XmlPullParser;

public class DalnevexSignalingProvider extends ExtensionElementProvider<DalnevexSignalingElement.DalnevexSignalingExtension> {
    @Override
    public DalnevexSignalingElement.DalnevexSignalingExtension parse(org.jivesoftware.smack.xml.XmlPullParser parser, int initialDepth,
            org.jivesoftware.smack.packet.XmlEnvironment xmlEnvironment) {
        // Adapts the Smack parser for the xmlpull overload and ignores the XML environment.
        return parse(XmlPullParserAdapter.of(parser), initialDepth);
    }

    /**
     * Returns a fresh instance per call without moving the parser or checking the tag.
     */
    public DalnevexSignalingElement.DalnevexSignalingExtension parse(XmlPullParser parser, int initialDepth) {
        return new DalnevexSignalingElement.DalnevexSignalingExtension();
    }
}
