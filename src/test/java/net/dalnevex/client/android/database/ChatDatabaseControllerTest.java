/*
 * Round-trips a group chat and one of its messages through the ChatDatabaseController held by
 * QueryDataSource. It then rebuilds a GroupChatServiceMessage from the stored message body. This
 * shows that the body is stored as the service message's string form. It also shows that parsing
 * restores the fields that were set and leaves the unset ones null.
 */
package net.dalnevex.client.android.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.GroupChatServiceMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatDatabaseControllerTest {

    /**
     * A group chat and a message in it, whose body is a group service message, are stored through the app's
     * database and read back whole; the service message is parsed back from the stored body.
     */
    @Test
    public void groupChatAndServiceMessageAreStoredAndReadBack() {
        ChatDatabaseController chats = QueryDataSource.getInstance(RuntimeEnvironment.getApplication()).getChatDatabaseController();
        GroupChatInfo group = new GroupChatInfo();
        group.setGuid("g1");
        group.setTitle("Team");
        // insertOrUpdateGroupChatInfo returns a row id, and any value above zero means a row was
        // written.
        assertTrue(chats.insertOrUpdateGroupChatInfo(group, null) > 0);

        GroupChatServiceMessage service = new GroupChatServiceMessage();
        service.setAction(GroupChatServiceMessage.GroupChatServiceMessageAction.RENAMED_GROUP);
        service.setNewTitle("Team 2");
        ChatMessageInfo message = new ChatMessageInfo();
        message.setGUID("m1");
        message.setGroupChatGuid("g1");
        // The service message's toString form is stored as the plain body. The String constructor
        // below parses it back.
        message.setBody(service.toString());
        long row = chats.insertOrUpdateChatMessage(message, null);
        assertTrue(row > 0);
        // Saving the same message again, with the same GUID m1, returns the same row id. So the
        // second call updates the row instead of adding one.
        assertEquals(row, chats.insertOrUpdateChatMessage(message, null));

        // The returned map is keyed by group guid.
        assertEquals("Team", chats.getAllGroupChatInfosHashMap().get("g1").getTitle());
        ChatMessageInfo stored = chats.getChatMessage("m1");
        assertEquals("g1", stored.getGroupChatGuid());
        GroupChatServiceMessage parsed = new GroupChatServiceMessage(stored.getBody());
        assertEquals(GroupChatServiceMessage.GroupChatServiceMessageAction.RENAMED_GROUP, parsed.getAction());
        assertEquals("Team 2", parsed.getNewTitle());
        // Fields never set on the service message come back null, so the string form adds no
        // values of its own for them.
        assertNull(parsed.getLogoUrl());
        assertNull(parsed.getNewRole());
        assertNull(parsed.getUserIdentifier());
    }
}
