/*
 * Takes an intent that carries a list of chat messages and, optionally, a user identity, a chat
 * user and group chat info, and processes the list. It stores the list, updates the chat overview,
 * sends each message and announces each one by local broadcast. sendFiles is the entry point: it
 * queues the intent as job work, and if queuing throws, it runs the same handleWorkInternal on a
 * single background thread. Every intent extra key and broadcast action is produced at run time by
 * decodeString from static tables. The static counter and cursor fields are rewritten throughout
 * the job, the fallback thread and decodeString.
 */
package net.dalnevex.client.android.services.job.intentservice;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.SafeJobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.utils.LogUtil;

public class SendShareFilesJobIntentService
        extends SafeJobIntentService {
    /**
     * Job id passed to enqueueWork on every sendFiles call.
     */
    public static final int JOB_ID = 7000;
    /**
     * Created lazily the first time queuing fails and then reused, so fallback runs execute one at
     * a time in submission order.
     */
    private static ExecutorService singleThreadExecutorService;
    private static int counter = 1;
    private static int cursor;
    /**
     * decodeString adds decodeIndexBase to its dataIndex argument to index the tables, and it adds
     * decodeOffset to its lengthBase argument.
     */
    private static int decodeIndexBase = -247043457;
    private static int decodeOffset = 77;
    private static int charOffset = 145351479;
    /**
     * decodeString reads byteData whenever it is non-null and reads shortData only when byteData
     * is null.
     */
    private static byte[] byteData = {};
    private static short[] shortData;

    /**
     * Returns without storing, sending or broadcasting when the message list is absent or empty.
     */
    private static void handleWorkInternal(Intent intent) {
        Context context = CnxComBaseApp.getContext();
        ArrayList messages;
        // A missing list extra becomes an empty list, so the loop below does nothing.
        if (!intent.hasExtra(decodeString(-42, (short) 0, 247043457, -145351380, (byte) 19).intern())) {
            messages = new ArrayList();
        } else {
            messages = intent.getParcelableArrayListExtra(decodeString(-42, (short) 0, 247043457, -145351380, (byte) 19).intern());
        }
        UserIdentity userIdentity;
        // userIdentity stays null when the extra is absent and is still passed as-is to the
        // database calls and to sendMessage.
        if (intent.hasExtra(decodeString(-52, (short) 0, 247043491, -145351371, (byte) -81).intern())) {
            try {
                userIdentity = (UserIdentity) intent.getParcelableExtra(decodeString(-52, (short) 0, 247043491, -145351371, (byte) -81).intern());
            } catch (Exception e) {
                // Rethrowing means a failed read or cast ends the whole job before any message is
                // stored.
                throw e;
            }
            cursor = (counter + 123) % 128;
        } else {
            userIdentity = null;
        }
        UserIdentity chatUser;
        if (intent.hasExtra(decodeString(-47, (short) 0, 247043515, -145351380, (byte) 90).intern())) {
            counter = (cursor + 113) % 128;
            chatUser = (UserIdentity) intent.getParcelableExtra(decodeString(-47, (short) 0, 247043515, -145351380, (byte) 90).intern());
        } else {
            chatUser = null;
        }
        GroupChatInfo groupChatInfo;
        if (intent.hasExtra(decodeString(-41, (short) 0, 247043544, -145351380, (byte) 9).intern())) {
            int step = counter + 101;
            cursor = step % 128;
            // The extra key depends on whether step is odd: odd values decode with a different
            // argument set from the one used in the hasExtra check.
            String extraKey = (step % 2 != 0 ? decodeString(78, (short) 1, 247043544, -145351380, (byte) 32) : decodeString(-41, (short) 0, 247043544, -145351380, (byte) 9)).intern();
            groupChatInfo = (GroupChatInfo) intent.getParcelableExtra(extraKey);
        } else {
            groupChatInfo = null;
        }
        boolean isLast;
        int index;
        if ((messages != null) && (messages.size() > 0)) {
            // The whole list is written before any send, and the overview uses the last element.
            // For example, with three messages it uses messages.get(2).
            QueryDataSource.getInstance(context).getChatDatabaseController()
                    .insertOrUpdateChatMessagesList(messages, userIdentity);
            QueryDataSource.getInstance(context).getChatDatabaseController()
                    .insertOrUpdateChatOverView((ChatMessageInfo) messages.get(messages.size() - 1), userIdentity);
            index = 0;
            while (index < messages.size()) {
                ChatMessageInfo info = (ChatMessageInfo) messages.get(index);
                // Each message is marked read before it is sent and before it is broadcast.
                info.setRead(true);
                switch (info.getMessageType()) {
                    case AUDIO:
                    case DOCUMENT:
                    case IMAGE:
                    case VIDEO:
                        // Only media sends are guarded, so a failed media send is logged and the
                        // message is still broadcast. A failure on a GPS, text or contact send
                        // escapes and stops the loop.
                        try {
                            // isLast is true only for the final index. For example, with size 3,
                            // only index 2 satisfies 2 >= 2.
                            isLast = index >= messages.size() - 1;
                            if (!isLast) {
                                cursor = (counter + 21) % 128;
                            }
                            SendMessageJobIntentService.sendMessage(info, userIdentity, isLast, context);
                        } catch (Exception e) {
                            LogUtil.printStackTrace(e);
                        }
                        break;
                    case GPS:
                    case TEXT:
                    case CONTACT:
                        isLast = index >= messages.size() - 1;
                        SendMessageJobIntentService.sendMessage(info, userIdentity, isLast, context);
                        break;
                    // Other message types are not sent but still get a broadcast below.
                    default:
                        break;
                }
                // One broadcast goes out per message, whatever its type.
                Intent broadcastIntent = new Intent(decodeString(-42, (short) 0, 247043579, -145351374, (byte) -6).intern());
                broadcastIntent.putExtra(decodeString(-50, (short) 0, 247043613, -145351380, (byte) 12).intern(), info);
                // A chat user takes precedence over group info, and when both are null only the
                // message is attached.
                if (chatUser != null) {
                    // Reuses the same key that was read from the incoming intent.
                    broadcastIntent.putExtra(decodeString(-47, (short) 0, 247043515, -145351380, (byte) 90).intern(), chatUser);
                    cursor = (counter + 17) % 128;
                } else if (groupChatInfo != null) {
                    broadcastIntent.putExtra(decodeString(-41, (short) 0, 247043544, -145351380, (byte) 9).intern(), groupChatInfo);
                }
                LocalBroadcastManager.getInstance(CnxComBaseApp.getContext()).sendBroadcast(broadcastIntent);
                index++;
            }
        }
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        cursor = (counter + 23) % 128;
        handleWorkInternal(intent);
        cursor = (counter + 75) % 128;
    }

    /**
     * Being synchronized keeps concurrent callers from each creating their own executor.
     */
    public static synchronized void sendFiles(final Intent intent, Context context) {
        counter = (cursor + 115) % 128;
        try {
            enqueueWork(context, SendShareFilesJobIntentService.class, JOB_ID, intent);
        } catch (Exception e) {
            // Fall back to a background thread when the job cannot be enqueued
            LogUtil.printStackTrace(e);
            if (singleThreadExecutorService == null) {
                singleThreadExecutorService = Executors.newSingleThreadExecutor();
            }
            singleThreadExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    counter = (cursor + 29) % 128;
                    // The captured intent is processed on the executor thread instead of through
                    // the job queue.
                    SendShareFilesJobIntentService.handleWorkInternal(intent);
                    cursor = (counter + 7) % 128;
                }
            });
            counter = (cursor + 89) % 128;
        }
    }

    // Rebuilds a string from the static data tables.
    private static String decodeString(int lengthBase, short shift, int dataIndex, int firstChar, byte mask) {
        StringBuilder decodedString = new StringBuilder();
        int length = lengthBase + decodeOffset;
        boolean lengthInTable = length == -1;
        if (lengthInTable) {
            cursor = (counter + 99) % 128;
            if (byteData != null) {
                cursor = (counter + 57) % 128;
                length = (byte) (byteData[decodeIndexBase + dataIndex] + decodeOffset);
            } else {
                length = (short) (shortData[decodeIndexBase + dataIndex] + decodeOffset);
            }
        }
        // A length of zero or less yields an empty string.
        if (length > 0) {
            // Reading starts at this index and steps down one entry for each character after the
            // first.
            int position = dataIndex + length - 2 + decodeIndexBase;
            int k;
            if (lengthInTable) {
                int step = counter + 47;
                cursor = step % 128;
                // Only when the length comes from a table can the start index shift by one,
                // depending on the parity of step.
                k = step % 2 != 0 ? 0 : 1;
                counter = (cursor + 121) % 128;
            } else {
                k = 0;
            }
            position += k;
            // The first character comes from firstChar plus charOffset and is never read from a
            // table.
            char c = (char) (firstChar + charOffset);
            decodedString.append(c);
            for (int n = 1; n < length; n++) {
                short value;
                if (byteData != null) {
                    value = (byte) (byteData[position] + shift);
                } else {
                    value = (short) (shortData[position] + shift);
                }
                position--;
                // Each character is the previous one plus (value XOR mask). For example, a
                // previous 'a' (97) with value 3 and mask 0 gives 'd' (100).
                c += value ^ mask;
                decodedString.append(c);
                counter = (cursor + 39) % 128;
            }
        }
        return decodedString.toString();
    }
}
