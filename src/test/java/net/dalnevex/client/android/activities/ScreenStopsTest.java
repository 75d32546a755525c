/*
 * Launches several screens under Robolectric and checks that each one fails with
 * NegativeArraySizeException, thrown directly from BaseFragmentActivity.decodeText. Each intent is
 * built against the Robolectric application. Each is then driven through
 * buildActivity(...).setup(), which runs create, start and resume in one call, so the exception
 * escapes from that call. The test reads the top stack frame to pin the failure to that one
 * method.
 */
package net.dalnevex.client.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.content.Intent;

import net.dalnevex.client.android.fragments.ChatFragment;
import net.dalnevex.client.android.models.GroupChatInfo;

import org.jitsi.meet.sdk.JitsiCallActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreenStopsTest {

    /**
     * The main screen (as the splash screen starts it), the code lock (as BaseFragmentActivity starts it), the chat
     * screen (as the chat overview opens a group chat) and the software update screen all stop in
     * BaseFragmentActivity.onCreate, whose log line is decoded from the app's absent hidden table (its length is taken
     * from a character of the package name).
     */
    @Test
    public void activitiesStopInTheBaseActivitysDecoder() {
        GroupChatInfo group = new GroupChatInfo();
        group.setGuid("g1");
        // The chat intent carries a GroupChatInfo with a guid, the way the chat screen is opened
        // for a group. The other screens need no extras.
        Intent chat = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra(ChatFragment.ARG_GROUP_CHAT, group);
        for (Intent intent : new Intent[]{new Intent(RuntimeEnvironment.getApplication(), MainActivity.class),
                new Intent(RuntimeEnvironment.getApplication(), CodeLockActivity.class), chat,
                new Intent(RuntimeEnvironment.getApplication(), SoftwareUpdateActivity.class)}) {
            // The class is recovered from the intent's component name so that one loop can drive
            // every screen. The cast is unchecked because Class.forName returns Class<?>.
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) loadClass(intent.getComponent().getClassName());
            NegativeArraySizeException stop = assertThrows(NegativeArraySizeException.class,
                    () -> Robolectric.buildActivity(type, intent).setup());
            // Only frame 0 is checked, so the exception must be raised inside decodeText itself,
            // not in something decodeText calls.
            assertEquals(BaseFragmentActivity.class.getName(), stop.getStackTrace()[0].getClassName());
            assertEquals("decodeText", stop.getStackTrace()[0].getMethodName());
        }
    }

    /**
     * The conference screen gets past its own getResources() while its window is built and, like the screens above,
     * stops in BaseFragmentActivity.onCreate, whose log line is decoded from the app's absent hidden table.
     */
    @Test
    public void conferenceScreenStopsInTheBaseActivitysDecoder() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JitsiCallActivity.class);
        // JitsiCallActivity is built directly from its class, with no lookup by name, and gets the
        // same top-frame checks as the screens in the first test.
        NegativeArraySizeException stop = assertThrows(NegativeArraySizeException.class,
                () -> Robolectric.buildActivity(JitsiCallActivity.class, intent).setup());
        assertEquals(BaseFragmentActivity.class.getName(), stop.getStackTrace()[0].getClassName());
        assertEquals("decodeText", stop.getStackTrace()[0].getMethodName());
    }

    /**
     * Turns a ClassNotFoundException into an AssertionError, so the test fails without the loop
     * having to declare the checked exception.
     */
    private static Class<?> loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
