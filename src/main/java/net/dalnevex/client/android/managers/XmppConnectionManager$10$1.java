/*
 * Marks a stored outgoing message as SENT once the server acknowledges its stanza, then tells the
 * other group members that it went out. run looks up the ChatMessageInfo by the stanza id, records
 * tracking events, and sets the SENT status and sent time. It then either deletes a system message
 * that is not kept, or persists the new delivery status. After that it walks the members of the
 * message's group chat and sends each non-local member a JSON payload through APIManager.
 * decodeString builds the JSON keys from charTable, and both methods roll the static counters
 * opCounter and opState.
 */
package net.dalnevex.client.android.managers;

import java.util.Date;
import java.util.Iterator;

import net.dalnevex.client.android.data.controllers.GroupChatDataController;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.models.ChatMessageDeliveryStatus;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.GroupChatMemberInfo;
import net.dalnevex.client.android.utils.LogUtil;

import org.jivesoftware.smack.packet.Stanza;
import org.json.JSONObject;

class XmppConnectionManager$10$1
    implements Runnable
{
    /**
     * Static counter that run and decodeString roll modulo 128, alternating with opState.
     */
    private static int opCounter = 1;
    private static int opState;
    /**
     * Source characters for decodeString, which copies the slice that spec[0] and spec[1] select.
     */
    private static char charTable[] = new char[0];
    final XmppConnectionManager$10 this$1;
    /**
     * Acknowledged stanza handed over by the listener in XmppConnectionManager$10; its id is the
     * key used to find the stored message.
     */
    final Stanza val$packet;

    XmppConnectionManager$10$1(XmppConnectionManager$10 listener, Stanza stanza)
    {
        try
        {
            this$1 = listener;
            val$packet = stanza;
        }
        catch (Exception exception)
        {
            throw exception;
        }
    }

    @Override
    public void run()
    {
        // The stanza id is also the stored message id, so a stanza with no matching row leaves run
        // with nothing to do.
        String stanzaId = val$packet.getStanzaId();
        ChatMessageInfo chatMessage = QueryDataSource.getInstance(XmppConnectionManager.access$1300(this$1.this$0)).getChatDatabaseController().getChatMessage(stanzaId);
        if (chatMessage != null)
        {
            // Tracking and status changes happen only when a stored message matches the stanza.
            EventTrackingManager.getInstance().trackMessage(chatMessage.getMessageType().getString(), chatMessage.isPrivateMessage(), chatMessage.isGroupChatMessage());
            EventTrackingManager.getInstance().trackMessageSecurity(chatMessage);
            // Status and timestamp are set on the in-memory object first, so access$1500 in the
            // else branch receives the updated message.
            chatMessage.setMessageDeliveryStatus(ChatMessageDeliveryStatus.DeliveryStatus.SENT);
            chatMessage.setSentTimeStamp(new Date());
            // System messages that need not be kept are removed once sent
            if (chatMessage.getMessageType().ordinal() == ChatMessageInfo.ChatMessageType.SYSTEM_MESSAGE.ordinal()
                    && (!chatMessage.isKeepSystemMessage() ? 25 : 80) != 80)
            {
                // The branch is taken only for a SYSTEM_MESSAGE whose isKeepSystemMessage is
                // false, because only then does the ternary yield 25, which differs from 80. Its
                // group delivery rows are deleted before the message row, and both are keyed by
                // the same GUID.
                QueryDataSource.getInstance(XmppConnectionManager.access$1300(this$1.this$0)).getChatDatabaseController().deleteGroupChatMessageDeliveryStatus(chatMessage.getGUID());
                QueryDataSource.getInstance(XmppConnectionManager.access$1300(this$1.this$0)).getChatDatabaseController().deleteChatMessage(chatMessage);
            }
            else
            {
                // For every other message, the group delivery row for this stanza id is marked
                // SENT with the current time.
                QueryDataSource.getInstance(XmppConnectionManager.access$1300(this$1.this$0)).getChatDatabaseController().updateGroupChatMessageDeliveryStatus(stanzaId, ChatMessageDeliveryStatus.DeliveryStatus.SENT, new Date());
                XmppConnectionManager.access$1500(chatMessage);
                // Counter bookkeeping only; the parity test has an empty body.
                int counter = opCounter + 5;
                opState = counter % 128;
                if (counter % 2 != 0)
                {
                }
            }
            // Also runs for a deleted system message, because the lookup uses the group GUID of
            // the in-memory object; a null group skips all member notifications.
            GroupChatInfo groupChat = GroupChatDataController.getInstance(XmppConnectionManager.access$1300(this$1.this$0)).getGroupChatInfoAgainstGroupChatGUID(chatMessage.getGroupChatGuid());
            if (groupChat != null)
            {
                int counter = opState + 59;
                opCounter = counter % 128;
                int parity = counter % 2;
                // A group whose member list is null gets no notifications.
                if (groupChat.getMembers() != null)
                {
                    int memberCounter = opCounter + 35;
                    opState = memberCounter % 128;
                    Iterator<GroupChatMemberInfo> iterator;
                    if (memberCounter % 2 != 0)
                    {
                        iterator = groupChat.getMembers().iterator();
                        try
                        {
                            int trap = 79 / 0;
                        }
                        catch (Throwable throwable)
                        {
                            throw throwable;
                        }
                    }
                    else
                    {
                        iterator = groupChat.getMembers().iterator();
                    }
                    // Notify every remote member that the message was sent
                    while (iterator.hasNext())
                    {
                        int loopCounter = opState + 123;
                        opCounter = loopCounter % 128;
                        int loopParity = loopCounter % 2;
                        // A member is notified only when it is non-null, has a non-null user
                        // identity, and that identity is not among the local identities, so the
                        // device's own identities receive nothing; each ternary maps its test to 0
                        // or 1.
                        GroupChatMemberInfo info = iterator.next();
                        if ((info != null ? 0 : 1) == 0 && (info.getUserIdentity() != null ? 0 : 1) != 1
                                && !LocalIdentitiesManager.getInstance().isContains(info.getUserIdentity()))
                        {
                            try
                            {
                                // The payload holds two fields, the customer id from AppManager
                                // and the message GUID, under keys that decodeString produces with
                                // reverse set to true and false respectively.
                                JSONObject jsonobject = new JSONObject();
                                jsonobject.put(decodeString(new int[0], new byte[0], true).intern(), AppManager.getCustomerId());
                                jsonobject.put(decodeString(new int[0], new byte[0], false).intern(), chatMessage.getGUID());
                                APIManager.getInstance(XmppConnectionManager.access$1300(this$1.this$0)).sendMessage(info.getUserIdentity().getUserIdentity(), jsonobject.toString());
                            }
                            catch (Exception exception)
                            {
                                // A failure for one member is logged and the loop moves on to the
                                // next member.
                                LogUtil.printStackTrace(exception);
                            }
                        }
                        // Per-member counter bookkeeping that does not change which members are
                        // notified.
                        int endCounter = opState + 21;
                        opCounter = endCounter % 128;
                        int endParity = endCounter % 2;
                    }
                }
            }
        }
    }

    // Decodes an encoded string constant from the character table
    private static String decodeString(int spec[], byte bits[], boolean reverse)
    {
        int index = 0;
        // spec needs at least four ints: the start index in charTable, the length, a per-character
        // subtraction and a left rotation.
        int start = spec[0];
        int length = spec[1];
        int offset = spec[2];
        int rotation = spec[3];
        char table[] = charTable;
        char source[] = new char[length];
        // A slice that runs past the end of charTable makes arraycopy throw an
        // IndexOutOfBoundsException.
        System.arraycopy(table, start, source, 0, length);
        char decoded[];
        // With a null bits array the copied characters are used as they are; otherwise each
        // character is unpacked using its bit.
        if ((bits != null ? 7 : 4) != 7)
        {
            decoded = source;
        }
        else
        {
            int counter = opState + 75;
            opCounter = counter % 128;
            int parity = counter % 2;
            decoded = new char[length];
            int position;
            char previous;
            try
            {
                int innerCounter = opState + 113;
                opCounter = innerCounter % 128;
                int innerParity = innerCounter % 2;
                position = 0;
                previous = '\0';
            }
            catch (Exception exception)
            {
                throw exception;
            }
            for (; position < length; position++)
            {
                // Each output char is twice the source char, plus the bit, minus the previous
                // output. For example, source 50 with bit 1 and previous 0 gives 101, and 101
                // becomes the previous value for the next position. bits must be at least length
                // long.
                if (bits[position] == 1)
                {
                    decoded[position] = (char) ((source[position] << 1) + 1 - previous);
                }
                else
                {
                    decoded[position] = (char) ((source[position] << 1) - previous);
                }
                previous = decoded[position];
            }
            int endCounter = opCounter + 31;
            opState = endCounter % 128;
            int endParity = endCounter % 2;
        }
        // Rotates left by rotation positions; for example, length 5 and rotation 2 turn "abcde"
        // into "cdeab". rotation must not exceed length, or split goes negative.
        if (rotation > 0)
        {
            char copy[] = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, decoded, split, rotation);
            System.arraycopy(copy, rotation, decoded, 0, split);
        }
        char result[];
        // When reverse is true, the characters are copied in reverse order; otherwise result is
        // the same array as decoded.
        if ((reverse ? 79 : 68) != 68)
        {
            result = new char[length];
            int position;
            try
            {
                int counter = opCounter + 31;
                opState = counter % 128;
                int parity = counter % 2;
                position = 0;
            }
            catch (Exception exception)
            {
                throw exception;
            }
            for (; position < length; position++)
            {
                result[position] = decoded[length - position - 1];
            }
        }
        else
        {
            result = decoded;
        }
        // Subtracts spec[2] from characters. opState does not change inside the loop, so the step
        // is fixed for the whole loop: 1 when loopCounter is odd, 8 when it is even.
        if ((offset > 0 ? 25 : 58) != 58)
        {
            int counter = opCounter + 101;
            opState = counter % 128;
            int parity = counter % 2;
            while (index < length)
            {
                int loopCounter = opState + 85;
                opCounter = loopCounter % 128;
                if (loopCounter % 2 == 0)
                {
                    result[index] -= spec[2];
                    index += 8;
                    continue;
                }
                result[index] -= spec[2];
                index++;
            }
        }
        return new String(result);
    }

}
