package net.dalnevex.client.android.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayServiceTest {

    /**
     * Starting the music service for a voice message stops in the service's class set-up: its string decoder
     * finds the table of the app's hidden strings absent (empty), so nothing is played.
     */
    @Test
    public void startStopsOnTheAbsentStringTable() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicPlayService.class);
        try {
            Robolectric.buildService(MusicPlayService.class, intent).create().startCommand(0, 1);
            fail("the music service started without its hidden string table");
        } catch (ExceptionInInitializerError stop) {
            Throwable cause = stop.getCause();
            assertTrue(String.valueOf(cause), cause instanceof ArrayIndexOutOfBoundsException);
            assertEquals("decodeTable", cause.getStackTrace()[0].getMethodName());
        }
    }
}
