package com.normetix.db;

import com.normetix.api.SipProfile;
import com.normetix.backup.Columns;

/**
 * Column layout of the SIP accounts table; the field names are the ones its obfuscated callers use.
 */
public class DBProvider {
	/** Account columns, in table order. */
	public static final String[] INotificationSideChannel = new String[] { SipProfile.FIELD_ID,
			SipProfile.FIELD_DISPLAY_NAME, SipProfile.FIELD_ACC_ID, SipProfile.FIELD_REG_URI,
			SipProfile.FIELD_USERNAME };

	/** Types of the account columns above. */
	public static final Columns.Type[] onTransact = new Columns.Type[] { Columns.Type.LONG,
			Columns.Type.STRING, Columns.Type.STRING, Columns.Type.STRING, Columns.Type.STRING };

	private DBProvider() {
	}
}
