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
     * The main screen (as the splash screen starts it), the code lock (as BaseFragmentActivity starts it) and the chat
     * screen (as the chat overview opens a group chat) all stop in BaseFragmentActivity.onCreate, whose log line is
     * decoded from the app's absent hidden table (its length is taken from a character of the package name).
     */
    @Test
    public void activitiesStopInTheBaseActivitysDecoder() {
        GroupChatInfo group = new GroupChatInfo();
        group.setGuid("g1");
        Intent chat = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra(ChatFragment.ARG_GROUP_CHAT, group);
        for (Intent intent : new Intent[]{new Intent(RuntimeEnvironment.getApplication(), MainActivity.class),
                new Intent(RuntimeEnvironment.getApplication(), CodeLockActivity.class), chat}) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) loadClass(intent.getComponent().getClassName());
            NegativeArraySizeException stop = assertThrows(NegativeArraySizeException.class,
                    () -> Robolectric.buildActivity(type, intent).setup());
            assertEquals(BaseFragmentActivity.class.getName(), stop.getStackTrace()[0].getClassName());
            assertEquals("decodeText", stop.getStackTrace()[0].getMethodName());
        }
    }

    /** The software update and conference screens open as far as their resources: those are the app's hidden (encrypted) data. */
    @Test
    public void activitiesStopInTheHiddenResourceDecryption() {
        for (Class<? extends Activity> type : java.util.List.of(SoftwareUpdateActivity.class, JitsiCallActivity.class)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
            IllegalStateException e = assertThrows(IllegalStateException.class,
                    () -> Robolectric.buildActivity(type, intent).setup());
            assertEquals("Hidden resource decryption (o.CustomTabsSession) is absent from this build", e.getMessage());
        }
    }

    private static Class<?> loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
