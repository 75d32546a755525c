/*
 * Background task for one received stanza: it splits the stanza id into a message id and a
 * recipient USMI, loads the stored ChatMessageInfo and updates it. A system message not marked to
 * be kept is deleted, for group chats by removing that recipient's delivery status and the message
 * too when only one status is listed. Other messages are marked read and SENT, per recipient in
 * group chats, where some service messages are deleted once no recipient is below SENT. For any
 * found message, the customer id and message GUID are then sent as JSON through APIManager to the
 * recipient.
 */
package net.dalnevex.client.android.managers;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.models.ChatMessageDeliveryStatus;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.GroupChatServiceMessage;
import net.dalnevex.client.android.utils.LogUtil;

import cipher.BlockCipher;

import org.jivesoftware.smack.packet.Stanza;
import org.json.JSONObject;

class XmppConnectionManager$6$1
  implements Runnable
{
  XmppConnectionManager$6$1(XmppConnectionManager$6 owner, Stanza packet)
  {
    this.owner = owner;
    this.packet = packet;
  }
  
  @Override
  public void run()
  {
    int counter = stateCounter + 41;
    stateIndex = counter % 128;
    int parity = counter % 2;

    // The stanza id carries the message id followed by the recipient's USMI
    String[] array = packet.getStanzaId().split(decodeChars(1, new int[]{}).intern());
    // An id without the separator yields a one-element array, so array[1] throws and the task ends
    // before any database work.
    String messageId = array[0];
    String messageUSMI = array[1];
    // A null result means no stored message for that id, which skips every update below and the
    // API call as well.
    ChatMessageInfo chatMessage = QueryDataSource.getInstance(XmppConnectionManager.access$1300(owner.manager))
            .getChatDatabaseController().getChatMessage(messageId);

    if (chatMessage != null)
    {
      int activityValue = stateCounter + 49;
      stateIndex = activityValue % 128;

      // Leaving handled jumps to the API notification and skips access$1500; leaving systemMessage
      // goes on to the read and SENT update.
      handled:
      {
        systemMessage:
        {
          if (activityValue % 2 != 0) {
            // Tracking of the message type and its security happens before the system-message
            // test, so system and ordinary messages are both tracked.
            EventTrackingManager.getInstance().trackMessage(chatMessage.getMessageType().getString(), chatMessage
                .isPrivateMessage(), chatMessage.isGroupChatMessage());
            EventTrackingManager.getInstance().trackMessageSecurity(chatMessage);
            int messageOrdinal = chatMessage.getMessageType().ordinal();
            int systemOrdinal = ChatMessageInfo.ChatMessageType.SYSTEM_MESSAGE.ordinal();
            ((XmppConnectionManager$6$1) null).superHashCode();
            if (messageOrdinal != systemOrdinal) {
              break systemMessage;
            }
          } else {
            EventTrackingManager.getInstance().trackMessage(chatMessage.getMessageType().getString(), chatMessage.isPrivateMessage(), chatMessage.isGroupChatMessage());
            EventTrackingManager.getInstance().trackMessageSecurity(chatMessage);
            if (chatMessage.getMessageType().ordinal() != ChatMessageInfo.ChatMessageType.SYSTEM_MESSAGE.ordinal()) {
              break systemMessage;
            }
          }

          int doublePlus = stateCounter + 83;
          stateIndex = doublePlus % 128;
          int iii = doublePlus % 2;

          // A system message flagged to be kept falls out of this block and gets the same read and
          // SENT update as an ordinary message.
          if (!chatMessage.isKeepSystemMessage())
          {
            if (chatMessage.isGroupChatMessage())
            {
              List<ChatMessageDeliveryStatus> deliverStatusArr = chatMessage.getChatMessageDeliveryStatuses();
              ChatMessageDeliveryStatus newMsgDeliveryStatus = null;
              // The scan goes on after a match, so if several statuses share the USMI the last one
              // wins; no match leaves it null.
              for (int index = 0; index < deliverStatusArr.size(); index++) {
                if (deliverStatusArr.get(index).getUsmi().equals(messageUSMI)) {
                  newMsgDeliveryStatus = deliverStatusArr.get(index);
                }
              }

              if (newMsgDeliveryStatus != null)
              {
                int q = stateCounter + 113;
                stateIndex = q % 128;
                if (q % 2 == 0) {
                  QueryDataSource.getInstance(XmppConnectionManager.access$1300(owner.manager)).getChatDatabaseController().deleteGroupChatMessageDeliveryStatus(newMsgDeliveryStatus);
                } else {
                  QueryDataSource.getInstance(XmppConnectionManager.access$1300(owner.manager)).getChatDatabaseController().deleteGroupChatMessageDeliveryStatus(newMsgDeliveryStatus);
                  int length = ((Object[]) null).length;
                }
              }

              // The message itself goes once its last recipient is handled
              if (deliverStatusArr.size() == 1)
              {
                // The size comes from the list fetched before the status was deleted, so 1 means
                // this recipient was the only one listed; with two or more, only the status row is
                // removed.
                int qq = stateIndex + 1;
                stateCounter = qq % 128;
                if (qq % 2 == 0) {
                  QueryDataSource.getInstance(XmppConnectionManager.access$1300(owner.manager)).getChatDatabaseController().deleteChatMessage(chatMessage);
                  int length = ((Object[]) null).length;
                } else {
                  QueryDataSource.getInstance(XmppConnectionManager.access$1300(owner.manager)).getChatDatabaseController().deleteChatMessage(chatMessage);
                }
              }
              break handled;
            }
            // A non-group system message is deleted outright, with no status handling.
            QueryDataSource.getInstance(XmppConnectionManager.access$1300(owner.manager)).getChatDatabaseController().deleteChatMessage(chatMessage);
            break handled;
          }
        }

        chatMessage.setRead(true);

        groupStatus:
        {
          // When no status matches the USMI, nothing on the group path is changed, though setRead
          // has already been applied.
          if (chatMessage.isGroupChatMessage())
          {
            int doublePlus = stateCounter + 77;
            stateIndex = doublePlus % 128;
            int iii = doublePlus % 2;

            List<ChatMessageDeliveryStatus> deliverStatusArr = chatMessage.getChatMessageDeliveryStatuses();
            ChatMessageDeliveryStatus newMsgDeliveryStatus = null;
            for (int index = 0; index < deliverStatusArr.size(); index++) {
              if (deliverStatusArr.get(index).getUsmi().equals(messageUSMI)) {
                newMsgDeliveryStatus = deliverStatusArr.get(index);
              }
            }

            if (newMsgDeliveryStatus != null)
            {
              // Both the recipient's status and the message get SENT and the current time, and the
              // message's recipient becomes that status's identity; only the status row is written
              // here.
              newMsgDeliveryStatus.setDeliveryStatus(ChatMessageDeliveryStatus.DeliveryStatus.SENT);
              chatMessage.setMessageDeliveryStatus(ChatMessageDeliveryStatus.DeliveryStatus.SENT);
              newMsgDeliveryStatus.setSentTimeStamp(new Date());
              chatMessage.setSentTimeStamp(new Date());
              chatMessage.setRecipientIdentity(newMsgDeliveryStatus.getUserIdentity());
              QueryDataSource.getInstance(XmppConnectionManager.access$1300(owner.manager)).getChatDatabaseController().updateGroupChatMessageDeliveryStatus(newMsgDeliveryStatus);
              GroupChatServiceMessage serviceMessage = chatMessage.getGroupChatServiceMessage();
              // The deletion check runs for DELETED_GROUP, or for REMOVED_MEMBER when the affected
              // user identifier is one of the local identities; any other action keeps the
              // message.
              if (serviceMessage != null)
              {
                if (serviceMessage.getAction() != GroupChatServiceMessage.GroupChatServiceMessageAction.DELETED_GROUP)
                {
                  if (!LocalIdentitiesManager.getInstance().isContains(serviceMessage.getUserIdentifier())) {
                    break groupStatus;
                  }
                  int qq = stateIndex + 31;
                  stateCounter = qq % 128;

                  if (qq % 2 == 0) {
                    GroupChatServiceMessage.GroupChatServiceMessageAction action = serviceMessage.getAction();
                    GroupChatServiceMessage.GroupChatServiceMessageAction removedAction = GroupChatServiceMessage.GroupChatServiceMessageAction.REMOVED_MEMBER;
                    int invalid = 11 / 0;
                    if (action != removedAction) {
                      break groupStatus;
                    }
                  } else if (serviceMessage.getAction() != GroupChatServiceMessage.GroupChatServiceMessageAction.REMOVED_MEMBER) {
                    break groupStatus;
                  }
                }

                // Find the least advanced delivery status among all recipients
                ChatMessageDeliveryStatus.DeliveryStatus selfDeliveryStatus = ChatMessageDeliveryStatus.DeliveryStatus.FAILED;
                Iterator<ChatMessageDeliveryStatus> iterator = deliverStatusArr.iterator();
                while (iterator.hasNext())
                {
                  ChatMessageDeliveryStatus deliveryStatus = iterator.next();
                  // Starting from FAILED, each status with a lower ordinal replaces it, so the
                  // result is the lowest ordinal among FAILED and every recipient; an empty list
                  // leaves FAILED. If FAILED were ordinal 5, recipients at 4, 2 and 6 would give
                  // 2.
                  if (selfDeliveryStatus.ordinal() > deliveryStatus.getDeliveryStatus().ordinal())
                  {
                    selfDeliveryStatus = deliveryStatus.getDeliveryStatus();
                  }
                }
                // Deletion needs that lowest ordinal to be at or past SENT in enum order, so one
                // recipient below SENT keeps the message.
                if (selfDeliveryStatus.ordinal() >= ChatMessageDeliveryStatus.DeliveryStatus.SENT.ordinal()) {
                  QueryDataSource.getInstance(XmppConnectionManager.access$1300(owner.manager)).getChatDatabaseController().deleteChatMessage(chatMessage);
                }
              }
            }
          }
          else
          {
            // A one-to-one message is stored with its sender identity after being set to SENT.
            chatMessage.setMessageDeliveryStatus(ChatMessageDeliveryStatus.DeliveryStatus.SENT);
            chatMessage.setSentTimeStamp(new Date());
            QueryDataSource.getInstance(XmppConnectionManager.access$1300(owner.manager)).getChatDatabaseController()
                    .updateChatMessageDeliveryStatus(chatMessage, chatMessage.getSenderIdentity());
          }
        }

        // Reached after the read and SENT update, including when the service-message check has
        // just deleted the message; the system-message deletions skip it.
        XmppConnectionManager.access$1500(chatMessage);
      }

      // Runs for any found message, deleted or not; any exception while building or sending is
      // logged and not rethrown.
      try
      {
        JSONObject jsonObject = new JSONObject();
        String dData = decodeChars(6, new int[]{}).intern();
        jsonObject.put(dData, AppManager.getCustomerId());
        dData = decodeChars(11, new int[]{}).intern();
        jsonObject.put(dData, chatMessage.getGUID());

        APIManager aPiManager = APIManager.getInstance(XmppConnectionManager.access$1300(owner.manager));
        // For group messages the recipient identity is the one set from the matched delivery
        // status; otherwise it is whatever the stored message holds.
        aPiManager.sendMessage(chatMessage.getRecipientIdentity().getUserIdentity(), jsonObject.toString());
      }
      catch (Exception e)
      {
        LogUtil.printStackTrace(e);
      }
    }
  }
  
  /**
   * Decodes ints that each pack two chars, high 16 bits first; each pair of ints forms a four-char
   * block passed to BlockCipher.processBlock with the flag false and a fresh clone of blockKey, so
   * the static key array itself is never handed to the cipher.
   */
  private static String decodeChars(int length, int[] encoded)
  {
    int n = stateCounter + 3;
    stateIndex = n % 128;
    int f = n % 2;

    char[] block;
    char[] decoded;
    int[] key;
    int j;
    if (f != 0)
    {
      block = new char[5];
      decoded = new char[encoded.length - 1];
      key = blockKey.clone();
      j = 1;
    }
    else
    {
      block = new char[4];
      decoded = new char[encoded.length << 1];
      key = blockKey.clone();
      j = 0;
    }

    n = stateCounter + 93;
    stateIndex = n % 128;
    f = n % 2;

    // Each pair of ints holds four chars that are decoded as one block
    for (; j < encoded.length; j += 2)
    {
      n = stateCounter + 89;
      stateIndex = n % 128;
      f = n % 2;

      // For example, encoded[j] = 0x00410042 gives block[0] = 0x0041 and block[1] = 0x0042 before
      // the block is processed.
      block[0] = (char) (encoded[j] >> 16);
      block[1] = (char) encoded[j];
      int next = j + 1;
      block[2] = (char) (encoded[next] >> 16);
      block[3] = (char) encoded[next];
      BlockCipher.processBlock(block, key, false);

      // Each int yields two chars, so ints j and j + 1 fill chars 2j through 2j + 3.
      int pos = j << 1;
      decoded[pos] = block[0];
      decoded[pos + 1] = block[1];
      decoded[pos + 2] = block[2];
      decoded[pos + 3] = block[3];
    }
    // Only the first length chars are returned, dropping any extra chars of the final block;
    // length beyond the decoded array throws.
    return new String(decoded, 0, length);
  }

  private int superHashCode()
  {
    return super.hashCode();
  }
  
  /**
   * Stanza whose id is parsed in run.
   */
  final Stanza packet;
  private static int stateCounter = 1;

  private static int stateIndex;
  private static int[] blockKey = {};
  /**
   * Listener whose manager supplies the context for database and API access.
   */
  final XmppConnectionManager$6 owner;
}
