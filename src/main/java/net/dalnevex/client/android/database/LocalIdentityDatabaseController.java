/*
 * Stores and reads LocalIdentity settings in one table of a SQLCipher database reached through
 * QueryDataSource. insertOrUpdateLocalIdentity flattens an identity into ContentValues, with enums
 * stored as ordinals and flags as booleans. cursorToLocalIdentity rebuilds an identity from the
 * current cursor row, and the single, list and map readers all share it. Every table name, column
 * name and SQL text is produced at run time by decodeString from the static scrambleData and
 * scrambleKey, so initScrambleTables must run before any decode, which the static block ensures.
 * Each public method opens the database, does its work and closes it in a finally block.
 */
package net.dalnevex.client.android.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import net.dalnevex.client.android.managers.NotificationManager;
import net.dalnevex.client.android.models.LocalIdentity;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.utils.LogUtil;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * gerenciador da tabela no BD para 'local identity'
 */

public class LocalIdentityDatabaseController {
    // counters updated alternately on each call; their parity picks the branch taken
    private static int scrambleState = 1;
    /**
     * Mixed with each character's position in decodeString; it is set only by initScrambleTables.
     */
    private static long scrambleKey;
    /**
     * Source characters that decodeString reads, starting at an offset the caller gives.
     */
    private static char[] scrambleData;
    /**
     * Written by decodeString and by the query methods and fed back into scrambleState, so both
     * counters depend on the order of all earlier calls.
     */
    private static int scrambleIndex;

    static {
        try {
            // Must come first, because decodeString on the next line reads scrambleData and
            // scrambleKey.
            initScrambleTables();
            // CONTENT_URI is decoded once here from 57 characters at offset 439 and interned.
            CONTENT_URI = Uri.parse(decodeString(439, (char) 0, 57).intern());
        } catch (Exception exception) {
            throw exception;
        }
        scrambleState = (scrambleIndex + 55) % 128;
    }

    public static final Uri CONTENT_URI;
    Context context;
    /**
     * Supplies openDB, closeDB and closeCursor, plus the notification plan converter used while
     * reading rows.
     */
    QueryDataSource queryDataSource;

    public LocalIdentityDatabaseController(Context context, QueryDataSource queryDataSource) {
        this.context = context;
        this.queryDataSource = queryDataSource;
    }

    /**
     * Writes every field of the identity as one row, adding a new row or overwriting the one
     * matched by its user identity string. The method is synchronized on the instance, so calls on
     * one controller run one at a time.
     */
    public synchronized void insertOrUpdateLocalIdentity(LocalIdentity localIdentity) {
        SQLiteDatabase db = queryDataSource.openDB();
        try {
            ContentValues values = new ContentValues();
            // Column keys are decoded with fixed (offset, key, count) triples.
            // cursorToLocalIdentity reads each value back with the same triple, for example (0, 0,
            // 11) for the user name and (11, 0, 9) for the domain.
            values.put(decodeString(0, (char) 0, 11).intern(), localIdentity.getUserIdentity().getUserName());
            values.put(decodeString(11, (char) 0, 9).intern(), localIdentity.getUserIdentity().getDomain());
            values.put(decodeString(20, (char) 0, 16).intern(), localIdentity.getUserIdentity().getUserIdentity());
            // Null enums and a null plan are skipped rather than stored, so an update leaves the
            // existing column value untouched for them.
            if (localIdentity.getChatMessageNotificationBehaviour() != null) {
                int counter = scrambleState + 19;
                scrambleIndex = counter % 128;
                // The key for the behaviour ordinal depends on the parity of scrambleState + 19.
                // Only the (36, 19677, 38) key is read back in cursorToLocalIdentity.
                if (counter % 2 == 0) {
                    values.put(decodeString(36, (char) 19677, 38).intern(), Integer.valueOf(localIdentity.getChatMessageNotificationBehaviour().ordinal()));
                } else {
                    values.put(decodeString(91, (char) 19677, 56).intern(), Integer.valueOf(localIdentity.getChatMessageNotificationBehaviour().ordinal()));
                }
            }
            values.put(decodeString(74, (char) 0, 28).intern(), Long.valueOf(localIdentity.getDoNotDisturbUntilTime()));
            // Boolean values go into SQLite as 1 or 0, which is why the reader tests getInt(...)
            // == 1.
            values.put(decodeString(102, (char) 64653, 22).intern(), Boolean.valueOf(localIdentity.isEnablePeerToPeer()));
            values.put(decodeString(124, (char) 0, 30).intern(), Boolean.valueOf(localIdentity.isHideHeadsUpNotifications()));
            values.put(decodeString(154, (char) 52474, 23).intern(), Boolean.valueOf(localIdentity.isHideMessagePreview()));
            if (localIdentity.getNotificationPlan() != null) {
                values.put(decodeString(177, (char) 0, 31).intern(), localIdentity.getNotificationPlan().getIdentifier());
            }
            if (localIdentity.getNotificationSound() != null) {
                scrambleState = (scrambleIndex + 51) % 128;
                values.put(decodeString(208, (char) 26166, 21).intern(), Integer.valueOf(localIdentity.getNotificationSound().ordinal()));
                scrambleIndex = (scrambleState + 125) % 128;
            }
            values.put(decodeString(229, (char) 0, 21).intern(), localIdentity.getPrivacyIdentifier());
            values.put(decodeString(250, (char) 0, 22).intern(), Boolean.valueOf(localIdentity.isUseSecureKeyboard()));
            // Insert is tried first. Insert returns -1 when the row cannot be added, and only then
            // are the same values applied with update. The update matches on the user identity
            // string placed between a decoded prefix and a one-character decoded suffix.
            if (db.insert(decodeString(272, (char) 43418, 14).intern(), null, values) == -1) {
                db.update(decodeString(272, (char) 43418, 14).intern(), values, decodeString(286, (char) 26309, 23).intern() + localIdentity.getUserIdentity().getUserIdentity() + decodeString(309, (char) 63858, 1).intern(), null);
            }
        } catch (Exception e) {
            // Failures are only logged, so the caller gets no signal that nothing was written.
            LogUtil.printStackTrace(e);
        } finally {
            queryDataSource.closeDB();
        }
        scrambleState = (scrambleIndex + 27) % 128;
    }

    /**
     * Converts the row the cursor currently points at without moving the cursor, so callers handle
     * positioning and closing.
     */
    protected synchronized LocalIdentity cursorToLocalIdentity(Cursor cursor) {
        try {
            // The identity is keyed by user name and domain; the stored full user identity column
            // is not read back here.
            LocalIdentity localIdentity = new LocalIdentity(new UserIdentity(cursor.getString(cursor.getColumnIndex(decodeString(0, (char) 0, 11).intern())), cursor.getString(cursor.getColumnIndex(decodeString(11, (char) 0, 9).intern()))));
            localIdentity.setDoNotDisturbUntilTime(cursor.getLong(cursor.getColumnIndex(decodeString(74, (char) 0, 28).intern())));
            localIdentity.setEnablePeerToPeer(cursor.getInt(cursor.getColumnIndex(decodeString(102, (char) 64653, 22).intern())) == 1);
            boolean hideHeadsUpNotifications;
            if (cursor.getInt(cursor.getColumnIndex(decodeString(124, (char) 0, 30).intern())) == 1) {
                scrambleState = (scrambleIndex + 95) % 128;
                hideHeadsUpNotifications = true;
            } else {
                scrambleState = (scrambleIndex + 105) % 128;
                hideHeadsUpNotifications = false;
            }
            localIdentity.setHideHeadsUpNotifications(hideHeadsUpNotifications);
            boolean hideMessagePreview = false;
            if (cursor.getInt(cursor.getColumnIndex(decodeString(154, (char) 52474, 23).intern())) == 1) {
                scrambleIndex = (scrambleState + 65) % 128;
                hideMessagePreview = true;
            }
            localIdentity.setHideMessagePreview(hideMessagePreview);
            localIdentity.setUseSecureKeyboard(cursor.getInt(cursor.getColumnIndex(decodeString(250, (char) 0, 22).intern())) == 1);
            localIdentity.setPrivacyIdentifier(cursor.getString(cursor.getColumnIndex(decodeString(229, (char) 0, 21).intern())));
            // The plan is built from the same cursor row, so any query that feeds this method must
            // also carry the columns that cursorToNotificationPlan reads.
            if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex(decodeString(177, (char) 0, 31).intern())))) {
                localIdentity.setNotificationPlan(queryDataSource.notificationPlanDatabaseController.cursorToNotificationPlan(cursor));
            }
            int notificationSoundPosition = cursor.getInt(cursor.getColumnIndex(decodeString(208, (char) 26166, 21).intern()));
            // A stored sound position at or below UNKNOWN's ordinal falls back to DEFAULT. A
            // higher position is used directly as an index into values().
            if (notificationSoundPosition <= NotificationManager.NotificationSound.UNKNOWN.ordinal()) {
                localIdentity.setNotificationSound(NotificationManager.NotificationSound.values()[NotificationManager.NotificationSound.DEFAULT.ordinal()]);
            } else {
                int counter = scrambleIndex + 101;
                scrambleState = counter % 128;
                localIdentity.setNotificationSound(NotificationManager.NotificationSound.values()[notificationSoundPosition]);
                if (counter % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
            }
            int chatMessageNotificationBehaviour = cursor.getInt(cursor.getColumnIndex(decodeString(36, (char) 19677, 38).intern()));
            // A behaviour ordinal below DURING_CALL's ordinal is replaced by DURING_CALL. Any
            // other value indexes values() directly.
            if (chatMessageNotificationBehaviour < NotificationManager.ChatMessageNotificationBehaviour.DURING_CALL.ordinal()) {
                localIdentity.setChatMessageNotificationBehaviour(NotificationManager.ChatMessageNotificationBehaviour.values()[NotificationManager.ChatMessageNotificationBehaviour.DURING_CALL.ordinal()]);
                return localIdentity;
            }
            localIdentity.setChatMessageNotificationBehaviour(NotificationManager.ChatMessageNotificationBehaviour.values()[chatMessageNotificationBehaviour]);
            return localIdentity;
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
            return null;
        }
    }

    /**
     * Deletes the rows whose user identity matches the given string and reports whether at least
     * one was removed. It returns false on error as well as when nothing matched.
     */
    public synchronized boolean deleteLocalIdentity(String str) {
        SQLiteDatabase db = queryDataSource.openDB();
        boolean rowAffected = false;
        try {
            // Uses the same where prefix and suffix as the update in insertOrUpdateLocalIdentity,
            // so both target rows by the same identity string.
            int length = db.delete(decodeString(272, (char) 43418, 14).intern(), decodeString(286, (char) 26309, 23).intern() + str + decodeString(309, (char) 63858, 1).intern(), null);
            if (length > 0) {
                scrambleIndex = (scrambleState + 79) % 128;
                rowAffected = true;
            }
        } catch (Exception exception) {
            LogUtil.printStackTrace(exception);
            scrambleState = (scrambleIndex + 87) % 128;
            return false;
        } finally {
            queryDataSource.closeDB();
        }
        scrambleIndex = (scrambleState + 25) % 128;
        return rowAffected;
    }

    /**
     * Counts the rows returned by a fixed decoded query.
     */
    public synchronized int getLocalIdentitiesCount() {
        scrambleIndex = (scrambleState + 93) % 128;
        SQLiteDatabase db = queryDataSource.openDB();
        Cursor cursor = null;
        int count;
        try {
            cursor = db.rawQuery(decodeString(310, (char) 64732, 43).intern(), null);
            cursor.moveToFirst();
            // getCount gives the number of result rows whatever the cursor position, so
            // moveToFirst does not change the result.
            count = cursor.getCount();
        } catch (Exception exception) {
            LogUtil.printStackTrace(exception);
            // Returns 0 on failure, which looks the same as an empty result; the finally block
            // still closes the cursor and the database.
            return 0;
        } finally {
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }
        int counter = scrambleIndex + 15;
        scrambleState = counter % 128;
        if (counter % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return count;
    }

    /**
     * Looks up one identity by its user identity string, building the query from a decoded prefix,
     * the string and the same one-character suffix used by delete and update.
     */
    public synchronized LocalIdentity getLocalIdentity(String str) {
        SQLiteDatabase db = queryDataSource.openDB();
        LocalIdentity localIdentity = null;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(decodeString(353, (char) 0, 58).intern() + str + decodeString(309, (char) 63858, 1).intern(), null);
            cursor.moveToFirst();
            // Only the first matching row is converted, and any further rows are ignored. No match
            // leaves the result null.
            if (!cursor.isAfterLast()) {
                scrambleIndex = (scrambleState + 15) % 128;
                if (cursor.getCount() > 0) {
                    localIdentity = cursorToLocalIdentity(cursor);
                }
            }
        } catch (Exception exception) {
            LogUtil.printStackTrace(exception);
            scrambleIndex = (scrambleState + 51) % 128;
            return localIdentity;
        } finally {
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }
        scrambleState = (scrambleIndex + 105) % 128;
        scrambleIndex = (scrambleState + 51) % 128;
        return localIdentity;
    }

    /**
     * Reads every row of one decoded query into a list, in cursor order. On error it returns
     * whatever was gathered before the failure.
     */
    public synchronized ArrayList<LocalIdentity> getAllLocalIdentities() {
        SQLiteDatabase db = queryDataSource.openDB();
        ArrayList<LocalIdentity> arrayList = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(decodeString(411, (char) 4674, 28).intern(), null);
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    scrambleState = (scrambleIndex + 7) % 128;
                    // cursorToLocalIdentity returns null for a row it cannot convert, and that
                    // null is added to the list as is.
                    arrayList.add(cursorToLocalIdentity(cursor));
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }
        scrambleState = (scrambleIndex + 21) % 128;
        return arrayList;
    }

    /**
     * Runs the same query as getAllLocalIdentities but indexes the results by UserIdentity.
     */
    public synchronized HashMap<UserIdentity, LocalIdentity> getAllLocalIdentitiesMap() {
        SQLiteDatabase db = queryDataSource.openDB();
        HashMap<UserIdentity, LocalIdentity> hashMap = new HashMap<>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(decodeString(411, (char) 4674, 28).intern(), null);
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    int counter = scrambleState + 117;
                    scrambleIndex = counter % 128;
                    LocalIdentity localIdentity = cursorToLocalIdentity(cursor);
                    // Rows whose UserIdentity values are equal leave only the later row in the
                    // map. A null from the converter makes getUserIdentity throw, and the catch
                    // then returns the entries gathered so far.
                    hashMap.put(localIdentity.getUserIdentity(), localIdentity);
                    cursor.moveToNext();
                    if (counter % 2 != 0) {
                        int quotient = 55 / 0;
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
            return hashMap;
        } finally {
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }
        scrambleState = (scrambleIndex + 75) % 128;
        return hashMap;
    }

    /**
     * Builds a string of count characters from scrambleData starting at offset, combining each
     * character with scrambleKey and the given key. scrambleState does not change inside the loop,
     * so one call takes the same branch for every character.
     */
    private static String decodeString(int offset, char key, int count) {
        char[] charBuffer = new char[count];
        int position = 0;
        while (position < count) {
            int counter = scrambleState + 25;
            scrambleIndex = counter % 128;
            // The even branch XORs the source character with position * scrambleKey and key, then
            // moves on one character. The other branch subtracts position & scrambleKey, reduces
            // the result modulo key and advances position by 110.
            if (counter % 2 == 0) {
                charBuffer[position] = (char) (scrambleData[offset + position] ^ position * scrambleKey ^ key);
                position++;
            } else {
                charBuffer[position] = (char) ((scrambleData[offset + position] - (position & scrambleKey)) % key);
                position += 110;
            }
        }
        scrambleIndex = (scrambleState + 25) % 128;
        return new String(charBuffer);
    }

    /**
     * Sets the key and the source table that decodeString reads. It is called from the static
     * initializer before any decode.
     */
    static void initScrambleTables() {
        scrambleKey = -4498398511425078544L;
        scrambleData = new char[]{};
    }
}
