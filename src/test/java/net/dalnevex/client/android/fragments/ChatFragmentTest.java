package net.dalnevex.client.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.adapters.ChatMessageListAdapter;
import net.dalnevex.client.android.database.ChatDatabaseController;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.GroupChatInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.TimerTask;

/**
 * The chat screen, shown for a group chat as the chat overview opens it (ChatActivity itself stops in
 * BaseFragmentActivity's decoder, see activities.ScreenStopsTest; so the fragment is hosted in a plain activity).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {

    private static ChatDatabaseController chats() {
        return QueryDataSource.getInstance(RuntimeEnvironment.getApplication()).getChatDatabaseController();
    }

    private static void storeMessage(String guid, String groupGuid, String body, long time) {
        ChatMessageInfo message = new ChatMessageInfo();
        message.setGUID(guid);
        message.setGroupChatGuid(groupGuid);
        message.setBody(body);
        message.setMessageType(ChatMessageInfo.ChatMessageType.TEXT);
        message.setTimeStamp(new Date(time));
        chats().insertOrUpdateChatMessage(message, null);
    }

    private static View showGroupChat(String guid) throws InterruptedException {
        GroupChatInfo group = new GroupChatInfo();
        group.setGuid(guid);
        group.setTitle("Team");
        chats().insertOrUpdateGroupChatInfo(group, null);
        Bundle args = new Bundle();
        args.putParcelable(ChatFragment.ARG_GROUP_CHAT, group);
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(args);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.requireView();
    }

    /**
     * The chat's stored messages (and only this chat's) are read on a worker thread and listed oldest first. Drawing a
     * row compares its sender with the chat's local identity, which no test can build (UserIdentity stops in its
     * decoder), so the list is hidden and the adapter is read.
     */
    @Test
    public void listsTheStoredMessagesOfTheChat() throws InterruptedException {
        storeMessage("list-m2", "list-g1", "second", 2000);
        storeMessage("list-m1", "list-g1", "first", 1000);
        storeMessage("list-x1", "list-g2", "other chat", 1500);
        View view = showGroupChat("list-g1");
        RecyclerView list = view.findViewById(R.id.recycler_view);
        list.setVisibility(View.GONE);
        ChatMessageListAdapter adapter = (ChatMessageListAdapter) list.getAdapter();
        for (int i = 0; i < 100 && adapter.getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, adapter.getAllChatMessages().size());
        assertEquals("first", adapter.getAllChatMessages().get(0).getBody());
        assertEquals("second", adapter.getAllChatMessages().get(1).getBody());
    }

    /** Sending a typed message stops where the send job's extras keys are decoded from the app's absent hidden table. */
    @Test
    public void sendingStopsOnTheSendJobsHiddenKeys() throws InterruptedException {
        View view = showGroupChat("send-g1");
        ((EditText) view.findViewById(R.id.edt_message)).setText("typed");
        ArrayIndexOutOfBoundsException stop = assertThrows(ArrayIndexOutOfBoundsException.class,
                () -> view.findViewById(R.id.btn_send).performClick());
        assertEquals("decryptString", stop.getStackTrace()[0].getMethodName());
        assertEquals("net.dalnevex.client.android.services.job.intentservice.SendMessageJobIntentService",
                stop.getStackTrace()[0].getClassName());
    }

    /**
     * Pressing the record button arms the timer that starts the voice recording. A release before the hold timeout
     * counts as a tap, so the recording must not start before it (it started 150 ms early, and a release in between
     * left the recording panel open).
     */
    @Test
    public void recordingStartsOnlyOnceAReleaseNoLongerCountsAsATap() throws InterruptedException {
        View view = showGroupChat("record-g1");
        ChatFragment fragment = FragmentManager.findFragment(view);
        View record = view.findViewById(R.id.btn_record);
        ChatFragment$6 recordTouch = (ChatFragment$6) shadowOf(record).getOnTouchListener();
        recordTouch.onTouch(record, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        TimerTask startRecording = ChatFragment.read(fragment);
        ChatFragment.write(fragment).cancel();
        assertTrue(startRecording.scheduledExecutionTime() - recordTouch.downTime >= recordTouch.holdTimeout);
    }
}
