package net.dalnevex.client.android.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Intent;

import org.jitsi.meet.sdk.JitsiCallActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JitsiCallActivityTest {

    /** The conference screen opens as far as its resources: those are the app's hidden (encrypted) data. */
    @Test
    public void opensUpToTheHiddenResources() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JitsiCallActivity.class);
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> Robolectric.buildActivity(JitsiCallActivity.class, intent).setup());
        assertEquals("Hidden resource decryption (o.CustomTabsSession) is absent from this build", e.getMessage());
    }
}
