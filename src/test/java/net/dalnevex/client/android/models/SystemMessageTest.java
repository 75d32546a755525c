/*
 * Checks that both writing and parsing a system message payload fail while SystemMessage's static
 * state initializes. Each job can see either the first failure, an ExceptionInInitializerError
 * caused by an array index error thrown in SystemMessage itself, or, once the class has failed to
 * initialize in this JVM, a NoClassDefFoundError naming SystemMessage.
 */
package net.dalnevex.client.android.models;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import net.dalnevex.client.android.models.systemmsg.MessageSyncChatMessagesSystemMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SystemMessageTest {

    /**
     * Writing a system message's payload and parsing a payload back both stop in SystemMessage's static init,
     * which every system message class extends: its first-commit decoder reads the payload keys from empty
     * tables (hidden data absent) and throws ArrayIndexOutOfBoundsException.
     */
    @Test
    public void payloadWriteAndParseStopOnAbsentDecoderTable() {
        // Making a subclass object initializes SystemMessage first, under Java's
        // class-initialization rules, so the write path and the parse path reach the same
        // initializer.
        Runnable[] jobs = {
                () -> MessageSyncChatMessagesSystemMessage.createObject("m1").toString(),
                () -> SystemMessage.createSystemMessage("{\"type\":\"x\"}"),
        };
        for (Runnable job : jobs) {
            try {
                job.run();
                fail("a system message was handled without the decoder's tables");
            } catch (ExceptionInInitializerError e) {
                Throwable cause = e.getCause();
                // The top frame must be in SystemMessage itself, not in a helper it calls.
                assertTrue(String.valueOf(cause), cause instanceof ArrayIndexOutOfBoundsException
                        && cause.getStackTrace()[0].getClassName().equals(SystemMessage.class.getName()));
            } catch (NoClassDefFoundError e) {
                assertTrue(e.getMessage(), e.getMessage().contains(SystemMessage.class.getName()));
            }
        }
    }
}
