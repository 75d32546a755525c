/*
 * Asserts where the start stops: building the launcher must end in an
 * ArrayIndexOutOfBoundsException whose top frame is SplashMainActivity's decode method. A separate
 * screenshot file keeps this test from overwriting the one Start writes.
 */
package net.dalnevex.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.dalnevex.client.android.activities.SplashMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The start reaches the launcher's onCreate, which sets its layout and stops where the launcher's own decoder reads
     * its empty table for the version text.
     */
    @Test
    public void startStopsInTheLaunchersDecoder() throws Exception {
        Start.Result result = Start.launch(new File("target/screenshot-test.png"));
        // The failure's text is the message, so an unexpected exception or null shows what
        // happened instead.
        assertTrue(String.valueOf(result.failure), result.failure instanceof ArrayIndexOutOfBoundsException);
        // Checking the top frame means a failure elsewhere, even of the same type, fails the test.
        assertEquals(SplashMainActivity.class.getName(), result.failure.getStackTrace()[0].getClassName());
        assertEquals("decode", result.failure.getStackTrace()[0].getMethodName());
    }
}
