/*
 * Keeps location-sharing members and the location points received for them in an encrypted
 * SQLCipher database, reached through a QueryDataSource that opens and closes the database around
 * each call. Members are written with an insert that falls back to an update keyed on local
 * identity, remote identity and role, and read back through the cursor helpers, which turn enum
 * ordinals back into enum values. Points are inserted and then announced to in-process listeners
 * by a local broadcast, and reads of a point list first purge old points. Every table, column and
 * SQL fragment is produced at runtime by decodeString from a table filled in the static
 * initializer.
 */
package net.dalnevex.client.android.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.managers.AppManager;
import net.dalnevex.client.android.models.LocationShareMember;
import net.dalnevex.client.android.models.LocationSharePoint;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.utils.LogUtil;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * Every public method is synchronized on the instance, so one controller never runs two of its own
 * operations at once. Each one opens the database at the start and closes it in a finally block.
 * Errors are logged and swallowed, so callers see false, null or an empty collection instead of an
 * exception.
 */
@SuppressWarnings("Duplicates")
public class LocationShareDatabaseController {

    Context context;
    /**
     * Supplies openDB, closeDB and closeCursor. Each method pairs one openDB with one closeDB, and
     * cursors are closed before the database.
     */
    QueryDataSource queryDataSource;

    /**
     * Built once in the static initializer from a decoded string.
     */
    public static final Uri CONTENT_URI;

    /**
     * Static initializers run in textual order, so this block fills decodeTable and decodeKey
     * before CONTENT_URI is decoded. The later field declarations have no initializers, so they do
     * not reset the values set here; giving them initializers would wipe the table after this
     * block runs.
     */
    static
    {
        initDecodeTable();
        CONTENT_URI = Uri.parse(decodeString(873, '\0', 57).intern());
    }

    public LocationShareDatabaseController(Context context, QueryDataSource queryDataSource)
    {
        this.context = context;
        this.queryDataSource = queryDataSource;
    }

    public synchronized void insertOrUpdateLocationShareMember(LocationShareMember locationShareMember)
    {
        SQLiteDatabase db = queryDataSource.openDB();

        try
        {
            ContentValues values = new ContentValues();
            // Enums are stored by ordinal, so reordering or inserting constants in Role,
            // LocationType or ContinuousShareType changes the meaning of rows already saved.
            values.put(decodeString(0, '\0', 19).intern(), locationShareMember.getUpdateDistance());
            values.put(decodeString(19, '\u37d9', 17).intern(), locationShareMember.getUpdatePeriod());
            values.put(decodeString(36, '\u80d1', 25).intern(), locationShareMember.getShareUntilTimeStamp());
            values.put(decodeString(61, '\u6dc3', 8).intern(), locationShareMember.getRole().ordinal());
            values.put(decodeString(69, '\0', 8).intern(), locationShareMember.getLocationType().ordinal());
            values.put(decodeString(77, '\u5d8a', 25).intern(), locationShareMember.getContinuousShareType().ordinal());
            values.put(decodeString(102, '\u0a73', 14).intern(), locationShareMember.getLocalUserIdentity().getUserName());
            values.put(decodeString(116, '\uec56', 21).intern(), locationShareMember.getLocalUserIdentity().getDomain());
            values.put(decodeString(137, '\uf7b6', 25).intern(), locationShareMember.getLocalUserIdentity().getUserIdentity());
            values.put(decodeString(162, '\ua9a4', 15).intern(), locationShareMember.getRemoteUserIdentity().getUserName());
            values.put(decodeString(177, '\ube68', 22).intern(), locationShareMember.getRemoteUserIdentity().getDomain());
            values.put(decodeString(199, '\u64d2', 26).intern(), locationShareMember.getRemoteUserIdentity().getUserIdentity());
            values.put(decodeString(225, '\0', 17).intern(), locationShareMember.isHighAccuracy());

            // SQLiteDatabase.insert returns -1 instead of throwing when the row cannot be
            // inserted, for example when it conflicts with an existing key. That value is the cue
            // to update instead.
            long ret = db.insert(decodeString(242, '\0', 21).intern(), null, values);

            if(ret == -1)
            {/* Insertion failed, update instead */
                // The where clause matches the row by local user identity, remote user identity
                // and role ordinal, with the two identities escaped and the numeric ordinal
                // inlined unquoted. The update writes the full values set, key columns included,
                // and its row count is ignored, so a missing row is not reported.
                db.update(decodeString(242, '\0', 21).intern(), values,
                        decodeString(263, '\0', 32).intern() + escapeSqlString(locationShareMember.getLocalUserIdentity().getUserIdentity()) +
                        decodeString(295, '\0', 6).intern() +
                        decodeString(199, '\u64d2', 26).intern() +decodeString(301, '\u3076', 7).intern() +escapeSqlString(locationShareMember.getRemoteUserIdentity().getUserIdentity()) +
                        decodeString(295, '\0', 6).intern() +
                        decodeString(61, '\u6dc3', 8).intern() +decodeString(308, '\ub06a', 3).intern() + locationShareMember.getRole().ordinal(), null);
            }
        }
        catch(Exception e)
        {
            LogUtil.printStackTrace(e);
        }
        finally
        {
            queryDataSource.closeDB();
        }
    }

    /**
     * Maps the current cursor row only and does not move the cursor. Any failure, such as a
     * missing column or an ordinal beyond the enum's range (values()[n] throws), makes it return
     * null.
     */
    protected synchronized LocationShareMember cursorToLocationShareMember(Cursor cursor)
    {
        LocationShareMember locationShareMember = null;

        try
        {
            locationShareMember = new LocationShareMember();
            // The identities are rebuilt from user name and domain alone; the stored user identity
            // column is not read here.
            locationShareMember.setLocalUserIdentity(new UserIdentity(cursor.getString(cursor.getColumnIndex(decodeString(102, '\u0a73', 14).intern())),
                    cursor.getString(cursor.getColumnIndex(decodeString(116, '\uec56', 21).intern()))));

            locationShareMember.setRemoteUserIdentity(new UserIdentity(cursor.getString(cursor.getColumnIndex(decodeString(162, '\ua9a4', 15).intern())),
                    cursor.getString(cursor.getColumnIndex(decodeString(177, '\ube68', 22).intern()))));

            locationShareMember.setUpdatePeriod(cursor.getLong(cursor.getColumnIndex(decodeString(19, '\u37d9', 17).intern())));
            locationShareMember.setUpdateDistance(cursor.getLong(cursor.getColumnIndex(decodeString(0, '\0', 19).intern())));
            locationShareMember.setShareUntilTimeStamp(cursor.getLong(cursor.getColumnIndex(decodeString(36, '\u80d1', 25).intern())));
            locationShareMember.setRole(LocationShareMember.Role.values()[cursor.getInt(cursor.getColumnIndex(decodeString(61, '\u6dc3', 8).intern()))]);
            locationShareMember.setLocationType(LocationShareMember.LocationType.values()[cursor.getInt(cursor.getColumnIndex(decodeString(69, '\0', 8).intern()))]);
            locationShareMember.setContinuousShareType(LocationShareMember.ContinuousShareType.values()[cursor.getInt(cursor.getColumnIndex(decodeString(77, '\u5d8a', 25).intern()))]);
            // Booleans written through ContentValues are stored as integers, so only 1 maps to
            // true and any other value to false.
            locationShareMember.setHighAccuracy(cursor.getInt(cursor.getColumnIndex(decodeString(225, '\0', 17).intern())) == 1 ? true : false);
        }
        catch(Exception e)
        {
            LogUtil.printStackTrace(e);
            return null;
        }

        return locationShareMember;
    }

    /**
     * Returns true only if at least one row matching the local identity, remote identity and role
     * was removed. It returns false both when nothing matched and when the delete threw.
     */
    public synchronized boolean deleteLocationShareMember(String localUserIdentity, String remoteUserIdentity, LocationShareMember.Role role)
    {
        boolean ret = false;

        SQLiteDatabase db = queryDataSource.openDB();

        try
        {
            int i = db.delete(decodeString(242, '\0', 21).intern(), decodeString(263, '\0', 32).intern() + escapeSqlString(localUserIdentity) +
                            decodeString(295, '\0', 6).intern() +
                            decodeString(199, '\u64d2', 26).intern() +decodeString(301, '\u3076', 7).intern() +escapeSqlString(remoteUserIdentity) +
                            decodeString(295, '\0', 6).intern() +
                            decodeString(61, '\u6dc3', 8).intern() +decodeString(308, '\ub06a', 3).intern() +role.ordinal(),
                    null);
            if(i > 0)
            {
                ret = true;
            }
        }
        catch(Exception e)
        {
            LogUtil.printStackTrace(e);
        }
        finally
        {
            queryDataSource.closeDB();
        }

        return ret;
    }

    /**
     * Returns the first matching member, or null when no row matches, when the query fails, or
     * when the row cannot be mapped.
     */
    public synchronized LocationShareMember getLocationShareMember(String localUserIdentity, String remoteUserIdentity, LocationShareMember.Role role)
    {
        LocationShareMember locationShareMember = null;

        SQLiteDatabase db = queryDataSource.openDB();
        Cursor cursor = null;

        try
        {
            cursor = db.rawQuery(
               decodeString(311, '\ue663', 74).intern() + escapeSqlString(localUserIdentity) +
                       decodeString(295, '\0', 6).intern() +
                       decodeString(199, '\u64d2', 26).intern() +decodeString(301, '\u3076', 7).intern() +escapeSqlString(remoteUserIdentity) +
                       decodeString(295, '\0', 6).intern() +
                       decodeString(61, '\u6dc3', 8).intern() +decodeString(308, '\ub06a', 3).intern() +role.ordinal(),
                    null);

            // The result of moveToFirst is not used. The isAfterLast and getCount checks below are
            // what guard the empty result.
            cursor.moveToFirst();

            if(!cursor.isAfterLast() && cursor.getCount() > 0)
            {
                locationShareMember = cursorToLocationShareMember(cursor);
            }
        }
        catch(Exception e)
        {
            LogUtil.printStackTrace(e);
        }
        finally
        {
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }

        return locationShareMember;
    }

    /**
     * Rows that fail to map are added as null, so the list can hold null entries. Its size equals
     * the row count read before any failure.
     */
    public synchronized ArrayList<LocationShareMember> getAllLocationShareMembers()
    {
        ArrayList<LocationShareMember> locationShareMembers = new ArrayList<>();

        SQLiteDatabase db = queryDataSource.openDB();
        Cursor cursor = null;

        try
        {
            cursor = db.rawQuery(decodeString(385, '\0', 35).intern(), null);

            if(cursor.moveToFirst())
            {
                while(!cursor.isAfterLast())
                {
                    LocationShareMember locationShareMember = cursorToLocationShareMember(cursor);

                    locationShareMembers.add(locationShareMember);

                    cursor.moveToNext();
                }
            }
        }
        catch(Exception e)
        {
            LogUtil.printStackTrace(e);
        }
        finally
        {
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }

        return locationShareMembers;
    }

    /**
     * The key joins the local identity, the remote identity and the role ordinal with no
     * separator. For local "a", remote "b" and ordinal 1 the key is "ab1". A later row with the
     * same key replaces an earlier one, and rows that fail to map are skipped.
     */
    public synchronized HashMap<String, LocationShareMember> getAllLocationShareMembersHashMap()
    {
        HashMap<String, LocationShareMember> locationShareMemberHashMap = new HashMap<>();

        SQLiteDatabase db = queryDataSource.openDB();
        Cursor cursor = null;

        try
        {
            cursor = db.rawQuery(decodeString(385, '\0', 35).intern(), null);

            if(cursor.moveToFirst())
            {
                while(!cursor.isAfterLast())
                {
                    LocationShareMember locationShareMember = cursorToLocationShareMember(cursor);

                    if(locationShareMember != null)
                    {
                        locationShareMemberHashMap.put(locationShareMember.getLocalUserIdentity().getUserIdentity() +
                                locationShareMember.getRemoteUserIdentity().getUserIdentity() +
                                locationShareMember.getRole().ordinal(), locationShareMember);
                    }

                    cursor.moveToNext();
                }
            }
        }
        catch(Exception e)
        {
            LogUtil.printStackTrace(e);
        }
        finally
        {
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }

        return locationShareMemberHashMap;
    }

    /**
     * The insert's return value is not checked, and insert does not throw on failure. So the
     * broadcast below goes out even when no row was stored.
     */
    public synchronized void insertLocationSharePoint(LocationSharePoint locationSharePoint)
    {
        SQLiteDatabase db = queryDataSource.openDB();

        try
        {
            ContentValues values = new ContentValues();
            values.put(decodeString(420, '\u8f9b', 8).intern(), locationSharePoint.getGuid());
            values.put(decodeString(428, '\u1aac', 13).intern(), locationSharePoint.getTimeStamp());
            values.put(decodeString(441, '\0', 12).intern(), locationSharePoint.getLatitude());
            values.put(decodeString(453, '\u7ed2', 13).intern(), locationSharePoint.getLongitude());
            values.put(decodeString(466, '\u61dd', 19).intern(), locationSharePoint.getSequenceNumber());
            values.put(decodeString(485, '\0', 23).intern(), locationSharePoint.getHorizontalAccuracy());
            values.put(decodeString(508, '\0', 21).intern(), locationSharePoint.getVerticalAccuracy());
            values.put(decodeString(529, '\0', 14).intern(), locationSharePoint.getLocalUserIdentity().getUserName());
            values.put(decodeString(543, '\0', 21).intern(), locationSharePoint.getLocalUserIdentity().getDomain());
            values.put(decodeString(564, '\0', 25).intern(), locationSharePoint.getLocalUserIdentity().getUserIdentity());
            values.put(decodeString(589, '\ubdf7', 15).intern(), locationSharePoint.getRemoteUserIdentity().getUserName());
            values.put(decodeString(604, '\uf2dc', 22).intern(), locationSharePoint.getRemoteUserIdentity().getDomain());
            values.put(decodeString(626, '\u2561', 26).intern(), locationSharePoint.getRemoteUserIdentity().getUserIdentity());

            db.insert(decodeString(652, '\ub140', 20).intern(), null, values);

            // Listeners registered with LocalBroadcastManager in this process receive the point
            // itself as an extra, so they need not query the database again.
            Intent intent = new Intent(decodeString(672, '\u73a1', 49).intern());
            intent.putExtra(decodeString(721, '\u11ea', 26).intern(), locationSharePoint);

            LocalBroadcastManager.getInstance(CnxComBaseApp.getContext()).sendBroadcast(intent);
        }
        catch(Exception e)
        {
            LogUtil.printStackTrace(e);
        }
        finally
        {
            queryDataSource.closeDB();
        }
    }

    /**
     * Reads only the current row. Latitude, longitude and both accuracies are read back as floats
     * and the sequence number as an int. Any failure gives null.
     */
    protected synchronized LocationSharePoint cursorToLocationSharePoint(Cursor cursor)
    {
        LocationSharePoint locationSharePoint = null;

        try
        {
            locationSharePoint = new LocationSharePoint();
            locationSharePoint.setLocalUserIdentity(new UserIdentity(cursor.getString(cursor.getColumnIndex(decodeString(529, '\0', 14).intern())),
                    cursor.getString(cursor.getColumnIndex(decodeString(543, '\0', 21).intern()))));

            locationSharePoint.setRemoteUserIdentity(new UserIdentity(cursor.getString(cursor.getColumnIndex(decodeString(589, '\ubdf7', 15).intern())),
                    cursor.getString(cursor.getColumnIndex(decodeString(604, '\uf2dc', 22).intern()))));

            locationSharePoint.setGuid(cursor.getString(cursor.getColumnIndex(decodeString(420, '\u8f9b', 8).intern())));
            locationSharePoint.setTimeStamp(cursor.getLong(cursor.getColumnIndex(decodeString(428, '\u1aac', 13).intern())));
            locationSharePoint.setSequenceNumber(cursor.getInt(cursor.getColumnIndex(decodeString(466, '\u61dd', 19).intern())));
            locationSharePoint.setLatitude(cursor.getFloat(cursor.getColumnIndex(decodeString(441, '\0', 12).intern())));
            locationSharePoint.setLongitude(cursor.getFloat(cursor.getColumnIndex(decodeString(453, '\u7ed2', 13).intern())));
            locationSharePoint.setHorizontalAccuracy(cursor.getFloat(cursor.getColumnIndex(decodeString(485, '\0', 23).intern())));
            locationSharePoint.setVerticalAccuracy(cursor.getFloat(cursor.getColumnIndex(decodeString(508, '\0', 21).intern())));
        }
        catch(Exception e)
        {
            LogUtil.printStackTrace(e);
            return null;
        }

        return locationSharePoint;
    }

    /**
     * Purges old points first, so expired rows are never returned. deleteOldLocationSharePoints
     * opens and closes the database on its own before this method opens it again. The nested
     * synchronized call succeeds because Java monitors are reentrant for the same thread.
     */
    public synchronized ArrayList<LocationSharePoint> getAllLocationSharePoints(String localUserIdentity, String remoteUserIdentity)
    {
        deleteOldLocationSharePoints();

        SQLiteDatabase db = queryDataSource.openDB();
        ArrayList<LocationSharePoint> locationSharePoints = new ArrayList<>();
        Cursor cursor = null;

        try
        {
            // Rows are filtered by the escaped local and remote user identities, and the
            // single-character fragment closes the quoted remote value.
            cursor = db.rawQuery(decodeString(747, '\u5fa3', 73).intern() +
                            escapeSqlString(localUserIdentity) + decodeString(295, '\0', 6).intern() +
                            decodeString(626, '\u2561', 26).intern() +decodeString(301, '\u3076', 7).intern() +
                            escapeSqlString(remoteUserIdentity) + decodeString(820, '\ud903', 1).intern(), null);

            if(cursor.moveToFirst())
            {
                while(!cursor.isAfterLast())
                {
                    // A row that fails to map adds null, so callers must allow null elements.
                    locationSharePoints.add(cursorToLocationSharePoint(cursor));
                    cursor.moveToNext();
                }
            }
        }
        catch(Exception e)
        {
            LogUtil.printStackTrace(e);
        }
        finally
        {
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }

        return locationSharePoints;
    }

    /**
     * Unlike getAllLocationSharePoints, this does not purge old points first, so it can return a
     * point that the purge would have removed.
     */
    public synchronized LocationSharePoint getLatestLocationSharePoint(String localUserIdentity, String remoteUserIdentity)
    {
        SQLiteDatabase db = queryDataSource.openDB();

        LocationSharePoint locationSharePoint = null;
        Cursor cursor = null;

        try
        {
            // Uses the same filter as getAllLocationSharePoints, followed by further fragments
            // built around the timestamp column. Only the first row of the result is read.
            cursor = db.rawQuery(decodeString(747, '\u5fa3', 73).intern() + escapeSqlString(localUserIdentity) +
                            decodeString(295, '\0', 6).intern() +
                            decodeString(626, '\u2561', 26).intern() +decodeString(301, '\u3076', 7).intern() + escapeSqlString(remoteUserIdentity) +
                            decodeString(820, '\ud903', 1).intern() +
                            decodeString(821, '\u8419', 10).intern() + decodeString(428, '\u1aac', 13).intern() + decodeString(831, '\0', 5).intern() +
                            decodeString(836, '\u6bad', 11).intern(), null);

            if(cursor.moveToFirst())
            {
                if(!cursor.isAfterLast())
                {
                    locationSharePoint = cursorToLocationSharePoint(cursor);
                }
            }
        }
        catch(Exception e)
        {
            LogUtil.printStackTrace(e);
        }
        finally
        {
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }

        return locationSharePoint;
    }

    /**
     * Returns true when at least one point row was deleted, and false when none matched or the
     * delete failed.
     */
    public synchronized boolean deleteOldLocationSharePoints()
    {
        boolean ret = false;

        SQLiteDatabase db = queryDataSource.openDB();

        try
        {
            // The condition combines the constant 86400 with AppManager's server-adjusted current
            // time in seconds. Which rows count as old therefore follows the server clock rather
            // than the device clock.
            if(db.delete(decodeString(652, '\ub140', 20).intern(), decodeString(847, '\u1852', 19).intern() + "86400" + decodeString(866, '\0', 5).intern() +
                    AppManager.getCurrentTimeInSecondsAccordingToServer() + decodeString(871, '\0', 2).intern(), null) > 0)
            {
                ret = true;
            }
        }
        catch(Exception e)
        {
            LogUtil.printStackTrace(e);
        }
        finally
        {
            queryDataSource.closeDB();
        }

        return ret;
    }

    // Doubles single quotes so the value stays inside its SQL string literal.
    private static String escapeSqlString(String value)
    {
        return value == null ? null : value.replace("'", "''");
    }

    private static char[] decodeTable;
    private static long decodeKey;

    // Fills the character table used by decodeString.
    static void initDecodeTable()
    {
        decodeKey = 4304827934147832468L;
        char[] temp = new char[930];

        try
        {
            byte[] bytes = "".getBytes("ISO-8859-1");
            ByteBuffer.wrap(bytes).asCharBuffer().get(temp, 0, 930);

            decodeTable = temp;
            return;
        }
        catch(Throwable t)
        {
            // Rethrows the original throwable unchanged, checked exceptions included, as the
            // failure of class initialization.
            throw rethrow(t);
        }
    }

    // Decodes a string of the given length from the character table.
    private static String decodeString(int offset, char mask, int length)
    {
        try
        {
            char[] chars = new char[length];
            for(int i = 0; i < length; i++)
            {
                chars[i] = (char) (decodeTable[offset + i] ^ i * decodeKey ^ mask);
                continue;
            }

            return new String(chars);
        }
        catch(Throwable t)
        {
            throw rethrow(t);
        }
    }

    /**
     * Casting to the type parameter T lets any Throwable, checked or not, leave through a method
     * that declares only T. At each call site T is inferred as RuntimeException. The method never
     * returns normally; its return type only lets callers write "throw rethrow(t)" so the compiler
     * sees that the path ends.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
