package net.dalnevex.client.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The start reaches the launcher's screen, or stops plainly on the absent hidden data. */
    @Test
    public void startReachesTheLauncherOrTheHiddenDataException() throws Exception {
        Start.Result result = Start.launch(new File("target/screenshot-test.png"));
        if (result.failure == null) {
            assertFalse(result.texts.isEmpty());
            return;
        }
        Throwable cause = result.failure;
        while (cause.getCause() != null) {
            cause = cause.getCause();
        }
        assertTrue(String.valueOf(cause), String.valueOf(cause.getMessage()).toLowerCase().contains("hidden"));
    }
}
