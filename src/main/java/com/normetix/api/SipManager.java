/*
 * Holds the provider authority, shared with SipProfile.ACCOUNT_URI, and the URI of its
 * outgoing_filters table built from it.
 */
package com.normetix.api;

import android.net.Uri;

/**
 * Content URIs of the SIP stack provider; the field name is the one its obfuscated callers use.
 */
public final class SipManager {
	public static final String AUTHORITY = "one.socializer.android.normetix.db";

	/** Outgoing call filters of the SIP accounts. */
	public static final Uri onTransact = Uri.parse("content://" + AUTHORITY + "/outgoing_filters");

	/**
	 * Static holder that is never instantiated.
	 */
	private SipManager() {
	}
}
