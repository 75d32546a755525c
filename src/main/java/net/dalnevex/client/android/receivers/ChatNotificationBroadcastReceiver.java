/*
 * Handles a reply typed inline into a chat notification. On a pool thread it reads the reply text,
 * sender, recipient, optional group-chat GUID and notification id from the intent, builds an
 * outgoing text message, stores it, passes it to SendMessageJobIntentService and cancels the
 * notification. The extra keys, the expected action and the log text are all produced at run time
 * by decryptString and decodeString, which read the static key fields. A message is built only if
 * the action matches, the reply text, sender and recipient are all non-null, and the trimmed text
 * is non-empty.
 */
package net.dalnevex.client.android.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.RemoteInput;

import java.util.UUID;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.data.controllers.GroupChatDataController;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.managers.ThreadPoolManager;
import net.dalnevex.client.android.models.ChatMessageDeliveryStatus;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.services.job.intentservice.SendMessageJobIntentService;
import net.dalnevex.client.android.utils.LogUtil;

import crypto.BlockCipher;
import crypto.CharCipher;

/**
 * The type Chat notification broadcast receiver.
 */
public class ChatNotificationBroadcastReceiver extends BroadcastReceiver {

    /**
     * decryptString clones this array on every call, so the block decryption works on a copy and
     * the shared array is left as it is.
     */
    private static int[] cipherKey = {};
    /**
     * Seeds CharCipher.decode and is also multiplied into the per-character mask in decodeString.
     */
    private static long stringKey = -6700984865425940340L;

    private String thisFile = decryptString(33,
            new int[]{}).intern();

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.logD(thisFile, decryptString(39,
                new int[]{}).intern());
        // The action is read on the receiver thread and captured by the lambda, and the rest of
        // the work runs asynchronously after onReceive returns.
        String action = intent.getAction();
        ThreadPoolManager.getInstance().execute(() -> {

            if (decodeString(new char[]{}).intern().equals(action)) {
                CharSequence messageText;
                UserIdentity sender, recipient;
                GroupChatInfo groupChatInfo;
                int conversationID;

                messageText = getReplyMessage(intent);
                recipient = intent.getParcelableExtra(decodeString(new char[]{}).intern());
                String gcGUID = intent.getStringExtra(decodeString(new char[]{}).intern());
                sender = intent.getParcelableExtra(decodeString(new char[]{}).intern());
                // The group is looked up only when a group GUID extra is present, and a null
                // groupChatInfo selects the one-to-one branch below.
                groupChatInfo = gcGUID != null ? GroupChatDataController.getInstance(context).getGroupChatInfoAgainstGroupChatGUID(gcGUID) : null;
                // If the extra is missing this defaults to 0, so notification id 0 is the one
                // cancelled.
                conversationID = intent.getIntExtra(decodeString(new char[]{}).intern(), 0);
                if (messageText != null && recipient != null && sender != null) {
                    // Trimming means a reply of only whitespace becomes empty and is dropped
                    // without storing or sending anything.
                    String replyText = messageText.toString().trim();
                    if (!replyText.isEmpty()) {
                        ChatMessageInfo messageInfo = new ChatMessageInfo();
                        // The message GUID and the usmi value come from two separate random UUIDs,
                        // so they differ.
                        String msgGuid = UUID.randomUUID().toString();
                        String stanzaId = UUID.randomUUID().toString();
                        messageInfo.setGUID(msgGuid);
                        messageInfo.setUsmi(stanzaId);
                        messageInfo.setBody(replyText);
                        messageInfo.setSenderIdentity(sender);
                        if (groupChatInfo != null) {
                            messageInfo.setGroupChatInfo(groupChatInfo);
                            messageInfo.setGroupChatGuid(gcGUID);
                            messageInfo.updateSendingChatMessageDeliveryStatuses();
                            // For group messages the recipient identity is the sender itself, and
                            // the group info and GUID set above identify the destination.
                            messageInfo.setRecipientIdentity(sender);
                        } else {
                            messageInfo.setRecipientIdentity(recipient);
                        }


                        messageInfo.setMessageDirection(ChatMessageInfo.ChatMessageDirection.SENT);
                        messageInfo.setRead(true);
                        messageInfo.setMessageType(ChatMessageInfo.ChatMessageType.TEXT);
                        messageInfo.setMessageDeliveryStatus(ChatMessageDeliveryStatus.DeliveryStatus.SENDING);


                        // The chat overview is updated only when this insert does not return -1,
                        // but the message is handed to the sender job below either way.
                        long success = QueryDataSource.getInstance(context).getChatDatabaseController().insertOrUpdateChatMessage(messageInfo, sender);
                        if (success != -1)
                            QueryDataSource.getInstance(context).getChatDatabaseController().insertOrUpdateChatOverView(messageInfo, sender);

                        // This uses the application context from CnxComBaseApp rather than the
                        // receiver's context.
                        SendMessageJobIntentService.sendMessage(messageInfo, sender, CnxComBaseApp.getContext());

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            NotificationManagerCompat.from(context).cancel(conversationID);
                        } else {
                            NotificationManagerCompat.from(context).cancel(conversationID);

                        }
                    }
                }
            }
        });


    }

    /**
     * RemoteInput.getResultsFromIntent returns null when the intent carries no remote-input
     * results, and the null returned here makes onReceive skip sending.
     */
    final CharSequence getReplyMessage(Intent intent) {
        Bundle remoteInput = RemoteInput.getResultsFromIntent(intent);
        if (remoteInput != null) {
            return remoteInput.getCharSequence(decryptString(22,
                    new int[]{}).intern());
        }
        return null;
    }

    /**
     * Decodes an obfuscated string constant stored as packed 4-char blocks.
     */
    private static String decryptString(int length, int[] encoded) {
        char[] decodedAsCharArray = new char[4];
        // Each pair of ints decodes to four chars, so the output holds twice as many chars as
        // there are ints, and length must not exceed that.
        char[] halfCharArray = new char[encoded.length << 1];
        int[] invertedAESKey = (int[]) cipherKey.clone();

        for (int blockIndex = 0; blockIndex < encoded.length; blockIndex += 2) {
            // The high and low 16 bits of each int give two chars, so ints at blockIndex 2 and 3
            // fill output positions 4 to 7 after decryption.
            decodedAsCharArray[0] = (char) (encoded[blockIndex] >> 16);
            decodedAsCharArray[1] = (char) encoded[blockIndex];
            decodedAsCharArray[2] = (char) (encoded[blockIndex + 1] >> 16);
            decodedAsCharArray[3] = (char) encoded[blockIndex + 1];
            BlockCipher.decryptBlock(decodedAsCharArray, invertedAESKey, false);
            halfCharArray[blockIndex << 1] = decodedAsCharArray[0];
            halfCharArray[(blockIndex << 1) + 1] = decodedAsCharArray[1];
            halfCharArray[(blockIndex << 1) + 2] = decodedAsCharArray[2];
            halfCharArray[(blockIndex << 1) + 3] = decodedAsCharArray[3];
        }

        // Only the first length chars are kept, which trims the padding of the last block.
        return new String(halfCharArray, 0, length);
    }

    /**
     * Decodes an obfuscated string constant; the first four chars are the XOR seed.
     */
    private static String decodeString(char[] encoded) {
        char[] decoded = CharCipher.decode(stringKey, encoded);
        // Positions 0 to 3 are never overwritten, so they act as a fixed seed: index 5 is XORed
        // with seed char 1 and with 1*stringKey cut to 16 bits.
        for (int index = 4; index < decoded.length; index++) {
            decoded[index] = (char) (int) (decoded[index] ^ decoded[index % 4] ^ (index - 4) * stringKey);
        }
        // The four seed chars are dropped from the returned string.
        return new String(decoded, 4, decoded.length - 4);
    }
}
