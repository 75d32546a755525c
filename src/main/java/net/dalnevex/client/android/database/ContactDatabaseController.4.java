package net.dalnevex.client.android.database;

import android.database.Cursor;
import android.text.TextUtils;
import java.util.ArrayList;
import net.dalnevex.client.android.managers.PrivacyFeatureManager;
import net.dalnevex.client.android.models.ContactAddress;
import net.dalnevex.client.android.models.ContactEmail;
import net.dalnevex.client.android.models.ContactInfo;
import net.dalnevex.client.android.models.ContactPhone;
import net.dalnevex.client.android.models.ExternalUserIdentity;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.MurmurHash3;

/**
 * Maps rows of a joined contact query to model objects. Every reader here returns null instead of
 * throwing, so callers must check for null.
 */
public class ContactDatabaseController {

    private static int flowCounter = 1;
    private static char[] encodedChars;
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

}
