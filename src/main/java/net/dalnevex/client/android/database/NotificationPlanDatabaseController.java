/*
 * Stores NotificationPlan objects in an SQLCipher database reached through QueryDataSource, with
 * one row per plan matched by its identifier and the plan's schedule items kept as Base64 text.
 * Each public method opens the database, runs one insert, update, delete or query, and closes the
 * cursor and database in a finally block, so no connection stays open between calls. Rows are
 * turned back into plans by cursorToNotificationPlan, which reads the same column keys that
 * insertOrUpdateNotificationPlan writes. Table, column and query strings come from $decrypt, which
 * relies on the static state set by $initkeys in the static initializer.
 */
package net.dalnevex.client.android.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;

import net.dalnevex.client.android.managers.NotificationManager;
import net.dalnevex.client.android.models.NotificationPlan;
import net.dalnevex.client.android.utils.IOUtil;
import net.dalnevex.client.android.utils.LogUtil;
import net.sqlcipher.database.SQLiteDatabase;

public class NotificationPlanDatabaseController {

    /**
     * XOR key used by $decrypt; each character's key term is its index times this value.
     */
    private static long cipherKey;
    /**
     * Character table that $decrypt reads slices from, by offset and length.
     */
    private static char[] encryptedChars;
    private static int flowIndex = 1;
    private static int flowCounter;

    /**
     * Built once at class load from a decoded string and interned before parsing.
     */
    public final static Uri CONTENT_URI;

    static {
        // Must run first, because $decrypt reads cipherKey and encryptedChars, and CONTENT_URI is
        // built on the next line.
        $initkeys();
        CONTENT_URI = Uri.parse($decrypt(279, (char) 0, 60).intern());
        int i1 = flowCounter + 85;
        flowIndex = i1 % 128;
        if (i1 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Supplies openDB, closeDB and closeCursor; each public method pairs one openDB with closeDB
     * in its finally block.
     */
    QueryDataSource queryDataSource;
    Context context;
    public NotificationPlanDatabaseController(Context context, QueryDataSource queryDataSource){
        this.context  = context;
        this.queryDataSource = queryDataSource;
    }

    /**
     * Insert-first upsert: a new identifier gets a new row, and an insert that returns -1 is
     * treated as an existing row and rewritten by identifier.
     */
    public synchronized void insertOrUpdateNotificationPlan(NotificationPlan notificationPlan){
        SQLiteDatabase notificationPlanDb = queryDataSource.openDB();
        try{
            ContentValues contentValues = new ContentValues();
            contentValues.put($decrypt(0, (char) 52935, 13).intern(), notificationPlan.getIdentifier());
            contentValues.put($decrypt(13, (char) 0, 7).intern(), notificationPlan.getName());
            // The boolean is stored as an integer (1 for true, 0 for false), which
            // cursorToNotificationPlan reads back by comparing with 1.
            contentValues.put($decrypt(20, (char) 3961, 9).intern(), notificationPlan.isSystem());
            // The schedule list is serialized and Base64-encoded so it fits one text column;
            // cursorToNotificationPlan reverses this.
            contentValues.put($decrypt(29, (char) 0, 29).intern(), IOUtil.serializeObjectAndEncodeToBase64(notificationPlan.getNotificationScheduleItems()));

            long rowId = notificationPlanDb.insert($decrypt(58, (char) 0, 17).intern(), null, contentValues);
            if(rowId == -1){
                // The where clause uses the same identifier key as the insert, with the identifier
                // passed as a bound argument rather than joined into the SQL.
                notificationPlanDb.update($decrypt(58, (char) 0, 17).intern(), contentValues, $decrypt(0, (char) 52935, 13).intern() + " = ?", new String[]{notificationPlan.getIdentifier()});
                if(notificationPlan.isSystem()) {
                    int i1 = flowIndex + 115;
                    flowCounter = i1 % 128;
                    // Reached only on the update path, so the manager's default plan is replaced
                    // only when a system plan overwrites an existing row.
                    NotificationManager.getInstance().setDefaultNotificationPlan(notificationPlan);
                    if (i1 % 2 != 0) {
                        ((Object) null).hashCode();
                    }
                    int i3 = flowIndex + 51;
                    flowCounter = i3 % 128;
                }
            }
        }
        catch (Exception e){
            // Failures are only logged; the caller gets no signal that the plan was not saved.
            LogUtil.printStackTrace(e);
        } finally {
            queryDataSource.closeDB();
        }
        int i1 = flowIndex + 1;
        flowCounter = i1 % 128;
        if (i1 % 2 != 0) {
            int quotient = 87 / 0;
        }
    }

    /**
     * Maps the cursor's current row only; callers must position the cursor first. Returns null if
     * any read or deserialization throws.
     */
    protected synchronized NotificationPlan cursorToNotificationPlan(Cursor cursor){
        try{
            NotificationPlan notificationPlan = new NotificationPlan();

            notificationPlan.setIdentifier(cursor.getString(cursor.getColumnIndex($decrypt(0, (char) 52935, 13).intern())));
            notificationPlan.setName(cursor.getString(cursor.getColumnIndex($decrypt(13, (char) 0, 7).intern())));
            // Only a stored value of exactly 1 gives true; 0, or any other integer such as 2,
            // gives false.
            boolean system = cursor.getInt(cursor.getColumnIndex($decrypt(20, (char) 3961, 9).intern())) == 1;
            if (system) {
                int i = flowIndex + 65;
                flowCounter = i % 128;
                if (i % 2 != 0) {
                    system = false;
                }
            }
            notificationPlan.setSystem(system);

            Object notificationScheduleList = IOUtil.deserializeObjectFromEncodedBase64String(cursor.getString(cursor.getColumnIndex($decrypt(29, (char) 0, 29).intern())));

            // A column that deserializes to null becomes an empty list, so the plan never holds a
            // null schedule list.
            if (notificationScheduleList == null) {
                notificationScheduleList = new ArrayList<>();
                int i = flowIndex + 37;
                flowCounter = i % 128;
            }
            notificationPlan.setNotificationScheduleItems((ArrayList) notificationScheduleList);
            return notificationPlan;
        }
        catch (Exception e){
            LogUtil.printStackTrace(e);
            return null;
        }
    }

    /**
     * Returns true when at least one row with this identifier was removed, and false when none
     * matched or the delete threw.
     */
    public synchronized boolean deleteNotificationPlan(String identifier){
        boolean successful;
        SQLiteDatabase notificationPlanDb = queryDataSource.openDB();
        try{
            // delete returns the number of rows removed; for example, 1 gives true and 0 gives
            // false.
            successful = notificationPlanDb.delete($decrypt(58, (char) 0, 17).intern(), $decrypt(0, (char) 52935, 13).intern() + " = ?", new String[]{identifier}) > 0;
            if (successful) {
                int i3 = flowCounter + 25;
                flowIndex = i3 % 128;
            }
        }
        catch (Exception e){
            LogUtil.printStackTrace(e);
            return false;
        }
        finally {
            queryDataSource.closeDB();
        }
        int i2 = flowIndex + 87;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return successful;
    }

    /**
     * Returns 0 both for an empty table and when the query throws.
     */
    public synchronized int getNotificationPlansCount(){
        int i = flowIndex + 25;
        flowCounter = i % 128;
        SQLiteDatabase notificationPlanDb = queryDataSource.openDB();
        Cursor cursor = null;
        int count;
        try{
            cursor = notificationPlanDb.rawQuery($decrypt(96, (char) 0, 43).intern(), null);
            cursor.moveToFirst();
            // The count is the number of rows the raw query returned, so 3 matching rows give 3;
            // moveToFirst does not affect it.
            count = cursor.getCount();
        }
        catch (Exception e){
            LogUtil.printStackTrace(e);
            return 0;
        } finally{
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }
        int i2 = flowIndex + 51;
        flowCounter = i2 % 128;
        return count;
    }

    /**
     * Returns the first row matching the identifier as a plan, or null when nothing matches or the
     * query fails.
     */
    public synchronized NotificationPlan getNotificationPlan(String identifier){
        NotificationPlan notificationPlan = null;

        SQLiteDatabase notificationPlanDb = queryDataSource.openDB();
        Cursor cursor = null;
        try{
            cursor = notificationPlanDb.query($decrypt(58, (char) 0, 17).intern(), null, $decrypt(0, (char) 52935, 13).intern() + " = ?", new String[]{identifier}, null, null, null);
            cursor.moveToFirst();

            // After moveToFirst on an empty result the cursor is already after the last row, so
            // this skip leaves the result null.
            if (!cursor.isAfterLast()) {
                int i = flowIndex + 59;
                flowCounter = i % 128;
                if (i % 2 != 0) {
                    int count = cursor.getCount();
                    int quotient = 67 / 0;
                    if (count > 0) {
                        notificationPlan = cursorToNotificationPlan(cursor);
                    }
                } else if (cursor.getCount() > 0) {
                    notificationPlan = cursorToNotificationPlan(cursor);
                }
            }
            int i = flowCounter + 9;
            flowIndex = i % 128;
        }
        catch (Exception e){
            LogUtil.printStackTrace(e);
            notificationPlan = null;
        } finally{
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }
        int i1 = flowIndex + 87;
        flowCounter = i1 % 128;
        if (i1 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return notificationPlan;
    }

    /**
     * Reads a single plan from a raw query and maps only its first row; an empty result or an
     * exception yields null.
     */
    public synchronized NotificationPlan getDefaultNotificationPlan(){
        NotificationPlan notificationPlan = null;

        int i1 = flowCounter + 75;
        flowIndex = i1 % 128;
        SQLiteDatabase notificationPlanDb = queryDataSource.openDB();
        Cursor cursor = null;
        try {
            if (i1 % 2 != 0) {
                cursor = notificationPlanDb.rawQuery($decrypt(197, (char) 4339, 51).intern(), null);
            } else {
                cursor = notificationPlanDb.rawQuery($decrypt(73, (char) 4339, 16).intern(), null);
            }
            cursor.moveToFirst();

            if (!cursor.isAfterLast()) {
                int i3 = flowIndex + 39;
                flowCounter = i3 % 128;
                if (i3 % 2 == 0) {
                    if (cursor.getCount() > 0) {
                        notificationPlan = cursorToNotificationPlan(cursor);
                    }
                } else {
                    int count = cursor.getCount();
                    ((Object) null).hashCode();
                    if (count > 0) {
                        notificationPlan = cursorToNotificationPlan(cursor);
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
            notificationPlan = null;
        } finally {
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }
        int i = flowCounter + 75;
        flowIndex = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
        }
        return notificationPlan;
    }


    /**
     * Walks every row of the raw query in cursor order; a row that fails to map adds a null entry,
     * since cursorToNotificationPlan returns null on error.
     */
    public synchronized ArrayList<NotificationPlan> getAllNotificationPlans(){
        SQLiteDatabase notificationPlanDb = queryDataSource.openDB();
        ArrayList<NotificationPlan> notificationPlanList = new ArrayList<NotificationPlan>();
        Cursor cursor = null;
        try{
            cursor = notificationPlanDb.rawQuery($decrypt(248, (char) 0, 31).intern(), null);
            // moveToFirst returns false on an empty result, so the loop is skipped and an empty
            // list is returned.
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    int i = flowCounter + 25;
                    flowIndex = i % 128;
                    notificationPlanList.add(cursorToNotificationPlan(cursor));
                    cursor.moveToNext();
                    int i2 = flowIndex + 9;
                    flowCounter = i2 % 128;
                }
            }
        }catch (Exception e){
            // On an exception part-way through, the list keeps the plans mapped before the failure
            // and is still returned.
            LogUtil.printStackTrace(e);
        } finally {
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }
        int i = flowIndex + 45;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return notificationPlanList;
    }

    // Decodes a string from the embedded character table by XOR with the key and the given mask.
    private static String $decrypt(int offset, char mask, int length) {
        int i2 = flowIndex + 3;
        flowCounter = i2 % 128;
        char[] cArr = new char[length];
        int i4 = flowCounter + 19;
        flowIndex = i4 % 128;
        for (int i3 = 0; i3 < length; i3++) {
            // The XOR is computed in long and cast to char, which keeps only the low 16 bits;
            // index 0 has no key term, so it is XORed with the mask alone.
            cArr[i3] = (char) (encryptedChars[offset + i3] ^ i3 * cipherKey ^ mask);
        }
        return new String(cArr);
    }

    /**
     * Sets the static key and table that $decrypt reads; $decrypt gives no meaningful output until
     * this has run.
     */
    static void $initkeys() {
        cipherKey = -1888586897477025238L;
        encryptedChars = new char[]{};
    }
}
