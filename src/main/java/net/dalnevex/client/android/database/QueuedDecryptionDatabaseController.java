/*
 * Stores queued-decryption records in an SQLCipher table and reads them back, with every table
 * name, column name, query and the content URI built at run time by decodeString. Rows are keyed
 * by the pair of USMI and sender-key-session/room id. Each public method opens the database
 * through QueryDataSource and closes it in a finally block, and all methods synchronize on the
 * instance. insertOrUpdateQueuedDecryption uses queuedDecryptionExistsInDB to choose between
 * update and insert. getAllQueuedDecryptionMap turns each row into an object through
 * cursorToQueuedDecryption and groups the objects by room id.
 */
package net.dalnevex.client.android.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import net.dalnevex.client.android.crypto.CnxComQueuedDecryption;
import net.dalnevex.client.android.utils.LogUtil;
import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONObject;

public class QueuedDecryptionDatabaseController {


    public QueuedDecryptionDatabaseController(Context context, QueryDataSource queryDataSource) {
        
        this.context = context;
        this.queryDataSource = queryDataSource;
        
    }

    /**
     * Writes five fields, updating rows where both key columns match or inserting a new row
     * otherwise; failures are only logged, so the caller gets no signal that nothing was written.
     */
    public synchronized void insertOrUpdateQueuedDecryption(CnxComQueuedDecryption queuedDecryption) {
        SQLiteDatabase database = queryDataSource.openDB();
        try {
            ContentValues values = new ContentValues();
            values.put(decodeString(0, (char) 0, 7).intern(), queuedDecryption.getUSMI());
            values.put(decodeString(7, (char) 32891, 32).intern(), queuedDecryption.getSenderKeySessionIdRoomId());
            // The JSON object is stored as its string form; cursorToQueuedDecryption parses it
            // back with new JSONObject.
            values.put(decodeString(39, (char) 0, 14).intern(), queuedDecryption.getJsonObject().toString());
            values.put(decodeString(53, (char) 0, 13).intern(), queuedDecryption.getTimeStamp());
            values.put(decodeString(66, (char) 50072, 21).intern(), queuedDecryption.getSenderCustomerId());

            // The existence check opens and closes the database itself, using the same two-key
            // selection as the update below.
            if (queuedDecryptionExistsInDB(queuedDecryption)) {
                database.update(decodeString(87, (char) 0, 17).intern(), values, decodeString(0, (char) 0, 7).intern() + " = ? AND " + decodeString(7, (char) 32891, 32).intern() + " = ?", new String[]{String.valueOf(queuedDecryption.getUSMI()), String.valueOf(queuedDecryption.getSenderKeySessionIdRoomId())});
            } else {
                database.insert(decodeString(87, (char) 0, 17).intern(), null, values);
            }

        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            queryDataSource.closeDB();
        }
    }

    /**
     * Reads the cursor's current row without moving the cursor; if any column read or the JSON
     * parse throws, it returns null rather than a partly filled object.
     */
    protected synchronized CnxComQueuedDecryption cursorToQueuedDecryption(Cursor cursor) {
        CnxComQueuedDecryption queuedDecryption = null;

        try {

            queuedDecryption = new CnxComQueuedDecryption();
            queuedDecryption.setUSMI(cursor.getString(cursor.getColumnIndex(decodeString(0, (char) 0, 7).intern())));
            queuedDecryption.setSenderKeySessionIdRoomId(cursor.getString(cursor.getColumnIndex(decodeString(7, (char) 32891, 32).intern())));
            queuedDecryption.setSenderCustomerId(cursor.getString(cursor.getColumnIndex(decodeString(66, (char) 50072, 21).intern())));
            queuedDecryption.setJsonObject(new JSONObject(cursor.getString(cursor.getColumnIndex(decodeString(39, (char) 0, 14).intern()))));
            queuedDecryption.setTimeStamp(cursor.getLong(cursor.getColumnIndex(decodeString(53, (char) 0, 13).intern())));

        } catch (Exception e) {
            LogUtil.printStackTrace(e);
            return null;
        }

        return queuedDecryption;
    }

    /**
     * Returns true when at least one row matching both keys was removed, and false for zero
     * matches or any exception.
     */
    public synchronized boolean deleteQueuedDecryption(String queuedDecryptionUSMI, String senderKeySessionIdRoomId) {

        SQLiteDatabase database = queryDataSource.openDB();
        try {
            int res = database.delete(decodeString(87, (char) 0, 17).intern(), decodeString(0, (char) 0, 7).intern() + " = ? AND " + decodeString(7, (char) 32891, 32).intern() + " = ?", new String[]{String.valueOf(queuedDecryptionUSMI), String.valueOf(senderKeySessionIdRoomId)});
            return res > 0 ? true : false;

        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            queryDataSource.closeDB();
        }
        return false;

    }
    
    /**
     * A null argument returns false without opening the database.
     */
    private synchronized boolean queuedDecryptionExistsInDB(
            CnxComQueuedDecryption queuedDecryption) {
        boolean exists = false;
        if (queuedDecryption != null) {
            String uniqueId = null;
            Cursor cursor = null;
            SQLiteDatabase database = queryDataSource.openDB();
            try {
                String selection = decodeString(0, (char) 0, 7).intern() + " = ? AND " + decodeString(7, (char) 32891, 32).intern() + " = ?";
                LogUtil.logD(decodeString(219, (char) 0, 6).intern(), selection);
                cursor = database.query(decodeString(87, (char) 0, 17).intern(), null, selection,
                        new String[]{String.valueOf(queuedDecryption.getUSMI()), String.valueOf(queuedDecryption.getSenderKeySessionIdRoomId())},
                        null, null, null);
                // With zero rows uniqueId stays null, so the method reports false.
                cursor.moveToFirst();
                if (cursor.getCount() >= 1) {
                    uniqueId = cursor.getString((cursor.getColumnIndex(decodeString(7, (char) 32891, 32).intern())));
                }

            } catch (Exception e) {
                LogUtil.printStackTrace(e);
            } finally {
                queryDataSource.closeCursor(cursor);
                queryDataSource.closeDB();
            }

            // TextUtils.isEmpty treats both null and "" as absent, so a matching row whose second
            // key column is empty counts as not existing.
            exists = TextUtils.isEmpty(uniqueId) ? false : true;
        }
        return exists;
    }

    /**
     * The result maps each room id to its rows in cursor order; it is empty when the table is
     * empty or the query fails, and holds only the rows read so far if a later row fails.
     */
    public synchronized HashMap<String, ArrayList<CnxComQueuedDecryption>> getAllQueuedDecryptionMap() {
        HashMap<String, ArrayList<CnxComQueuedDecryption>> listOfDecryptionObjects;

        SQLiteDatabase database = queryDataSource.openDB();
        Cursor cursor = null;
        listOfDecryptionObjects = new HashMap<String, ArrayList<CnxComQueuedDecryption>>();
        try {
            cursor = database.rawQuery(decodeString(225, (char) 0, 89).intern(), null);
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    // A null result makes the next line throw, which ends the loop in the catch
                    // block with the rows grouped up to that point.
                    CnxComQueuedDecryption queuedDecryption = cursorToQueuedDecryption(cursor);
                    // The list for a room id is created the first time that id appears, so every
                    // key has at least one entry.
                    if (!listOfDecryptionObjects.containsKey(queuedDecryption.getSenderKeySessionIdRoomId())) {
                        listOfDecryptionObjects.put(queuedDecryption.getSenderKeySessionIdRoomId(), new ArrayList<CnxComQueuedDecryption>());
                    }
                    listOfDecryptionObjects.get(queuedDecryption.getSenderKeySessionIdRoomId()).add(queuedDecryption);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }
        return listOfDecryptionObjects;
    }


    Context context;
    QueryDataSource queryDataSource;
    /**
     * Multiplied by each character's position inside decodeString, so position 0 is affected only
     * by the mask.
     */
    private static long key;
    /**
     * Source characters read by decodeString from offset to offset plus length minus one.
     */
    private static char[] data;

    static {

        // initData must run before CONTENT_URI is built, because decodeString reads key and data.
        initData();
        CONTENT_URI = Uri.parse(decodeString(314, (char) 43149, 60).intern());


    }


    public static final Uri CONTENT_URI;

    static void initData() {
        key = 8350943978629425790L;
        data = new char[]{};
    }

    // Each character is XOR-ed with its position times the key and with the given mask.
    private static String decodeString(int offset, char mask, int length) {
        // The caller's offset and length must stay within data, or the loop throws
        // ArrayIndexOutOfBoundsException.
        char[] array = new char[length];
        int index = 0;
        while (index < length) {
            // Multiplication binds tighter than XOR, so index times key is computed as a long
            // first, and the char cast keeps only the low 16 bits of the combined value.
            array[index] = (char) (data[offset + index] ^ index * QueuedDecryptionDatabaseController.key ^ mask);
            index++;
        }
        return new String(array);
    }

}
