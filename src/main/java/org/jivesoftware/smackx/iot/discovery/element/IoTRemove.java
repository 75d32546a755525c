/*
 * Models an XMPP IQ request that carries a bare JID and node information. Constructors store both
 * values and pass the IQ superclass an element name built by decode from a shared static character
 * table. The getters return the stored JID or fields of the node info, and
 * getIQChildElementBuilder writes them into an empty child element. Every accessor advances two
 * static counters that all instances share, so results of the parity checks depend on the order of
 * calls made anywhere in the process.
 */
package org.jivesoftware.smackx.iot.discovery.element;

import android.view.ViewConfiguration;

import o.getMaxCardElevation;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smackx.iot.element.NodeInfo;
import org.jxmpp.jid.BareJid;
import org.jxmpp.jid.Jid;

public class IoTRemove extends IQ
{
    public static final String ELEMENT = "remove";

    public static final String NAMESPACE = "";

    // Control-flow counters; the parity of their sums selects the branches below.
    private static int nextIndex = 1;

    private static int lastIndex;

    /**
     * Written as an attribute of the child element when the IQ is serialized.
     */
    private final BareJid jid;

    /**
     * Supplies the node and source identifiers, and appends its own content after the JID
     * attribute.
     */
    private final NodeInfo nodeInfo;

    /**
     * Lookup table that decode indexes with key values shifted by the offset.
     */
    private static char[] charTable = {};

    /**
     * Subtracted from each table entry to give the output character.
     */
    private static int charShift = 95;

    /**
     * Pick which key array decode reads: the byte key when useByteKey is set, otherwise the char
     * key when useCharKey is set, and the int key when neither is.
     */
    private static boolean useCharKey = true;
    private static boolean useByteKey = true;

    public IoTRemove(final BareJid jid)
    {
        // Uses NodeInfo.EMPTY rather than null, so getters and serialization have a node info to
        // delegate to.
        this(jid, NodeInfo.EMPTY);
    }

    public IoTRemove(
            final BareJid jid,
            final NodeInfo nodeInfo)
    {
        // A minimum fling velocity below 65536 shifts to 0, giving an offset of 127.
        super(decode(new byte[0], null, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 127, null).intern(), "");
        this.jid = jid;
        this.nodeInfo = nodeInfo;
    }

    public Jid getJid()
    {
        // Starting from nextIndex 1, this sets lastIndex to 94, then nextIndex to (94 + 31) % 128
        // = 125.
        int value = nextIndex + 93;
        lastIndex = value % 128;
        final BareJid jid = this.jid;
        value = lastIndex + 31;
        nextIndex = value % 128;
        return jid;
    }

    public String getNodeId()
    {
        int value = lastIndex + 53;
        nextIndex = value % 128;
        final boolean even = value % 2 == 0;

        final NodeInfo nodeInfo = this.nodeInfo;

        if (even)
        {
            // Always throws a NullPointerException
            ((IoTRemove) null).superHashCode();
        }
        // A node info of null only comes from the two-argument constructor, and yields null
        // instead of a delegated call.
        if (nodeInfo == null)
        {
            value = lastIndex + 11;
            nextIndex = value % 128;
            return null;
        }

        value = nextIndex + 91;
        lastIndex = value % 128;
        final boolean odd = value % 2 != 0;
        final String nodeId = nodeInfo.getNodeId();
        if (odd)
        {
            ((IoTRemove) null).superHashCode();
        }
        value = lastIndex + 11;
        nextIndex = value % 128;
        return nodeId;
    }

    public String getSourceId()
    {
        int value = lastIndex + 67;
        nextIndex = value % 128;
        final boolean odd = value % 2 != 0;

        final NodeInfo nodeInfo = this.nodeInfo;

        if (!odd)
        {
            // Always throws an ArithmeticException
            int unused = 69 / 0;
        }
        // As in getNodeId, a null node info gives a null identifier.
        if (nodeInfo == null)
        {
            value = nextIndex + 5;
            lastIndex = value % 128;
            return null;
        }

        value = nextIndex + 117;
        lastIndex = value % 128;
        final String sourceId = nodeInfo.getSourceId();
        if (value % 2 != 0)
        {
            ((IoTRemove) null).superHashCode();
        }
        return sourceId;
    }

    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(
            final IQChildElementXmlStringBuilder xml)
    {
        int value = nextIndex + 53;
        lastIndex = value % 128;
        xml.attribute("", jid);
        // Dereferences nodeInfo without a check, so serialization needs a non-null node info.
        nodeInfo.appendTo(xml);
        // Called after the attributes are added, so the element closes as a self-closing tag with
        // no children.
        xml.setEmptyElement();
        value = lastIndex + 63;
        nextIndex = value % 128;
        if (value % 2 == 0)
        {
            int unused = 61 / 0;
        }
        return xml;
    }

    /**
     * Decodes a string from the character table; the chosen key array is read in reverse.
     */
    private static String decode(final byte[] bytes, final int[] ints,
                                 final int offset,
                                 final char[] chars)
    {

        String str;
        // The loop index and length live in shared static fields of getMaxCardElevation, so
        // callers are serialized on its lock to keep concurrent decodes from overwriting each
        // other's index.
        synchronized (getMaxCardElevation.INotificationSideChannel)
        {
            final char[] table = charTable;
            final int shift = charShift;

            if (useByteKey)
            {
                final char[] result = new char[getMaxCardElevation.asBinder = bytes.length];

                getMaxCardElevation.asInterface = 0;

                while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder)
                {
                    // The key is read back to front: with a key of length 3, output position 0
                    // takes key[2]. The byte branch adds the offset, and the other two branches
                    // subtract it.
                    final int code = table[bytes[getMaxCardElevation.asBinder - 1 - getMaxCardElevation.asInterface] + offset];
                    result[getMaxCardElevation.asInterface] = (char) (code - shift);
                    getMaxCardElevation.asInterface++;
                }

                str = new String(result);
            }
            else if (useCharKey)
            {
                final char[] result = new char[getMaxCardElevation.asBinder = chars.length];

                getMaxCardElevation.asInterface = 0;

                while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder)
                {
                    final int code = table[chars[getMaxCardElevation.asBinder - 1 - getMaxCardElevation.asInterface] - offset];
                    result[getMaxCardElevation.asInterface] = (char) (code - shift);
                    getMaxCardElevation.asInterface++;
                }

                str = new String(result);
            }
            else
            {
                final char[] result = new char[getMaxCardElevation.asBinder = ints.length];

                getMaxCardElevation.asInterface = 0;

                while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder)
                {
                    final int code = table[ints[getMaxCardElevation.asBinder - 1 - getMaxCardElevation.asInterface] - offset];
                    result[getMaxCardElevation.asInterface] = (char) (code - shift);
                    getMaxCardElevation.asInterface++;
                }

                str = new String(result);
            }

        }
        return str;
    }

    /**
     * Calls the superclass hashCode directly, bypassing any override in this class.
     */
    private int superHashCode()
    {
        return super.hashCode();
    }

}
