/*
 * Stores and reads device records (user id, device id, fingerprint, identity key, display name,
 * verification level, removed flag) in an encrypted SQLite database reached through a
 * QueryDataSource. processDeviceInfo is the main entry. It looks up the stored record with
 * getDeviceInfo, then either carries the stored state onto the incoming record or grades a new
 * one, and writes through insertOrUpdateDeviceInfo. Each database method opens the database and
 * closes it, with any cursor, in a finally block, so calls do not share an open handle. All SQL
 * text, column keys and the content URI come from decodeString, which reads the static table the
 * static initializer fills first; the static counters are shared by every instance.
 */
package net.dalnevex.client.android.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import net.dalnevex.client.android.managers.AppManager;
import net.dalnevex.client.android.managers.CnxComCryptoManager;
import net.dalnevex.client.android.models.CnxComDeviceInfo;
import net.dalnevex.client.android.utils.LogUtil;
import net.sqlcipher.database.SQLiteDatabase;

import org.matrix.olm.OlmException;

public class CnxComDeviceInfoDatabaseController {
    // XOR key and encoded character table read by decodeString
    private static long stringKey = -5840590988689310254L;
    // Branch counters; the parity of each update selects between alternative paths
    private static int seedCounter = 1;
    private static int stateCounter;
    /**
     * Filled once by initStringTable and indexed by decodeString; the decodes below reach up to
     * offset 520, the last of its 521 chars.
     */
    private static char[] stringTable = null;
    /**
     * Parsed once at class load from the final 61 table chars, offsets 460 to 520.
     */
    public static final Uri CONTENT_URI;
    /**
     * Supplies the database and cursor open and close calls that each method pairs up.
     */
    QueryDataSource queryDataSource;
    Context context;

    static {
        try {
            // Must run before any decodeString call, since decoding reads stringTable; the URI
            // below is the first decode.
            initStringTable();
            CONTENT_URI = Uri.parse(decodeString(460, (char) 0, 61).intern());
            // Worked example: decodeString has just set stateCounter to 1 + 33 = 34 and
            // seedCounter to (34 + 97) % 128 = 3, so seed is 44 and stateCounter becomes 44.
            int seed = seedCounter + 41;
            stateCounter = seed % 128;
            int parity = seed % 2;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Keeps both references as given; nothing is opened until a method needs the database.
     */
    public CnxComDeviceInfoDatabaseController(Context context, QueryDataSource queryDataSource) {
        this.context = context;
        this.queryDataSource = queryDataSource;
    }

    /**
     * A null record is ignored. getDeviceInfo and insertOrUpdateDeviceInfo synchronize on this
     * same object, so the lookup and the write run under one reentrant lock without blocking each
     * other.
     */
    public synchronized void processDeviceInfo(CnxComDeviceInfo deviceInfo) {
        if (deviceInfo != null) {
            CnxComDeviceInfo storedInfo = getDeviceInfo(deviceInfo.getDeviceId());
            // The char comparison holds exactly when a stored record was found.
            if ((storedInfo != null ? (char) 3 : (char) 0) == 3) {
                boolean hasFingerprint = false;
                try {
                    // A known device keeps the verification level and removed flag already stored,
                    // whatever the incoming record carries.
                    deviceInfo.setVerification(storedInfo.getVerification());
                    deviceInfo.setRemoved(storedInfo.isRemoved());
                    if (!TextUtils.isEmpty(deviceInfo.getFingerprint())) {
                        hasFingerprint = true;
                    }
                    if (hasFingerprint) {
                        int seed = seedCounter + 57;
                        stateCounter = seed % 128;
                        int parity = seed % 2;
                        // Selects 'B' only when the new fingerprint differs from the stored one;
                        // an unchanged or empty new fingerprint leaves the database untouched for
                        // a known device.
                        if ((!(!deviceInfo.getFingerprint().equals(storedInfo.getFingerprint())) ? '&' : 'B') == 'B') {
                            int verificationSeed = seedCounter + 67;
                            stateCounter = verificationSeed % 128;
                            // Both arms set level 3, so the counter parity does not change the
                            // outcome.
                            if ((verificationSeed % 2 != 0 ? ':' : '\\') != '\\') {
                                deviceInfo.setVerification(3);
                            } else {
                                deviceInfo.setVerification(3);
                            }
                            insertOrUpdateDeviceInfo(deviceInfo);
                        }
                    }
                } catch (Exception e) {
                    throw e;
                }
            } else {
                // A device not yet stored starts at level 0, which stays unless its user id is the
                // current customer's.
                deviceInfo.setVerification(0);
                if (deviceInfo.getUserId().equals(AppManager.getCustomerId())) {
                    // The text handed to the signature check is built from the customer GUID, the
                    // device id and the super salt between decoded pieces, in this order.
                    String verificationPayload = decodeString(0, (char) 58362, 14).intern() + AppManager.getCustomerGUID() + decodeString(14, (char) 5790, 1).intern() + decodeString(15, (char) 1623, 8).intern() + decodeString(23, (char) 0, 1).intern() + deviceInfo.getDeviceId() + decodeString(14, (char) 5790, 1).intern() + decodeString(24, (char) 14773, 9).intern() + decodeString(23, (char) 0, 1).intern() + AppManager.getSuperSalt() + decodeString(33, (char) 29902, 1).intern();
                    // With no customer fingerprint there is nothing to check against, so the
                    // device gets level 2.
                    if (TextUtils.isEmpty(deviceInfo.getCustomerFingerprint())) {
                        int seed = stateCounter + 87;
                        seedCounter = seed % 128;
                        int parity = seed % 2;
                        deviceInfo.setVerification(2);
                    } else {
                        try {
                            // Level 1 only when the check returns normally; an OlmException from
                            // it is logged and gives level 2.
                            CnxComCryptoManager.getInstance().getCurrentOlmDevice().verifySignature(deviceInfo.getFingerprint(), verificationPayload, deviceInfo.getCustomerFingerprint());
                            deviceInfo.setVerification(1);
                        } catch (OlmException e2) {
                            LogUtil.printStackTrace(e2);
                            deviceInfo.setVerification(2);
                        }
                    }
                }
                // New devices are written whatever level they got, so each device seen here for
                // the first time gets a stored row.
                insertOrUpdateDeviceInfo(deviceInfo);
            }
        }
    }

    /**
     * Errors are logged and not rethrown, and the method returns nothing either way; the database
     * is closed in every case.
     */
    public synchronized void insertOrUpdateDeviceInfo(CnxComDeviceInfo deviceInfo) {
        SQLiteDatabase database = this.queryDataSource.openDB();
        try {
            // Each put stores one field under a column key decoded from the table; the
            // verification level is boxed as an Integer.
            ContentValues values = new ContentValues();
            values.put(decodeString(34, (char) 50754, 17).intern(), deviceInfo.getUserId());
            values.put(decodeString(51, (char) 60794, 19).intern(), deviceInfo.getDeviceId());
            values.put(decodeString(70, (char) 3391, 21).intern(), deviceInfo.getFingerprint());
            values.put(decodeString(91, (char) 8176, 22).intern(), deviceInfo.getIdentityKey());
            values.put(decodeString(113, (char) 0, 22).intern(), deviceInfo.getDisplayName());
            values.put(decodeString(135, (char) 0, 22).intern(), Integer.valueOf(deviceInfo.getVerification()));
            // Insert fails for an existing row, which is then updated instead. The where text is read without its
            // last char, the quote that opened the id, so the id goes as a parameter (as in this file's other queries)
            if (database.insert(decodeString(157, (char) 0, 18).intern(), null, values) == -1) {
                database.update(decodeString(157, (char) 0, 18).intern(), values, decodeString(175, (char) 0, 25).intern() + "?", new String[]{deviceInfo.getDeviceId()});
            }
            int seed = stateCounter + 123;
            seedCounter = seed % 128;
            int parity = seed % 2;
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            this.queryDataSource.closeDB();
            int seed = seedCounter + 5;
            stateCounter = seed % 128;
            int parity = seed % 2;
        }
    }

    /**
     * Passes the record's own id and level on to the two-argument overload.
     */
    public synchronized void updateDeviceInfoVerification(CnxComDeviceInfo deviceInfo) {
        int seed = stateCounter + 71;
        seedCounter = seed % 128;
        int parity = seed % 2;
        char isNull = 0;
        if ((parity == 0 ? (char) 14 : (char) 5) == 5) {
            // A null record returns here before any database work.
            if ((deviceInfo != null ? (char) 15 : 7) == 7) {
                int returnSeed = stateCounter + 61;
                seedCounter = returnSeed % 128;
                int returnParity = returnSeed % 2;
                return;
            }
        } else {
            try {
                ((CnxComDeviceInfoDatabaseController) null).hashCode();
                if (deviceInfo == null) {
                    isNull = 1;
                }
                if (isNull != 0) {
                    int returnSeed = stateCounter + 61;
                    seedCounter = returnSeed % 128;
                    int returnParity = returnSeed % 2;
                    return;
                }
            } catch (Throwable t) {
                throw t;
            }
        }
        try {
            String deviceId = deviceInfo.getDeviceId();
            try {
                // Calling the synchronized overload from inside this synchronized method works
                // because the monitor is reentrant.
                updateDeviceInfoVerification(deviceId, deviceInfo.getVerification());
                int doneSeed = stateCounter + 1;
                seedCounter = doneSeed % 128;
                int doneParity = doneSeed % 2;
                int finalSeed = stateCounter + 61;
                seedCounter = finalSeed % 128;
                int finalParity = finalSeed % 2;
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e2) {
            throw e2;
        }
    }

    /**
     * Only the verification column changes; an id with no row updates nothing and raises no error.
     */
    public synchronized void updateDeviceInfoVerification(String deviceId, int verification) {
        SQLiteDatabase database = this.queryDataSource.openDB();
        try {
            ContentValues values = new ContentValues();
            // Same column key as insertOrUpdateDeviceInfo and cursorToDeviceInfo (offset 135, 22
            // chars), which keeps the three in step.
            values.put(decodeString(135, (char) 0, 22).intern(), Integer.valueOf(verification));
            database.update(decodeString(157, (char) 0, 18).intern(), values, decodeString(175, (char) 0, 25).intern() + "?", new String[]{deviceId});
            int seed = stateCounter + 59;
            seedCounter = seed % 128;
            int parity = seed % 2;
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            this.queryDataSource.closeDB();
        }
    }

    /**
     * ContentValues stores the Boolean as 1 or 0, matching the test for exactly 1 in
     * cursorToDeviceInfo.
     */
    public synchronized void updateDeviceInfoRemoved(String deviceId, boolean removed) {
        SQLiteDatabase database = this.queryDataSource.openDB();
        try {
            ContentValues values = new ContentValues();
            values.put(decodeString(202, (char) 0, 17).intern(), Boolean.valueOf(removed));
            database.update(decodeString(157, (char) 0, 18).intern(), values, decodeString(175, (char) 0, 25).intern() + "?", new String[]{deviceId});
            int seed = stateCounter + 69;
            seedCounter = seed % 128;
            int parity = seed % 2;
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            this.queryDataSource.closeDB();
        }
    }

    /**
     * Maps the row the cursor is on, so callers position it first. Any exception, such as a failed
     * column read, is logged and yields null instead of a record.
     */
    protected synchronized CnxComDeviceInfo cursorToDeviceInfo(Cursor cursor) {
        boolean removed;
        try {
            CnxComDeviceInfo deviceInfo = new CnxComDeviceInfo();
            deviceInfo.setUserId(cursor.getString(cursor.getColumnIndex(decodeString(34, (char) 50754, 17).intern())));
            deviceInfo.setDeviceId(cursor.getString(cursor.getColumnIndex(decodeString(51, (char) 60794, 19).intern())));
            deviceInfo.setFingerprint(cursor.getString(cursor.getColumnIndex(decodeString(70, (char) 3391, 21).intern())));
            deviceInfo.setIdentityKey(cursor.getString(cursor.getColumnIndex(decodeString(91, (char) 8176, 22).intern())));
            deviceInfo.setDisplayName(cursor.getString(cursor.getColumnIndex(decodeString(113, (char) 0, 22).intern())));
            deviceInfo.setVerification(cursor.getInt(cursor.getColumnIndex(decodeString(135, (char) 0, 22).intern())));
            // Only a stored value of exactly 1 reads as removed; 0 or any other number reads as
            // false.
            if (cursor.getInt(cursor.getColumnIndex(decodeString(202, (char) 0, 17).intern())) == 1) {
                int seed = stateCounter + 3;
                seedCounter = seed % 128;
                // Both arms set true; the parity only advances the counters.
                if ((seed % 2 != 0 ? 'N' : 'D') == 'N') {
                    removed = true;
                } else {
                    removed = true;
                }
            } else {
                int seed = stateCounter + 79;
                seedCounter = seed % 128;
                int parity = seed % 2;
                removed = false;
            }
            deviceInfo.setRemoved(removed);
            return deviceInfo;
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
            return null;
        }
    }

    /**
     * Returns true when at least one row with this id was deleted, false when none matched or the
     * delete threw.
     */
    public synchronized boolean deleteDeviceInfo(String deviceId) {
        SQLiteDatabase database = this.queryDataSource.openDB();
        try {
            boolean delete = database.delete(decodeString(157, (char) 0, 18).intern(), decodeString(175, (char) 0, 25).intern() + "?", new String[]{deviceId}) > 0;
            if (delete) {
                int seed = stateCounter + 15;
                seedCounter = seed % 128;
                int parity = seed % 2;
                int nextSeed = stateCounter + 91;
                seedCounter = nextSeed % 128;
                int nextParity = nextSeed % 2;
            }
            return delete;
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
            return false;
        } finally {
            this.queryDataSource.closeDB();
        }
    }

    /**
     * Deletes every row matching queryValue under a where clause decoded from offset 219, a
     * different one from the id clause, and reports true when any row went.
     */
    public synchronized boolean deleteAllDeviceInfos(String queryValue) {
        int outcome;
        SQLiteDatabase database = this.queryDataSource.openDB();
        try {
            // The codes 27 and 23 only carry the delete result to the test below; 27 means rows
            // were removed.
            if (database.delete(decodeString(157, (char) 0, 18).intern(), decodeString(219, (char) 8499, 23).intern() + "?", new String[]{queryValue}) > 0) {
                outcome = 27;
            } else {
                outcome = 23;
            }
            boolean deleted = false;
            if (outcome != 23) {
                int seed = stateCounter + 3;
                seedCounter = seed % 128;
                int parity = seed % 2;
                deleted = true;
            }
            return deleted;
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            this.queryDataSource.closeDB();
        }
        // Reached only after an exception was caught and logged, so the result here is false.
        int seed = stateCounter + 33;
        seedCounter = seed % 128;
        if ((seed % 2 == 0 ? 5 : 30) != 30) {
            int length = ((Object[]) null).length;
        }
        return false;
    }

    /**
     * A null or empty id returns null without opening the database, since TextUtils.isEmpty covers
     * both.
     */
    public synchronized CnxComDeviceInfo getDeviceInfo(String deviceId) {
        int outcome;
        if (TextUtils.isEmpty(deviceId)) {
            outcome = 69;
        } else {
            outcome = 9;
        }
        CnxComDeviceInfo deviceInfo = null;
        // Code 69 marks an empty id.
        if (outcome != 9) {
            return null;
        }
        SQLiteDatabase database = this.queryDataSource.openDB();
        Cursor cursor = null;
        try {
            // The query text without its last char, the quote that opened the id: the id goes as a parameter
            String query = decodeString(243, (char) 17509, 64).intern() + "?";
            cursor = database.rawQuery(query, new String[]{deviceId});
            cursor.moveToFirst();
            // Guards against an empty result; when several rows match, only the first is mapped.
            if (!cursor.isAfterLast() && cursor.getCount() > 0) {
                int seed = seedCounter + 21;
                stateCounter = seed % 128;
                int parity = seed % 2;
                deviceInfo = cursorToDeviceInfo(cursor);
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            // Runs in every case; if the query threw, deviceInfo is still null and is returned as
            // such.
            this.queryDataSource.closeCursor(cursor);
            this.queryDataSource.closeDB();
        }
        int seed = seedCounter + 73;
        stateCounter = seed % 128;
        int parity = seed % 2;
        return deviceInfo;
    }

    /**
     * Collects every matching row in cursor order; an empty list, not null, comes back when
     * nothing matches or the query fails.
     */
    public synchronized ArrayList<CnxComDeviceInfo> getAllDeviceInfos(String queryValue) {
        SQLiteDatabase database = this.queryDataSource.openDB();
        ArrayList<CnxComDeviceInfo> arrayList = new ArrayList<>();
        Cursor cursor = null;
        try {
            String query = decodeString(308, (char) 0, 62).intern() + "?";
            cursor = database.rawQuery(query, new String[]{queryValue});
            // moveToFirst is false for an empty result, which skips the loop.
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    int seed = seedCounter + 3;
                    stateCounter = seed % 128;
                    if ((seed % 2 != 0 ? ',' : 'H') == ',') {
                        arrayList.add(cursorToDeviceInfo(cursor));
                        cursor.moveToNext();
                        ((CnxComDeviceInfoDatabaseController) null).hashCode();
                    } else {
                        arrayList.add(cursorToDeviceInfo(cursor));
                        cursor.moveToNext();
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            this.queryDataSource.closeCursor(cursor);
            this.queryDataSource.closeDB();
        }
        int seed = stateCounter + 83;
        seedCounter = seed % 128;
        int parity = seed % 2;
        return arrayList;
    }

    /**
     * Reports whether any row matches queryValue; a null or empty value returns false without
     * opening the database.
     */
    private synchronized boolean isDeviceInfoExistsInDB(String queryValue) {
        boolean exists = false;
        // The '\f' arm is taken only for an empty value.
        if ((TextUtils.isEmpty(queryValue) ? '\f' : 31) != 31) {
            int seed = seedCounter + 39;
            stateCounter = seed % 128;
            int parity = seed % 2;
            int returnSeed = stateCounter + 73;
            seedCounter = returnSeed % 128;
            int returnParity = returnSeed % 2;
            return false;
        }
        SQLiteDatabase database = this.queryDataSource.openDB();
        Cursor cursor = null;
        try {
            String query = decodeString(371, (char) 24636, 82).intern() + "?";
            // Logs the query text before running it; the value is bound as a parameter below and
            // is not part of the logged text.
            LogUtil.logD(decodeString(454, (char) 0, 6).intern(), query);
            cursor = database.rawQuery(query, new String[]{queryValue});
            cursor.moveToFirst();
            // Any row count above zero means present; an exception falls through to the false
            // below.
            if (cursor.getCount() > 0) {
                exists = true;
            }
            return exists;
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            this.queryDataSource.closeCursor(cursor);
            this.queryDataSource.closeDB();
        }
        int seed = seedCounter + 17;
        stateCounter = seed % 128;
        int parity = seed % 2;
        return false;
    }

    // Decodes length chars of the string table from offset, XORed with the key, the position and mask
    private static String decodeString(int offset, char mask, int length) {
        int seed = seedCounter + 33;
        stateCounter = seed % 128;
        if (seed % 2 != 0) {
        }
        char[] chars = new char[length];
        // Runs exactly length times; offset plus length must stay within 521 or the table read
        // throws.
        for (int index = 0; (index < length ? 'J' : '`') == 'J'; index++) {
            int loopSeed = stateCounter + 97;
            seedCounter = loopSeed % 128;
            int loopParity = loopSeed % 2;
            try {
                chars[index] = (char) (mask ^ (stringTable[offset + index] ^ (((long) index) * stringKey)));
            } catch (Exception e) {
                throw e;
            }
        }
        return new String(chars);
    }

    /**
     * Reads 521 chars from the literal's ISO-8859-1 bytes through a big-endian char view, so each
     * table char is built from two bytes.
     */
    static void initStringTable() {
        try {
            stringKey = -5840590988689310254L;
            char[] chars = new char[521];
            try {
                ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 521);
                stringTable = chars;
            } catch (UnsupportedEncodingException e) {
                // An unsupported charset is rethrown unchecked, which fails class loading through
                // the static initializer.
                throw new RuntimeException(e);
            }
        } catch (Throwable t) {
            throw t;
        }
    }
}
