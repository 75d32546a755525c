package org.jivesoftware.smack;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.IqData;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.provider.AbstractProvider;
import org.jivesoftware.smack.xml.XmlPullParser;

/**
 * An IQ provider parses IQ sub-packets into IQ instances. e.g. <query> XML tags. In order to
 * create an IQ instance, every IQ provider must have a valid implementation of the {@link #parse(XmlPullParser, int, org.jivesoftware.smack.packet.IqData, XmlEnvironment)} method.
 */
public abstract class IqProvider<I extends IQ> extends AbstractProvider<I> {

    public final I parse(XmlPullParser parser, IqData iqData) {
        // Passing null means no enclosing element's environment.
        return parse(parser, iqData, null);
    }

    public final I parse(XmlPullParser parser, IqData iqData, XmlEnvironment outerXmlEnvironment) {
        XmlEnvironment xmlEnvironment = XmlEnvironment.from(parser, outerXmlEnvironment);
        // Depth is captured before parsing starts, so implementations can tell when the parser
        // returns to this element's level.
        return parse(parser, parser.getDepth(), iqData, xmlEnvironment);
    }

    public abstract I parse(XmlPullParser parser, int initialDepth, IqData iqData, XmlEnvironment xmlEnvironment);
}
