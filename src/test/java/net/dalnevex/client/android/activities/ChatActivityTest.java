/*
 * Robolectric tests that drive ChatActivity's screen-starting methods directly on an activity
 * whose create stopped partway. Each test gets its own activity from chatActivity. One test checks
 * the fragment each start method puts into R.id.container and its arguments. The other stores an
 * image message, exports its group chat, and checks the share intent that results.
 */
package net.dalnevex.client.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.fragments.AddAttachmentFragment;
import net.dalnevex.client.android.fragments.ChatFragment;
import net.dalnevex.client.android.fragments.ChatInfoFileFragment;
import net.dalnevex.client.android.fragments.ShowLocationFragment;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.utils.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Date;
import java.util.Map;

/**
 * What the group chat info screen asks of the chat screen. ChatActivity's create stops in BaseFragmentActivity's
 * decoder (see ScreenStopsTest) once its fragment host is up, so its screens are opened there.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /**
     * assertThrows also fails the test if create completes, so the helper pins the stopping point
     * as well as returning the half-created activity.
     */
    private static ChatActivity chatActivity() {
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class);
        assertThrows(NegativeArraySizeException.class, controller::create);
        return controller.get();
    }

    /**
     * Only the guid is set; the tests compare the object itself or its guid, not other fields.
     */
    private static GroupChatInfo group(String guid) {
        GroupChatInfo group = new GroupChatInfo();
        group.setGuid(guid);
        return group;
    }

    /**
     * The attachment, documents, location and private message screens open in R.id.container with the group chat
     * under ChatFragment's key (the private messages as a PRIVATE chat).
     */
    @Test
    public void startMethodsOpenTheirScreens() {
        ChatActivity chat = chatActivity();
        GroupChatInfo group = group("screens-g1");
        // Map.of has no fixed iteration order, so each entry is checked on its own and does not
        // rely on the previous screen.
        Map<Class<?>, Runnable> screens = Map.of(
                AddAttachmentFragment.class, () -> chat.startAddAttachmentFragment(new ChatMessageInfo(), null, null, group),
                ChatInfoFileFragment.class, () -> chat.startDocumentsActivity(group),
                ShowLocationFragment.class, () -> chat.startShowLocationFragment(null, null, null, group),
                ChatFragment.class, () -> chat.startShowPrivateMediaActivityFragment(group));
        for (Map.Entry<Class<?>, Runnable> screen : screens.entrySet()) {
            screen.getValue().run();
            // Lets the fragment transaction commit before the container is queried.
            shadowOf(Looper.getMainLooper()).idle();
            // findFragmentById returns the most recently added fragment in the container, so each
            // check sees the screen just started.
            Fragment front = chat.getSupportFragmentManager().findFragmentById(R.id.container);
            assertEquals(screen.getKey(), front.getClass());
            // assertSame requires the very same object under ARG_GROUP_CHAT, not an equal copy.
            assertSame(group, front.requireArguments().getParcelable(ChatFragment.ARG_GROUP_CHAT));
            // Only the private message screen is a ChatFragment here, and it must carry the
            // PRIVATE type's ordinal.
            if (front instanceof ChatFragment) {
                assertEquals(ChatFragment.TYPE.PRIVATE.ordinal(), front.requireArguments().getInt(ChatFragment.ARG_TYPE));
            }
        }
    }

    /** Exporting a group chat hands its stored files to the share sheet. */
    @Test
    public void exportSharesTheChatsFiles() throws InterruptedException {
        ChatMessageInfo image = new ChatMessageInfo();
        image.setGUID("export-m1");
        image.setGroupChatGuid("export-g1");
        image.setMessageType(ChatMessageInfo.ChatMessageType.IMAGE);
        image.setTimeStamp(new Date());
        ChatActivity chat = chatActivity();
        // The message is stored before the export so the export has a file to share for group
        // export-g1.
        QueryDataSource.getInstance(chat).getChatDatabaseController().insertOrUpdateChatMessage(image, null);
        // The export finishes asynchronously, so its chooser is polled for below.
        chat.startExportChat(null, group("export-g1"));
        Intent chooser = null;
        // Up to 100 tries of 50 ms, about 5 seconds; if nothing starts, chooser stays null and the
        // next line fails with a NullPointerException.
        for (int i = 0; i < 100 && (chooser = shadowOf(chat).getNextStartedActivity()) == null; i++) {
            Thread.sleep(50);
        }
        // A chooser intent wraps the real share intent under EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The expected stream is built from the stored message's own file path through
        // FileUtil.parseUri with both flags true; any other URI fails.
        assertEquals(FileUtil.parseUri(new info.briletia.iocipher.File(image.getFilePath(chat)), true, true),
                share.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
