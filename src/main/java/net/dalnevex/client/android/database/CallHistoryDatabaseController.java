/*
 * Stores each CallHistoryModelInfo as a marshalled blob in call_history, with the remote party's
 * name and call time in their own columns for lookup. insertOrUpdateCallHistory uses those two
 * columns as its key and updates a matching row or inserts a new one. updateLatest unmarshalls the
 * newest row for a number, marks it successful, optionally secure, and writes the blob back. Every
 * method opens the database through QueryDataSource, closes cursor and database in finally, and
 * returns -1 or null on any exception.
 */
package net.dalnevex.client.android.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.Date;

import net.dalnevex.client.android.models.CallHistoryModelInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.utils.LogUtil;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * Call history table of the main database: each call kept whole, found by the remote party's
 * number (user name) and time.
 */
public class CallHistoryDatabaseController {

    private static final String TABLE = "call_history";

    Context context;
    QueryDataSource queryDataSource;

    public CallHistoryDatabaseController(Context context, QueryDataSource queryDataSource) {
        this.context = context;
        this.queryDataSource = queryDataSource;
    }

    /**
     * When the remote party is a UserIdentity its user name is used; any other object is stored by
     * its toString, and null stays null.
     */
    private static String number(CallHistoryModelInfo callHistoryModelInfo) {
        Object remote = callHistoryModelInfo.getRemotePartyIdentity();
        if (remote instanceof UserIdentity) {
            return ((UserIdentity) remote).getUserName();
        }
        return remote == null ? null : remote.toString();
    }

    /** Stores a call; a call stored before (same remote party and date) is replaced. Returns the row id, -1 on failure. */
    public long insertOrUpdateCallHistory(CallHistoryModelInfo callHistoryModelInfo) {
        if (callHistoryModelInfo == null) {
            return -1;
        }
        SQLiteDatabase db = queryDataSource.openDB();
        Cursor cursor = null;
        try {
            String number = number(callHistoryModelInfo);
            Date date = callHistoryModelInfo.getDate();
            // A call with no date is keyed by the current time, so storing the same dateless call
            // twice makes two rows.
            long time = date == null ? System.currentTimeMillis() : date.getTime();
            ContentValues values = new ContentValues();
            values.put("remote_identity", number);
            values.put("time_stamp", time);
            // The whole model goes into data; only remote_identity and time_stamp are used for
            // searching.
            values.put("data", QueryDataSource.marshall(callHistoryModelInfo));
            cursor = db.rawQuery("SELECT id FROM " + TABLE + " WHERE remote_identity = ? AND time_stamp = ?",
                    new String[]{String.valueOf(number), String.valueOf(time)});
            // A call stored again keeps its row and id; only its columns are rewritten.
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(0);
                db.update(TABLE, values, "id = ?", new String[]{String.valueOf(id)});
                return id;
            }
            return db.insert(TABLE, null, values);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
            return -1;
        } finally {
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }
    }

    /** Marks the latest call with the number successful and secure; returns it, or null. */
    public CallHistoryModelInfo updateCallHistorySecureAndSuccessful(String number) {
        return updateLatest(number, true);
    }

    /** Marks the latest call with the number successful; returns it, or null. */
    public CallHistoryModelInfo updateCallHistoryResultToSuccessful(String number) {
        return updateLatest(number, false);
    }

    private CallHistoryModelInfo updateLatest(String number, boolean secure) {
        SQLiteDatabase db = queryDataSource.openDB();
        Cursor cursor = null;
        try {
            // Only the newest call for the number by time_stamp changes; older calls with that
            // number are left alone.
            cursor = db.rawQuery("SELECT id, data FROM " + TABLE + " WHERE remote_identity = ? ORDER BY time_stamp DESC LIMIT 1",
                    new String[]{number});
            if (!cursor.moveToFirst()) {
                return null;
            }
            long id = cursor.getLong(0);
            CallHistoryModelInfo callHistoryModelInfo = QueryDataSource.unmarshall(cursor.getBlob(1));
            // A blob that fails to unmarshall is left as stored and reported as null, like a
            // missing row.
            if (callHistoryModelInfo == null) {
                return null;
            }
            callHistoryModelInfo.setResult(CallHistoryModelInfo.Result.SUCCESSFUL);
            // The secure flag is only ever set, never cleared, so a successful-only update keeps
            // an earlier secure mark.
            if (secure) {
                callHistoryModelInfo.setSecure(true);
            }
            ContentValues values = new ContentValues();
            values.put("data", QueryDataSource.marshall(callHistoryModelInfo));
            db.update(TABLE, values, "id = ?", new String[]{String.valueOf(id)});
            return callHistoryModelInfo;
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
            return null;
        } finally {
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }
    }
}
