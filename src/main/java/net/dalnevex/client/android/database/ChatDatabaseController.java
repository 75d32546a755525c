/*
 * Maps chat models onto five tables of the database that QueryDataSource provides. Each row holds
 * the marshalled model in a data column plus the few fields needed for lookup, ordering and
 * deletion. Writes are upserts: an UPDATE on the key, then an INSERT only when no row changed.
 * Reads unmarshall the data blobs and skip rows that fail. Every public method opens the database,
 * works, and closes cursor and database in finally, so helpers that take an open db run only
 * inside that window. Failures are logged and returned as -1, 0, false, null or an empty result.
 */
package net.dalnevex.client.android.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import net.dalnevex.client.android.models.CertifiedReceiptInfo;
import net.dalnevex.client.android.models.ChatMessageDeliveryStatus;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.ChatOverviewInfo;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.utils.LogUtil;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * Chat tables of the main database: messages (kept whole, keyed by GUID), chat overviews (last
 * message and auto play of voice messages per chat), group chats, per-member delivery statuses of
 * group messages and certified receipts.
 */
public class ChatDatabaseController {

    private static final String TAG = "ChatDatabaseController";
    private static final String MESSAGES = "chat_messages";
    private static final String OVERVIEWS = "chat_overviews";
    private static final String GROUP_CHATS = "group_chats";
    private static final String DELIVERY_STATUSES = "group_chat_delivery_statuses";
    private static final String RECEIPTS = "certified_receipts";

    Context context;
    QueryDataSource queryDataSource;

    public ChatDatabaseController(Context context, QueryDataSource queryDataSource) {
        this.context = context;
        this.queryDataSource = queryDataSource;
    }

    /**
     * Text form of an identity for the string columns; null passes through. Callers that wrap it
     * in String.valueOf store the text "null" instead.
     */
    private static String identity(UserIdentity userIdentity) {
        return userIdentity == null ? null : userIdentity.getUserIdentity();
    }

    /** Stores the message (insert or replace by GUID); returns its row id, -1 on failure. */
    public long insertOrUpdateChatMessage(ChatMessageInfo chatMessageInfo, UserIdentity localUserIdentity) {
        if (chatMessageInfo == null) {
            return -1;
        }
        SQLiteDatabase db = queryDataSource.openDB();
        try {
            ContentValues values = new ContentValues();
            values.put("guid", chatMessageInfo.getGUID());
            values.put("local_identity", identity(localUserIdentity));
            values.put("sender", identity(chatMessageInfo.getSenderIdentity()));
            values.put("recipient", identity(chatMessageInfo.getRecipientIdentity()));
            values.put("group_guid", chatMessageInfo.getGroupChatGuid());
            values.put("usmi", chatMessageInfo.getUsmi());
            Date timeStamp = chatMessageInfo.getTimeStamp();
            // A message with no time stamp is ordered by the time it was stored.
            values.put("time_stamp", timeStamp == null ? System.currentTimeMillis() : timeStamp.getTime());
            // message_type holds the enum name, which is the text FILE_TYPES matches against.
            values.put("message_type", chatMessageInfo.getMessageType() == null ? null : chatMessageInfo.getMessageType().name());
            // privacy_identifier is kept as its own column so clearPrivacyIdentifier can find the
            // rows.
            values.put("privacy_identifier", chatMessageInfo.getPrivacyIdentifier());
            values.put("data", QueryDataSource.marshall(chatMessageInfo));
            // The update runs first so that a message stored again keeps its row. When zero rows
            // change, the insert creates it.
            if (db.update(MESSAGES, values, "guid = ?", new String[]{chatMessageInfo.getGUID()}) > 0) {
                // update returns a count, not an id, so the row id is read back with a second
                // query on the same open database.
                return rowId(db, MESSAGES, "guid = ?", chatMessageInfo.getGUID());
            }
            return db.insert(MESSAGES, null, values);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
            return -1;
        } finally {
            queryDataSource.closeDB();
        }
    }

    /**
     * Runs inside the caller's open database and closes only its own cursor. Returns -1 when no
     * row matches.
     */
    private long rowId(SQLiteDatabase db, String table, String where, String arg) {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT rowid FROM " + table + " WHERE " + where, new String[]{arg});
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        } finally {
            queryDataSource.closeCursor(cursor);
        }
    }

    /**
     * Each element is cast outside any try, so an element that is not a ChatMessageInfo stops the
     * loop with a ClassCastException. Every message is stored in its own open and close cycle.
     */
    public void insertOrUpdateChatMessagesList(List<?> chatMessages, UserIdentity localUserIdentity) {
        if (chatMessages == null) {
            return;
        }
        for (Object message : chatMessages) {
            insertOrUpdateChatMessage((ChatMessageInfo) message, localUserIdentity);
        }
    }

    /** Re-stores a message whose delivery status changed. */
    public long updateChatMessageDeliveryStatus(ChatMessageInfo chatMessageInfo, UserIdentity localUserIdentity) {
        // Goes through the full upsert, so every lookup column is rewritten along with the blob.
        return insertOrUpdateChatMessage(chatMessageInfo, localUserIdentity);
    }

    public long updateChatMessageSelfDestructTimeUsed(ChatMessageInfo chatMessageInfo) {
        return updateChatMessageData(chatMessageInfo);
    }

    public long updateChatMessageTransmissionError(ChatMessageInfo chatMessageInfo) {
        return updateChatMessageData(chatMessageInfo);
    }

    /** Replaces the stored copy of an already stored message. */
    private long updateChatMessageData(ChatMessageInfo chatMessageInfo) {
        if (chatMessageInfo == null) {
            return 0;
        }
        SQLiteDatabase db = queryDataSource.openDB();
        try {
            ContentValues values = new ContentValues();
            values.put("data", QueryDataSource.marshall(chatMessageInfo));
            return db.update(MESSAGES, values, "guid = ?", new String[]{chatMessageInfo.getGUID()});
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
            return 0;
        } finally {
            queryDataSource.closeDB();
        }
    }

    public boolean updateChatMessageSecureFileExist(String guid, boolean exists) {
        // Reads the stored copy, sets one flag and writes the whole blob back. Returns false when
        // no message has the GUID or no row changed.
        ChatMessageInfo chatMessageInfo = getChatMessage(guid);
        if (chatMessageInfo == null) {
            return false;
        }
        chatMessageInfo.setSecureFileExists(exists);
        return updateChatMessageData(chatMessageInfo) > 0;
    }

    public boolean updateChatMessageSecureAuxiliaryFileExist(String guid, boolean exists) {
        ChatMessageInfo chatMessageInfo = getChatMessage(guid);
        if (chatMessageInfo == null) {
            return false;
        }
        chatMessageInfo.setSecureAuxiliaryFileExists(exists);
        return updateChatMessageData(chatMessageInfo) > 0;
    }

    public ChatMessageInfo getChatMessage(String guid) {
        ArrayList<ChatMessageInfo> messages = queryMessages("guid = ?", new String[]{guid}, null);
        // Only the first matching row is returned.
        return messages.isEmpty() ? null : messages.get(0);
    }

    /**
     * where, args and orderBy go straight into the query, and a null orderBy leaves the row order
     * to SQLite. Rows whose blob fails to unmarshall are dropped. An exception ends the loop but
     * keeps the messages already read.
     */
    private ArrayList<ChatMessageInfo> queryMessages(String where, String[] args, String orderBy) {
        ArrayList<ChatMessageInfo> messages = new ArrayList<>();
        SQLiteDatabase db = queryDataSource.openDB();
        Cursor cursor = null;
        try {
            cursor = db.query(MESSAGES, new String[]{"data"}, where, args, null, null, orderBy);
            while (cursor.moveToNext()) {
                ChatMessageInfo message = QueryDataSource.unmarshall(cursor.getBlob(0));
                if (message != null) {
                    messages.add(message);
                }
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }
        return messages;
    }

    /**
     * Matches the enum names that insertOrUpdateChatMessage writes to message_type.
     */
    private static final String FILE_TYPES = "message_type IN ('IMAGE', 'VIDEO', 'AUDIO', 'DOCUMENT')";

    /** The group chat's image, video, audio and document messages, newest first. */
    public ArrayList<ChatMessageInfo> getAllFileGroupChatMessages(String groupChatGuid) {
        // Group messages are found by group_guid alone, whoever sent them.
        return queryMessages("group_guid = ? AND " + FILE_TYPES, new String[]{groupChatGuid}, "time_stamp DESC");
    }

    /** The one-to-one chat's image, video, audio and document messages, newest first. */
    public ArrayList<ChatMessageInfo> getAllFileGroupChatMessages(UserIdentity remoteUserIdentity, UserIdentity localUserIdentity) {
        String remote = identity(remoteUserIdentity);
        String local = identity(localUserIdentity);
        // One-to-one messages have no group GUID, and the pair is matched in both directions. With
        // remote B and local A, a message matches if B sent it to A or A sent it to B.
        return queryMessages("group_guid IS NULL AND ((sender = ? AND recipient = ?) OR (sender = ? AND recipient = ?)) AND " + FILE_TYPES,
                new String[]{remote, local, local, remote}, "time_stamp DESC");
    }

    /** The chat's messages, oldest first: the group chat's if a GUID is given, else those between the two identities. */
    public ArrayList<ChatMessageInfo> getChatMessages(UserIdentity localUserIdentity, UserIdentity remoteUserIdentity, String groupChatGuid) {
        // A group GUID takes precedence, and the two identities are then ignored.
        if (groupChatGuid != null) {
            return queryMessages("group_guid = ?", new String[]{groupChatGuid}, "time_stamp ASC");
        }
        String remote = identity(remoteUserIdentity);
        String local = identity(localUserIdentity);
        return queryMessages("group_guid IS NULL AND ((sender = ? AND recipient = ?) OR (sender = ? AND recipient = ?))",
                new String[]{remote, local, local, remote}, "time_stamp ASC");
    }

    /** USMI of the newest message between the two identities in a one-to-one chat. */
    public String getLatestUsmiFromIdentities(UserIdentity localUserIdentity, UserIdentity remoteUserIdentity) {
        String remote = identity(remoteUserIdentity);
        String local = identity(localUserIdentity);
        return latestUsmi("group_guid IS NULL AND ((sender = ? AND recipient = ?) OR (sender = ? AND recipient = ?))",
                new String[]{remote, local, local, remote});
    }

    /** USMI of the newest message of the group chat sent by either identity. */
    public String getLatestUsmiFromIdentities(UserIdentity localUserIdentity, UserIdentity remoteUserIdentity, String groupChatGuid) {
        // Matches group messages sent by either identity, whatever their recipient.
        return latestUsmi("group_guid = ? AND sender IN (?, ?)",
                new String[]{groupChatGuid, identity(localUserIdentity), identity(remoteUserIdentity)});
    }

    private String latestUsmi(String where, String[] args) {
        SQLiteDatabase db = queryDataSource.openDB();
        Cursor cursor = null;
        try {
            // Messages without a USMI are skipped. The result is the newest message that has one,
            // even when a newer message lacks it.
            cursor = db.query(MESSAGES, new String[]{"usmi"}, where + " AND usmi IS NOT NULL", args, null, null, "time_stamp DESC");
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
            return null;
        } finally {
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }
    }

    public boolean deleteChatMessage(ChatMessageInfo chatMessageInfo) {
        if (chatMessageInfo == null) {
            return false;
        }
        SQLiteDatabase db = queryDataSource.openDB();
        try {
            // Member delivery statuses are removed first, by message GUID, so none outlive the
            // message. The result reflects only the message row.
            db.delete(DELIVERY_STATUSES, "message_guid = ?", new String[]{chatMessageInfo.getGUID()});
            return db.delete(MESSAGES, "guid = ?", new String[]{chatMessageInfo.getGUID()}) > 0;
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
            return false;
        } finally {
            queryDataSource.closeDB();
        }
    }

    public void deleteChatMessages(List<ChatMessageInfo> chatMessages) {
        if (chatMessages == null) {
            return;
        }
        for (ChatMessageInfo chatMessageInfo : chatMessages) {
            // Each message is deleted in its own open and close cycle; a failure is logged and the
            // loop continues.
            deleteChatMessage(chatMessageInfo);
        }
    }

    /** Deletes all messages of the group chat and its overview. */
    public void clearGroupChat(GroupChatInfo groupChatInfo) {
        if (groupChatInfo == null) {
            return;
        }
        SQLiteDatabase db = queryDataSource.openDB();
        try {
            String[] args = {groupChatInfo.getGuid()};
            // Statuses must go before the messages, because this subquery finds them through the
            // messages' group_guid. In the opposite order it would match nothing.
            db.delete(DELIVERY_STATUSES, "message_guid IN (SELECT guid FROM " + MESSAGES + " WHERE group_guid = ?)", args);
            db.delete(MESSAGES, "group_guid = ?", args);
            // Group overviews are stored with their group GUID, so this removes the group's
            // overview row.
            db.delete(OVERVIEWS, "group_guid = ?", args);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            queryDataSource.closeDB();
        }
    }

    /** Points the chat's overview at this message (made when missing); returns the row id, -1 on failure. */
    public long insertOrUpdateChatOverView(ChatMessageInfo chatMessageInfo, UserIdentity localUserIdentity) {
        if (chatMessageInfo == null) {
            return -1;
        }
        // The overview key is local identity, remote identity and group GUID. A group chat uses an
        // empty remote, and a one-to-one chat uses an empty group GUID, so one three-column WHERE
        // fits both and no key column is ever NULL.
        String local = identity(localUserIdentity);
        String groupGuid = chatMessageInfo.getGroupChatGuid();
        String remote = "";
        if (groupGuid == null) {
            groupGuid = "";
            UserIdentity sender = chatMessageInfo.getSenderIdentity();
            // The remote party is the sender unless the local user sent the message or the sender
            // is missing, in which case it is the recipient. For example, with local A, a message
            // A sends to B keys the overview under B.
            remote = identity(sender != null && !sender.equals(localUserIdentity) ? sender : chatMessageInfo.getRecipientIdentity());
        }
        SQLiteDatabase db = queryDataSource.openDB();
        try {
            ContentValues values = new ContentValues();
            values.put("message_guid", chatMessageInfo.getGUID());
            Date timeStamp = chatMessageInfo.getTimeStamp();
            values.put("time_stamp", timeStamp == null ? System.currentTimeMillis() : timeStamp.getTime());
            String where = "local_identity = ? AND remote_identity = ? AND group_guid = ?";
            // String.valueOf keeps a missing identity from being bound as null; it is keyed as the
            // text "null".
            String[] args = {String.valueOf(local), String.valueOf(remote), groupGuid};
            // An update changes only the message GUID and time, so an existing overview keeps its
            // key columns and its auto_play_ptt value.
            if (db.update(OVERVIEWS, values, where, args) > 0) {
                Cursor cursor = null;
                try {
                    cursor = db.rawQuery("SELECT rowid FROM " + OVERVIEWS + " WHERE " + where, args);
                    return cursor.moveToFirst() ? cursor.getLong(0) : -1;
                } finally {
                    queryDataSource.closeCursor(cursor);
                }
            }
            // The key columns are added only for the insert, using the same strings the WHERE
            // matched.
            values.put("local_identity", args[0]);
            values.put("remote_identity", args[1]);
            values.put("group_guid", args[2]);
            return db.insert(OVERVIEWS, null, values);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
            return -1;
        } finally {
            queryDataSource.closeDB();
        }
    }

    /**
     * Key for the auto play setting: local identity and group GUID, with the same empty group GUID
     * that insertOrUpdateChatOverView stores for one-to-one chats. The remote identity is not
     * included, so for a one-to-one chat the query matches every one-to-one overview of that local
     * user.
     */
    private static String[] overviewKey(ChatOverviewInfo chatOverviewInfo) {
        String groupGuid = chatOverviewInfo.getGroupChatGuid();
        return new String[]{String.valueOf(identity(chatOverviewInfo.getLocalUserIdentity())), groupGuid == null ? "" : groupGuid};
    }

    /** Whether voice messages of the overview's group chat play on their own. */
    public boolean isAutoPlayPTT(ChatOverviewInfo chatOverviewInfo) {
        SQLiteDatabase db = queryDataSource.openDB();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT auto_play_ptt FROM " + OVERVIEWS + " WHERE local_identity = ? AND group_guid = ?",
                    overviewKey(chatOverviewInfo));
            // A missing overview row reads as off, the same as 0.
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
            return false;
        } finally {
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }
    }

    /** Sets auto play of voice messages for the overview's group chat; returns the rows changed. */
    public int updateChatOverViewEnableAutoPlayPTT(ChatOverviewInfo chatOverviewInfo, boolean enableAutoPlayPTT) {
        SQLiteDatabase db = queryDataSource.openDB();
        try {
            ContentValues values = new ContentValues();
            values.put("auto_play_ptt", enableAutoPlayPTT ? 1 : 0);
            // Update only: when no overview exists yet, nothing is set and 0 is returned.
            return db.update(OVERVIEWS, values, "local_identity = ? AND group_guid = ?", overviewKey(chatOverviewInfo));
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
            return 0;
        } finally {
            queryDataSource.closeDB();
        }
    }

    /** Stores the group chat (insert or replace by GUID); returns its row id, -1 on failure. */
    public long insertOrUpdateGroupChatInfo(GroupChatInfo groupChatInfo, UserIdentity localUserIdentity) {
        if (groupChatInfo == null) {
            return -1;
        }
        SQLiteDatabase db = queryDataSource.openDB();
        try {
            ContentValues values = new ContentValues();
            values.put("guid", groupChatInfo.getGuid());
            // Without a local identity the column is left out, so an update keeps the stored
            // owner. updateGroupChatSecureLogoFileExist relies on this when it passes null.
            if (localUserIdentity != null) {
                values.put("local_identity", identity(localUserIdentity));
            }
            values.put("privacy_identifier", groupChatInfo.getPrivacyIdentifier());
            values.put("data", QueryDataSource.marshall(groupChatInfo));
            if (db.update(GROUP_CHATS, values, "guid = ?", new String[]{groupChatInfo.getGuid()}) > 0) {
                // As with messages, update returns a count, so the row id is read back.
                return rowId(db, GROUP_CHATS, "guid = ?", groupChatInfo.getGuid());
            }
            return db.insert(GROUP_CHATS, null, values);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
            return -1;
        } finally {
            queryDataSource.closeDB();
        }
    }

    /**
     * Loads the one group chat through the map query. Returns null when none exists or its blob
     * fails to unmarshall.
     */
    private GroupChatInfo getGroupChatInfo(String guid) {
        HashMap<String, GroupChatInfo> map = queryGroupChats("guid = ?", new String[]{guid});
        return map.get(guid);
    }

    public HashMap<String, GroupChatInfo> getAllGroupChatInfosHashMap() {
        return queryGroupChats(null, null);
    }

    /**
     * Keyed by the guid column. A null where and null args load every group chat.
     */
    private HashMap<String, GroupChatInfo> queryGroupChats(String where, String[] args) {
        HashMap<String, GroupChatInfo> map = new HashMap<>();
        SQLiteDatabase db = queryDataSource.openDB();
        Cursor cursor = null;
        try {
            cursor = db.query(GROUP_CHATS, new String[]{"guid", "data"}, where, args, null, null, null);
            while (cursor.moveToNext()) {
                GroupChatInfo groupChatInfo = QueryDataSource.unmarshall(cursor.getBlob(1));
                if (groupChatInfo != null) {
                    map.put(cursor.getString(0), groupChatInfo);
                }
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }
        return map;
    }

    public boolean updateGroupChatPrivacyStatus(GroupChatInfo groupChatInfo, boolean isPrivate) {
        if (groupChatInfo == null) {
            return false;
        }
        SQLiteDatabase db = queryDataSource.openDB();
        try {
            ContentValues values = new ContentValues();
            // Only the is_private column is written; the data blob and privacy_identifier stay as
            // stored.
            values.put("is_private", isPrivate ? 1 : 0);
            return db.update(GROUP_CHATS, values, "guid = ?", new String[]{groupChatInfo.getGuid()}) > 0;
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
            return false;
        } finally {
            queryDataSource.closeDB();
        }
    }

    public boolean updateGroupChatSecureLogoFileExist(String groupChatGuid, boolean exists) {
        GroupChatInfo groupChatInfo = getGroupChatInfo(groupChatGuid);
        if (groupChatInfo == null) {
            return false;
        }
        groupChatInfo.setSecureFileExists(exists);
        // Rewrites the whole row through the upsert while keeping local_identity. Only -1, the
        // failure value, counts as false.
        return insertOrUpdateGroupChatInfo(groupChatInfo, null) != -1;
    }

    /** Messages stored under the privacy identifier become ordinary ones. */
    public int turnOffChatMessagePrivacy(String privacyIdentifierHash) {
        return clearPrivacyIdentifier(MESSAGES, privacyIdentifierHash);
    }

    /** Group chats stored under the privacy identifier become ordinary ones. */
    public int turnOffGroupChatPrivacy(String privacyIdentifierHash) {
        return clearPrivacyIdentifier(GROUP_CHATS, privacyIdentifierHash);
    }

    /**
     * Sets privacy_identifier to NULL on every row that had this value in the given table, leaving
     * the data blobs unchanged. Returns the number of rows changed.
     */
    private int clearPrivacyIdentifier(String table, String privacyIdentifierHash) {
        SQLiteDatabase db = queryDataSource.openDB();
        try {
            ContentValues values = new ContentValues();
            values.putNull("privacy_identifier");
            return db.update(table, values, "privacy_identifier = ?", new String[]{privacyIdentifierHash});
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
            return 0;
        } finally {
            queryDataSource.closeDB();
        }
    }

    /** Stores one member's delivery status of a group message (insert or replace). */
    public long updateGroupChatMessageDeliveryStatus(ChatMessageDeliveryStatus deliveryStatus) {
        if (deliveryStatus == null) {
            return -1;
        }
        SQLiteDatabase db = queryDataSource.openDB();
        try {
            ContentValues values = new ContentValues();
            values.put("message_guid", deliveryStatus.getMessageGuid());
            // The member column is text: a missing identity becomes "null", matching the key
            // arguments built below.
            values.put("user_identity", String.valueOf(identity(deliveryStatus.getUserIdentity())));
            values.put("usmi", deliveryStatus.getUsmi());
            values.put("delivery_status", deliveryStatus.getDeliveryStatus() == null ? null : deliveryStatus.getDeliveryStatus().name());
            // time_stamp records when this status was stored, not a time taken from the status
            // itself.
            values.put("time_stamp", System.currentTimeMillis());
            values.put("data", QueryDataSource.marshall(deliveryStatus));
            String[] args = {deliveryStatus.getMessageGuid(), String.valueOf(identity(deliveryStatus.getUserIdentity()))};
            if (db.update(DELIVERY_STATUSES, values, "message_guid = ? AND user_identity = ?", args) > 0) {
                // An update returns 1 rather than a row id; an insert returns the new row id.
                return 1;
            }
            return db.insert(DELIVERY_STATUSES, null, values);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
            return -1;
        } finally {
            queryDataSource.closeDB();
        }
    }

    /** Sets the status (and its sent time) of every member's copy of the message with this USMI or GUID. */
    public int updateGroupChatMessageDeliveryStatus(String id, ChatMessageDeliveryStatus.DeliveryStatus status, Date sentTimeStamp) {
        SQLiteDatabase db = queryDataSource.openDB();
        Cursor cursor = null;
        int changed = 0;
        try {
            // The id may be either a USMI or a message GUID, so both columns are tested. Passing a
            // message GUID updates every member's row for that message.
            String where = "usmi = ? OR message_guid = ?";
            String[] args = {id, id};
            cursor = db.query(DELIVERY_STATUSES, new String[]{"message_guid", "user_identity", "data"}, where, args, null, null, null);
            while (cursor.moveToNext()) {
                // Each row's blob is rewritten with the new status and time so that it agrees with
                // the delivery_status column.
                ChatMessageDeliveryStatus deliveryStatus = QueryDataSource.unmarshall(cursor.getBlob(2));
                if (deliveryStatus == null) {
                    continue;
                }
                deliveryStatus.setDeliveryStatus(status);
                deliveryStatus.setSentTimeStamp(sentTimeStamp);
                ContentValues values = new ContentValues();
                values.put("delivery_status", status == null ? null : status.name());
                // A null sent time stores the current time in the column, while the blob keeps
                // null.
                values.put("time_stamp", sentTimeStamp == null ? System.currentTimeMillis() : sentTimeStamp.getTime());
                values.put("data", QueryDataSource.marshall(deliveryStatus));
                // Each row is addressed by message GUID and member while the cursor over the same
                // table stays open, and changed adds up the rows updated. An exception ends the
                // loop but keeps the count so far.
                changed += db.update(DELIVERY_STATUSES, values, "message_guid = ? AND user_identity = ?",
                        new String[]{cursor.getString(0), cursor.getString(1)});
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }
        return changed;
    }

    public int deleteGroupChatMessageDeliveryStatus(ChatMessageDeliveryStatus deliveryStatus) {
        if (deliveryStatus == null) {
            return 0;
        }
        // Uses the same member key as the upsert, with String.valueOf on the identity.
        return deleteDeliveryStatuses("message_guid = ? AND user_identity = ?",
                new String[]{deliveryStatus.getMessageGuid(), String.valueOf(identity(deliveryStatus.getUserIdentity()))});
    }

    /** Deletes the delivery statuses of all members for the message. */
    public int deleteGroupChatMessageDeliveryStatus(String messageGuid) {
        return deleteDeliveryStatuses("message_guid = ?", new String[]{messageGuid});
    }

    private int deleteDeliveryStatuses(String where, String[] args) {
        SQLiteDatabase db = queryDataSource.openDB();
        try {
            return db.delete(DELIVERY_STATUSES, where, args);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
            return 0;
        } finally {
            queryDataSource.closeDB();
        }
    }

    /** Stores the certified receipt (insert or replace by message, sender and recipient). */
    public long insertOrUpdateCertifiedReceipt(CertifiedReceiptInfo certifiedReceiptInfo) {
        if (certifiedReceiptInfo == null) {
            return -1;
        }
        SQLiteDatabase db = queryDataSource.openDB();
        try {
            // Receipts are keyed by message GUID, sender and recipient, each as text; a missing
            // identity becomes "null".
            String[] args = {certifiedReceiptInfo.getMessageGuid(), String.valueOf(identity(certifiedReceiptInfo.getSender())),
                    String.valueOf(identity(certifiedReceiptInfo.getRecipient()))};
            ContentValues values = new ContentValues();
            values.put("data", QueryDataSource.marshall(certifiedReceiptInfo));
            if (db.update(RECEIPTS, values, "message_guid = ? AND sender = ? AND recipient = ?", args) > 0) {
                // The key columns are set only for the insert. An update rewrites just the blob
                // and returns 1, while an insert returns the new row id.
                return 1;
            }
            values.put("message_guid", args[0]);
            values.put("sender", args[1]);
            values.put("recipient", args[2]);
            return db.insert(RECEIPTS, null, values);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
            return -1;
        } finally {
            queryDataSource.closeDB();
        }
    }

    /**
     * Returns all receipts for the message in table order, skipping blobs that fail to unmarshall.
     * The list is empty when nothing matches or an error occurs.
     */
    public ArrayList<CertifiedReceiptInfo> getCertifiedReceipts(String messageGuid) {
        ArrayList<CertifiedReceiptInfo> receipts = new ArrayList<>();
        SQLiteDatabase db = queryDataSource.openDB();
        Cursor cursor = null;
        try {
            cursor = db.query(RECEIPTS, new String[]{"data"}, "message_guid = ?", new String[]{messageGuid}, null, null, null);
            while (cursor.moveToNext()) {
                CertifiedReceiptInfo receipt = QueryDataSource.unmarshall(cursor.getBlob(0));
                if (receipt != null) {
                    receipts.add(receipt);
                }
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }
        return receipts;
    }
}
