/*
 * Each static setter forwards to a method inherited from o.startIntentSenderForResult. Booleans go
 * to INotificationSideChannel, while strings and ints go to asInterface, with an int boxed by
 * Integer.valueOf before the call. getCodecKey returns whatever the two-string
 * INotificationSideChannel gives back.
 */
package com.normetix.api;

import android.content.Context;

/**
 * SIP stack settings under their API names; the work is done by the preferences provider client
 * o.startIntentSenderForResult, which stands for this class under its obfuscated name.
 */
public class SipConfigManager extends o.startIntentSenderForResult {

	public static void setPreferenceBooleanValue(Context context, String key, boolean value) {
		INotificationSideChannel(context, key, value);
	}

	public static void setPreferenceStringValue(Context context, String key, String value) {
		asInterface(context, key, value);
	}

	public static void setPreferenceIntegerValue(Context context, String key, int value) {
		asInterface(context, key, Integer.valueOf(value));
	}

	public static String getCodecKey(String codecName, String type) {
		return INotificationSideChannel(codecName, type);
	}
}
