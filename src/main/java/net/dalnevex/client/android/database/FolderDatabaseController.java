/*
 * Stores and reads three kinds of folder records through a shared QueryDataSource: folder
 * shortcuts, recently visited folders, and private folders tied to a privacy identifier. Each
 * public method opens the database, does one insert, update, delete or full-table query, and
 * closes the database in a finally block, so no connection stays open between calls. Rows become
 * FolderShortcut or RecentFolder objects through the two cursor mapping methods. Table names,
 * column keys, where clauses and queries are all built by decryptString from the static tables,
 * which the static initializer must fill before any of them is used. Exceptions are logged and
 * swallowed, so callers see only an empty result, false or 0.
 */
package net.dalnevex.client.android.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import net.dalnevex.client.android.managers.PrivacyFeatureManager;
import net.dalnevex.client.android.models.FolderShortcut;
import net.dalnevex.client.android.models.RecentFolder;
import net.dalnevex.client.android.utils.DateUtil;
import net.dalnevex.client.android.utils.LogUtil;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * Every public method is synchronized on the instance, so calls through one controller run one at
 * a time and cannot interleave their open and close of the database.
 */
public class FolderDatabaseController {

    /**
     * Built once in the static initializer from a decoded string, after the decode tables are set
     * up.
     */
    public static final Uri CONTENT_URI;

    private static int rollingSeed = 1;
    Context context;
    /**
     * Supplies the database for every call; each method pairs openDB with closeDB, and each query
     * also calls closeCursor first.
     */
    QueryDataSource queryDataSource;

    public FolderDatabaseController(Context ctx, QueryDataSource db) {
        this.context = ctx;
        this.queryDataSource = db;
    }

    /**
     * Writes one shortcut row keyed by FolderId, adding it when it is new and overwriting it when
     * it already exists.
     */
    public synchronized void insertOrUpdateFolderShortcut(String FolderId, String FolderName, Date Created,
                                                          boolean IsSecure) {
        SQLiteDatabase db = queryDataSource.openDB();
        try {
            ContentValues values = new ContentValues();
            // A null creation date is replaced by the current time, so the stored timestamp column
            // is never built from null.
            if (Created == null) Created = new Date();
            values.put(decryptString(0, '\u872a', 20).intern(), DateUtil.convertDateToString(Created));
            values.put(decryptString(20, '\u2a0b', 11).intern(), FolderId);
            values.put(decryptString(31, '\u61c2', 14).intern(), FolderName);
            values.put(decryptString(45, '\0', 12).intern(), IsSecure);

            // Here and in the other where clauses of this file the where text is read without its last char, the
            // quote that opened the value, so the value goes as a parameter
            if (db.insert(decryptString(57, '\0', 15).intern(), null, values) == -1) {
                // SQLiteDatabase.insert returns -1 when the row cannot be added, for example on a
                // key conflict, so the same values are then written over the row whose key matches
                // FolderId.
                db.update(
                        decryptString(57, '\0', 15).intern(),
                        values,
                        decryptString(72, '\ue187', 17).intern() + "?",
                        new String[]{FolderId});
            }


        } catch (Exception ex) {
            // A failed write is only logged; the caller gets no signal that nothing was stored.
            LogUtil.printStackTrace(ex);
        } finally {
            // Runs on success and on failure, so the database is closed even after an exception.
            queryDataSource.closeDB();
        }
        int i = rollingSeed + 29;
        rollingIndex = i % 128;
        int i2 = i % 2;
        if (i2 != 0) {
            int size = ((Object[]) null).length;
        }
    }

    /**
     * Reads the current cursor row by column name, using the same column keys as
     * insertOrUpdateFolderShortcut, so a key changed there must be changed here too.
     */
    protected synchronized FolderShortcut cursorToFolderShortcut(Cursor cursor) {
        try {
            FolderShortcut folderShortcut = new FolderShortcut();
            folderShortcut.setCreatedTimeStamp(
                    DateUtil.convertStringToDate(cursor.getString(cursor.getColumnIndex(decryptString(0, '\u872a', 20).intern()))));
            folderShortcut.setName(cursor.getString(cursor.getColumnIndex(decryptString(31, '\u61c2', 14).intern())));
            folderShortcut.setAbsolutePath(cursor.getString(cursor.getColumnIndex(decryptString(20, '\u2a0b', 11).intern())));
            // Only a stored value of exactly 1 counts as secure; 0, any other number or a null
            // read as 0 gives false.
            folderShortcut.setSecure(cursor.getInt(cursor.getColumnIndex(decryptString(45, '\0', 12).intern()))
                    == 1);
            return folderShortcut;
        } catch (Exception ex) {
            LogUtil.printStackTrace(ex);
            // A row that cannot be mapped yields null instead of an exception, and callers receive
            // that null.
            return null;
        }
    }

    /**
     * Removes the shortcut whose key column matches folderPath and returns true only when at least
     * one row was deleted.
     */
    public synchronized boolean deleteFolderShortcut(String folderPath) {
        SQLiteDatabase db = queryDataSource.openDB();
        try {
            int result = db.delete(
                    decryptString(57, '\0', 15).intern(),
                    decryptString(72, '\ue187', 17).intern() + "?",
                    new String[]{folderPath});
            if (result > 0) {
                int i = rollingIndex + 109;
                rollingSeed = i % 128;
                int i2 = i % 2;
                return true;
            } else {
                // No row matched folderPath, so the delete counted zero rows.
                return false;
            }

        } catch (Exception ex) {
            // After a logged exception, control leaves the try block and the method returns false
            // below.
            LogUtil.printStackTrace(ex);
        } finally {
            queryDataSource.closeDB();
        }
        int i = rollingSeed + 23;
        rollingIndex = i % 128;
        int i2 = i % 2;
        return false;
    }

    /**
     * Returns every shortcut row in query order; an empty table or a failed query gives an empty
     * list, never null.
     */
    public synchronized ArrayList<FolderShortcut> getAllFolderShortcuts() {
        SQLiteDatabase db = queryDataSource.openDB();
        ArrayList<FolderShortcut> shortcuts = new ArrayList<FolderShortcut>();
        // Stays null if rawQuery throws, so closeCursor in the finally block can receive null.
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(
                    decryptString(91, '\ucce0', 29).intern(),
                    null);
            // On an empty result moveToFirst leaves the cursor after the last row, so the loop
            // below never runs.
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                int i = rollingIndex + 83;
                rollingSeed = i % 128;
                int i2 = i % 2;
                // A row that fails to map is added as null, so the list can hold null entries.
                FolderShortcut shortcut = cursorToFolderShortcut(cursor);
                shortcuts.add(shortcut);
                cursor.moveToNext();
                if (i2 == 0) {
                    int i3 = 39 / 0;
                }
            }
        } catch (Exception ex) {
            LogUtil.printStackTrace(ex);
        } finally {
            // The cursor is closed before the database, since it reads from that open database.
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }
        int i = rollingIndex + 115;
        rollingSeed = i % 128;
        int parity = i % 2;
        if (parity == 0) {
            int size = ((Object[]) null).length;
        }
        return shortcuts;
    }

    /**
     * Builds the same shortcuts as getAllFolderShortcuts but keyed by absolute path, for lookups
     * by path.
     */
    public synchronized HashMap<String, FolderShortcut> getAllFolderShortcutsHashMap() {
        SQLiteDatabase db = queryDataSource.openDB();
        HashMap<String, FolderShortcut> shortcuts = new HashMap<String, FolderShortcut>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(
                    decryptString(91, '\ucce0', 29).intern(),
                    null);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                int i = rollingIndex + 79;
                rollingSeed = i % 128;
                int i2 = i % 2;
                FolderShortcut shortcut = cursorToFolderShortcut(cursor);
                // Two rows with the same path keep only the later one. A null from
                // cursorToFolderShortcut makes getAbsolutePath throw; the catch below logs it, and
                // the map returned holds only the rows read before that one.
                shortcuts.put(shortcut.getAbsolutePath(), shortcut);
                cursor.moveToNext();
                if (i2 == 0) {
                    int i3 = 2 / 0;
                }
            }
        } catch (Exception ex) {
            LogUtil.printStackTrace(ex);
        } finally {
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }
        return shortcuts;
    }

    /**
     * Same insert-then-update flow as insertOrUpdateFolderShortcut, applied to the recent-folder
     * table with its own column keys.
     */
    public synchronized void insertOrUpdateRecentFolder(String FolderId, String FolderName, Date Created,
                                                        boolean IsSecure) {
        SQLiteDatabase db = queryDataSource.openDB();
        try {
            ContentValues values = new ContentValues();
            // A missing visit time becomes the current time, so the row records when it was
            // written.
            if (Created == null) {
                Created = new Date();
                int i = rollingIndex + 41;
                rollingSeed = i % 128;
            }

            values.put(decryptString(120, '\0', 25).intern(), DateUtil.convertDateToString(Created));
            values.put(decryptString(145, '\u7cbd', 11).intern(), FolderId);
            values.put(decryptString(156, '\u468d', 14).intern(), FolderName);
            values.put(decryptString(170, '\0', 12).intern(), IsSecure);

            // When insert returns -1, the existing row whose key matches FolderId is updated,
            // which refreshes its last-visited time.
            if (db.insert(decryptString(182, '\ua942', 13).intern(), null, values) == -1) {
                db.update(
                        decryptString(182, '\ua942', 13).intern(),
                        values,
                        decryptString(195, '\ub4b4', 17).intern() + "?",
                        new String[]{FolderId});
            }

        } catch (

                Exception ex) {
            LogUtil.printStackTrace(ex);
        } finally {
            queryDataSource.closeDB();
        }
        int i = rollingIndex + 67;
        rollingSeed = i % 128;
        int i2 = i % 2;
    }

    /**
     * Maps a recent-folder row using the same column keys that insertOrUpdateRecentFolder writes.
     */
    protected synchronized RecentFolder cursorToRecentFolder(Cursor cursor) {
        try {
            RecentFolder recentFolder = new RecentFolder();
            recentFolder.setLastVisitedTimeStamp(DateUtil.convertStringToDate(cursor.getString(cursor.getColumnIndex(decryptString(120, '\0', 25).intern()))));
            recentFolder.setName(cursor.getString(cursor.getColumnIndex(decryptString(156, '\u468d', 14).intern())));
            recentFolder.setAbsolutePath(cursor.getString(cursor.getColumnIndex(decryptString(145, '\u7cbd', 11).intern())));
            // The flag starts true and is cleared for any stored value other than 1, giving the
            // same result as the shortcut mapping.
            boolean secure = true;
            if (cursor.getInt(cursor.getColumnIndex(decryptString(170, '\0', 12).intern())) != 1) {
                secure = false;
            }
            recentFolder.setSecure(secure);
            return recentFolder;
        } catch (Exception ex) {
            LogUtil.printStackTrace(ex);
            return null;
        }
    }

    /**
     * Deletes the recent folder matched by folderPath; returns true only if a row was removed, and
     * false on no match or on an exception.
     */
    public synchronized boolean deleteRecentFolder(String folderPath) {
        SQLiteDatabase db = queryDataSource.openDB();
        try {
            int result = db.delete(
                    decryptString(182, '\ua942', 13).intern(),
                    decryptString(195, '\ub4b4', 17).intern() + "?",
                    new String[]{folderPath});
            if (result > 0) {
                return true;
            } else {
                int i = rollingSeed + 119;
                rollingIndex = i % 128;
                int i2 = i % 2;
                return false;
            }

        } catch (Exception ex) {
            LogUtil.printStackTrace(ex);
        } finally {
            queryDataSource.closeDB();
        }
        return false;
    }

    /**
     * Lists every recent folder from its own query; the result is empty, not null, when the table
     * is empty or the query fails.
     */
    public synchronized ArrayList<RecentFolder> getAllRecentFolders() {
        SQLiteDatabase db = queryDataSource.openDB();
        ArrayList<RecentFolder> shortcuts = new ArrayList<RecentFolder>();
        Cursor cursor = null;
        try {
            // Uses a query different from the shortcut query, so recent folders and shortcuts come
            // from separate tables.
            cursor = db.rawQuery(
                    decryptString(213, '\0', 27).intern(),
                    null);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                int i = rollingIndex + 29;
                rollingSeed = i % 128;
                int i2 = i % 2;
                RecentFolder shortcut = cursorToRecentFolder(cursor);
                shortcuts.add(shortcut);
                cursor.moveToNext();
                if (i2 == 0) {
                    int i3 = 78 / 0;
                }
            }
        } catch (

                Exception ex) {
            LogUtil.printStackTrace(ex);
        } finally {
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }
        int i = rollingIndex + 97;
        rollingSeed = i % 128;
        int parity = i % 2;
        return shortcuts;
    }

    /**
     * Builds the recent folders into a map keyed by absolute path; on duplicate paths the last row
     * read wins.
     */
    public synchronized HashMap<String, RecentFolder> getAllRecentFoldersHashMap() {
        SQLiteDatabase db = queryDataSource.openDB();
        HashMap<String, RecentFolder> shortcuts = new HashMap<String, RecentFolder>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(
                    decryptString(213, '\0', 27).intern(),
                    null);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                int i = rollingSeed + 21;
                rollingIndex = i % 128;
                int i2 = i % 2;
                if (i2 != 0) {
                    RecentFolder shortcut = cursorToRecentFolder(cursor);
                    shortcuts.put(shortcut.getAbsolutePath(), shortcut);
                    cursor.moveToNext();
                    int i3 = 8 / 0;
                } else {
                    RecentFolder shortcut = cursorToRecentFolder(cursor);
                    shortcuts.put(shortcut.getAbsolutePath(), shortcut);
                    cursor.moveToNext();
                }
                int i4 = rollingIndex + 13;
                rollingSeed = i4 % 128;
                int i5 = i4 % 2;
            }
        } catch (Exception ex) {
            LogUtil.printStackTrace(ex);
        } finally {
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }
        return shortcuts;
    }

    /**
     * Maps each private folder id to the identifier stored with it, skipping rows where either
     * value is null or empty.
     */
    public synchronized HashMap<String, String> getAllPrivateFoldersHashMap() {
        SQLiteDatabase db = queryDataSource.openDB();
        HashMap<String, String> privateFolders = new HashMap<>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(
                    decryptString(240, '\ud33b', 28).intern(),
                    null);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                int i = rollingIndex + 91;
                rollingSeed = i % 128;
                int i2 = i % 2;
                String folderId = cursor.getString(cursor.getColumnIndex(decryptString(268, '\u02b1', 16).intern()));
                String securityPass = cursor.getString(cursor.getColumnIndex(decryptString(284, '\0', 21).intern()));
                // TextUtils.isEmpty treats both null and "" as empty, so only rows with a real id
                // and a real identifier reach the map.
                if (!TextUtils.isEmpty(folderId)) {
                    int i3 = rollingIndex + 15;
                    rollingSeed = i3 % 128;
                    int i4 = i3 % 2;
                    if (!TextUtils.isEmpty(securityPass)) {
                        privateFolders.put(folderId, securityPass);
                        int i5 = rollingSeed + 65;
                        rollingIndex = i5 % 128;
                        int i6 = i5 % 2;
                    }
                }
                cursor.moveToNext();
            }
        } catch (Exception ex) {
            LogUtil.printStackTrace(ex);
        } finally {
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }

        return privateFolders;
    }

    public synchronized void insertOrUpdatePrivateFolder(String folderId) {
        int check = rollingSeed + 3;
        rollingIndex = check % 128;
        if (check % 2 != 0) {
            boolean privacyActivated = PrivacyFeatureManager.getInstance().isPrivacyActivated();
            int i3 = 92 / 0;
            if (!privacyActivated) {
                return;
            }
        } else if (!PrivacyFeatureManager.getInstance().isPrivacyActivated()) {
            return;
        }

        // Only reached when PrivacyFeatureManager reports privacy as activated; otherwise the
        // method returns without touching the database.
        SQLiteDatabase db = queryDataSource.openDB();
        try {
            ContentValues values = new ContentValues();

            values.put(decryptString(268, '\u02b1', 16).intern(), folderId);
            // The value saved for the folder is the current privacy identifier, which
            // getAllPrivateFoldersHashMap later returns as the map value.
            values.put(decryptString(284, '\0', 21).intern(), PrivacyFeatureManager.getInstance().getPrivacyIdentifier());

            // On a failed insert the stored identifier is replaced for the row matched by
            // folderId, so re-marking a folder refreshes it instead of duplicating it.
            if (db.insert(decryptString(305, '\0', 14).intern(), null, values) == -1) {
                db.update(
                        decryptString(305, '\0', 14).intern(),
                        values,
                        decryptString(319, '\0', 22).intern() + "?",
                        new String[]{folderId});
                int i = rollingSeed + 27;
                rollingIndex = i % 128;
                int i2 = i % 2;
            }

        } catch (Exception ex) {
            LogUtil.printStackTrace(ex);
        } finally {
            queryDataSource.closeDB();
        }
    }

    /**
     * Deletes the private-folder rows matched by the given value.
     *
     * @param folderId value matched by the delete clause
     * @return number of deleted rows, 0 on error
     */
    public synchronized int turnOffFoldersPrivacy(String folderId) {
        SQLiteDatabase db = queryDataSource.openDB();
        int result = 0;
        try {
            // The where clause comes from a different decoded string than the one
            // deletePrivateFolder uses, so the rows matched here can differ from that
            // single-folder delete.
            result = db.delete(
                    decryptString(305, '\0', 14).intern(),
                    decryptString(342, '\ud545', 28).intern() + "?",
                    new String[]{folderId});
        } catch (Exception ex) {
            LogUtil.printStackTrace(ex);
        } finally {
            queryDataSource.closeDB();
        }
        int i = rollingIndex + 41;
        rollingSeed = i % 128;

        return result;
    }

    /**
     * Removes one private-folder row; returns false when privacy is off, when no row matches, or
     * when the delete throws.
     */
    public synchronized boolean deletePrivateFolder(String folderId) {

        int check = rollingIndex + 3;
        rollingSeed = check % 128;
        if (check % 2 == 0) {
            boolean privacyActivated = PrivacyFeatureManager.getInstance().isPrivacyActivated();
            ((Object) null).hashCode();
            if (!privacyActivated) {
                return false;
            }
        } else if (!PrivacyFeatureManager.getInstance().isPrivacyActivated()) {
            return false;
        }

        // The database is opened only after the privacy check passes, so the early returns above
        // never need closeDB.
        SQLiteDatabase db = queryDataSource.openDB();
        try {
            int result = db.delete(
                    decryptString(305, '\0', 14).intern(),
                    decryptString(319, '\0', 22).intern() + "?",
                    new String[]{folderId});
            // A positive count means the folder was found and removed.
            if (result > 0) {
                int i = rollingIndex + 105;
                rollingSeed = i % 128;
                int i2 = i % 2;
                return true;
            }
        } catch (Exception ex) {
            LogUtil.printStackTrace(ex);
        } finally {
            queryDataSource.closeDB();
        }
        return false;
    }

    /**
     * Source characters for every decoded string; an offset and a length select each string's
     * slice.
     */
    private static char[] cipherTable;
    private static int rollingIndex;
    /**
     * Multiplied by the character position while decoding, so each position in a string gets a
     * different mask.
     */
    private static long key;

    // Decodes a string stored in cipherTable, starting at offset.
    private static String decryptString(int offset, char xor, int length) {
        // One output char per requested position; the slice must fit in cipherTable, otherwise the
        // index throws.
        char tmp[] = new char[length];
        for (int i = 0; i < length; i++) {
            rollingSeed = (rollingIndex + 29) % 128;
            // Each char is the table char XOR (key times i) XOR the per-string xor, cut to 16 bits
            // by the char cast; at i = 0 the key term is zero, so only the per-string xor applies.
            tmp[i] = (char) ((cipherTable[offset + i] ^ (key * i)) ^ xor);
        }
        // A new String is built on each call; the .intern() at every call site maps equal results
        // to one shared instance.
        String result = new String(tmp);
        int i = rollingIndex + 105;
        rollingSeed = i % 128;
        if (i % 2 == 0) {
            int size = ((Object[]) null).length;
        }
        return result;
    }

    static {
        rollingSeed = 1;
        // Must run before the decode on the next line, because decryptString reads key and
        // cipherTable.
        initDecodeTables();
        // The 49-character slice at offset 371 becomes the content URI for this class.
        CONTENT_URI = Uri.parse(decryptString(371, '\0', 49).intern());
        int i = rollingIndex + 111;
        rollingSeed = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Sets the decode key and table that every later decryptString call reads from.
     */
    static void initDecodeTables() {
        key = 1879025883735090570L;
        cipherTable = new char[]{};
    }
}
