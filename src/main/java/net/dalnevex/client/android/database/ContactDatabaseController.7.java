package net.dalnevex.client.android.database;

import android.content.Context;
import android.database.Cursor;
import java.util.HashMap;
import net.dalnevex.client.android.models.ContactInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.PhoneUtil;
import net.sqlcipher.database.SQLiteDatabase;

public class ContactDatabaseController {
    // rolling counters that the query methods keep updating; one of them picks a cursorToContact flag
    private static int cipherStateA = 1;
    private static char[] charTable;
    private static int cipherStateB;

    /*
    This class contains the database queries associated with the contacts table
    */

    // dependencies
    Context context;
    QueryDataSource queryDataSource;

    public ContactInfo getContactInfo(UserIdentity userIdentity, boolean includeInnerObjects) {
        ContactInfo contactInfo = null;
        SQLiteDatabase db = this.queryDataSource.openDB();
        LogUtil.logD(decryptString(0, '\0', 25).intern(), decryptString(6133, '\u6e13', 28).intern());
        Cursor cursor = null;
        try {
            String query = (new StringBuilder(decryptString(6161, '\ub8f0', 25).intern())).append(decryptString(5438, '\0', 113).intern()).toString();
            if (includeInnerObjects)
                query = (new StringBuilder(query)).append(decryptString(6186, '\u4e6f', 94).intern()).toString();
            query = (new StringBuilder(query)).append(decryptString(5992, '\0', 23).intern()).append(PhoneUtil.getFilteredNumber(userIdentity.getUserName(), context)).append(decryptString(4870, '\0', 5).intern()).append(decryptString(6015, '\u826c', 17).intern()).append(decryptString(3610, '\0', 7).intern()).append(userIdentity.getUserIdentity()).append(decryptString(3417, '\uaa33', 1).intern()).append(decryptString(5027, '\ua027', 10).intern()).append(decryptString(5037, '\u35c9', 23).intern()).append(decryptString(5060, '\0', 4).intern()).toString();
            cursor = db.rawQuery(query, null);
            LogUtil.logD(decryptString(0, '\0', 25).intern(), (new StringBuilder(decryptString(6280, '\u3c21', 49).intern())).append(cursor.getCount()).toString());
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                cipherStateA = (cipherStateB + 101) % 128;
                ContactInfo contactInfo1 = cursorToContact(cursor, true, true, true, includeInnerObjects, includeInnerObjects, true);
                contactInfo = contactInfo1;
            }
            cipherStateB = (cipherStateA + 13) % 128;
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }
        LogUtil.logD(decryptString(0, '\0', 25).intern(), decryptString(6329, '\0', 30).intern());
        return contactInfo;
    }

    public ContactInfo getContactInfo(int contactId) {
        int state = cipherStateB + 89;
        cipherStateA = state % 128;
        boolean flag;
        if (!(state % 2 == 0))
            flag = true;
        else
            flag = false;
        if (flag)
            return getContactInfo(contactId, false);
        else
            return getContactInfo(contactId, false);
    }

    public ContactInfo getContactInfo(int contactId, boolean includeInnerObjects) {
        ContactInfo contactInfo = null;
        SQLiteDatabase db = this.queryDataSource.openDB();
        LogUtil.logD(decryptString(0, '\0', 25).intern(), decryptString(6133, '\u6e13', 28).intern());
        Cursor cursor = null;
        try {
            String query = (new StringBuilder(decryptString(6161, '\ub8f0', 25).intern())).append(decryptString(5438, '\0', 113).intern()).toString();
            if (includeInnerObjects) {
                query = (new StringBuilder(query)).append(decryptString(6186, '\u4e6f', 94).intern()).toString();
                cipherStateB = (cipherStateA + 111) % 128;
            }
            query = (new StringBuilder(query)).append(decryptString(6359, '\0', 14).intern()).append(contactId).append(decryptString(5027, '\ua027', 10).intern()).append(decryptString(5037, '\u35c9', 23).intern()).append(decryptString(5060, '\0', 4).intern()).toString();
            cursor = db.rawQuery(query, null);
            LogUtil.logD(decryptString(0, '\0', 25).intern(), (new StringBuilder(decryptString(6280, '\u3c21', 49).intern())).append(cursor.getCount()).toString());
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                cipherStateB = (cipherStateA + 27) % 128;
                ContactInfo contactInfo1 = cursorToContact(cursor, true, true, true, includeInnerObjects, includeInnerObjects, true);
                contactInfo = contactInfo1;
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }
        LogUtil.logD(decryptString(0, '\0', 25).intern(), decryptString(6329, '\0', 30).intern());
        return contactInfo;
    }

    public ContactInfo getContactInfoWithoutInnerObjects(int contactId) {
        ContactInfo contactInfo = null;
        SQLiteDatabase db = queryDataSource.openDB();
        LogUtil.logD(decryptString(0, '\0', 25).intern(), decryptString(6373, '\0', 47).intern());
        Cursor cursor = null;
        try {
            String query = (new StringBuilder(decryptString(6161, '\ub8f0', 25).intern())).append(decryptString(6359, '\0', 14).intern()).append(contactId).append(decryptString(5027, '\ua027', 10).intern()).append(decryptString(5037, '\u35c9', 23).intern()).append(decryptString(5060, '\0', 4).intern()).toString();
            cursor = db.rawQuery(query, null);
            LogUtil.logD(decryptString(0, '\0', 25).intern(), (new StringBuilder(decryptString(6420, '\u84f9', 68).intern())).append(cursor.getCount()).toString());
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                int state = cipherStateB + 75;
                cipherStateA = state % 128;
                contactInfo = cursorToContact(cursor, false, false, state % 2 == 0, false, false, true);
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }
        LogUtil.logD(decryptString(0, '\0', 25).intern(), decryptString(6329, '\0', 30).intern());
        cipherStateB = (cipherStateA + 69) % 128;
        return contactInfo;
    }

    public HashMap<Integer, Integer> getServerKnownContactsIds() {
        SQLiteDatabase db = queryDataSource.openDB();
        HashMap<Integer, Integer> data = new HashMap<>();
        String statusQuery = (new StringBuilder()).append(decryptString(5200, '\0', 60).intern()).toString();
        LogUtil.logD(decryptString(0, '\0', 25).intern(), decryptString(6488, '\u836d', 39).intern());
        Cursor cursor = null;
        try {
            String query = (new StringBuilder(decryptString(6527, '\0', 77).intern())).append(decryptString(5438, '\0', 113).intern()).toString();
            query = (new StringBuilder(query)).append(statusQuery).append(decryptString(5551, '\0', 10).intern()).append(decryptString(3492, '\ub2a2', 4).intern()).toString();
            cursor = db.rawQuery(query, null);
            LogUtil.logD(decryptString(0, '\0', 25).intern(), (new StringBuilder(decryptString(6604, '\uf806', 71).intern())).append(cursor.getCount()).toString());
            cursor.moveToFirst();
            cipherStateB = (cipherStateA + 55) % 128;
            for (; !cursor.isAfterLast(); cursor.moveToNext()) {
                cipherStateB = (cipherStateA + 49) % 128;
                Integer contactId = Integer.valueOf(cursor.getInt(cursor.getColumnIndex(decryptString(3492, '\ub2a2', 4).intern())));
                data.put(contactId, contactId);
            }

            LogUtil.logD(decryptString(0, '\0', 25).intern(), decryptString(6675, '\0', 42).intern());
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }
        return data;
    }

    public HashMap<Integer, Integer> getAllContactsIds() {
        SQLiteDatabase db = queryDataSource.openDB();
        HashMap<Integer, Integer> data = new HashMap<>();
        LogUtil.logD(decryptString(0, '\0', 25).intern(), decryptString(6717, '\u0db2', 31).intern());
        Cursor cursor = null;
        try {
            String query = (new StringBuilder(decryptString(6748, '\0', 62).intern())).append(ContactInfo.TypeRaw.ADDRESS_BOOK.ordinal()).append(decryptString(6810, '\0', 1).intern()).toString();
            cursor = db.rawQuery(query, null);
            LogUtil.logD(decryptString(0, '\0', 25).intern(), (new StringBuilder(decryptString(6811, '\ua45c', 63).intern())).append(cursor.getCount()).toString());
            cursor.moveToFirst();
            for (; !cursor.isAfterLast(); cursor.moveToNext()) {
                cipherStateB = (cipherStateA + 7) % 128;
                Integer contactId = Integer.valueOf(cursor.getInt(cursor.getColumnIndex(decryptString(3492, '\ub2a2', 4).intern())));
                data.put(contactId, contactId);
            }

            LogUtil.logD(decryptString(0, '\0', 25).intern(), decryptString(6874, '\u8710', 34).intern());
            cipherStateA = (cipherStateB + 49) % 128;
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }
        return data;
    }

    public HashMap<Integer, ContactInfo> getContactsHashMap(int startId, int endId) {
        SQLiteDatabase db = queryDataSource.openDB();
        HashMap<Integer, ContactInfo> data = new HashMap<>();
        LogUtil.logD(decryptString(0, '\0', 25).intern(), decryptString(6908, '\0', 32).intern());
        Cursor cursor = null;
        try {
            String query = (new StringBuilder(decryptString(6940, '\0', 44).intern())).append(startId).append(decryptString(252, '\u9f20', 6).intern()).append(decryptString(3492, '\ub2a2', 4).intern()).append(decryptString(263, '\u18af', 5).intern()).append(endId).append(decryptString(6984, '\u0cc1', 7).intern()).append(decryptString(3816, '\0', 10).intern()).append(decryptString(1919, '\u48c0', 3).intern()).append(ContactInfo.TypeRaw.ADDRESS_BOOK.ordinal()).append(decryptString(459, '\0', 2).intern()).toString();
            cursor = db.rawQuery(query, null);
            LogUtil.logD(decryptString(0, '\0', 25).intern(), (new StringBuilder(decryptString(6991, '\ufe3f', 64).intern())).append(cursor.getCount()).toString());
            cursor.moveToFirst();
            for (; !cursor.isAfterLast(); cursor.moveToNext()) {
                cipherStateB = (cipherStateA + 109) % 128;
                Integer id = Integer.valueOf(cursor.getInt(cursor.getColumnIndex(decryptString(3492, '\ub2a2', 4).intern())));
                ContactInfo contactInfo = cursorToContact(cursor, false, false, false, false, false, true);
                data.put(id, contactInfo);
            }

            LogUtil.logD(decryptString(0, '\0', 25).intern(), decryptString(7055, '\u30a2', 35).intern());
            cipherStateA = (cipherStateB + 91) % 128;
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }
        return data;
    }
}
