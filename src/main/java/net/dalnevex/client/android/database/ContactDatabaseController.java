package net.dalnevex.client.android.database;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import java.util.ArrayList;
import java.util.HashMap;
import net.dalnevex.client.android.models.ContactAddress;
import net.dalnevex.client.android.models.ContactEmail;
import net.dalnevex.client.android.models.ContactInfo;
import net.dalnevex.client.android.models.ContactPhone;
import net.dalnevex.client.android.models.ExternalUserIdentity;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.utils.LogUtil;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteStatement;

/**
 * Writes contact rows and their phones, identities, addresses and emails into the SQLCipher
 * database opened through queryDataSource.
 */
public class ContactDatabaseController {

    private static int branchCounter = 1;
    private static long decoderSeed;
    private static char[] decoderChars;
    private static int branchParity;

    QueryDataSource queryDataSource;
    Context context;
    private final String TAG;
    public static final Uri CONTENT_URI;
    /**
     * 1073741823 is 2^30 - 1 (0x3FFFFFFF).
     */
    public static final int LOCAL_CONTACT_IDS_START_FROM = 1073741823;

    static {
        initDecoder();
        CONTENT_URI = Uri.parse(decodeString(7911, '\ubc1e', 54).intern());
    }

    /**
     * Keeps the data source only; each refresh opens and closes the database through it.
     */
    public ContactDatabaseController(Context context, QueryDataSource queryDataSource) {
        this.TAG = decodeString(0, '\0', 25).intern();
        this.context = context;
        this.queryDataSource = queryDataSource;
    }

    /**
     * Applies deletes, timestamp updates and inserts in one transaction, so any exception rolls
     * all three back. The method still returns normally after logging, so callers get no failure
     * signal. A null or empty list or array skips its step.
     */
    public void refreshAllContacts(ArrayList<ContactInfo> iListAdd, ArrayList<ContactInfo> iListUpdate, String[] iContIds, int iFrom, int iTo) {
        SQLiteStatement contactsStatement, phoneStatement, identityStatement, addressStatement, emailStatement, updateStatement;
        contactsStatement = phoneStatement = identityStatement = addressStatement = emailStatement = updateStatement = null;
        String wherePostFix = decodeString(459, '\0', 2).intern();
        String logTag = decodeString(25, '\0', 28).intern();
        LogUtil.logD(logTag, decodeString(53, '\u84d6', 32).intern());
        SQLiteDatabase db;
        db = queryDataSource.openDB();
        try{
            // Read all phones to keep hash known flags
            HashMap<String, ContactPhone> mapPhones = new HashMap<>();
            // The map is filled whenever iListAdd is non-null, even if it is empty.
            if(iListAdd != null){
                LogUtil.logD(logTag, decodeString(85, '\u9f1c', 52).intern() + iListAdd.size());

                // The query is bounded by iFrom and iTo, so only phones it returns can keep their
                // stored flags. Any other phone takes the flags on the incoming object.
                Cursor cursor = db.rawQuery(decodeString(137, '\0', 115).intern() + iFrom + decodeString(252, '\u9f20', 6).intern() +
                        decodeString(258, '\0', 5).intern() + decodeString(263, '\u18af', 5).intern() + iTo +
                        decodeString(268, '\u5be8', 2).intern(), null);

                if( cursor != null ){

                    LogUtil.logD(logTag, decodeString(270, '\ub447', 54).intern() + cursor.getCount());
                    // On an empty cursor moveToFirst leaves it after the last row, so the loop
                    // body never runs.
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {

                        ContactPhone phone = new ContactPhone();
                        phone.setHashKnownToServer(cursor.getInt(cursor.getColumnIndex(decodeString(324, '\0', 23).intern())) == 1);
                        phone.setHashSyncedToServer(cursor.getInt(cursor.getColumnIndex(decodeString(347, '\0', 24).intern())) == 1);
                        String msisdn = cursor.getString(cursor.getColumnIndex(decodeString(371, '\0', 9).intern()));
                        phone.setMsisdn(msisdn);
                        mapPhones.put(msisdn, phone);
                        cursor.moveToNext();
                    }
                    cursor.close();
                }
            }

            // Retry beginning the transaction up to 10 times
            int tryToLockDB_CNT = 0;
            // This makes at most 10 attempts. It sleeps 1 s after each failure, so the longest
            // wait is about 10 s. An interrupt is logged and the retries go on.
            for(;tryToLockDB_CNT < 10; tryToLockDB_CNT++) {
                try{
                    db.beginTransaction();
                    break;
                }catch(Exception ex){
                    LogUtil.printStackTrace(ex);
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        LogUtil.printStackTrace(e);
                    }
                }
            }
            if(tryToLockDB_CNT == 10){
                // Returning here still runs the finally block, which closes the database.
                return;
            }

            // delete the given contact ids from all contact tables
            if(iContIds != null && iContIds.length >0){
                // This is only the starting capacity, and the builder grows if needed. For
                // example, 3 ids give 5.
                StringBuilder stringBuilder = new StringBuilder(iContIds.length * 2 - 1);
                stringBuilder.append(decodeString(380, '\0', 1).intern());
                // One fragment is appended for the first id and one more for each further id, so
                // the clause grows with iContIds. The same array is the selection argument for
                // every delete.
                for (int i = 1; i < iContIds.length; i++) {
                    stringBuilder.append(decodeString(381, '\0', 2).intern());
                }
                String inClause = stringBuilder.toString();
                LogUtil.logD(logTag, decodeString(383, '\0', 55).intern()+iContIds.length);
                // Deletes run before the inserts in the same transaction, so an id that is both
                // deleted and re-added ends with only the newly written rows.
                db.delete(decodeString(438, '\uc46c', 11).intern(), decodeString(449, '\0', 10).intern() + inClause + wherePostFix, iContIds);
                db.delete(decodeString(461, '\0', 17).intern(), decodeString(478, '\0', 11).intern() + inClause + wherePostFix, iContIds);
                db.delete(decodeString(489, '\0', 29).intern(), decodeString(518, '\0', 12).intern() + inClause + wherePostFix, iContIds);
                db.delete(decodeString(530, '\u6387', 13).intern(), decodeString(543, '\0', 11).intern() + inClause + wherePostFix, iContIds);
                db.delete(decodeString(554, '\0', 15).intern(), decodeString(569, '\uea40', 11).intern() + inClause + wherePostFix, iContIds);
                LogUtil.logD(logTag, decodeString(580, '\0', 41).intern());
            }

            // update the last update timestamp of unchanged contacts
            if(iListUpdate != null && iListUpdate.size()>0){
                LogUtil.logD(logTag, decodeString(621, '\u074f', 77).intern()+iListUpdate.size());
                String sqlUpdate = decodeString(698, '\0', 61).intern();

                updateStatement = db.compileStatement(sqlUpdate);

                for(ContactInfo contact: iListUpdate){
                    // Bindings are cleared for every row so no value from the previous contact
                    // stays in a slot.
                    updateStatement.clearBindings();
                    updateStatement.bindLong(1,contact.getLastUpdateTimeStamp());
                    updateStatement.bindLong(2,contact.getId());
                    updateStatement.execute();
                }
                LogUtil.logD(logTag, decodeString(759, '\0', 63).intern());
            }
            // add or modify contacts
            if(iListAdd != null && iListAdd.size()>0){
                LogUtil.logD(logTag, decodeString(822, '\ue60f', 56).intern() + iListAdd.size());
                // update whole contact
                String replaceSql = decodeString(878, '\ua2fe', 319).intern();
                String replacePhoneSql = decodeString(1342, '\u57e2', 215).intern();
                String replaceAddressSql = decodeString(1557, '\0', 160).intern();
                String replaceEmailSql = decodeString(1717, '\0', 98).intern();

                String replaceUserIdentitySql = decodeString(1197, '\u0499', 145).intern();

                contactsStatement = db.compileStatement(replaceSql);
                identityStatement = db.compileStatement(replaceUserIdentitySql);
                phoneStatement = db.compileStatement(replacePhoneSql);
                addressStatement = db.compileStatement(replaceAddressSql);
                emailStatement = db.compileStatement(replaceEmailSql);

                // Each contact row is written before its child rows.
                for(ContactInfo contact: iListAdd) {
                    contactsStatement.clearBindings();

                    contactsStatement.bindLong(1, contact.getId());
                    String contactName = contact.getName();
                    // Slots 2 and 15 are always set together: both NULL, or the name and
                    // normalize(name). An empty string is stored as NULL, the same as null.
                    if(TextUtils.isEmpty(contactName)){
                        contactsStatement.bindNull(2);
                        contactsStatement.bindNull(15);
                    } else {
                        contactsStatement.bindString(2, contactName);
                        contactsStatement.bindString(15, normalize(contactName));
                    }

                    String imageUri = contact.getImageUri();
                    if(TextUtils.isEmpty(imageUri)){
                        contactsStatement.bindNull(3);
                    } else {
                        contactsStatement.bindString(3, imageUri);
                    }

                    String company = contact.getCompany();
                    if(TextUtils.isEmpty(company)){
                        contactsStatement.bindNull(4);
                    } else {
                        contactsStatement.bindString(4, company);
                    }

                    contactsStatement.bindLong(5, contact.getCompanyRawId());

                    contactsStatement.bindLong(6, contact.getCompanyDataId());

                    contactsStatement.bindLong(7, contact.getNameRawId());

                    contactsStatement.bindLong(8, contact.getNameDataId());

                    contactsStatement.bindLong(9, contact.getImageRawId());

                    contactsStatement.bindLong(10, contact.getImageDataId());

                    contactsStatement.bindLong(11, contact.getLastUpdateTimeStamp());

                    // The enum is stored by ordinal, so reordering TypeRaw changes the meaning of
                    // rows already stored. A null type is stored as ADDRESS_BOOK.
                    if(contact.getTypeRaw() == null)
                        contactsStatement.bindLong(12, ContactInfo.TypeRaw.ADDRESS_BOOK.ordinal());
                    else
                        contactsStatement.bindLong(12, contact.getTypeRaw().ordinal());

                    // getDetailsHash() is not null-checked. A null hash throws, and the whole
                    // transaction rolls back.
                    contactsStatement.bindLong(13, contact.getDetailsHash().val1);

                    contactsStatement.bindLong(14, contact.getDetailsHash().val2);

                    contactsStatement.executeInsert();

                    // update phones
                    if(contact.getPhoneList() != null)
                        for(ContactPhone phone : contact.getPhoneList()){
                            if(phone == null) continue;
                            phoneStatement.clearBindings();

                            // When the msisdn is already known, the stored flags win over the
                            // incoming ones. A null msisdn is a legal HashMap key and can match a
                            // stored null.
                            ContactPhone contactPhone = mapPhones.get(phone.getMsisdn());
                            if(contactPhone != null){
                                phoneStatement.bindLong(7, contactPhone.isHashKnownToServer()?1:0);
                                phoneStatement.bindLong(8, contactPhone.isHashSyncedToServer()?1:0);
                            } else{
                                phoneStatement.bindLong(7, phone.isHashKnownToServer()?1:0);
                                phoneStatement.bindLong(8, phone.isHashSyncedToServer()?1:0);
                            }

                            // The contact id comes from the phone itself, not from the enclosing
                            // contact.
                            phoneStatement.bindLong(1, phone.getContactId());

                            if(!TextUtils.isEmpty(phone.getCountryPrefix()))
                                phoneStatement.bindString(2, phone.getCountryPrefix());
                            else
                                phoneStatement.bindNull(2);

                            if(!TextUtils.isEmpty(phone.getLabel()))
                                phoneStatement.bindString(3, phone.getLabel());
                            else
                                phoneStatement.bindNull(3);

                            if(!TextUtils.isEmpty(phone.getMsisdn()))
                                phoneStatement.bindString(4, phone.getMsisdn());
                            else
                                phoneStatement.bindNull(4);

                            if(!TextUtils.isEmpty(phone.getMsisdnHash()))
                                phoneStatement.bindString(5, phone.getMsisdnHash());
                            else
                                phoneStatement.bindNull(5);

                            if(!TextUtils.isEmpty(phone.getNumber()))
                                phoneStatement.bindString(6, phone.getNumber());
                            else
                                phoneStatement.bindNull(6);

                            phoneStatement.bindLong(9, phone.getRawId());

                            phoneStatement.bindLong(10, phone.getDataId());

                            phoneStatement.executeInsert();
                        }

                    // update user identity
                    if(contact.getExternalIdentitiesList() != null)
                        for(ExternalUserIdentity userIdentity : contact.getExternalIdentitiesList()){
                            if(userIdentity == null) continue;
                            identityStatement.clearBindings();
                            // getUserIdentity() is dereferenced without a check, so it must be
                            // non-null.
                            UserIdentity identityDetails = userIdentity.getUserIdentity();
                            identityStatement.bindLong(1, userIdentity.getContactId());

                            if(!TextUtils.isEmpty(identityDetails.getUserName()))
                                identityStatement.bindString(2, identityDetails.getUserName());
                            else
                                identityStatement.bindNull(2);

                            if(!TextUtils.isEmpty(identityDetails.getDomain()))
                                identityStatement.bindString(3, identityDetails.getDomain());
                            else
                                identityStatement.bindNull(3);

                            if(!TextUtils.isEmpty(identityDetails.getUserIdentity()))
                                identityStatement.bindString(4, identityDetails.getUserIdentity());
                            else
                                identityStatement.bindNull(4);

                            identityStatement.bindLong(5, userIdentity.getRawId());

                            identityStatement.bindLong(6, userIdentity.getDataId());

                            identityStatement.executeInsert();
                        }

                    // update address
                    if(contact.getAddressList() != null)
                        for(ContactAddress address : contact.getAddressList()){
                            // Null entries are skipped here, as in the other child loops.
                            if(address != null){
                                addressStatement.clearBindings();

                                addressStatement.bindLong(1, address.getContactId());
                                addressStatement.bindLong(2, address.getRawId());
                                addressStatement.bindLong(3, address.getDataId());

                                if(!TextUtils.isEmpty(address.getCity()))
                                    addressStatement.bindString(4, address.getCity());
                                else
                                    addressStatement.bindNull(4);

                                if(!TextUtils.isEmpty(address.getStreet()))
                                    addressStatement.bindString(5, address.getStreet());
                                else
                                    addressStatement.bindNull(5);

                                if(!TextUtils.isEmpty(address.getState()))
                                    addressStatement.bindString(6, address.getState());
                                else
                                    addressStatement.bindNull(6);

                                if(!TextUtils.isEmpty(address.getPostalCode()))
                                    addressStatement.bindString(7, address.getPostalCode());
                                else
                                    addressStatement.bindNull(7);

                                if(!TextUtils.isEmpty(address.getCountry()))
                                    addressStatement.bindString(8, address.getCountry());
                                else
                                    addressStatement.bindNull(8);

                                if(!TextUtils.isEmpty(address.getLabel()))
                                    addressStatement.bindString(9, address.getLabel());
                                else
                                    addressStatement.bindNull(9);

                                addressStatement.executeInsert();
                            }
                        }

                    // update email
                    if(contact.getEmailList() != null)
                        for(ContactEmail email : contact.getEmailList()){
                            if(email == null) continue;
                            emailStatement.clearBindings();

                            emailStatement.bindLong(1, email.getContactId());
                            emailStatement.bindLong(2, email.getRawId());
                            emailStatement.bindLong(3, email.getDataId());

                            if(!TextUtils.isEmpty(email.getLabel()))
                                emailStatement.bindString(4, email.getLabel());
                            else
                                emailStatement.bindNull(4);

                            if(!TextUtils.isEmpty(email.getEmail()))
                                emailStatement.bindString(5, email.getEmail());
                            else
                                emailStatement.bindNull(5);

                            emailStatement.executeInsert();
                        }
                }
            }
            // Reached only if every step succeeded. Without this call, endTransaction undoes the
            // deletes, updates and inserts.
            db.setTransactionSuccessful();
            LogUtil.logD(logTag, decodeString(1815, '\0', 46).intern());
        }
        catch(Exception ex){
            LogUtil.printStackTrace(ex);
        }
        finally {
            try{
                // This runs on every path, including the early return after the lock retries. Its
                // own failure is logged so the statements and database still get closed.
                db.endTransaction();
            }catch(Exception ex){
                LogUtil.printStackTrace(ex);
            }

            // Each statement stays null unless its branch compiled it, so only the compiled ones
            // are closed.
            if(contactsStatement != null)
                contactsStatement.close();
            if(phoneStatement != null)
                phoneStatement.close();
            if(identityStatement != null)
                identityStatement.close();
            if(addressStatement != null)
                addressStatement.close();
            if(emailStatement != null)
                emailStatement.close();
            if(updateStatement != null)
                updateStatement.close();
            // The database is always closed, whatever the outcome.
            queryDataSource.closeDB();
        }
    }
}
