/*
 * Stores Profile objects as rows of one table in a SQLCipher database reached through a
 * QueryDataSource, and rebuilds Profile objects from query cursors. Each public method is
 * synchronized, opens the database, runs a single insert, update, delete or query, logs any
 * exception through LogUtil instead of throwing it, and closes the database in a finally block.
 * Rows are matched by user and domain values that are escaped and concatenated into WHERE text.
 * Reading a row whose secure-file flag is false while a profile URL exists also updates the
 * contact image and starts an avatar download. All table, column and SQL text comes from
 * decodeString, which needs the static initializer to have filled the character table first.
 */
package net.dalnevex.client.android.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import info.briletia.iocipher.File;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.data.controllers.ContactsDataController;
import net.dalnevex.client.android.managers.LocalIdentitiesManager;
import net.dalnevex.client.android.models.Profile;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.utils.LogUtil;
import net.sqlcipher.database.SQLiteDatabase;

public class ProfileDatabaseController {

    /**
     * XOR key applied by decodeString; set once in initStringTable and never changed afterwards.
     */
    private static long stringKey;
    /**
     * Character table that every decodeString call indexes by offset; it must be filled before any
     * SQL text or CONTENT_URI is built.
     */
    private static char[] stringTable;
    public static final Uri CONTENT_URI;
    /**
     * Supplies the database and owns opening and closing it; each method pairs openDB with closeDB
     * in finally.
     */
    QueryDataSource queryDataSource;
    Context context;

    static {
        // This must run before the CONTENT_URI line, because decodeString reads stringTable and
        // would fail if the table were still null.
        initStringTable();
        CONTENT_URI = Uri.parse(decodeString(684, '\0', 50).intern());
    }

    public ProfileDatabaseController(Context context, QueryDataSource queryDataSource) {
        this.context = context;
        this.queryDataSource = queryDataSource;
    }

    /**
     * The row is inserted first, with update as the fallback. If deleteProfileSecureFile is true,
     * the secure-file flag is stored as false and the avatar is fetched again. Otherwise the flag
     * is written as true only when the file exists and is left out when it does not, so an update
     * keeps the stored value. If insertNotUpdate is true, the three status flags are left out
     * entirely.
     */
    public synchronized void insertOrUpdateProfile(Profile profile, boolean deleteProfileSecureFile, boolean insertNotUpdate) {

        SQLiteDatabase db = queryDataSource.openDB();
        try {
            ContentValues contentValues = new ContentValues();

            if (deleteProfileSecureFile) {
                contentValues.put(decodeString(0, '\0', 33).intern(), false);
                ContactsDataController.getInstance(context).updateContactImageUri(profile.getUserIdentity(), profile.getProfileURL());
                profile.downloadProfileAvatar();
            } else if (profile.isSecureFileExists()) {
                contentValues.put(decodeString(0, '\0', 33).intern(), true);
            }

            // Flags are only written when an existing row may be updated
            if (!insertNotUpdate) {
                // A null Boolean means the state is unknown; skipping it keeps the column's
                // current value on update.
                if (profile.isProfileAvatarUploaded() != null) {
                    contentValues.put(decodeString(33, '\0', 23).intern(), profile.isProfileAvatarUploaded());
                }
                contentValues.put(decodeString(56, '\uf592', 32).intern(), profile.isProfilePublishedToPubSubNode());
                contentValues.put(decodeString(88, '\0', 15).intern(), profile.isProfileDeleted());
            }
            contentValues.put(decodeString(103, '\0', 12).intern(), profile.getUser());
            contentValues.put(decodeString(115, '\u61be', 21).intern(), profile.getUserIdentity().getUserIdentity());
            contentValues.put(decodeString(136, '\u4d7f', 14).intern(), profile.getDomain());
            contentValues.put(decodeString(150, '\u727f', 17).intern(), profile.getNickName());
            contentValues.put(decodeString(167, '\ubc76', 31).intern(), profile.getAvatarUpdateTimestamp());
            contentValues.put(decodeString(198, '\u543e', 18).intern(), profile.getProfileURL());

            // SQLiteDatabase.insert returns -1 instead of throwing on failure, such as a row that
            // already exists under a unique constraint; that return value selects the update path.
            long newRowId = db.insert(decodeString(216, '\u0fdf', 7).intern(), null, contentValues);

            if (newRowId == -1) {
                // The update writes the same values to every row whose user and domain match, and
                // both values pass through escapeLiteral before concatenation.
                db.update(decodeString(216, '\u0fdf', 7).intern(), contentValues, decodeString(223, '\0', 19).intern() + escapeLiteral(profile.getUser()) + decodeString(242, '\u60fc', 6).intern() + decodeString(136, '\u4d7f', 14).intern() + decodeString(248, '\ub82a', 7).intern() + escapeLiteral(profile.getDomain()) + decodeString(255, '\uf740', 1).intern(), null);
            }


            // Profiles of identities that LocalIdentitiesManager does not hold are announced by a
            // local broadcast carrying the Profile as an extra, so Profile must be Parcelable or
            // Serializable.
            if (!LocalIdentitiesManager.getInstance().isContains(profile.getUserIdentity())) {
                Intent intent = new Intent(decodeString(256, '\uf0ec', 44).intern());
                intent.putExtra(decodeString(300, '\0', 13).intern(), profile);
                LocalBroadcastManager.getInstance(CnxComBaseApp.getContext()).sendBroadcast(intent);
            }


        } catch (Exception e) {
            // Failures are only logged, so the caller cannot tell whether the row was written.
            LogUtil.printStackTrace(e);
        } finally {
            queryDataSource.closeDB();
        }
    }

    /**
     * User and domain are written back with the same values they are matched on, so only the
     * avatar-uploaded flag actually changes; if no row matches, nothing happens and nothing is
     * reported.
     */
    public synchronized void updateProfileAvatarUploaded(String userName, String domain, boolean AvatarUploaded) {
        SQLiteDatabase db = queryDataSource.openDB();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(decodeString(103, '\0', 12).intern(), userName);
            contentValues.put(decodeString(136, '\u4d7f', 14).intern(), domain);
            contentValues.put(decodeString(33, '\0', 23).intern(), AvatarUploaded);
            db.update(decodeString(216, '\u0fdf', 7).intern(), contentValues, decodeString(223, '\0', 19).intern() + escapeLiteral(userName) + decodeString(242, '\u60fc', 6).intern() + decodeString(136, '\u4d7f', 14).intern() + decodeString(248, '\ub82a', 7).intern() + escapeLiteral(domain) + decodeString(255, '\uf740', 1).intern(), null);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            queryDataSource.closeDB();
        }
    }

    /**
     * Rows are matched by profile image URI rather than by user and domain, so every profile
     * sharing that URI gets the new flag; the number of updated rows is logged.
     */
    public synchronized void updateProfileSecureAvatarFileExist(String profileImageUri, boolean secureFileStatus) {
        SQLiteDatabase db = queryDataSource.openDB();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(decodeString(0, '\0', 33).intern(), secureFileStatus);
            int i = db.update(decodeString(216, '\u0fdf', 7).intern(), contentValues, decodeString(313, '\0', 28).intern() + escapeLiteral(profileImageUri) + decodeString(255, '\uf740', 1).intern(), null);

            LogUtil.logD(decodeString(341, '\0', 25).intern(), decodeString(366, '\u63b5', 54).intern() + i + decodeString(420, '\u48f8', 19).intern() + profileImageUri);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            queryDataSource.closeDB();
        }
    }

    /**
     * Same pattern as updateProfileAvatarUploaded, changing only the published flag for the
     * matching user and domain.
     */
    public synchronized void updateProfilePublishedToPubSubNode(String userName, String domain, boolean PubSubPublished) {
        SQLiteDatabase db = queryDataSource.openDB();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(decodeString(103, '\0', 12).intern(), userName);
            contentValues.put(decodeString(136, '\u4d7f', 14).intern(), domain);
            contentValues.put(decodeString(56, '\uf592', 32).intern(), PubSubPublished);
            db.update(decodeString(216, '\u0fdf', 7).intern(), contentValues, decodeString(223, '\0', 19).intern() + escapeLiteral(userName) + decodeString(242, '\u60fc', 6).intern() + decodeString(136, '\u4d7f', 14).intern() + decodeString(248, '\ub82a', 7).intern() + escapeLiteral(domain) + decodeString(255, '\uf740', 1).intern(), null);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            queryDataSource.closeDB();
        }
    }

    /**
     * Sets only the deleted flag; the row stays in the table, unlike deleteProfile.
     */
    public synchronized void updateProfileDeleted(String userName, String domain, boolean isDeleted) {
        SQLiteDatabase db = queryDataSource.openDB();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(decodeString(103, '\0', 12).intern(), userName);
            contentValues.put(decodeString(136, '\u4d7f', 14).intern(), domain);
            contentValues.put(decodeString(88, '\0', 15).intern(), isDeleted);
            db.update(decodeString(216, '\u0fdf', 7).intern(), contentValues, decodeString(223, '\0', 19).intern() + escapeLiteral(userName) + decodeString(242, '\u60fc', 6).intern() + decodeString(136, '\u4d7f', 14).intern() + decodeString(248, '\ub82a', 7).intern() + escapeLiteral(domain) + decodeString(255, '\uf740', 1).intern(), null);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            queryDataSource.closeDB();
        }
    }

    /**
     * The cursor must already be positioned on a row, and the caller keeps ownership of it and
     * closes it. Boolean columns are stored as integers, so any value other than 1 reads as false.
     * Any exception yields null, so getAllProfiles adds a null element for a row that fails to
     * convert.
     */
    protected synchronized Profile cursorToProfile(Cursor cursor) {
        try {
            Profile profile = new Profile(new UserIdentity(cursor.getString(cursor.getColumnIndex(decodeString(103, '\0', 12).intern())), cursor.getString(cursor.getColumnIndex(decodeString(136, '\u4d7f', 14).intern()))));
            profile.setNickName(cursor.getString(cursor.getColumnIndex(decodeString(150, '\u727f', 17).intern())));
            profile.setProfileURL(cursor.getString(cursor.getColumnIndex(decodeString(198, '\u543e', 18).intern())));
            profile.setAvatarUpdateTimestamp(cursor.getLong(cursor.getColumnIndex(decodeString(167, '\ubc76', 31).intern())));
            profile.setProfileAvatarUploaded(cursor.getInt(cursor.getColumnIndex(decodeString(33, '\0', 23).intern())) == 1);
            profile.setProfilePublishedToPubSubNode(cursor.getInt(cursor.getColumnIndex(decodeString(56, '\uf592', 32).intern())) == 1);
            profile.setProfileDeleted(cursor.getInt(cursor.getColumnIndex(decodeString(88, '\0', 15).intern())) == 1);
            profile.setSecureFileExists(cursor.getInt(cursor.getColumnIndex(decodeString(0, '\0', 33).intern())) == 1);

            // Avatar is missing locally: refresh the contact image and fetch it again
            if (!profile.isSecureFileExists() && !TextUtils.isEmpty(profile.getProfileURL())) {
                ContactsDataController.getInstance(context).updateContactImageUri(profile.getUserIdentity(), profile.getProfileURL());
                profile.downloadProfileAvatar();
            }

            return profile;
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
            return null;
        }

    }

    /**
     * The avatar file, opened through the imported File class, is removed before the row and even
     * when no row matches. The method returns true only if at least one row was deleted and false
     * on any exception.
     */
    public synchronized boolean deleteProfile(Profile profile) {
        SQLiteDatabase db = queryDataSource.openDB();
        try {
            File file = new File(profile.getProfileAvatarPath(context));
            if (file.exists()) {
                file.delete();
            }
            int countOfDeleted = db.delete(decodeString(216, '\u0fdf', 7).intern(), decodeString(223, '\0', 19).intern() + escapeLiteral(profile.getUser()) + decodeString(242, '\u60fc', 6).intern() + decodeString(136, '\u4d7f', 14).intern() + decodeString(248, '\ub82a', 7).intern() + escapeLiteral(profile.getDomain()) + decodeString(255, '\uf740', 1).intern(), null);
            return countOfDeleted > 0;

        } catch (Exception e) {
            LogUtil.printStackTrace(e);
            return false;
        } finally {

            queryDataSource.closeDB();
        }
    }

    /**
     * Delegates to the string overload and holds the same lock; the reentrant monitor lets the
     * nested synchronized call proceed.
     */
    public synchronized Profile getProfile(UserIdentity userIdentity) {
        return getProfile(userIdentity.getUserName(), userIdentity.getDomain());
    }

    /**
     * Returns the first matching row as a Profile, or null when there is no match or an error
     * occurs. The cursor is closed before the database.
     */
    public synchronized Profile getProfile(String userName, String domain) {
        SQLiteDatabase db = queryDataSource.openDB();
        net.sqlcipher.Cursor cursor = null;
        Profile profile = null;
        try {
            cursor = db.rawQuery(decodeString(439, '\u2439', 47).intern() + escapeLiteral(userName) + decodeString(242, '\u60fc', 6).intern() + decodeString(136, '\u4d7f', 14).intern() + decodeString(248, '\ub82a', 7).intern() + escapeLiteral(domain) + decodeString(255, '\uf740', 1).intern(), null);
            cursor.moveToFirst();
            // An empty result leaves the cursor after the last row with a count of 0, so profile
            // stays null.
            if (!cursor.isAfterLast() && cursor.getCount() > 0) {
                profile = cursorToProfile(cursor);
            }

        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {

            queryDataSource.closeCursor(cursor);

            queryDataSource.closeDB();
        }
        return profile;
    }

    /**
     * The result is empty for an empty table or an immediate failure. An exception during
     * iteration returns the profiles converted so far.
     */
    public synchronized ArrayList<Profile> getAllProfiles() {
        SQLiteDatabase db = queryDataSource.openDB();
        Cursor cursor = null;
        ArrayList<Profile> profiles = new ArrayList<>();
        try {
            cursor = db.rawQuery(decodeString(486, '\0', 21).intern(), null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                profiles.add(cursorToProfile(cursor));
                cursor.moveToNext();
            }

        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }
        return profiles;
    }

    /**
     * Sets the secure-file flag to true on all rows matching a fixed condition in one update and
     * logs how many rows changed.
     */
    public synchronized void updateOldProfileSecureFileExists() {

        SQLiteDatabase db = queryDataSource.openDB();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(decodeString(0, '\0', 33).intern(), true);
            long countOfUpdated = db.update(decodeString(216, '\u0fdf', 7).intern(), contentValues, decodeString(507, '\0', 109).intern(), null);
            LogUtil.logD(decodeString(616, '\0', 16).intern(), decodeString(632, '\u6ef3', 52).intern() + countOfUpdated);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            queryDataSource.closeDB();
        }
    }

    // Doubles single quotes so the value stays inside its SQL string literal
    private static String escapeLiteral(String value) {
        // Doubling quotes keeps the value as one SQL literal, so O'Brien becomes O''Brien; a null
        // input returns null, which string concatenation renders as the text null.
        return value == null ? null : value.replace("'", "''");
    }

    // Reads a string from the encoded character table
    private static String decodeString(int offset, char mask, int length) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (stringTable[offset + i] ^ i * stringKey ^ mask);
        }
        return new String(chars);
    }

    /**
     * ISO-8859-1 maps each char to one byte, and asCharBuffer joins byte pairs into big-endian
     * chars, so 734 chars need 1468 bytes.
     */
    static void initStringTable() {
        try {
            stringKey = -6060094983222823334L;
            char[] chars = new char[734];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 734);
            stringTable = chars;
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports ISO-8859-1, so the checked exception is rethrown
            // unchecked, which aborts class initialization.
            throw new IllegalStateException(e);
        }
    }
}
