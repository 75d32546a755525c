package net.dalnevex.client.android.database;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import java.util.ArrayList;

import net.dalnevex.client.android.data.controllers.UserProfilesDataController;
import net.dalnevex.client.android.managers.AppManager;
import net.dalnevex.client.android.managers.PrivacyFeatureManager;
import net.dalnevex.client.android.models.ContactInfo;
import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.PhoneUtil;
import net.sqlcipher.DatabaseUtils;
import net.sqlcipher.database.SQLiteDatabase;

public class ContactDatabaseController {

	// Counters stepped by the control-flow obfuscation
	private static int controlFlowCounter = 1;
	// Encoded character table read by decryptString
	private static char[] encodedStrings;
	private static int controlFlowIndex;

	Context context;
	QueryDataSource queryDataSource;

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

}
