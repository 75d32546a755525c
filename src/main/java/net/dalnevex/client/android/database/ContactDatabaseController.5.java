package net.dalnevex.client.android.database;

import android.database.Cursor;
import java.util.ArrayList;
import net.dalnevex.client.android.managers.PrivacyFeatureManager;
import net.dalnevex.client.android.models.ContactInfo;
import net.dalnevex.client.android.models.ContactPhone;
import net.dalnevex.client.android.models.ExternalUserIdentity;
import net.dalnevex.client.android.utils.LogUtil;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * Controller class for contacts related table for the database.
 * Allows to manage the contact database table data.
 */
public class ContactDatabaseController {
    // counters stepped by the string obfuscation
    private static int cipherStateA = 1;
    private static int cipherStateB;
    private static char[] charTable;
    QueryDataSource queryDataSource;


    public ArrayList<ContactPhone> getAllContactPhones(int uidContact, boolean removeSystemOrigin, boolean removeDeletedMarked) {
        SQLiteDatabase db = queryDataSource.openDB();
        ArrayList<ContactPhone> retValue = new ArrayList<>();

        String sticker = "";
        if (removeSystemOrigin) {
            StringBuilder builder = new StringBuilder(sticker);
            sticker = builder.append(decryptString(4051, (char) 0, 33).intern()).toString();
        }

        if (removeDeletedMarked) {
            sticker = sticker + decryptString(4084, (char) 56321, 31).intern();
        }

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(decryptString(4115, (char) 0, 46).intern() + uidContact + decryptString(3368, (char) 55664, 1).intern() + sticker, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ContactPhone phone = cursorToContactPhone(cursor);
                if (!retValue.contains(phone)) {
                    int cipherStateC = cipherStateA + 47;
                    cipherStateB = cipherStateC % 128;
                    if (cipherStateC % 2 != 0) {
                        retValue.add(phone);
                        Object obj = null;
                        obj.hashCode();
                    } else {
                        retValue.add(phone);
                    }
                }
                cursor.moveToNext();
                int cipherStateC2 = cipherStateB + 113;
                cipherStateA = cipherStateC2 % 128;
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }

        return retValue;
    }


    public ArrayList<ExternalUserIdentity> getAllExternalIdentities(int uidContact) {
        SQLiteDatabase db = queryDataSource.openDB();
        ArrayList<ExternalUserIdentity> retValue = new ArrayList<>();

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(decryptString(4161, (char) 0, 59).intern() + uidContact + decryptString(3368, (char) 55664, 1).intern(), null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                int cipherStateC = cipherStateB + 107;
                cipherStateA = cipherStateC % 128;
                ExternalUserIdentity identity = cursorToExternalIdentity(cursor);
                if (!retValue.contains(identity)) {
                    int cipherStateC2 = cipherStateB + 71;
                    cipherStateA = cipherStateC2 % 128;
                    if (cipherStateC2 % 2 == 0) {
                        retValue.add(identity);
                        int zero = 2 / 0;
                    } else {
                        retValue.add(identity);
                    }
                }
                cursor.moveToNext();
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }

        return retValue;
    }


    public ArrayList<ContactPhone> getContactPhonesWithHashNotSyncedToServer(int startId) {
        SQLiteDatabase db = queryDataSource.openDB();
        ArrayList<ContactPhone> retValue = new ArrayList<ContactPhone>();
        LogUtil.logD(decryptString(0, (char) 0, 25).intern(), decryptString(4220, (char) 54335, 69).intern() + startId + decryptString(4289, (char) 48777, 13).intern() + "500");
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(decryptString(4302, (char) 14844, 99).intern() + startId + decryptString(4401, (char) 0, 2).intern() + "500", null);
            LogUtil.logD(decryptString(0, (char) 0, 25).intern(), decryptString(4403, (char) 51422, 87).intern() + cursor.getCount());
            cursor.moveToFirst();
            int cipherStateC = cipherStateB + 93;
            cipherStateA = cipherStateC % 128;
            while (!cursor.isAfterLast()) {
                int cipherStateC2 = cipherStateB + 81;
                cipherStateA = cipherStateC2 % 128;
                if (cipherStateC2 % 2 != 0) {
                    ContactPhone phone = cursorToContactPhone(cursor);
                    retValue.add(phone);
                    cursor.moveToNext();
                } else {
                    ContactPhone phone = cursorToContactPhone(cursor);
                    retValue.add(phone);
                    cursor.moveToNext();
                    int zero = 83 / 0;
                }
            }
            LogUtil.logD(decryptString(0, (char) 0, 25).intern(), decryptString(4490, (char) 24719, 58).intern());
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }
        int cipherStateC = cipherStateB + 47;
        cipherStateA = cipherStateC % 128;
        if ((cipherStateC % 2 == 0 ? 'a' : ')') != ')') {
            Object obj = null;
            obj.hashCode();
        }
        return retValue;
    }


    public int getContactPhonesWithHashNotSyncedToServerCount() {
        SQLiteDatabase db = queryDataSource.openDB();
        ArrayList<ContactPhone> retValue = new ArrayList<ContactPhone>();
        LogUtil.logD(decryptString(0, (char) 0, 25).intern(), decryptString(4548, (char) 0, 65).intern());
        int count = 0;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(decryptString(4613, (char) 38110, 97).intern(), null);
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                count = cursor.getInt(0);
                LogUtil.logD(decryptString(0, (char) 0, 25).intern(), decryptString(4710, (char) 11043, 61).intern() + count);
            }
            LogUtil.logD(decryptString(0, (char) 0, 25).intern(), decryptString(4771, (char) 0, 63).intern());
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }
        int cipherStateC = cipherStateB + 93;
        cipherStateA = cipherStateC % 128;
        if ((cipherStateC % 2 == 0 ? '/' : 'Q') != 'Q') {
            Object obj = null;
            obj.hashCode();
        }
        return count;
    }


    public ArrayList<ContactInfo> getAllContactsWithoutInnerObjects(String searchText, int vaultLevel, int offset) {
        SQLiteDatabase db = queryDataSource.openDB();
        ArrayList<ContactInfo> retValue = new ArrayList<>();

        StringBuilder builder = new StringBuilder(decryptString(4834, (char) 36644, 9).intern());
        String result = builder.append(PrivacyFeatureManager.getInstance().isShowAllPrivateContent() ? decryptString(4843, (char) 0, 27).intern() + PrivacyFeatureManager.getInstance().getPrivacyIdentifier() + decryptString(4870, (char) 0, 5).intern() + decryptString(3369, (char) 0, 20).intern() + decryptString(4875, (char) 26286, 10).intern() : decryptString(4885, (char) 23038, 31).intern()).toString();

        LogUtil.logD(decryptString(0, (char) 0, 25).intern(), decryptString(4916, (char) 0, 47).intern());

        String searchQuery = normalize(searchText);
        if (searchQuery != null) {
            int cipherStateC = cipherStateB + 97;
            cipherStateA = cipherStateC % 128;
            if ((cipherStateC % 2 == 0 ? 'C' : '\'') != '\'' ? !searchQuery.trim().isEmpty() : !searchQuery.trim().isEmpty()) {
                result = result + decryptString(4963, (char) 58785, 36).intern() + searchQuery + decryptString(4999, (char) 58957, 2).intern();
            }
        }

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(decryptString(5001, (char) 44917, 26).intern() + result + decryptString(5027, (char) 40999, 10).intern() + decryptString(5037, (char) 13769, 23).intern() + decryptString(5060, (char) 0, 4).intern() + decryptString(5064, (char) 0, 7).intern() + vaultLevel + decryptString(4401, (char) 0, 2).intern() + offset, null);
            LogUtil.logD(decryptString(0, (char) 0, 25).intern(), decryptString(5071, (char) 0, 79).intern() + cursor.getCount());
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                int cipherStateC3 = cipherStateA + 15;
                cipherStateB = cipherStateC3 % 128;
                int i = cipherStateC3 % 2;
                ContactInfo contact = cursorToContact(cursor, false, false, false, false, false, false);
                if (contact != null) {
                    int cipherStateC2 = cipherStateA + 121;
                    cipherStateB = cipherStateC2 % 128;
                    if ((cipherStateC2 % 2 != 0 ? 'R' : 22) != 22) {
                        retValue.add(contact);
                        Object obj = null;
                        obj.hashCode();
                    } else {
                        retValue.add(contact);
                    }
                }
                cursor.moveToNext();
            }
            LogUtil.logD(decryptString(0, (char) 0, 25).intern(), decryptString(5150, (char) 0, 50).intern());
            int cipherStateC4 = cipherStateA + 41;
            cipherStateB = cipherStateC4 % 128;
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        } finally {
            queryDataSource.closeCursor(cursor);
            queryDataSource.closeDB();
        }

        return retValue;
    }
}
