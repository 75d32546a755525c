/*
 * Keeps one process-wide FIFO queue of group-chat key-share models, with every public method
 * synchronized on the single instance so callers on different threads see one consistent list.
 * Adding a model appends it and sends an in-process broadcast whose action string decodeString
 * builds from static tables. The static block fills those tables when the class loads. Consumers
 * peek with getNotSentKeyShareModel and take entries out by source user id with remove.
 */
package net.dalnevex.client.android.managers;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.LinkedList;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.models.GroupChatKeyShareModelInfo;

public class GroupChatKeySharingQueueManager {
    private LinkedList<GroupChatKeyShareModelInfo> keyShareModelInfoQueue = new LinkedList<GroupChatKeyShareModelInfo>();
    private static final GroupChatKeySharingQueueManager INSTANCE = new GroupChatKeySharingQueueManager();
    private GroupChatKeySharingQueueManager(){}
    public static synchronized GroupChatKeySharingQueueManager getInstance() {
        return INSTANCE;
    }

    public synchronized int getCount() {
        return keyShareModelInfoQueue.size();
    }
    /**
     * Returns the first non-null entry without removing it. When isReceiver is false, entries
     * already marked as signal-sent are skipped. An empty queue or no match gives null.
     */
    public synchronized GroupChatKeyShareModelInfo getNotSentKeyShareModel(boolean isReceiver) {
        for (GroupChatKeyShareModelInfo ksInfo : keyShareModelInfoQueue) {
            if(ksInfo == null) continue;
            if (ksInfo.isSignalSent() == true && !isReceiver)
                continue;
            return ksInfo;
        }
        return null;
    }

    public synchronized GroupChatKeyShareModelInfo remove(String sourceUserId) {
        GroupChatKeyShareModelInfo ksInfo = new GroupChatKeyShareModelInfo(sourceUserId);
        // indexOf matches by equals against a model built from the id alone; an id not in the
        // queue yields -1, and then null is returned.
        int index = keyShareModelInfoQueue.indexOf(ksInfo);
        if (index < 0) return null;
        return keyShareModelInfoQueue.remove(index);
    }

    public synchronized void sendKeyShareModelToQueue(GroupChatKeyShareModelInfo modelInfo) {
        // A null model is dropped, and no broadcast is sent.
        if(modelInfo != null){
            keyShareModelInfoQueue.addLast(modelInfo);
            Intent intent = new Intent();
            intent.setAction(decodeString(-6, (short) 76, 1081892468, 1847262223, (byte) 0).intern());
            // LocalBroadcastManager delivers only to receivers registered inside this app's
            // process.
            LocalBroadcastManager.getInstance(CnxComBaseApp.getContext()).sendBroadcast(intent);
        }
    }
    static {
        GroupChatKeySharingQueueManager.initTables2();
    }
    /**
     * These fields are offsets applied to the length, the table index and the first char. They are
     * assigned only by initTables2.
     */
    private static int lengthDelta;
    private static int indexBase;
    private static int charBase;
    private static short[] shortTable;
    private static byte[] byteTable;

    // Decodes a string from the tables: each next char is the previous one plus a table entry,
    // read backwards from the given offset.
    private static String decodeString(int length, short delta, int offset, int firstChar, byte mask) {
        final StringBuilder sb = new StringBuilder();
        // A sum of -1 means the length is stored in the table at indexBase + offset, and reading
        // then starts one entry later.
        int n = length + lengthDelta;
        boolean fromTable = n == -1;
        if (fromTable) {
            // the length is stored in the table itself
            if (byteTable == null) {
                n = (short)(shortTable[indexBase + offset] + lengthDelta);
            } else {
                n = (byte)(byteTable[indexBase + offset] + lengthDelta);
            }
        }
        // A length of zero or less yields an empty string.
        if (n > 0) {
            // For example, n = 3 without a stored length starts at offset + 1 + indexBase and
            // reads two entries, that one and the one before it.
            int index = offset + n - 2 + indexBase + (fromTable ? 1 : 0);
            char c = (char)(firstChar + charBase);
            sb.append(c);
            for (int n9 = 1; n9 < n; ++n9) {
                short value;
                if (byteTable != null) {
                    value = (byte)(byteTable[index] + delta);
                }
                else {
                    value = (short)(shortTable[index] + delta);
                }
                index--;
                // Compound assignment narrows back to char, so the sum wraps modulo 65536.
                c += value ^ mask;
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * shortTable stays null here, so decoding always reads byteTable.
     */
    static void initTables2() {
        GroupChatKeySharingQueueManager.lengthDelta = 5;
        GroupChatKeySharingQueueManager.indexBase = -1081892468;
        byteTable = new byte[] { 37, -89, -59, -83, -87, -56, -102, -56, -82, -64, -97, -57, -83, -71, -72, -93, -81, -70, -79, -65, -19, 116, -77, -70, -87, -59, -74, -25, 110, -70, -67, -91, -70, -71, -17, 126, -81, -82, -79, -62, -86, -63 };
        GroupChatKeySharingQueueManager.charBase = -1847262126;
    }

}
