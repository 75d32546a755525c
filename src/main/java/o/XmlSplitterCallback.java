/*
 * Receiver for XmlSplitter progress: document start and end, every parser state change with the
 * character and character count that caused it, and parse errors. Subclasses must implement all
 * four methods.
 */
package o;

import org.jxmpp.xml.splitter.XmlSplitter;

/**
 * onError carries no details, so context about a failure can only come from earlier
 * state-transition calls.
 */
public abstract class XmlSplitterCallback {
    /**
     * The whole document has been begun
     */
    public abstract void onStartDocument();

    /**
     * The end of the document has been reached
     */
    public abstract void onEndDocument();

    /**
     * The splitter has entered the state {@code toState}
     *
     * @param b          the current character
     * @param characters characters that have been processed in the current parser state
     * @param fromState  old state
     * @param toState    new state
     */
    public abstract void onStateTransition(char b, int characters, XmlSplitter.State fromState,
                                           XmlSplitter.State toState);

    /**
     * The splitter has encountered an error while parsing.
     */
    public abstract void onError();
}
