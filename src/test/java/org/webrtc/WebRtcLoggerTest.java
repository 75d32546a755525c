package org.webrtc;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebRtcLoggerTest {

    /** A call's log line is forwarded to a class found by number; without the class table the look-up stops plainly. */
    @Test
    public void logLineStopsAtTheAbsentClassTable() {
        try {
            WebRtcLogger.getInstance().onLogMessage("message", Logging.Severity.LS_INFO, "tag");
            fail("the class look-up ran without its hidden table");
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("hidden class table"));
        }
    }
}
