package net.dalnevex.client.android.database;

import android.text.TextUtils;
import java.util.ArrayList;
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
 * Writes one contact and its phones, external identities, addresses and emails through prepared
 * statements on the database from queryDataSource.
 */
public class ContactDatabaseController {

	private static int polled = 1;
	private static char[] encodedChars;
	private static int consumed = 0;
	QueryDataSource queryDataSource;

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
}
