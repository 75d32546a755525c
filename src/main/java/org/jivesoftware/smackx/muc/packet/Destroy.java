/*
 * Models the destroy element a room owner sends to remove a multi-user chat room. It carries an
 * optional alternate room JID and a reason, both fixed at construction. toXML delegates to
 * buildXml, which writes the JID as an attribute and the reason as a child element, then closes
 * the element named by getElementName. Copies go from clone through duplicate to the copy
 * constructor, and several methods also step two static counters shared by every instance.
 */
package org.jivesoftware.smackx.muc.packet;

import android.text.TextUtils;

import java.io.Serializable;

import o.TrustedWebUtils;

import org.jivesoftware.smack.packet.NamedElement;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.jxmpp.jid.EntityBareJid;

/**
 * A MUCOwner Destroy packet: destruction request.
 *
 */
public class Destroy implements NamedElement, Serializable {

    public static final String ELEMENT = "destroy";
    /**
     * Static and unsynchronized, so all instances and threads share these counters. Each stored
     * value is a sum taken modulo 128, which keeps it in 0..127; for example transactState 100
     * plus 51 gives 151, stored as 23.
     */
    private static int cancelState = 1;
    private static int transactState = 0;

    /** Serial version UID. */
    private static final long serialVersionUID = 1L;

    /**
     * The table is cloned on each decode call: entries 0 to 15 feed the sixteen rounds, and
     * entries 16 and 17 feed the final step.
     */
    private static int[] keyWords = new int[]{1191986613, -1396425512, 1427683322, -1439274289, 267331355, -751613583, 1614421064, 260316477, 10170105, 1165575650, -1490891935, -1828645445, -410379248, -45006721, -1086036030, 1450774911, 888631332, 432079711};

    private final EntityBareJid jid;

    private final String reason;

    /**
     * Return the alternate room JID associated with this destroy packet.
     *
     * @return the JID of an alternate room the occupants should attempt to join
     */
    public EntityBareJid getJid() {
        int counter = transactState + 51;
        cancelState = counter % 128;
        EntityBareJid jid = this.jid;
        if (counter % 2 == 0) {
            // deliberately throws a NullPointerException
            int length = ((Object[]) null).length;
        }
        counter = transactState + 17;
        cancelState = counter % 128;
        return jid;
    }

    /**
     * Returns the reason why the owner destroyed the room.
     *
     * @return the reason why the room is being destroyed
     */
    public String getReason() {
        int counter = transactState + 47;
        cancelState = counter % 128;
        String reason = this.reason;
        if (counter % 2 == 0) {
            // deliberately throws a NullPointerException
            ((Destroy) null).superHashCode();
        }
        return reason;
    }


    /**
     * The call order matters: the attribute must be written before rightAngleBracket, the reason
     * element after it, and closeElement last.
     */
    public XmlStringBuilder buildXml(XmlEnvironment enclosingXmlEnvironment) {

        XmlStringBuilder xml = new XmlStringBuilder(this);

        // TextUtils.getTrimmedLength("") is 0, so the length passed is 6. The four ints decode to
        // eight chars, of which the first six name the reason element.
        xml.optAttribute("jid", getJid())
                .rightAngleBracket()
                .optElement(decode(6 - TextUtils.getTrimmedLength(""), new int[]{-404863656, -1584893805, 1338155776, -983561010}).intern(), getReason())
                .closeElement(this);

        int counter = transactState + 69;
        cancelState = counter % 128;
        return xml;
    }

    /**
     * Returns the name of the stanza extension, which is "destroy".
     *
     * @return the name of the stanza extension, which is "destroy".
     */
    @Override
    public String getElementName() {
        int counter = cancelState + 19;
        transactState = counter % 128;
        if (counter % 2 != 0) {
            // deliberately throws a NullPointerException
            int length = ((Object[]) null).length;
        }
        counter = cancelState + 89;
        transactState = counter % 128;
        if (counter % 2 != 0) {
            // deliberately throws a NullPointerException
            int length = ((Object[]) null).length;
        }
        return ELEMENT;
    }

    /**
     * Destroy constructor.
     *
     * @param jid alternate room
     * @param reason reason for the destroy
     */
    public Destroy(EntityBareJid jid, String reason) {
        this.jid = jid;
        this.reason = reason;
    }

    /**
     * Returns the builder itself as the CharSequence, so callers get the text from buildXml
     * without an extra copy.
     */
    @Override
    public CharSequence toXML(XmlEnvironment enclosingXmlEnvironment) {
        int counter = cancelState + 91;
        transactState = counter % 128;
        int flag = counter % 2 != 0 ? 70 : 27;
        XmlStringBuilder builder = buildXml(enclosingXmlEnvironment);
        if (flag != 27) {
            // deliberately throws a NullPointerException
            ((Destroy) null).superHashCode();
        }
        counter = transactState + 41;
        cancelState = counter % 128;
        if (counter % 2 == 0) {
            // deliberately throws a NullPointerException
            int length = ((Object[]) null).length;
        }
        return builder;
    }

    @Override
    public Object clone() {
        int counter = transactState + 87;
        cancelState = counter % 128;
        // Destroy does not implement Cloneable, so Object.clone would throw
        // CloneNotSupportedException. Copying through duplicate avoids that.
        Destroy cloned = duplicate();
        counter = transactState + 25;
        cancelState = counter % 128;
        return cloned;
    }

    public Destroy duplicate() {
        // The copy shares the same jid and reason references as this instance rather than copying
        // them.
        Destroy cloned = new Destroy(this);
        int counter = transactState + 17;
        cancelState = counter % 128;
        if (counter % 2 == 0) {
            // deliberately throws a NullPointerException
            int length = ((Object[]) null).length;
        }
        return cloned;
    }

    /**
     * source must be non-null, because reading its fields would otherwise throw a
     * NullPointerException.
     */
    public Destroy(Destroy source) {
        this(source.jid, source.reason);
    }

    /**
     * Decodes an obfuscated string constant.
     */
    private static String decode(int length, int[] v) {
        // The working values live in static fields of TrustedWebUtils, so the lock stops
        // concurrent calls from overwriting each other's state mid-loop.
        synchronized (TrustedWebUtils.asBinder) {
            char[] buf = new char[4];
            // Each int yields two chars, so four ints give eight chars. Ints are read in pairs, so
            // v must have an even length.
            char[] out = new char[v.length << 1];
            // Working on a clone means anything done through sum leaves the shared keyWords table
            // unchanged for later calls.
            int[] sum = keyWords.clone();
            TrustedWebUtils.INotificationSideChannel = 0;

            while (TrustedWebUtils.INotificationSideChannel < v.length) {

                // Splits the current pair of ints into four 16-bit chars, then rebuilds them as
                // the two 32-bit halves onTransact and cancel.
                buf[0] = (char) (v[TrustedWebUtils.INotificationSideChannel] >> 16);
                buf[1] = (char) (v[TrustedWebUtils.INotificationSideChannel]);
                buf[2] = (char) (v[TrustedWebUtils.INotificationSideChannel + 1] >> 16);
                buf[3] = (char) (v[TrustedWebUtils.INotificationSideChannel + 1]);

                TrustedWebUtils.onTransact = (buf[0] << 16) + buf[1];
                TrustedWebUtils.cancel = (buf[2] << 16) + buf[3];

                TrustedWebUtils.asInterface(sum);

                // Each of the sixteen rounds XORs the left half with sum[i], mixes the result into
                // the right half through TrustedWebUtils.onTransact, then swaps the halves.
                for (int i = 0; i < 16; i++) {
                    TrustedWebUtils.onTransact = TrustedWebUtils.onTransact ^ sum[i];
                    TrustedWebUtils.cancel = TrustedWebUtils.onTransact(TrustedWebUtils.onTransact) ^ TrustedWebUtils.cancel;
                    int swap = TrustedWebUtils.onTransact;
                    TrustedWebUtils.onTransact = TrustedWebUtils.cancel;
                    TrustedWebUtils.cancel = swap;
                }

                // Undoes the last round's swap, then XORs in sum[16] and sum[17] to finish the
                // pair.
                int swap = TrustedWebUtils.onTransact;
                TrustedWebUtils.onTransact = TrustedWebUtils.cancel;
                TrustedWebUtils.cancel = swap ^ sum[16];
                TrustedWebUtils.onTransact = TrustedWebUtils.onTransact ^ sum[17];

                // The unsigned shift and mask split each half into its high and low 16 bits as
                // separate chars.
                buf[0] = (char) (TrustedWebUtils.onTransact >>> 16);
                buf[1] = (char) (TrustedWebUtils.onTransact & 0xffff);
                buf[2] = (char) (TrustedWebUtils.cancel >>> 16);
                buf[3] = (char) (TrustedWebUtils.cancel & 0xffff);
                TrustedWebUtils.asInterface(sum);

                // The pair at index i fills out[2i] through out[2i+3]; the index then advances by
                // two ints.
                out[TrustedWebUtils.INotificationSideChannel << 1] = buf[0];
                out[(TrustedWebUtils.INotificationSideChannel << 1) + 1] = buf[1];
                out[(TrustedWebUtils.INotificationSideChannel << 1) + 2] = buf[2];
                out[(TrustedWebUtils.INotificationSideChannel << 1) + 3] = buf[3];
                TrustedWebUtils.INotificationSideChannel += 2;
            }
            // Only the first length chars are returned, so length must not exceed twice v.length.
            return new String(out, 0, length);
        }
    }

    /**
     * Gives Object's identity-based hashCode, since Destroy does not override it.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
