/*
 * Holds one account row read from a Cursor by column name, so the cursor may supply the columns in
 * any order, or only some of them.
 */
package com.normetix.api;

import android.database.Cursor;
import android.net.Uri;

/**
 * One SIP account row of the SIP stack provider.
 */
public class SipProfile {
	public static final Uri ACCOUNT_URI = Uri.parse("content://" + SipManager.AUTHORITY + "/accounts");

	public static final String FIELD_ID = "id";
	public static final String FIELD_DISPLAY_NAME = "display_name";
	public static final String FIELD_ACC_ID = "acc_id";
	public static final String FIELD_REG_URI = "reg_uri";
	public static final String FIELD_USERNAME = "username";
	public static final String FIELD_DATA = "data";

	/**
	 * The −1 default stays when the id column is absent or null.
	 */
	public long id = -1;
	public String display_name;
	public String acc_id;
	public String reg_uri;
	public String username;
	public String data;

	public SipProfile() {
	}

	public SipProfile(Cursor c) {
		id = getLong(c, FIELD_ID, id);
		display_name = getString(c, FIELD_DISPLAY_NAME);
		acc_id = getString(c, FIELD_ACC_ID);
		reg_uri = getString(c, FIELD_REG_URI);
		username = getString(c, FIELD_USERNAME);
		data = getString(c, FIELD_DATA);
	}

	private static long getLong(Cursor c, String column, long defaultValue) {
		int i = c.getColumnIndex(column);
		// getColumnIndex returns −1 for an unknown column, which falls back to the default instead
		// of reading an invalid index.
		return i >= 0 && !c.isNull(i) ? c.getLong(i) : defaultValue;
	}

	private static String getString(Cursor c, String column) {
		int i = c.getColumnIndex(column);
		// A missing column gives null; a present column is read as given, null included.
		return i >= 0 ? c.getString(i) : null;
	}
}
