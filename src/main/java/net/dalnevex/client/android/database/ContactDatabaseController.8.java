package net.dalnevex.client.android.database;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import java.util.ArrayList;

import me.xuender.unidecode.Unidecode;
import net.dalnevex.client.android.models.ContactInfo;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.PreferenceUtil;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteStatement;

public class ContactDatabaseController {

    // Branch counters: oddCounter stays odd and evenCounter stays even, so the
    // alternative branches guarded by their parity are never taken.
    private static int oddCounter = 1;
    private static long stringKey;
    private static char[] encodedChars;
    private static int evenCounter;

    QueryDataSource queryDataSource;

    Context context;

    /**
     * Deletes the rows that repeat the contact id of the row before them in the query result.
     */
    public boolean removeContactsWithSameContactIds() {
        int counter = oddCounter + 63;
        evenCounter = counter % 128;
        boolean result = false;

        final String TAG = decodeString(0, '\0', 25).intern();
        String alreadyDeletedDuplicates = decodeString(7090, '\0', 30).intern();

        final boolean alreadyDeleted = PreferenceUtil.getBooleanFromPreference(alreadyDeletedDuplicates, context, false);

        if (!alreadyDeleted) {
            SQLiteDatabase sqLiteDatabase = queryDataSource.openDB();

            String query = decodeString(7166, '\u2aed', 68).intern();

            LogUtil.logD(TAG, decodeString(7120, '\u1f67', 46).intern());
            Cursor cursor = null;
            try {
                cursor = sqLiteDatabase.rawQuery(query, null);
                LogUtil.logD(TAG, decodeString(7234, '\0', 78).intern() + cursor.getCount());
                cursor.moveToFirst();

                int prevContactId = -1;
                String prevContactName = null;
                while (!cursor.isAfterLast()) {
                    int contactIdInDb = cursor.getInt(cursor.getColumnIndex(decodeString(3492, '\ub2a2', 4).intern()));
                    String contactNameInDb = cursor.getString(cursor.getColumnIndex(decodeString(3707, '\u5dda', 6).intern()));

                    boolean initialData = TextUtils.isEmpty(prevContactName) || prevContactId == -1;

                    if (!initialData) {
                        int compareCounter = evenCounter + 81;
                        oddCounter = compareCounter % 128;
                        if (contactIdInDb == prevContactId) {
                            LogUtil.logD(TAG, decodeString(7312, '\u3ad2', 65).intern() + contactIdInDb
                                    + decodeString(7377, '\u7b7f', 12).intern() + contactNameInDb);
                            int rowDeleted = sqLiteDatabase.delete(decodeString(438, '\uc46c', 11).intern(),
                                    decodeString(3246, '\0', 7).intern() + contactIdInDb + decodeString(1905, '\0', 5).intern()
                                    + decodeString(3707, '\u5dda', 6).intern() + decodeString(3610, '\0', 7).intern()
                                    + contactNameInDb + decodeString(3417, '\uaa33', 1).intern(), null);

                            LogUtil.logD(TAG, decodeString(7389, '\u9816', 75).intern() + rowDeleted);
                        }
                    }

                    cursor.moveToNext();
                    int nextCounter = evenCounter + 109;
                    oddCounter = nextCounter % 128;

                    prevContactId = contactIdInDb;
                    prevContactName = contactNameInDb;
                }

                PreferenceUtil.putBooleanInPreference(alreadyDeletedDuplicates, true, context);
                result = true;
                LogUtil.logD(TAG, decodeString(7464, '\0', 49).intern());
            } catch (Exception e) {
                LogUtil.printStackTrace(e);
            } finally {
                queryDataSource.closeCursor(cursor);
                queryDataSource.closeDB();
            }

        }
        return result;
    }

    public ArrayList<ContactInfo> getAllContactsNamesWithIds() {
        SQLiteDatabase sqLiteDatabase = queryDataSource.openDB();

        ArrayList<ContactInfo> contactNamesWithIds = new ArrayList<>();

        final String TAG = decodeString(0, '\0', 25).intern();

        String query = decodeString(7553, '\0', 36).intern();
        LogUtil.logD(TAG, decodeString(7513, '\u840b', 40).intern());
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.rawQuery(query, null);

            LogUtil.logD(TAG, decodeString(7589, '\u5982', 72).intern() + cursor.getCount());
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                ContactInfo contactInfo = new ContactInfo();
                contactInfo.setId(cursor.getInt(cursor.getColumnIndex(decodeString(3492, '\ub2a2', 4).intern())));
                contactInfo.setName(cursor.getString(cursor.getColumnIndex(decodeString(3707, '\u5dda', 6).intern())));
                contactNamesWithIds.add(contactInfo);

                cursor.moveToNext();
            }

            LogUtil.logD(TAG, decodeString(7661, '\u6cb9', 43).intern());

            int loadedCounter = oddCounter + 91;
            evenCounter = loadedCounter % 128;
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }

        int counter = oddCounter + 73;
        evenCounter = counter % 128;
        return contactNamesWithIds;
    }

    public boolean normalizeContactNames() {
        boolean result = false;

        final String alreadyNormalized = decodeString(7704, '\0', 24).intern();

        final boolean namesAlreadyNormalized = PreferenceUtil.getBooleanFromPreference(alreadyNormalized, context, false);

        if (!namesAlreadyNormalized) {
            LogUtil.logD(getClass().getSimpleName(), decodeString(7728, '\ua759', 35).intern());
            SQLiteDatabase sqLiteDatabase = queryDataSource.openDB();
            SQLiteStatement sqLiteStatement = null;
            try {
                ArrayList<ContactInfo> contactInfos = getAllContactsNamesWithIds();

                if (contactInfos != null && contactInfos.size() > 0) {
                    int listCounter = oddCounter + 91;
                    evenCounter = listCounter % 128;

                    final int numOfRetries = 10;
                    int i;
                    for (i = 0; i < numOfRetries; i++) {
                        try {
                            sqLiteDatabase.beginTransaction();
                            break;
                        } catch (Exception e) {
                            LogUtil.printStackTrace(e);
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e1) {
                                LogUtil.printStackTrace(e1);
                            }
                        }
                    }

                    if (i == numOfRetries) {
                        // The transaction could not be started; the names stay as they are
                        int retryCounter = oddCounter + 41;
                        evenCounter = retryCounter % 128;
                        if (retryCounter % 2 != 0) {
                            result = true;
                        }
                        return result;
                    }

                    String updateContactNameSQL = decodeString(7763, '\u42a8', 62).intern();
                    sqLiteStatement =
                            sqLiteDatabase.compileStatement(updateContactNameSQL);

                    for (ContactInfo contactInfo : contactInfos) {
                        int rowCounter = oddCounter + 119;
                        evenCounter = rowCounter % 128;
                        sqLiteStatement.clearBindings();
                        if (TextUtils.isEmpty(contactInfo.getName())) {
                            sqLiteStatement.bindNull(1);
                            int nullCounter = oddCounter + 71;
                            evenCounter = nullCounter % 128;
                        } else {
                            String normalizedName = normalize(contactInfo.getName());
                            sqLiteStatement.bindString(1, normalizedName);
                        }
                        sqLiteStatement.bindLong(2, contactInfo.getId());
                        sqLiteStatement.executeUpdateDelete();
                    }

                    sqLiteDatabase.setTransactionSuccessful();
                    int doneCounter = oddCounter + 113;
                    evenCounter = doneCounter % 128;
                }

                PreferenceUtil.putBooleanInPreference(alreadyNormalized, true, context);
                result = true;
                LogUtil.logD(getClass().getSimpleName(), decodeString(7825, '\ud61d', 50).intern());
            } catch (Exception e) {
                LogUtil.printStackTrace(e);
            } finally {
                try {
                    sqLiteDatabase.endTransaction();
                } catch (Exception e) {
                    LogUtil.printStackTrace(e);
                }

                if (sqLiteStatement != null) {
                    int closeCounter = evenCounter + 67;
                    oddCounter = closeCounter % 128;
                    sqLiteStatement.close();
                    if (closeCounter % 2 == 0) {
                        ((ContactDatabaseController) null).superHashCode();
                    }
                }

                queryDataSource.closeDB();
            }
            LogUtil.logD(getClass().getSimpleName(), decodeString(7875, '\u4f9f', 36).intern());
        }

        return result;
    }

    private String normalize(String contactName) {
        int counter = oddCounter + 117;
        evenCounter = counter % 128;
        String normalizedName = Unidecode.decode(contactName.toLowerCase());
        if (counter % 2 != 0) {
            ((ContactDatabaseController) null).superHashCode();
        }
        return normalizedName;
    }

    // Decodes a string of the given length from the encoded character table
    private static String decodeString(int offset, char mask, int length) {
        int counter = evenCounter + 103;
        oddCounter = counter % 128;
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            int step = evenCounter + 49;
            oddCounter = step % 128;
            if (step % 2 != 0) {
                chars[index] = (char) (encodedChars[offset + index] ^ index * stringKey ^ mask);
                index++;
                continue;
            }
            chars[index] = (char) ((encodedChars[offset >>> index] - (index & stringKey)) % mask);
            index += 76;
        }
        return new String(chars);
    }

}
