/*
 * Stores and loads the device's olm state in the olm database through OlmQueryDataSource. There is
 * one account row per customer and device, plus olm sessions and inbound group sessions keyed by a
 * device or sender key and a session id. Objects go in and out as Java-serialized blobs via
 * serialize and deserialize. Every write does an UPDATE by key and an INSERT only when no row
 * matched, and every method pairs openDB with closeDB in a finally block. Most database errors are
 * logged and swallowed, so callers get empty results or no change rather than exceptions.
 */
package net.dalnevex.client.android.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.matrix.olm.OlmAccount;

import net.dalnevex.client.android.models.CnxComOlmInboundGroupSession;
import net.dalnevex.client.android.models.CnxComOlmSession;
import net.dalnevex.client.android.models.OneTimePreKey;
import net.dalnevex.client.android.utils.LogUtil;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * Olm tables (see OlmDatabaseHelper): the device's account, its olm sessions and inbound group
 * sessions, each kept Java-serialized.
 *
 * getOlmAccount hands the stored account back in a map under keys that CnxComOlmDevice reads
 * from its hidden string table; those keys are hidden data that is absent here, so for a stored
 * account it throws instead of guessing them.
 */
public class OlmDatabaseController {

    private static final String TAG = "OlmDatabaseController";
    private static final String ACCOUNTS = "olm_accounts";
    private static final String SESSIONS = "olm_sessions";
    private static final String GROUP_SESSIONS = "olm_inbound_group_sessions";
    /**
     * Always bound as {customerId, deviceGUID} in that order, whatever order a method takes its
     * parameters in.
     */
    private static final String ACCOUNT_WHERE = "customer_id = ? AND device_guid = ?";

    Context context;
    OlmQueryDataSource queryDataSource;

    public OlmDatabaseController(Context context, OlmQueryDataSource queryDataSource) {
        this.context = context;
        this.queryDataSource = queryDataSource;
    }

    private static byte[] serialize(Object object) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // Because of the cast, an object that does not implement Serializable fails with
            // ClassCastException before anything is written.
            out.writeObject((Serializable) object);
        }
        return bytes.toByteArray();
    }

    @SuppressWarnings("unchecked")
    private static <T> T deserialize(byte[] data) throws IOException, ClassNotFoundException {
        // A null blob, as held by a row inserted without data, reads back as null rather than
        // failing.
        if (data == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            // The cast is unchecked, so a blob of another type is only noticed where the caller
            // casts the result.
            return (T) in.readObject();
        }
    }

    /** Empty when no account is stored for the device (a new one is made then). */
    public HashMap<String, Object> getOlmAccount(String deviceGUID, String customerId) {
        SQLiteDatabase db = queryDataSource.openDB();
        Cursor cursor = null;
        boolean stored;
        try {
            // Only asks whether a row with a non-null account exists; the account blob itself is
            // not read. Exceptions are not caught here and reach the caller after the cursor and
            // database are released.
            cursor = db.rawQuery("SELECT 1 FROM " + ACCOUNTS + " WHERE " + ACCOUNT_WHERE + " AND account IS NOT NULL",
                    new String[]{customerId, deviceGUID});
            stored = cursor.moveToFirst();
        } finally {
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }
        if (stored) {
            throw new IllegalStateException("the keys of the olm account map are hidden data (CnxComOlmDevice's string table), which is absent");
        }
        // An empty map signals that no stored account exists for this customer and device.
        return new HashMap<>();
    }

    public boolean isOlmDeviceAnnounced(String deviceGUID, String customerId) {
        SQLiteDatabase db = queryDataSource.openDB();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT announced FROM " + ACCOUNTS + " WHERE " + ACCOUNT_WHERE, new String[]{customerId, deviceGUID});
            // False when there is no row, when announced is 0 (the column default for rows
            // inserted without it), or when the query throws.
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
            return false;
        } finally {
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }
    }

    public void insertOrUpdateOlmAccount(String customerId, String deviceGUID, OlmAccount olmAccount, List<OneTimePreKey> oneTimePreKeys) {
        ContentValues values = new ContentValues();
        try {
            values.put("account", serialize(olmAccount));
            // A null list leaves one_time_pre_keys out of the values, so an existing row keeps its
            // stored keys. updateOlmAccountOneTimePreKeys instead writes null and clears them.
            if (oneTimePreKeys != null) {
                // Copied into an ArrayList, which is Serializable, so the stored form does not
                // depend on the list class the caller passed.
                values.put("one_time_pre_keys", serialize(new ArrayList<>(oneTimePreKeys)));
            }
        } catch (IOException e) {
            LogUtil.logE(TAG, "olm account not stored", e);
            // Returning before upsertAccount means a serialization failure leaves the stored row
            // unchanged.
            return;
        }
        upsertAccount(customerId, deviceGUID, values);
    }

    public void insertOrUpdateOlmAccount(String customerId, String deviceGUID, OlmAccount olmAccount, List<OneTimePreKey> oneTimePreKeys,
                                         boolean announced) {
        // These are two separate upserts with no transaction: the first creates or updates the
        // row, and the second sets announced. If the first returns early on a serialization error,
        // the second still runs and can create a row holding only the keys and announced.
        insertOrUpdateOlmAccount(customerId, deviceGUID, olmAccount, oneTimePreKeys);
        updateOlmDeviceAnnounced(announced, customerId, deviceGUID);
    }

    public void updateOlmDeviceAnnounced(boolean announced, String customerId, String deviceGUID) {
        ContentValues values = new ContentValues();
        // Stored as 1 or 0; isOlmDeviceAnnounced reads any non-zero value as true.
        values.put("announced", announced ? 1 : 0);
        upsertAccount(customerId, deviceGUID, values);
    }

    public void updateOlmAccountOneTimePreKeys(String customerId, String deviceGUID, List<OneTimePreKey> oneTimePreKeys, boolean announced) {
        ContentValues values = new ContentValues();
        try {
            // Putting null explicitly clears the stored pre-keys, unlike a null list passed to
            // insertOrUpdateOlmAccount.
            values.put("one_time_pre_keys", oneTimePreKeys == null ? null : serialize(new ArrayList<>(oneTimePreKeys)));
        } catch (IOException e) {
            LogUtil.logE(TAG, "one-time pre-keys not stored", e);
            return;
        }
        values.put("announced", announced ? 1 : 0);
        upsertAccount(customerId, deviceGUID, values);
    }

    private void upsertAccount(String customerId, String deviceGUID, ContentValues values) {
        SQLiteDatabase db = queryDataSource.openDB();
        try {
            // Key columns are added only for the INSERT, since the UPDATE already matches on them.
            // A first call for a customer and device therefore creates the row with just the given
            // values, and the other columns take their defaults.
            if (db.update(ACCOUNTS, values, ACCOUNT_WHERE, new String[]{customerId, deviceGUID}) == 0) {
                values.put("customer_id", customerId);
                values.put("device_guid", deviceGUID);
                db.insert(ACCOUNTS, null, values);
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            queryDataSource.closeDB();
        }
    }

    public void insertOrUpdateOlmSession(CnxComOlmSession session) {
        try {
            // Keyed by the other device's key and the session id, which form the primary key of
            // olm_sessions, so storing a session again replaces its blob.
            upsert(SESSIONS, "device_key", session.getOtherDeviceKey(), session.getSessionId(), serialize(session));
        } catch (IOException e) {
            LogUtil.logE(TAG, "olm session not stored", e);
        }
    }

    public void insertOrUpdateOlmInboundGroupSession(CnxComOlmInboundGroupSession session) {
        try {
            upsert(GROUP_SESSIONS, "sender_key", session.getSenderKey(), session.getSessionId(), serialize(session));
        } catch (IOException e) {
            LogUtil.logE(TAG, "inbound group session not stored", e);
        }
    }

    private void upsert(String table, String keyColumn, String key, String sessionId, byte[] data) {
        SQLiteDatabase db = queryDataSource.openDB();
        try {
            ContentValues values = new ContentValues();
            values.put("data", data);
            String where = keyColumn + " = ? AND session_id = ?";
            if (db.update(table, values, where, new String[]{key, sessionId}) == 0) {
                values.put(keyColumn, key);
                values.put("session_id", sessionId);
                db.insert(table, null, values);
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            queryDataSource.closeDB();
        }
    }

    /** All olm sessions by the other device's key, then by session id. */
    public HashMap<String, HashMap<String, CnxComOlmSession>> getAllOlmSessionsWithDeviceKeyHashMap() {
        HashMap<String, HashMap<String, CnxComOlmSession>> sessions = new HashMap<>();
        // Each row is [key, session id, object]. computeIfAbsent creates the inner map the first
        // time a key is seen, so two sessions s1 and s2 under key K end up as {K: {s1, s2}}.
        for (Object[] row : readAll(SESSIONS, "device_key")) {
            sessions.computeIfAbsent((String) row[0], k -> new HashMap<>()).put((String) row[1], (CnxComOlmSession) row[2]);
        }
        return sessions;
    }

    /** All inbound group sessions by sender key, then by session id. */
    public Map<String, Map<String, CnxComOlmInboundGroupSession>> getAllOlmInboundGroupSessionsWithSenderKeyHashMap() {
        Map<String, Map<String, CnxComOlmInboundGroupSession>> sessions = new HashMap<>();
        for (Object[] row : readAll(GROUP_SESSIONS, "sender_key")) {
            // Same grouping as for olm sessions: by sender key, then by session id.
            sessions.computeIfAbsent((String) row[0], k -> new HashMap<>()).put((String) row[1], (CnxComOlmInboundGroupSession) row[2]);
        }
        return sessions;
    }

    private List<Object[]> readAll(String table, String keyColumn) {
        List<Object[]> rows = new ArrayList<>();
        SQLiteDatabase db = queryDataSource.openDB();
        Cursor cursor = null;
        try {
            // table and keyColumn are concatenated into the SQL, and this class passes only its
            // fixed table and column names.
            cursor = db.rawQuery("SELECT " + keyColumn + ", session_id, data FROM " + table, null);
            while (cursor.moveToNext()) {
                // The inner catch skips only the unreadable row and keeps reading, so one bad blob
                // does not lose the other sessions. A null blob yields a null object that is still
                // added.
                try {
                    rows.add(new Object[]{cursor.getString(0), cursor.getString(1), deserialize(cursor.getBlob(2))});
                } catch (IOException | ClassNotFoundException e) {
                    LogUtil.logE(TAG, "unreadable session " + cursor.getString(1), e);
                }
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }
        return rows;
    }

    /** Deletes the olm session with this session id. */
    public void deleteOlmSession(String sessionId) {
        // Matches on session id alone, so a session with this id is removed under every device
        // key.
        delete(SESSIONS, "session_id = ?", new String[]{sessionId});
    }

    public void removeOlmInboundGroupSession(String sessionId, String senderKey) {
        // Both the session id and the sender key must match, since together they form the table's
        // key.
        delete(GROUP_SESSIONS, "session_id = ? AND sender_key = ?", new String[]{sessionId, senderKey});
    }

    private void delete(String table, String where, String[] args) {
        SQLiteDatabase db = queryDataSource.openDB();
        try {
            // The count of deleted rows is discarded and errors are only logged, so callers cannot
            // tell whether anything was removed.
            db.delete(table, where, args);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            queryDataSource.closeDB();
        }
    }
}
