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
import android.content.ContentValues;
import net.dalnevex.client.android.managers.PrivacyFeatureManager;
import net.dalnevex.client.android.utils.PreferenceUtil;
import net.dalnevex.client.android.utils.MurmurHash3;
import net.dalnevex.client.android.data.controllers.UserProfilesDataController;
import net.dalnevex.client.android.managers.AppManager;
import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.utils.PhoneUtil;
import net.sqlcipher.DatabaseUtils;
import me.xuender.unidecode.Unidecode;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Writes contact rows and their phones, identities, addresses and emails into the SQLCipher
 * database opened through queryDataSource.
 */
public class ContactDatabaseController {

    private static int branchCounter;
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
        initialize();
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

/**
 * Writes one contact and its phones, external identities, addresses and emails through prepared
 * statements on the database from queryDataSource.
 */

	private static int polled = 1;
	private static char[] encodedChars;
	private static int consumed = 0;

	/**
	 * Returns true only when contactInfo is non-null and every delete, update and insert ran
	 * without an exception. Any exception is logged and yields false, and the database is closed
	 * on every path.
	 */
	public boolean insertUpdateLocalContactInfo(ContactInfo contactInfo, ArrayList<ContactPhone> phoneToRemove, ArrayList<ExternalUserIdentity> euiToRemove, ArrayList<ContactEmail> emailsToRemove,
			ArrayList<ContactAddress> addressesToRemove) {

		// Pieces used to build the delete conditions
		String clauseSeparator = decode(1905, '\0', 5).intern();
		String valueSeparator = decode(1919, '\u48c0', 3).intern();

		// With a null contactInfo the database is still opened and closed, but no rows change and
		// the result is false.
		LogUtil.logD(this.getClass().getSimpleName(), decode(1861, '\u8c23', 36).intern());
		SQLiteDatabase database = queryDataSource.openDB();
		SQLiteStatement stmt = null;
		SQLiteStatement stmtP = null;
		SQLiteStatement stmtA = null;
		SQLiteStatement stmtE = null;
		SQLiteStatement stmtPU = null;
		SQLiteStatement stmtPI = null;
		SQLiteStatement stmtEA = null;
		SQLiteStatement stmtAA = null;
		SQLiteStatement stmtAAU = null;
		SQLiteStatement stmtAU = null;

		// Stays false unless the end of the non-null branch is reached, so an exception at any
		// step reports failure.
		boolean returnValue = false;
		try {

			// Delete all references
			if (contactInfo != null) {

				// Removals run before any update or insert. A null list or a null entry is
				// skipped. Each row is matched on the entry's own contactId, rawId and dataId, not
				// on contactInfo's id.
				if (phoneToRemove != null)
					for (ContactPhone phone : phoneToRemove)
						if (phone != null)
							database.delete(decode(461, '\0', 17).intern(), decode(1897, '\0', 8).intern() + phone.getContactId() + clauseSeparator + decode(1910, '\u7776', 9).intern()
									+ valueSeparator + phone.getRawId() + clauseSeparator + decode(1922, '\u39de', 10).intern() + valueSeparator + phone.getDataId(), null);

				if (emailsToRemove != null)
					for (ContactEmail email : emailsToRemove)
						if (email != null)
							database.delete(decode(530, '\u6387', 13).intern(), decode(1932, '\ua4dd', 8).intern() + email.getContactId() + clauseSeparator
									+ decode(1940, '\u74c6', 9).intern() + valueSeparator + email.getRawId() + clauseSeparator + decode(1949, '\0', 10).intern() + valueSeparator
									+ email.getDataId(), null);

				if (addressesToRemove != null)
					for (ContactAddress address : addressesToRemove)
						if (address != null)
							database.delete(decode(554, '\0', 15).intern(), decode(1959, '\u935a', 8).intern() + address.getContactId() + clauseSeparator
									+ decode(1967, '\uf347', 9).intern() + valueSeparator + address.getRawId() + clauseSeparator + decode(1976, '\u88a0', 10).intern() + valueSeparator
									+ address.getDataId(), null);

				if (euiToRemove != null)
					for (ExternalUserIdentity eui : euiToRemove)
						if (eui != null)
							database.delete(decode(489, '\0', 29).intern(), decode(1986, '\0', 9).intern() + eui.getContactId() + clauseSeparator + decode(1995, '\0', 10).intern()
									+ valueSeparator + eui.getRawId() + clauseSeparator + decode(2005, '\0', 11).intern() + valueSeparator + eui.getDataId(), null);

				// Request statements once
				stmt = database.compileStatement(decode(2016, '\0', 147).intern());
				// Each statement is compiled once and reused for every row of its kind. If a
				// compile throws, the statements already compiled are still closed in the finally
				// block.
				stmtAA = database.compileStatement(decode(1197, '\u0499', 145).intern());
				stmtPI = database.compileStatement(decode(1342, '\u57e2', 215).intern());
				stmtA = database.compileStatement(decode(2163, '\0', 160).intern());
				stmtE = database.compileStatement(decode(2323, '\u01a5', 98).intern());
				stmtP = database.compileStatement(decode(2421, '\0', 136).intern());
				stmtAAU = database.compileStatement(decode(2557, '\0', 141).intern());
				stmtEA = database.compileStatement(decode(2698, '\0', 95).intern());
				stmtPU = database.compileStatement(decode(2793, '\uaae4', 207).intern());
				stmtAU = database.compileStatement(decode(3000, '\udc14', 153).intern());

				// A positive id means the contact already exists and is updated in place. Zero or
				// a negative id means a new contact is inserted under a freshly allocated id.
				int contactId = contactInfo.getId();
				if (contactId > 0) {
					// Bindings are cleared before each use, so a value from an earlier use never
					// carries over.
					stmtP.clearBindings();

					// Update name and normalized name
					if (!TextUtils.isEmpty(contactInfo.getName())) {
						// The name and its normalized form are bound together, or both become
						// NULL, so the two columns always agree.
						stmtP.bindString(1, contactInfo.getName());
						stmtP.bindString(5, normalize(contactInfo.getName()));
					} else {
						stmtP.bindNull(1);
						stmtP.bindNull(5);
					}
					if (!TextUtils.isEmpty(contactInfo.getImageUri())) {
						stmtP.bindString(2, contactInfo.getImageUri());
					} else {
						stmtP.bindNull(2);
					}
					if (!TextUtils.isEmpty(contactInfo.getCompany())) {
						stmtP.bindString(3, contactInfo.getCompany());
					} else {
						stmtP.bindNull(3);
					}

					// The type is stored as its enum ordinal, so reordering ContactInfo.TypeRaw
					// changes how stored rows are read. A null type is stored as LOCAL.
					if (contactInfo.getTypeRaw() != null)
						stmtP.bindLong(4, contactInfo.getTypeRaw().ordinal());
					else
						stmtP.bindLong(4, ContactInfo.TypeRaw.LOCAL.ordinal());

					// The update's key is the contact id at position 6. Position 7 comes after the
					// key.
					stmtP.bindLong(6, contactId);

					if (!TextUtils.isEmpty(contactInfo.getPrivacyIdentifier())) {
						stmtP.bindString(7, contactInfo.getPrivacyIdentifier());
					} else {
						stmtP.bindNull(7);
					}

					stmtP.executeUpdateDelete();

				} else {
					// From here on contactId holds the new id. Every child inserted below is
					// attached to it.
					contactId = getLocalContactIdToInsert();
					stmt.clearBindings();
					stmt.bindLong(1, contactId);
					if (!TextUtils.isEmpty(contactInfo.getName())) {
						stmt.bindString(2, contactInfo.getName());
						stmt.bindString(6, normalize(contactInfo.getName()));
					} else {
						stmt.bindNull(2);
						stmt.bindNull(6);
					}
					if (!TextUtils.isEmpty(contactInfo.getImageUri())) {
						stmt.bindString(3, contactInfo.getImageUri());
					} else {
						stmt.bindNull(3);
					}
					if (!TextUtils.isEmpty(contactInfo.getCompany())) {
						stmt.bindString(4, contactInfo.getCompany());
					} else {
						stmt.bindNull(4);
					}
					if (contactInfo.getTypeRaw() != null)
						stmt.bindLong(5, contactInfo.getTypeRaw().ordinal());
					else
						stmt.bindLong(5, ContactInfo.TypeRaw.LOCAL.ordinal());
					if (!TextUtils.isEmpty(contactInfo.getPrivacyIdentifier())) {
						stmt.bindString(7, contactInfo.getPrivacyIdentifier());
					} else {
						stmt.bindNull(7);
					}
					stmt.executeInsert();
				}

				// In each child list, a positive rawId selects an update keyed by the child's own
				// contactId, rawId and dataId. Otherwise a new row is inserted under contactId.
				// Null entries are skipped.
				if (contactInfo.getPhoneList() != null) {
					for (ContactPhone phone : contactInfo.getPhoneList()) {
						if (phone != null) {

							// Check, if we have a phone with ID
							if (phone.getRawId() > 0) {
								stmtPU.clearBindings();
								if (!TextUtils.isEmpty(phone.getCountryPrefix())) {
									stmtPU.bindString(1, phone.getCountryPrefix());
								} else {
									stmtPU.bindNull(1);
								}
								if (!TextUtils.isEmpty(phone.getLabel())) {
									stmtPU.bindString(2, phone.getLabel());
								} else {
									stmtPU.bindNull(2);
								}
								if (!TextUtils.isEmpty(phone.getMsisdn())) {
									stmtPU.bindString(3, phone.getMsisdn());
								} else {
									stmtPU.bindNull(3);
								}
								if (!TextUtils.isEmpty(phone.getMsisdnHash())) {
									stmtPU.bindString(4, phone.getMsisdnHash());
								} else {
									stmtPU.bindNull(4);
								}
								if (!TextUtils.isEmpty(phone.getNumber())) {
									stmtPU.bindString(5, phone.getNumber());
								} else {
									stmtPU.bindNull(5);
								}
								// On update, positions 6 and 7 always get 0, whereas the insert
								// path binds the two hash flags from the phone.
								stmtPU.bindLong(6, 0);
								stmtPU.bindLong(7, 0);
								stmtPU.bindLong(8, phone.getContactId());
								stmtPU.bindLong(9, phone.getRawId());
								stmtPU.bindLong(10, phone.getDataId());

								stmtPU.executeUpdateDelete();

							} else {

								stmtPI.clearBindings();
								stmtPI.bindLong(1, contactId);
								if (!TextUtils.isEmpty(phone.getCountryPrefix())) {
									stmtPI.bindString(2, phone.getCountryPrefix());
								} else {
									stmtPI.bindNull(2);
								}
								if (!TextUtils.isEmpty(phone.getLabel())) {
									stmtPI.bindString(3, phone.getLabel());
								} else {
									stmtPI.bindNull(3);
								}
								if (!TextUtils.isEmpty(phone.getMsisdn())) {
									stmtPI.bindString(4, phone.getMsisdn());
								} else {
									stmtPI.bindNull(4);
								}
								if (!TextUtils.isEmpty(phone.getMsisdnHash())) {
									stmtPI.bindString(5, phone.getMsisdnHash());
								} else {
									stmtPI.bindNull(5);
								}
								if (!TextUtils.isEmpty(phone.getNumber())) {
									stmtPI.bindString(6, phone.getNumber());
								} else {
									stmtPI.bindNull(6);
								}
								// The hash flags are stored as 1 or 0.
								stmtPI.bindLong(7, phone.isHashKnownToServer() ? 1 : 0);
								stmtPI.bindLong(8, phone.isHashSyncedToServer() ? 1 : 0);

								// One freshly allocated number fills both the raw and the data
								// slot. For example, if it returns 5, the new row gets 5 in both.
								long iRaw = getLocalContactRawDataIdToInsert();
								stmtPI.bindLong(9, iRaw);
								stmtPI.bindLong(10, iRaw);
								stmtPI.executeInsert();
							}
						}
					}
				}

				if (contactInfo.getExternalIdentitiesList() != null) {
					for (ExternalUserIdentity externalUserIdentity : contactInfo.getExternalIdentitiesList()) {
						if (externalUserIdentity != null) {

							// Check, if we have an external identity with ID
							if (externalUserIdentity.getRawId() > 0) {
								stmtAAU.clearBindings();

								// getUserIdentity() must not be null here. A null throws, the
								// catch below handles it, and the method returns false with
								// earlier steps already run.
								UserIdentity userIdentity = externalUserIdentity.getUserIdentity();

								if (!TextUtils.isEmpty(userIdentity.getUserName())) {
									stmtAAU.bindString(1, userIdentity.getUserName());
								} else {
									stmtAAU.bindNull(1);
								}
								if (!TextUtils.isEmpty(userIdentity.getDomain())) {
									stmtAAU.bindString(2, userIdentity.getDomain());
								} else {
									stmtAAU.bindNull(2);
								}
								if (!TextUtils.isEmpty(userIdentity.getUserIdentity())) {
									stmtAAU.bindString(3, userIdentity.getUserIdentity());
								} else {
									stmtAAU.bindNull(3);
								}

								stmtAAU.bindLong(4, externalUserIdentity.getContactId());
								stmtAAU.bindLong(5, externalUserIdentity.getRawId());
								stmtAAU.bindLong(6, externalUserIdentity.getDataId());

								stmtAAU.executeUpdateDelete();

							} else {
								stmtAA.clearBindings();
								UserIdentity userIdentity = externalUserIdentity.getUserIdentity();
								stmtAA.bindLong(1, contactId);
								if (!TextUtils.isEmpty(userIdentity.getUserName())) {
									stmtAA.bindString(2, userIdentity.getUserName());
								} else {
									stmtAA.bindNull(2);
								}
								if (!TextUtils.isEmpty(userIdentity.getDomain())) {
									stmtAA.bindString(3, userIdentity.getDomain());
								} else {
									stmtAA.bindNull(3);
								}
								if (!TextUtils.isEmpty(userIdentity.getUserIdentity())) {
									stmtAA.bindString(4, userIdentity.getUserIdentity());
								} else {
									stmtAA.bindNull(4);
								}
								// As for phones, one new number serves as both the raw id and the
								// data id of the inserted identity.
								long iRaw = getLocalContactRawDataIdToInsert();
								stmtAA.bindLong(5, iRaw);
								stmtAA.bindLong(6, iRaw);
								stmtAA.executeInsert();
							}
						}
					}
				}

				if (contactInfo.getAddressList() != null) {
					for (ContactAddress address : contactInfo.getAddressList()) {
						if (address != null) {

							// Check, if we have a address wirh ID
							if (address.getRawId() > 0) {
								stmtAU.clearBindings();

								if (!TextUtils.isEmpty(address.getCity())) {
									stmtAU.bindString(1, address.getCity());
								} else {
									stmtAU.bindNull(1);
								}
								if (!TextUtils.isEmpty(address.getStreet())) {
									stmtAU.bindString(2, address.getStreet());
								} else {
									stmtAU.bindNull(2);
								}
								if (!TextUtils.isEmpty(address.getState())) {
									stmtAU.bindString(3, address.getState());
								} else {
									stmtAU.bindNull(3);
								}

								if (!TextUtils.isEmpty(address.getPostalCode())) {
									stmtAU.bindString(4, address.getPostalCode());
								} else {
									stmtAU.bindNull(4);
								}

								if (!TextUtils.isEmpty(address.getCountry())) {
									stmtAU.bindString(5, address.getCountry());
								} else {
									stmtAU.bindNull(5);
								}

								if (!TextUtils.isEmpty(address.getLabel())) {
									stmtAU.bindString(6, address.getLabel());
								} else {
									stmtAU.bindNull(6);
								}

								stmtAU.bindLong(7, address.getContactId());
								stmtAU.bindLong(8, address.getRawId());
								stmtAU.bindLong(9, address.getDataId());

								stmtAU.executeUpdateDelete();
							} else {
								stmtA.clearBindings();
								stmtA.bindLong(1, contactId);
								if (!TextUtils.isEmpty(address.getCity())) {
									stmtA.bindString(2, address.getCity());
								} else {
									stmtA.bindNull(2);
								}
								if (!TextUtils.isEmpty(address.getStreet())) {
									stmtA.bindString(3, address.getStreet());
								} else {
									stmtA.bindNull(3);
								}
								if (!TextUtils.isEmpty(address.getState())) {
									stmtA.bindString(4, address.getState());
								} else {
									stmtA.bindNull(4);
								}
								if (!TextUtils.isEmpty(address.getPostalCode())) {
									stmtA.bindString(5, address.getPostalCode());
								} else {
									stmtA.bindNull(5);
								}
								if (!TextUtils.isEmpty(address.getCountry())) {
									stmtA.bindString(6, address.getCountry());
								} else {
									stmtA.bindNull(6);
								}
								if (!TextUtils.isEmpty(address.getLabel())) {
									stmtA.bindString(7, address.getLabel());
								} else {
									stmtA.bindNull(7);
								}
								long iRaw = getLocalContactRawDataIdToInsert();
								stmtA.bindLong(8, iRaw);
								stmtA.bindLong(9, iRaw);
								stmtA.executeInsert();

							}
						}
					}
				}

				if (contactInfo.getEmailList() != null) {
					for (ContactEmail email : contactInfo.getEmailList()) {
						if (email != null) {

							// Check, if we have a email wirh ID
							if (email.getRawId() > 0) {

								stmtEA.clearBindings();

								if (!TextUtils.isEmpty(email.getLabel())) {
									stmtEA.bindString(1, email.getLabel());
								} else {
									stmtEA.bindNull(1);
								}
								if (!TextUtils.isEmpty(email.getEmail())) {
									stmtEA.bindString(2, email.getEmail());
								} else {
									stmtEA.bindNull(2);
								}
								stmtEA.bindLong(3, email.getContactId());
								stmtEA.bindLong(4, email.getRawId());
								stmtEA.bindLong(5, email.getDataId());

								stmtEA.executeUpdateDelete();

							} else {
								stmtE.clearBindings();
								stmtE.bindLong(1, contactId);
								if (!TextUtils.isEmpty(email.getLabel())) {
									stmtE.bindString(2, email.getLabel());
								} else {
									stmtE.bindNull(2);
								}
								if (!TextUtils.isEmpty(email.getEmail())) {
									stmtE.bindString(3, email.getEmail());
								} else {
									stmtE.bindNull(3);
								}
								long iRaw = getLocalContactRawDataIdToInsert();
								stmtE.bindLong(4, iRaw);
								stmtE.bindLong(5, iRaw);
								stmtE.executeInsert();
							}
						}
					}
				}

				// Reached only after all four child lists were processed without an exception.
				returnValue = true;
			}
			LogUtil.logD(this.getClass().getSimpleName(), decode(3153, '\0', 45).intern());
		} catch (Exception e) {
			// The exception is not rethrown. Callers see failure only through the false return.
			LogUtil.printStackTrace(e);
		} finally {
			// Each statement is closed only if it was compiled, since a failure before or during
			// compilation leaves the later ones null.
			if (stmt != null)
				stmt.close();

			if (stmtP != null)
				stmtP.close();

			if (stmtA != null)
				stmtA.close();

			if (stmtE != null)
				stmtE.close();

			if (stmtAA != null)
				stmtAA.close();

			if (stmtAU != null)
				stmtAU.close();

			if (stmtEA != null)
				stmtEA.close();

			if (stmtPI != null)
				stmtPI.close();

			if (stmtPU != null)
				stmtPU.close();

			if (stmtAAU != null)
				stmtAAU.close();

			// The database is closed even when contactInfo was null or an exception occurred.
			queryDataSource.closeDB();
		}

		return returnValue;

	}

	 // Branch state shared by the methods; its parity picks which path some of them take.
	 private static int branchSeed = 1;

    /**
	 * Deletes a contact
	 */
    public void deleteContactInfo(int id){
    	
    	LogUtil.logD(getClass().getSimpleName(), decryptString(3198, '\ua318', 48).intern() + id);

        SQLiteDatabase db = queryDataSource.openDB();

        boolean completed = false;
        try{
	        db.delete(decryptString(438, '\uc46c', 11).intern(), decryptString(3246, '\0', 7).intern() + id, null);
	        db.delete(decryptString(461, '\0', 17).intern(), decryptString(1897, '\0', 8).intern() + id, null);
	        db.delete(decryptString(489, '\0', 29).intern(), decryptString(1986, '\0', 9).intern() + id, null);
	        db.delete(decryptString(530, '\u6387', 13).intern(), decryptString(1932, '\ua4dd', 8).intern() + id, null);
	        db.delete(decryptString(554, '\0', 15).intern(), decryptString(1959, '\u935a', 8).intern() + id, null);
	        
	        LogUtil.logD(getClass().getSimpleName(), decryptString(3253, '\0', 39).intern());
	        completed = true;
        }catch(Exception e){
        	LogUtil.printStackTrace(e);
        }finally{
        	queryDataSource.closeDB();
        }

        if(completed){
        	branchSeed = (branchCounter + 31) % 128;
        }

        LogUtil.logD(getClass().getSimpleName(), decryptString(3292, '\u012d', 32).intern());
    }

    public void updateContactPhoneMSISDNHashKnownToServer(String msisdnHash){

        SQLiteDatabase db = queryDataSource.openDB();

        try{
	        ContentValues cv = new ContentValues();
	        cv.put(decryptString(324, '\0', 23).intern(), true);
	
	        db.update(decryptString(461, '\0', 17).intern(), cv, decryptString(3324, '\u88b6', 21).intern() + msisdnHash + decryptString(3345, '\u4dd9', 2).intern(), null);
        }catch(Exception e){
        	LogUtil.printStackTrace(e);
        }finally{
        	queryDataSource.closeDB();
        }

        int check = branchCounter + 97;
        branchSeed = check % 128;
        if(check % 2 == 0){
        	int length = ((Object[]) null).length;
        }
    }
    
    public void updateContactEnablePeerToPeer(int contactId, ContactInfo.EnablePeerToPeer _enablePeerToPeer){

        SQLiteDatabase db = queryDataSource.openDB();

        try{
	        ContentValues cv = new ContentValues();
	        cv.put(decryptString(3347, '\udf71', 21).intern(), _enablePeerToPeer.ordinal());
	
	        db.update(decryptString(438, '\uc46c', 11).intern(), cv, decryptString(3246, '\0', 7).intern() + contactId + decryptString(3368, '\ud970', 1).intern(), null);
        }catch(Exception e){
        	LogUtil.printStackTrace(e);
        	return;
        }finally{
        	queryDataSource.closeDB();
        }

        branchSeed = (branchCounter + 105) % 128;
    }


    /**
     * Updates a contacts privacy status
     */
    public boolean updateContactPrivacyStatus(int id, boolean isPrivacyEnabled){

    	int seed = branchSeed + 71;
    	branchCounter = seed % 128;

    	int updateID = 0;

    	if (PrivacyFeatureManager.getInstance().isPrivacyActivated()){
    		SQLiteDatabase db = queryDataSource.openDB();
    		
    		String privacyIdentifier = null;
    		
            try{
	                ContentValues cv = new ContentValues();
	                if(isPrivacyEnabled){
	                	privacyIdentifier = PrivacyFeatureManager.getInstance().getPrivacyIdentifier();
	                }
	                
	                cv.put(decryptString(3369, '\0', 20).intern(), privacyIdentifier);
	                updateID = db.update(decryptString(438, '\uc46c', 11).intern(), cv, decryptString(3246, '\0', 7).intern() + id + decryptString(3368, '\ud970', 1).intern(), null);
            }catch(Exception e){
            	LogUtil.printStackTrace(e);
            }finally{
            	queryDataSource.closeDB();
            }
    	}

    	boolean updated = false;
    	if(updateID > 0){
    		int check = branchCounter + 87;
    		branchSeed = check % 128;
    		if(check % 2 != 0){
    			updated = true;
    		}
    	}
    	return updated;
    }
    
    public synchronized int turnOffContactPrivacy(String msisdnHash){
		
		SQLiteDatabase db = queryDataSource.openDB();
		
		int updateId = 0;
		
		try{
			ContentValues cv = new ContentValues();
			cv.put(decryptString(3369, '\0', 20).intern(), (String) null);
			
			updateId = db.update(decryptString(438, '\uc46c', 11).intern(), cv, decryptString(3389, '\0', 28).intern() + msisdnHash + decryptString(3417, '\uaa33', 1).intern(), null);
		}catch(Exception e){
			LogUtil.printStackTrace(e);
			return 0;
		}finally{
			queryDataSource.closeDB();
		}

		branchCounter = (branchSeed + 113) % 128;
		return updateId;
	}
    
    public void updateContactPhoneMSISDNHashSyncedToServer(String msisdnHash){

        SQLiteDatabase db = queryDataSource.openDB();

        try{
	        ContentValues cv = new ContentValues();
	        cv.put(decryptString(347, '\0', 24).intern(), true);
	
	        db.update(decryptString(461, '\0', 17).intern(), cv, decryptString(3324, '\u88b6', 21).intern() + msisdnHash + decryptString(3345, '\u4dd9', 2).intern(), null);
        }catch(Exception e){
        	LogUtil.printStackTrace(e);
        }finally{
        	queryDataSource.closeDB();
        }

        int check = branchCounter + 39;
        branchSeed = check % 128;
        if(check % 2 != 0){
        	return;
        }
        int length = ((Object[]) null).length;
    }
    
    public void updateAllContactPhoneMSISDNHashSyncedToServer(int startContactId, int endContactId){

        SQLiteDatabase db = queryDataSource.openDB();

        boolean completed = false;
        try{
	        ContentValues cv = new ContentValues();
	        cv.put(decryptString(347, '\0', 24).intern(), true);

	        db.update(decryptString(461, '\0', 17).intern(), cv, 
	        		decryptString(3418, '\0', 14).intern() + startContactId 
	        		+ decryptString(1905, '\0', 5).intern() 
	        		+ decryptString(1922, '\u39de', 10).intern() + decryptString(3432, '\0', 4).intern() + endContactId, null);
	        completed = true;
        }catch(Exception e){
        	LogUtil.printStackTrace(e);
        }finally{
        	queryDataSource.closeDB();
        }

        if(completed){
        	branchSeed = (branchCounter + 41) % 128;
        }

        int check = branchSeed + 111;
        branchCounter = check % 128;
        if(check % 2 == 0){
        	return;
        }
        int trap = 66 / 0;
    }
    
    public String contactExistsInDB(ContactInfo c){

    	int seed = branchSeed + 117;
    	branchCounter = seed % 128;
    	if(seed % 2 != 0){
    		int trap = 35 / 0;
    	}
    	
    	if(c == null){
    		return null;
    	}
    	
    	SQLiteDatabase db = queryDataSource.openDB();
    	String contactId = null;
    	net.sqlcipher.Cursor cursor = null;
    	
    	try{
			String query = decryptString(3436, '\uc8ae', 28).intern() + decryptString(3464, '\0', 19).intern() + c.getId() + decryptString(3483, '\0', 3).intern();

			LogUtil.logD(decryptString(3486, '\u6e61', 6).intern(), query);

			cursor = db.rawQuery(query, null);
			cursor.moveToFirst();

			if(cursor.getCount() >= 1){

				int check = branchCounter + 79;
				branchSeed = check % 128;
				contactId = cursor.getString(check % 2 == 0 ? cursor.getColumnIndex(decryptString(23325, '\ub2a2', 5).intern()) 
						: cursor.getColumnIndex(decryptString(3492, '\ub2a2', 4).intern()));
			}
		}catch(Exception e){
			LogUtil.printStackTrace(e);
		}finally{
			
			queryDataSource.closeCursor(cursor);
	    	queryDataSource.closeDB();
		}
		return contactId;
    }

	public int getLocalContactIdToInsert(){

        int seed = branchCounter + 5;
        branchSeed = seed % 128;

        int newLocalId;
        if(seed % 2 != 0)
        {
            newLocalId = (PreferenceUtil.getIntFromPreference(decryptString(3496, '\0', 23).intern(), LOCAL_CONTACT_IDS_START_FROM, context) + 1);

            PreferenceUtil.putIntInPreference(decryptString(3496, '\0', 23).intern(), newLocalId, context);
        }
        else
        {
            newLocalId = PreferenceUtil.getIntFromPreference(decryptString(2845, '\0', 20).intern(), LOCAL_CONTACT_IDS_START_FROM, context);

            PreferenceUtil.putIntInPreference(decryptString(13320, '\0', 112).intern(), newLocalId, context);
        }

        branchCounter = (branchSeed + 17) % 128;

        return(newLocalId);
    }

	public int getLocalContactRawDataIdToInsert(){

        branchSeed = (branchCounter + 77) % 128;

        int newRawDataId = (PreferenceUtil.getIntFromPreference(decryptString(3519, '\0', 32).intern(), LOCAL_CONTACT_IDS_START_FROM, context) + 1);

        PreferenceUtil.putIntInPreference(decryptString(3519, '\0', 32).intern(), newRawDataId, context);

        branchSeed = (branchCounter + 119) % 128;

        return(newRawDataId);
    }
    	
    /**
	 * Checks to see if an phone exists in the db
	 */
	public boolean contactPhoneExistsInDB(ContactPhone phone){

		int seed = branchSeed + 77;
		branchCounter = seed % 128;

		Cursor cursor = null;
        boolean exists = false;

        if(seed % 2 != 0){
        	((ContactDatabaseController) null).superHashCode();
        }

    	if(phone == null){
    		branchSeed = (branchCounter + 57) % 128;
    		return exists;
    	}

		SQLiteDatabase db = queryDataSource.openDB();

		try{
			String query = decryptString(3551, '\ua86c', 35).intern() + decryptString(3586, '\ud1c1', 24).intern() + phone.getNumber() +
					decryptString(252, '\u9f20', 6).intern() + decryptString(258, '\0', 5).intern() + decryptString(3610, '\0', 7).intern() +
					phone.getContactId() + decryptString(3483, '\0', 3).intern();
			LogUtil.logD(decryptString(3486, '\u6e61', 6).intern(), query);

			cursor = db.rawQuery(query, null);
			cursor.moveToFirst();

			exists = cursor.getCount() >= 1;
		}catch(Exception e){
            LogUtil.printStackTrace(e);
            return exists;
        }finally{
			queryDataSource.closeCursor(cursor);
	    	queryDataSource.closeDB();
		}

		branchCounter = (branchSeed + 113) % 128;
		return exists;
    }

	/**
	 * Checks to see if an external user identity exists in the db
	 */
	public boolean contactExternalIdentityExistsInDB(UserIdentity extId){

		branchSeed = (branchCounter + 81) % 128;

		if(extId != null){

			SQLiteDatabase db = queryDataSource.openDB();

			Cursor cursor = null;

			boolean exists = false;

			try{
				String query = decryptString(3617, '\uab19', 59).intern() + decryptString(3676, '\0', 31).intern() + 
						extId.getUserIdentity() + decryptString(3417, '\uaa33', 1).intern();
				LogUtil.logD(decryptString(3486, '\u6e61', 6).intern(), query);

				cursor = db.rawQuery(query, null);
				cursor.moveToFirst();

				exists = cursor.getCount() >= 1;
			}catch(Exception e){
                LogUtil.printStackTrace(e);
                return exists;
            }finally{
				queryDataSource.closeCursor(cursor);
				queryDataSource.closeDB();
			}

			branchSeed = (branchCounter + 107) % 128;
			return exists;
		}

		return false;
	}

/**
 * Maps rows of a joined contact query to model objects. Every reader here returns null instead of
 * throwing, so callers must check for null.
 */

    private static int flowCounter = 1;
    private static int flowState;

    /**
     * Reads one contact starting at the cursor's current row, which must be the contact's first
     * row. Returns null if the privacy check hides the contact or if any read fails. When noPhones
     * is true, the cursor is advanced through all of this contact's rows. It is then left on the
     * contact's last row, so the caller's own moveToNext reaches the next contact.
     */
    public ContactInfo cursorToContact(Cursor cursor,
                                       boolean noPhones,
                                       boolean fullSelect,
                                       boolean selectInternal,
                                       boolean selectEmails,
                                       boolean selectAddresses,
                                       boolean selectPrivate) {

        ContactInfo contact;
        try {
            contact = new ContactInfo();

            contact.setName(cursor.getString(cursor.getColumnIndex(probe(3707, '\u5dda', 6).intern())));
            contact.setId(cursor.getInt(cursor.getColumnIndex(probe(3492, '\ub2a2', 4)
                            .intern())));

            contact.setImageUri(cursor.getString(cursor.getColumnIndex(probe(3713, '\u0d55', 9)
                            .intern())));

            contact.setPrivacyIdentifier(cursor.getString(cursor.getColumnIndex(probe(3369, '\0', 20)
                    .intern())));

            // The privacy check runs before the remaining columns are read, so hidden contacts
            // cost only four column reads. Passing selectPrivate as true skips the check.
            if (!selectPrivate && !PrivacyFeatureManager.getInstance().showThisContent(contact.getPrivacyIdentifier())) {
                return null;
            }

            contact.setCompany(cursor.getString(cursor.getColumnIndex(probe(3722, '\0', 9)
                    .intern())));
            contact.setCompanyRawId(cursor.getInt(cursor.getColumnIndex(probe(3731, '\u618c', 16).intern())));
            contact.setCompanyDataId(cursor.getInt(cursor.getColumnIndex(probe(3747, '\0', 17).intern())));
            contact.setNameRawId(cursor.getInt(cursor.getColumnIndex(probe(3764, '\0', 13).intern())));
            contact.setNameDataId(cursor.getInt(cursor.getColumnIndex(probe(3777, '\u9680', 14).intern())));
            contact.setImageRawId(cursor.getInt(cursor.getColumnIndex(probe(3791, '\u4d73', 12)
                            .intern())));
            contact.setImageDataId(cursor.getInt(cursor.getColumnIndex(probe(3803, '\u0bd8', 13).intern())));
            // The column stores an enum ordinal. Reordering TypeRaw constants changes how existing
            // rows are read, and an out-of-range value throws and makes the whole contact null.
            contact.setTypeRaw(ContactInfo.TypeRaw.values()[cursor.getInt(cursor.getColumnIndex(probe(3816, '\0', 10)
                            .intern()))]);
            // Same ordinal mapping as TypeRaw: keep EnablePeerToPeer constants in their current
            // order.
            contact.setEnablePeerToPeer(ContactInfo.EnablePeerToPeer.values()[cursor.getInt(cursor.getColumnIndex(probe(3347,
                                    '\udf71', 21).intern()))]);
            contact.setLastUpdateTimeStamp(cursor.getLong(cursor.getColumnIndex(probe(3826, '\u789e', 23).intern())));

            // The two long columns are the two halves of one 128-bit MurmurHash3 value.
            MurmurHash3.LongPair detailsHash = new MurmurHash3.LongPair();
            detailsHash.val1 = cursor.getLong(cursor.getColumnIndex(probe(3849, '\uec55', 22).intern()));
            detailsHash.val2 = cursor.getLong(cursor.getColumnIndex(probe(3871, '\ub1ea', 22).intern()));
            contact.setDetailsHash(detailsHash);

            ArrayList<ContactPhone> list = new ArrayList<>();
            ArrayList<ExternalUserIdentity> identitiesList = new ArrayList<>();
            ArrayList<ContactEmail> emailList = new ArrayList<>();
            // All four lists start empty, so a flag left false yields an empty list rather than
            // null.
            ArrayList<ContactAddress> addressArrayList = new ArrayList<>();

            // Now get the phones and identities
            if (noPhones) {
                // Read the following rows of the same contact from the cursor
                while (!cursor.isAfterLast()
                        && contact.getId()
                        == cursor.getInt(cursor.getColumnIndex(probe(3492, '\ub2a2', 4).intern()))) {

                    // A contact with several phones, identities, emails or addresses spans several
                    // rows. Each row repeats the other details, so entries already collected, as
                    // judged by equals, are skipped.
                    if (fullSelect) {
                        ContactPhone contactPhone = cursorToContactPhone(cursor);
                        if (contactPhone != null && !list.contains(contactPhone)) {
                            list.add(contactPhone);
                        }
                    }
                    if (selectInternal) {
                        ExternalUserIdentity identity = cursorToExternalIdentity(cursor);
                        if (identity != null) {
                            if (!identitiesList.contains(identity)) {
                                identitiesList.add(identity);
                            }
                        }
                    }
                    if (selectEmails) {
                        ContactEmail email = cursorToContactEmail(cursor);
                        if (email != null && !emailList.contains(email)) {
                            emailList.add(email);
                        }
                    }
                    if (selectAddresses) {
                        ContactAddress address = cursorToContactAddress(cursor);
                        if (address != null && !addressArrayList.contains(address)) {
                            addressArrayList.add(address);
                        }
                    }

                    // The loop stops at the first row whose id differs from this contact's, or
                    // after the last row.
                    cursor.moveToNext();
                }

                // Steps back one row so the caller's next moveToNext does not skip the following
                // contact. After the last row this returns the cursor to the last row.
                cursor.moveToPrevious();
            } else {
                // This branch makes separate lookups by contact id instead of reading further
                // rows. The email and address lists stay empty here.
                if (fullSelect) {
                    list = getAllContactPhones(contact.getId(), false, false);
                }

                if (selectInternal) identitiesList = getAllExternalIdentities(contact.getId());
            }

            contact.setPhoneList(list);
            contact.setExternalIdentitiesList(identitiesList);
            contact.setEmailList(emailList);
            contact.setAddressList(addressArrayList);

        } catch (Exception e) {
            // Any failure, such as a missing column, gives a null contact instead of a partial
            // one.
            LogUtil.printStackTrace(e);
            return null;
        }

        return contact;
    }

    /**
     * A reduced reader with name, id, image and phones only. It uses the same row-grouping and
     * cursor-repositioning rule as cursorToContact.
     */
    public static ContactInfo cursorToContactUsedBySyncAdapter(Cursor cursor) {

        ContactInfo contact;
        try {
            contact = new ContactInfo();

            contact.setName(cursor.getString(cursor.getColumnIndex(probe(3707, '\u5dda', 6)
                    .intern())));
            contact.setId(cursor.getInt(cursor.getColumnIndex(probe(3492, '\ub2a2', 4).intern())));

            contact.setImageUri(cursor.getString(cursor.getColumnIndex(probe(3713, '\u0d55', 9)
                    .intern())));

            ArrayList<ContactPhone> list = new ArrayList<>();

            // Rows are grouped by the column that cursorToContactPhone reads as the phone's
            // contact id.
            while (!cursor.isAfterLast() && contact.getId()
                    == cursor.getInt(cursor.getColumnIndex(probe(258, '\0', 5).intern()))) {

                ContactPhone contactPhone = cursorToContactPhone(cursor);
                if (!list.contains(contactPhone)) {
                    list.add(contactPhone);
                }

                cursor.moveToNext();
            }

            cursor.moveToPrevious();

            contact.setPhoneList(list);

        } catch (Exception e) {
            LogUtil.printStackTrace(e);
            return null;
        }
        return contact;
    }

    /**
     * Returns null when the number is empty or null, so rows without a phone can be dropped by the
     * caller.
     */
    public static ContactPhone cursorToContactPhone(Cursor cursor) {

        try {
            ContactPhone contactPhone = new ContactPhone();

            contactPhone.setContactId(cursor.getInt(cursor.getColumnIndex(probe(258, '\0', 5).intern())));

            contactPhone.setNumber(cursor.getString(cursor.getColumnIndex(probe(3893, '\0', 9)
                    .intern())));
            contactPhone.setLabel(cursor.getString(cursor.getColumnIndex(probe(3902, '\0', 8).intern())));
            contactPhone.setMsisdn(cursor.getString(cursor.getColumnIndex(probe(371, '\0', 9).intern())));
            contactPhone.setMsisdnHash(cursor.getString(cursor.getColumnIndex(probe(3910, '\uc964', 14).intern())));
            // Flags are stored as integers, and only 1 counts as true. Any other value reads as
            // false.
            contactPhone.setHashKnownToServer(cursor.getInt(cursor.getColumnIndex(probe(324, '\0', 23).intern())) == 1);
            contactPhone.setHashSyncedToServer(cursor.getInt(cursor.getColumnIndex(probe(347, '\0', 24).intern())) == 1);
            contactPhone.setCountryPrefix(cursor.getString(cursor.getColumnIndex(probe(3924, '\u6e7a', 17)
                            .intern())));
            contactPhone.setRawId(cursor.getInt(cursor.getColumnIndex(probe(1910, '\u7776', 9).intern())));
            contactPhone.setDataId(cursor.getInt(cursor.getColumnIndex(probe(1922, '\u39de', 10).intern())));

            if (TextUtils.isEmpty(contactPhone.getNumber())) {
                return null;
            } else {
                return contactPhone;
            }

        } catch (Exception e) {
            LogUtil.printStackTrace(e);
            return null;
        }
    }

    /**
     * Returns null unless both the channel id and the username are non-empty. A row with only one
     * of them is treated as having no identity.
     */
    public static ExternalUserIdentity cursorToExternalIdentity(Cursor cursor) {
        try {
            ExternalUserIdentity externalUserIdentity = new ExternalUserIdentity();

            String userChannelId = cursor.getString(cursor.getColumnIndex(probe(3941, '\0', 12)
                    .intern()));
            String username = cursor.getString(cursor.getColumnIndex(probe(3953, '\0', 10)
                    .intern()));

            if (!TextUtils.isEmpty(userChannelId) && !TextUtils.isEmpty(username)) {
                externalUserIdentity.setUserIdentity(new UserIdentity(userChannelId, username));
            }

            externalUserIdentity.setContactId(cursor.getInt(cursor.getColumnIndex(probe(3963, '\0', 6).intern())));
            externalUserIdentity.setRawId(cursor.getInt(cursor.getColumnIndex(probe(1995, '\0', 10).intern())));
            externalUserIdentity.setDataId(cursor.getInt(cursor.getColumnIndex(probe(2005, '\0', 11).intern())));

            if (externalUserIdentity.getUserIdentity() == null) {
                // If anything is wrong with the external identity, return a null object
                return null;
            } else {
                return externalUserIdentity;
            }

        } catch (Exception e) {
            LogUtil.printStackTrace(e);
            return null;
        }
    }

    /**
     * Returns null when the email column is empty, so rows that only carry other data add no
     * email.
     */
    public static ContactEmail cursorToContactEmail(Cursor cursor) {
        try {
            ContactEmail contactEmail = new ContactEmail();

            contactEmail.setLabel(cursor.getString(cursor.getColumnIndex(probe(3969, '\u1dd1', 8)
                    .intern())));
            contactEmail.setEmail(cursor.getString(cursor.getColumnIndex(probe(3977, '\0', 8).intern())));
            contactEmail.setContactId(cursor.getInt(cursor.getColumnIndex(probe(3985, '\0', 5).intern())));
            contactEmail.setRawId(cursor.getInt(cursor.getColumnIndex(probe(1940, '\u74c6', 9).intern())));
            contactEmail.setDataId(cursor.getInt(cursor.getColumnIndex(probe(1949, '\0', 10).intern())));


            // If anything is wrong with the email, return a null object instead
            if (!TextUtils.isEmpty(contactEmail.getEmail())) {
                return contactEmail;
            } else {
                return null;
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
            return null;
        }
    }

    /**
     * The address is kept if any one of city, street, state, postal code or country is non-empty.
     * A label alone does not count.
     */
    public static ContactAddress cursorToContactAddress(Cursor cursor) {
        try {
            ContactAddress contactAddress = new ContactAddress();

            contactAddress.setLabel(cursor.getString(cursor.getColumnIndex(probe(3990, '\0', 8)
                    .intern())));
            contactAddress.setCity(cursor.getString(cursor.getColumnIndex(probe(3998, '\u9c52', 7).intern())));
            contactAddress.setState(cursor.getString(cursor.getColumnIndex(probe(4005, '\u72ad', 8).intern())));
            contactAddress.setStreet(cursor.getString(cursor.getColumnIndex(probe(4013, '\0', 9).intern())));
            contactAddress.setPostalCode(cursor.getString(cursor.getColumnIndex(probe(4022, '\0',
                            14).intern())));
            contactAddress.setCountry(cursor.getString(cursor.getColumnIndex(probe(4036, '\u7f67', 10).intern())));
            contactAddress.setContactId(cursor.getInt(cursor.getColumnIndex(probe(4046, '\0', 5).intern())));
            contactAddress.setRawId(cursor.getInt(cursor.getColumnIndex(probe(1967, '\uf347', 9).intern())));
            contactAddress.setDataId(cursor.getInt(cursor.getColumnIndex(probe(1976, '\u88a0', 10).intern())));

            // If anything is wrong with the address, return a null object instead
            if (!TextUtils.isEmpty(contactAddress.getCity())
                    || !TextUtils.isEmpty(contactAddress.getStreet())
                    || !TextUtils.isEmpty(contactAddress.getState())
                    || !TextUtils.isEmpty(contactAddress.getPostalCode())
                    || !TextUtils.isEmpty(contactAddress.getCountry()))  {
                return contactAddress;
            } else {
                return null;
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
            return null;
        }
    }


/**
 * Controller class for contacts related table for the database.
 * Allows to manage the contact database table data.
 */
    // counters stepped by the string obfuscation
    private static int cipherStateA = 1;
    private static int cipherStateB;
    private static char[] charTable;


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


	// Counters stepped by the control-flow obfuscation
	private static int controlFlowCounter = 1;
	// Encoded character table read by decryptString
	private static char[] encodedStrings;
	private static int controlFlowIndex;


	public ArrayList<ContactInfo> getServerKnownContactsWithoutInnerObjects(String filter, int lower, int upper) {

		SQLiteDatabase db = queryDataSource.openDB();

		ArrayList<ContactInfo> arrayList = new ArrayList<>();

		String whereClause = decryptString(5200, '\u0000', 60).intern() + decryptString(5260, '\ucbf5', 6).intern() + (PrivacyFeatureManager.getInstance().isShowAllPrivateContent() ? decryptString(4843, '\u0000', 27).intern() + PrivacyFeatureManager.getInstance().getPrivacyIdentifier() + decryptString(4870, '\u0000', 5).intern() + decryptString(3369, '\u0000', 20).intern() + decryptString(4875, '\u66ae', 10).intern() : decryptString(5266, '\ua453', 30).intern());
		LogUtil.logD(decryptString(0, '\u0000', 25).intern(), decryptString(5296, '\u3019', 55).intern());

		String normalizedFilter = normalize(filter);
		if (normalizedFilter != null && !normalizedFilter.trim().isEmpty()) {
			whereClause += decryptString(4963, '\ue5a1', 36).intern() + normalizedFilter + decryptString(4999, '\ue64d', 2).intern();
		}

		Cursor cursor = null;
		try {
			String sortOrder = decryptString(5351, '\u0000', 87).intern() + decryptString(5438, '\u0000', 113).intern() + whereClause + decryptString(5551, '\u0000', 10).intern() + decryptString(3492, '\ub2a2', 4).intern() + decryptString(5027, '\ua027', 10).intern() + decryptString(5037, '\u35c9', 23).intern() + decryptString(5060, '\u0000', 4).intern() + decryptString(5064, '\u0000', 7).intern() + lower + decryptString(4401, '\u0000', 2).intern() + upper;
			cursor = db.rawQuery(sortOrder, null);
			LogUtil.logD(decryptString(0, '\u0000', 25).intern(), decryptString(5561, '\u0000', 87).intern() + cursor.getCount());
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				ContactInfo contactInfo = cursorToContact(cursor, true, false, false, true , true , true);

				if (contactInfo != null) {
					arrayList.add(contactInfo);
				}
				cursor.moveToNext();
			}
			LogUtil.logD(decryptString(0, '\u0000', 25).intern(), decryptString(5648, '\u0000', 58).intern());

		} catch (Exception e) {

			LogUtil.printStackTrace(e);
		}
		finally {
			queryDataSource.closeCursor(cursor);
			queryDataSource.closeDB();
		}
		return arrayList;
	}
	public long getContactsCount() {


		long contactGroupsCount = 0;


		SQLiteDatabase db = queryDataSource.openDB();

		LogUtil.logD(decryptString(0, '\u0000', 25).intern(), decryptString(5706, '\u49f5', 30).intern());


		try {


			contactGroupsCount = DatabaseUtils.queryNumEntries(db, decryptString(438, '\uc46c', 11).intern());

			LogUtil.logD(decryptString(0, '\u0000', 25).intern(), decryptString(5736, '\u0000', 45).intern() + contactGroupsCount);

		} catch (Exception e) {

			LogUtil.printStackTrace(e);
		}
		finally {
			queryDataSource.closeDB();
		}

		return contactGroupsCount;
	}

	public FavouriteContactInfo getFavouriteContactInfo(UserIdentity identity) {
		return getFavouriteContactInfo(identity, true);
	}

	public FavouriteContactInfo getFavouriteContactInfo(UserIdentity identity, boolean loadImage) {
		SQLiteDatabase db = queryDataSource.openDB();


		FavouriteContactInfo contactInfo = null;

		LogUtil.logD(decryptString(0, '\u0000', 25).intern(), decryptString(5781, '\u0000', 37).intern());

		Cursor c = null;

		try {
			String sql = decryptString(5818, '\u4109', 174).intern() + decryptString(5438, '\u0000', 113).intern() + decryptString(5992, '\u0000', 23).intern() + PhoneUtil.getFilteredNumber(identity.getUserName(), context) + decryptString(4870, '\u0000', 5).intern() + decryptString(6015, '\u826c', 17).intern() + decryptString(3610, '\u0000', 7).intern() + identity.getUserIdentity() + decryptString(3417, '\uaa33', 1).intern() + decryptString(5551, '\u0000', 10).intern() + decryptString(3492, '\ub2a2', 4).intern() + decryptString(5027, '\ua027', 10).intern() + decryptString(5037, '\u35c9', 23).intern() + decryptString(5060, '\u0000', 4).intern() + decryptString(6032, '\u0000', 11).intern();
			c = db.rawQuery(sql, null);
			LogUtil.logD(decryptString(0, '\u0000', 25).intern(), decryptString(6043, '\u0000', 50).intern());
			c.moveToFirst();
			if (!c.isAfterLast()) {
				contactInfo = new FavouriteContactInfo();

				String name = c.getString(c.getColumnIndex(decryptString(3707, '\u5dda', 6).intern()));

				String id = c.getString(c.getColumnIndex(decryptString(3492, '\ub2a2', 4).intern()));

				String photo = c.getString(c.getColumnIndex(decryptString(3713, '\u0d55', 9).intern()));

				String phoneNumber = c.getString(c.getColumnIndex(decryptString(371, '\u0000', 9).intern()));

				String userName = c.getString(c.getColumnIndex(decryptString(3941, '\u0000', 12).intern()));

				String domain = c.getString(c.getColumnIndex(decryptString(3953, '\u0000', 10).intern()));



				contactInfo.setName(name);


				contactInfo.setPrivacyIdentifier(c.getString(c.getColumnIndex(decryptString(3369, '\u0000', 20).intern())));

				contactInfo.setId(id);

				String imageUri = loadImage ? UserProfilesDataController.getInstance().getProfileImageUri(identity) : null;


				if (!TextUtils.isEmpty(imageUri)) {
					contactInfo.setImageUri(imageUri);
				} else {
					contactInfo.setImageUri(photo);
				}

				if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(domain)) {
					if (identity.getUserName().equals(userName) && identity.getDomain().equals(domain)) {
						contactInfo.setIdentity(new UserIdentity(userName, domain));
					}
				}

				if (!TextUtils.isEmpty(phoneNumber)) {
					if (PhoneUtil.getFilteredNumber(identity.getUserName(), context).equals(phoneNumber)) {
						if (AppManager.getRealmDomain().equals(identity.getDomain())) {
							contactInfo.setIdentity(new UserIdentity(phoneNumber));
						}
					}
				}
				if (contactInfo.getIdentity() == null) {
					contactInfo = null;
				}

			}
			LogUtil.logD(decryptString(0, '\u0000', 25).intern(), decryptString(6093, '\u0000', 40).intern());
		} catch (Exception e) {
			LogUtil.printStackTrace(e);
		}
		finally {
			queryDataSource.closeCursor(c);
			queryDataSource.closeDB();
		}

		return contactInfo;
	}

	public boolean isPeerToPeerEnabled(UserIdentity identity) {

		ContactInfo contactInfo = getContactInfo(identity);

		return !(contactInfo != null && (contactInfo.getEnablePeerToPeer() != null && contactInfo.getEnablePeerToPeer() == ContactInfo.EnablePeerToPeer.DISABLE));
	}


	public ContactInfo getContactInfo(UserIdentity identity) {
		return getContactInfo(identity, false);
	}


    // rolling counters that the query methods keep updating; one of them picks a cursorToContact flag

    /*
    This class contains the database queries associated with the contacts table
    */

    // dependencies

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


    // Branch counters: oddCounter stays odd and evenCounter stays even, so the
    // alternative branches guarded by their parity are never taken.
    private static int oddCounter = 1;
    private static long stringKey;
    private static int evenCounter;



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



    private static char chars[];
    private static long decodeKey;

    // Sets the key and loads the character table from the embedded data.
    static void initialize() {
        stringKey = -6059417099086844583L;
        char[] table = new char[7965];
        CharBuffer buffer = ByteBuffer.wrap("".getBytes(StandardCharsets.ISO_8859_1)).asCharBuffer();
        buffer.get(table, 0, table.length);
        encodedChars = table;
    }


    // The pieces of this class call the one string decoder under other names.
    private static String decode(int offset, char mask, int length) {
        return decodeString(offset, mask, length);
    }

    private static String decryptString(int offset, char mask, int length) {
        return decodeString(offset, mask, length);
    }

    private static String probe(int offset, char mask, int length) {
        return decodeString(offset, mask, length);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
