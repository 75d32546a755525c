/*
 * Lets code written against the org.xmlpull.v1 interface read through a Smack XmlPullParser.
 * Position and content queries delegate straight through. Smack's event enum is mapped to
 * XmlPull's int constants, and Smack parser exceptions are rethrown as XmlPull exceptions with the
 * original as cause. Advancing the adapter advances the wrapped parser, so code holding either one
 * sees the same position afterwards. Calls that would configure the parser throw.
 */
package net.dalnevex.client.android.smackx.provider;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Smack's own pull parser seen as an XmlPull (org.xmlpull.v1) parser, the form the app's
 * providers are written for. It reads only: input, features and properties cannot be set.
 */
public class XmlPullParserAdapter implements XmlPullParser {
    /**
     * The only state; the adapter keeps nothing of its own, so every answer follows the wrapped
     * parser's current event.
     */
    private final org.jivesoftware.smack.xml.XmlPullParser parser;

    private XmlPullParserAdapter(org.jivesoftware.smack.xml.XmlPullParser parser) {
        this.parser = parser;
    }

    /**
     * Each call creates a new wrapper; several wrappers of one parser all move it together.
     */
    public static XmlPullParser of(org.jivesoftware.smack.xml.XmlPullParser parser) {
        return new XmlPullParserAdapter(parser);
    }

    /**
     * One-to-one mapping for the listed events; any event not listed is reported as DOCDECL.
     */
    private static int type(org.jivesoftware.smack.xml.XmlPullParser.Event event) {
        switch (event) {
            case START_DOCUMENT:
                return START_DOCUMENT;
            case END_DOCUMENT:
                return END_DOCUMENT;
            case START_ELEMENT:
                return START_TAG;
            case END_ELEMENT:
                return END_TAG;
            case TEXT_CHARACTERS:
                return TEXT;
            case PROCESSING_INSTRUCTION:
                return PROCESSING_INSTRUCTION;
            case COMMENT:
                return COMMENT;
            case IGNORABLE_WHITESPACE:
                return IGNORABLE_WHITESPACE;
            case ENTITY_REFERENCE:
                return ENTITY_REF;
            default:
                return DOCDECL;
        }
    }

    private static XmlPullParserException wrap(org.jivesoftware.smack.xml.XmlPullParserException e) {
        // A null parser is passed, so the new exception carries no line or column of its own, only
        // Smack's message; the Smack exception stays reachable as its cause.
        return new XmlPullParserException(e.getMessage(), null, e);
    }

    /**
     * This and the other setup calls below throw XmlPullParserException; the adapter only reads
     * the stream it was given.
     */
    @Override
    public void setFeature(String name, boolean state) throws XmlPullParserException {
        throw new XmlPullParserException("Features cannot be set on an adapted parser");
    }

    @Override
    public boolean getFeature(String name) {
        // Reports true only for namespace processing; every other feature reads as false.
        return FEATURE_PROCESS_NAMESPACES.equals(name);
    }

    @Override
    public void setProperty(String name, Object value) throws XmlPullParserException {
        throw new XmlPullParserException("Properties cannot be set on an adapted parser");
    }

    @Override
    public Object getProperty(String name) {
        return parser.getProperty(name);
    }

    @Override
    public void setInput(Reader in) throws XmlPullParserException {
        throw new XmlPullParserException("The input of an adapted parser cannot be set");
    }

    @Override
    public void setInput(InputStream inputStream, String inputEncoding) throws XmlPullParserException {
        throw new XmlPullParserException("The input of an adapted parser cannot be set");
    }

    @Override
    public String getInputEncoding() {
        return parser.getInputEncoding();
    }

    @Override
    public void defineEntityReplacementText(String entityName, String replacementText) throws XmlPullParserException {
        throw new XmlPullParserException("Entities cannot be defined on an adapted parser");
    }

    @Override
    public int getNamespaceCount(int depth) throws XmlPullParserException {
        try {
            return parser.getNamespaceCount();
        } catch (org.jivesoftware.smack.xml.XmlPullParserException e) {
            throw wrap(e);
        }
    }

    @Override
    public String getNamespacePrefix(int pos) throws XmlPullParserException {
        try {
            return parser.getNamespacePrefix(pos);
        } catch (org.jivesoftware.smack.xml.XmlPullParserException e) {
            throw wrap(e);
        }
    }

    @Override
    public String getNamespaceUri(int pos) throws XmlPullParserException {
        try {
            return parser.getNamespaceUri(pos);
        } catch (org.jivesoftware.smack.xml.XmlPullParserException e) {
            throw wrap(e);
        }
    }

    @Override
    public String getNamespace(String prefix) {
        return parser.getNamespace(prefix);
    }

    @Override
    public int getDepth() {
        return parser.getDepth();
    }

    @Override
    public String getPositionDescription() {
        return parser.getPositionDescription();
    }

    @Override
    public int getLineNumber() {
        return parser.getLineNumber();
    }

    @Override
    public int getColumnNumber() {
        return parser.getColumnNumber();
    }

    /**
     * Delegates to Smack's isWhiteSpace, whose name differs only in case.
     */
    @Override
    public boolean isWhitespace() throws XmlPullParserException {
        try {
            return parser.isWhiteSpace();
        } catch (org.jivesoftware.smack.xml.XmlPullParserException e) {
            throw wrap(e);
        }
    }

    @Override
    public String getText() {
        return parser.getText();
    }

    @Override
    public char[] getTextCharacters(int[] holderForStartAndLength) {
        // Builds a fresh array from getText on each call, with start 0 and length equal to the
        // text length: "hi" gives holder {0, 2}. With no text, both slots become -1 and null is
        // returned.
        String text = parser.getText();
        if (text == null) {
            holderForStartAndLength[0] = -1;
            holderForStartAndLength[1] = -1;
            return null;
        }
        holderForStartAndLength[0] = 0;
        holderForStartAndLength[1] = text.length();
        return text.toCharArray();
    }

    @Override
    public String getNamespace() {
        return parser.getNamespace();
    }

    @Override
    public String getName() {
        return parser.getName();
    }

    @Override
    public String getPrefix() {
        return parser.getPrefix();
    }

    @Override
    public boolean isEmptyElementTag() throws XmlPullParserException {
        // Reported false for every tag, so callers have to rely on the END_TAG event that follows.
        return false;
    }

    @Override
    public int getAttributeCount() {
        return parser.getAttributeCount();
    }

    @Override
    public String getAttributeNamespace(int index) {
        return parser.getAttributeNamespace(index);
    }

    @Override
    public String getAttributeName(int index) {
        return parser.getAttributeName(index);
    }

    @Override
    public String getAttributePrefix(int index) {
        return parser.getAttributePrefix(index);
    }

    @Override
    public String getAttributeType(int index) {
        return parser.getAttributeType(index);
    }

    @Override
    public boolean isAttributeDefault(int index) {
        return false;
    }

    @Override
    public String getAttributeValue(int index) {
        return parser.getAttributeValue(index);
    }

    @Override
    public String getAttributeValue(String namespace, String name) {
        return parser.getAttributeValue(namespace, name);
    }

    @Override
    public int getEventType() throws XmlPullParserException {
        try {
            // The current Smack event goes through the same mapping as next.
            return type(parser.getEventType());
        } catch (org.jivesoftware.smack.xml.XmlPullParserException e) {
            throw wrap(e);
        }
    }

    @Override
    public int next() throws XmlPullParserException, IOException {
        try {
            return type(parser.next());
        } catch (org.jivesoftware.smack.xml.XmlPullParserException e) {
            throw wrap(e);
        }
    }

    @Override
    public int nextToken() throws XmlPullParserException, IOException {
        // Delegates to next, so nextToken and next return the same sequence of events here.
        return next();
    }

    @Override
    public void require(int type, String namespace, String name) throws XmlPullParserException, IOException {
        // Checks the current event type and, when given, the namespace and name; a null namespace
        // or name matches anything. require(START_TAG, null, "x") passes at <x> and fails at </x>.
        if (type != getEventType() || (namespace != null && !namespace.equals(getNamespace()))
                || (name != null && !name.equals(getName()))) {
            throw new XmlPullParserException("expected " + TYPES[type] + " " + name + " " + getPositionDescription());
        }
    }

    @Override
    public String nextText() throws XmlPullParserException, IOException {
        try {
            return parser.nextText();
        } catch (org.jivesoftware.smack.xml.XmlPullParserException e) {
            throw wrap(e);
        }
    }

    @Override
    public int nextTag() throws XmlPullParserException, IOException {
        try {
            // Smack's nextTag reports only a start or an end, which maps to START_TAG or END_TAG.
            return parser.nextTag() == org.jivesoftware.smack.xml.XmlPullParser.TagEvent.START_ELEMENT ? START_TAG : END_TAG;
        } catch (org.jivesoftware.smack.xml.XmlPullParserException e) {
            throw wrap(e);
        }
    }
}
