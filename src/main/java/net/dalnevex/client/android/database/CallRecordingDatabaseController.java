/*
 * Stores CallRecording objects in an SQLCipher database reached through a QueryDataSource, writing
 * each field to a column with ContentValues and reading it back from a Cursor. Each query or write
 * method is synchronized on the instance and pairs openDB with closeDB in a finally block. All
 * table, column and SQL text comes from decodeString, which reads slices of a static character
 * table that the static initializer fills before CONTENT_URI is built. Exceptions are logged and
 * not rethrown, so callers get the method's default result: an empty or partial list, zero, null
 * or false.
 */
package net.dalnevex.client.android.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import net.dalnevex.client.android.data.controllers.ContactsDataController;
import net.dalnevex.client.android.managers.AppManager;
import net.dalnevex.client.android.managers.UserInterfaceManager;
import net.dalnevex.client.android.models.CallRecording;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.utils.LogUtil;
import net.sqlcipher.database.SQLiteDatabase;

public class CallRecordingDatabaseController {

    /**
     * Shared character table that decodeString slices. It stays null until initEncodedChars has
     * run.
     */
    private static char[] encodedChars;
    /**
     * Per-character mixing factor used by decodeString. It is set once, together with
     * encodedChars.
     */
    private static long decodeKey;

    public static final Uri CONTENT_URI;

    static {
        // This must run first, because decodeString below reads encodedChars and decodeKey.
        initEncodedChars();
        CONTENT_URI = Uri.parse(decodeString(639, '\0', 57).intern());
    }

    /**
     * Used only when a row is read with isReminderSave set, to look up contact names.
     */
    Context context;

    /**
     * Supplies the database handle and the close helpers that every method here pairs around its
     * work.
     */
    QueryDataSource queryDataSource;

    public CallRecordingDatabaseController(Context context, QueryDataSource queryDataSource) {
        this.context = context;
        this.queryDataSource = queryDataSource;
    }


    /**
     * Tries an insert first. If the insert reports failure, it falls back to an update of the row
     * whose key matches the recording's identifier. The column keys written here use the same
     * decodeString arguments that cursorToCallRecording reads with, so a change to one side must
     * be mirrored on the other.
     */
    public synchronized void insertOrUpdateCallRecording(CallRecording callRecording) {
        SQLiteDatabase sqLiteDatabase = queryDataSource.openDB();
        try {
            ContentValues callRecordingValues = new ContentValues();

            callRecordingValues.put(decodeString(0, '\0', 13).intern(), callRecording.getIdentifier());
            callRecordingValues.put(decodeString(13, '\u1807', 31).intern(), callRecording.getMetadata().getJsonString());
            callRecordingValues.put(decodeString(44, '\u7f94', 14).intern(), callRecording.getOutputFile());
            callRecordingValues.put(decodeString(58, '\0', 17).intern(), callRecording.getEncryptedFile());
            // The status is stored as its enum ordinal. Reordering or inserting constants in
            // CallRecording.Status would change how existing rows are read back.
            callRecordingValues.put(decodeString(75, '\0', 9).intern(), callRecording.getStatus().ordinal());
            callRecordingValues.put(decodeString(84, '\0', 12).intern(), callRecording.getTimestamp());
            callRecordingValues.put(decodeString(96, '\uf076', 13).intern(), callRecording.getRemoteURL());
            // The boolean is stored through ContentValues, and cursorToCallRecording reads it back
            // as true only when the column value equals 1.
            callRecordingValues.put(decodeString(109, '\0', 12).intern(), callRecording.isPublic());
            callRecordingValues.put(decodeString(121, '\u244f', 17).intern(), callRecording.getLocalIdentity().getUserIdentity());
            callRecordingValues.put(decodeString(138, '\u390d', 11).intern(), callRecording.getPassword());
            callRecordingValues.put(decodeString(149, '\ud34e', 19).intern(), callRecording.getLocalAudioFile());
            callRecordingValues.put(decodeString(168, '\0', 20).intern(), callRecording.getRemoteAudioFile());
            callRecordingValues.put(decodeString(188, '\0', 19).intern(), callRecording.getLocalVideoFile());
            callRecordingValues.put(decodeString(207, '\0', 20).intern(), callRecording.getRemoteVideoFile());
            callRecordingValues.put(decodeString(227, '\0', 42).intern(), callRecording.getStringRepresentationOfRemoteIdentities());
            callRecordingValues.put(decodeString(269, '\u941b', 41).intern(), callRecording.getStringRepresentationOfPstnAudioFiles());

            // SQLiteDatabase.insert returns -1 instead of throwing when the row cannot be
            // inserted. That return value drives the update branch below.
            long recordId = sqLiteDatabase.insert(
                    decodeString(310, '\0', 14).intern(),
                    null,
                    callRecordingValues
            );

            if (recordId == -1) {
                // The where clause is the identifier placed between two decoded fragments, with no
                // bound arguments. The same fragment pair is reused by deleteCallRecording.
                sqLiteDatabase.update(
                        decodeString(310, '\0', 14).intern(),
                        callRecordingValues,
                        decodeString(324, '\0', 20).intern() + callRecording
                                .getIdentifier() + decodeString(344, '\u5595', 1).intern(), null
                );
            }

        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            queryDataSource.closeDB();
        }

    }

    /**
     * Builds a CallRecording from the cursor's current row without moving the cursor. It returns
     * null if any column lookup or conversion throws, for example when a stored ordinal is outside
     * the Status range. Callers that collect rows can therefore receive null entries.
     */
    protected synchronized CallRecording cursorToCallRecording(Cursor cursor, boolean isReminderSave) {
        try {
            String identifier = cursor.getString(cursor.getColumnIndex(decodeString(0, '\0', 13).intern()));
            CallRecording callRecording = new CallRecording(identifier);
            CallRecording.Metadata metadata = new CallRecording.Metadata(cursor.getString(cursor.getColumnIndex(decodeString(13, '\u1807', 31).intern())));
            callRecording.setMetadata(metadata);
            callRecording.setOutputFile(cursor.getString(cursor.getColumnIndex(decodeString(44, '\u7f94', 14).intern())));
            callRecording.setEncryptedFile(cursor.getString(cursor.getColumnIndex(decodeString(58, '\0', 17).intern())));
            // Maps the stored ordinal back through values(). An ordinal at or beyond the enum's
            // size throws, and the catch below then returns null.
            callRecording.setStatus(CallRecording.Status.values()[cursor.getInt(cursor.getColumnIndex(decodeString(75, '\0', 9).intern()))]);
            callRecording.setTimestamp(cursor.getLong(cursor.getColumnIndex(decodeString(84, '\0', 12).intern())));
            callRecording.setRemoteURL(cursor.getString(cursor.getColumnIndex(decodeString(96, '\uf076', 13).intern())));
            boolean isPublic = cursor.getInt(cursor.getColumnIndex(decodeString(109, '\0', 12).intern())) == 1 ? true : false;
            callRecording.setPublic(isPublic);
            // The local identity is resolved through AppManager from the stored identity string
            // rather than rebuilt here.
            callRecording.setLocalIdentity(AppManager.getUserIdentity(cursor.getString(cursor.getColumnIndex(decodeString(121, '\u244f', 17).intern()))));
            callRecording.setPassword(cursor.getString(cursor.getColumnIndex(decodeString(138, '\u390d', 11).intern())));
            callRecording.setLocalAudioFile(cursor.getString(cursor.getColumnIndex(decodeString(149, '\ud34e', 19).intern())));
            callRecording.setRemoteAudioFile(cursor.getString(cursor.getColumnIndex(decodeString(168, '\0', 20).intern())));
            callRecording.setLocalVideoFile(cursor.getString(cursor.getColumnIndex(decodeString(188, '\0', 19).intern())));
            callRecording.setRemoteVideoFile(cursor.getString(cursor.getColumnIndex(decodeString(207, '\0', 20).intern())));
            callRecording.initializeRemoteIdentitiesListWithStringRepresentation(cursor.getString(cursor.getColumnIndex(decodeString(227, '\0', 42).intern())));
            callRecording.initializePstnAudioFilesListWithStringRepresentation(cursor.getString(cursor.getColumnIndex(decodeString(269, '\u941b', 41).intern())));
            // Only list reads pass true. Then the first remote identity, if there is one, supplies
            // the display name, identity and image URI. With an empty identity list these three
            // stay unset.
            if (isReminderSave) {
                ArrayList<UserIdentity> userIdentities = callRecording.getRemoteIdentities();
                if (userIdentities.size() > 0) {
                    callRecording.setRemotePartyName(ContactsDataController.getInstance(context).getRepresentableNameFromAllContacts(userIdentities.get(0)));
                    callRecording.setRemotePartyIdentity(userIdentities.get(0));
                    callRecording.setRemotePartyImageUri(UserInterfaceManager.getImageUri(userIdentities.get(0)));
                }
            }
            return callRecording;
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
            return null;
        }
    }

    /**
     * Removes the recording's local, remote, encrypted, output and secure files before deleting
     * the row. The files are therefore gone even when the delete then matches nothing or throws.
     * Returns true only when at least one row was deleted.
     */
    public synchronized boolean deleteCallRecording(CallRecording callRecording) {
        SQLiteDatabase sqLiteDatabase = queryDataSource.openDB();
        try {
            callRecording.removeAllLocalRemoteFiles();
            callRecording.removeEncryptedFile();
            callRecording.removeOutputFile();
            callRecording.removeSecureFile();
            int deletedRowCount = sqLiteDatabase.delete(
                    decodeString(310, '\0', 14).intern(),
                    decodeString(324, '\0', 20).intern() + callRecording
                            .getIdentifier() + decodeString(344, '\u5595', 1).intern(), null
            );
            if (deletedRowCount > 0) {
                return true;
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
            return false;
        } finally {
            queryDataSource.closeDB();
        }
        return false;
    }

    /**
     * The count is the number of rows in the raw query's result, taken from getCount, so it
     * reflects whatever that query selects. It stays 0 if the query fails.
     */
    public synchronized int getCallRecordingsCount() {
        SQLiteDatabase database = queryDataSource.openDB();
        int result = 0;
        Cursor cursor = null;
        try {
            String query = decodeString(369, '\u291c', 40).intern();
            cursor = database.rawQuery(query, null);
            // getCount does not depend on the cursor position, so the result of moveToFirst is not
            // checked here.
            cursor.moveToFirst();
            result = cursor.getCount();
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }
        return result;
    }

    /**
     * Looks up one row by identifier. It returns null when no row matches, when the query fails,
     * or when the row cannot be converted. It passes false, so no contact lookups happen.
     */
    public synchronized CallRecording getCallRecording(String identifier) {
        SQLiteDatabase database = queryDataSource.openDB();
        CallRecording callRecording = null;
        Cursor cursor = null;
        try {
            String query = decodeString(409, '\u3220', 55).intern() + identifier
                    + decodeString(344, '\u5595', 1).intern();

            cursor = database.rawQuery(query, null);
            cursor.moveToFirst();

            if (!cursor.isAfterLast() && cursor.getCount() > 0) {
                callRecording = cursorToCallRecording(cursor, false);
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }
        return callRecording;

    }

    /**
     * Builds an optional filter from the local and remote identities, orders the rows by the
     * timestamp column, and pages them only when both paging values differ from -1. Each row is
     * converted with isReminderSave set, so remote party details are filled in. Rows that fail
     * conversion appear as null entries in the result.
     */
    public synchronized ArrayList<CallRecording> getAllCallRecordings(
            UserIdentity localIdentity, UserIdentity remoteIdentity, int pageNumber, int pageLimit
    ) {
        SQLiteDatabase database = queryDataSource.openDB();
        ArrayList<CallRecording> result = new ArrayList<>();
        String selectString = "";

        if (localIdentity != null) {
            selectString = decodeString(464, '\0', 31).intern() + localIdentity.getUserIdentity() + decodeString(495, '\u7312', 2).intern();
        }
        if (remoteIdentity != null) {
            // The connector depends on whether the local-identity clause was added. For example,
            // with only remoteIdentity given, selectString is empty here and the first fragment is
            // used. With both identities given, the second fragment joins the clauses.
            selectString += (TextUtils.isEmpty(selectString) ? decodeString(497, '\0', 7).intern() : decodeString(504, '\ue678', 5).intern());
            selectString += decodeString(509, '\ueed3', 50).intern() + remoteIdentity.getUserIdentity() + decodeString(559, '\0', 3).intern();
        }

        Cursor cursor = null;
        try {
            String query = decodeString(562, '\0', 28).intern() + selectString + decodeString(590, '\uac8d', 10).intern() + decodeString(84, '\0', 12).intern()
                    + decodeString(600, '\0', 6).intern();

            // Passing -1 for either value leaves the query unpaged. deleteCallRecordings relies on
            // this to fetch every row for an identity.
            if (pageNumber != -1 && pageLimit != -1) {
                query += decodeString(606, '\u42e6', 7).intern() + pageNumber + decodeString(613, '\0', 2).intern() + pageLimit;
            }

            cursor = database.rawQuery(query, null);

            // moveToFirst returns false on an empty result, which leaves the list empty.
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    result.add(cursorToCallRecording(cursor, true));
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }
        return result;
    }

    /**
     * First loads every recording for the identity and deletes its files, then removes the rows
     * with a single delete keyed on the identity string. Calling getAllCallRecordings here
     * re-enters the instance lock, which Java monitors allow. That call opens and closes the
     * database on its own before this method reopens it.
     */
    public synchronized void deleteCallRecordings(UserIdentity localIdentity) {
        ArrayList<CallRecording> callRecordings = getAllCallRecordings(localIdentity, null, -1, -1);
        // getAllCallRecordings never returns null, so this branch is always taken. The inner null
        // check skips rows that failed conversion.
        if (callRecordings != null) {
            for (CallRecording callRecording : callRecordings) {
                if (callRecording != null) {
                    callRecording.removeAllLocalRemoteFiles();
                    callRecording.removeEncryptedFile();
                    callRecording.removeOutputFile();
                    callRecording.removeSecureFile();
                }
            }
            SQLiteDatabase database = queryDataSource.openDB();
            try {
                database.delete(
                        decodeString(310, '\0', 14).intern(),
                        decodeString(345, '\u1fdf', 24).intern() + localIdentity.getUserIdentity() + decodeString(344, '\u5595', 1).intern(), null
                );
            } catch (Exception e) {
                LogUtil.printStackTrace(e);
            } finally {
                queryDataSource.closeDB();
            }
        }
    }

    /**
     * Selects the rows whose status column holds either the recording ordinal or the completed
     * ordinal. The status column key appears between the two comparisons. The rows are unordered
     * and converted without contact lookups.
     */
    public synchronized ArrayList<CallRecording> getAllProcessableCallRecordings() {
        SQLiteDatabase database = queryDataSource.openDB();
        ArrayList<CallRecording> results = new ArrayList<>();

        String selectString = decodeString(615, '\u5ff9', 20).intern() + CallRecording.Status.recording.ordinal()
                + decodeString(504, '\ue678', 5).intern() + decodeString(75, '\0', 9).intern()
                + decodeString(635, '\0', 4).intern() + CallRecording.Status.completed.ordinal();
        Cursor cursor = null;
        try {
            String query = decodeString(562, '\0', 28).intern() + selectString;

            cursor = database.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    CallRecording callRecording = cursorToCallRecording(cursor, false);
                    results.add(callRecording);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }

        return results;
    }

    // Decodes a slice of the encoded character table into a string.
    private static String decodeString(int offset, char mask, int length) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = (char) (int) (encodedChars[offset + index] ^ index * decodeKey ^ mask);
        }
        return new String(chars);
    }

    /**
     * Sets decodeKey and fills a 696-char table by reading the literal's ISO-8859-1 bytes as
     * big-endian UTF-16 code units, two bytes per char. Any failure is passed to rethrow, which
     * surfaces it from the static initializer.
     */
    static void initEncodedChars() {
        try {
            decodeKey = -7024804241020460087L;
            char[] chars = new char[696];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 696);
            encodedChars = chars;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
