/*
 * Checks that serialising a chat room's destroy request ends in an IllegalStateException with one
 * fixed message, not in XML.
 */
package org.jivesoftware.smackx.muc.packet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DestroyTest {

    /** Writing a room's destroy request runs its string decoder through o.TrustedWebUtils, which stops plainly. */
    @Test
    public void toXmlStopsOnTheAbsentDecoderData() {
        try {
            // The null arguments pass only while the decoder throws first; any other exception
            // fails the test.
            new Destroy(null, "closed").toXML((XmlEnvironment) null);
            fail("the decoder ran without its hidden data");
        } catch (IllegalStateException e) {
            // The whole message is compared, so rewording it breaks this test.
            assertEquals("Hidden decoder data (o.TrustedWebUtils) is absent from this build", e.getMessage());
        }
    }
}
