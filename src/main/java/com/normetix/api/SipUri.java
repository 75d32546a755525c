/*
 * Pulls a short label out of a SIP contact string. It trims the string and prefers the text before
 * '<' with quotes removed. Otherwise it takes the address inside the brackets, drops a sip: or
 * sips: scheme, and cuts at the first '@', ';' or '>'.
 */
package com.normetix.api;

import android.text.TextUtils;

/**
 * Helpers on SIP contact strings such as {@code "Name" <sip:user@host>}.
 */
public final class SipUri {

	private SipUri() {
	}

	/** The display name when the contact has one, else its user part, else the contact as given. */
	public static String getDisplayedSimpleContact(CharSequence uri) {
		// null gives an empty string rather than throwing.
		if (uri == null) {
			return "";
		}
		String contact = uri.toString().trim();
		String address = contact;
		int lt = contact.indexOf('<');
		if (lt >= 0) {
			String displayName = contact.substring(0, lt).replace("\"", "").trim();
			if (!TextUtils.isEmpty(displayName)) {
				return displayName;
			}
			int gt = contact.indexOf('>', lt);
			// A missing '>' takes the rest of the string, so "<sip:200@host" gives the address
			// sip:200@host and then 200.
			address = contact.substring(lt + 1, gt > lt ? gt : contact.length());
		}
		if (address.startsWith("sip:")) {
			address = address.substring(4);
		} else if (address.startsWith("sips:")) {
			address = address.substring(5);
		}
		int end = address.length();
		// For example, "sips:300@host;transport=tcp" becomes 300. The '>' stop matters only when
		// the contact has no '<'.
		for (char c : new char[] { '@', ';', '>' }) {
			int i = address.indexOf(c);
			if (i >= 0 && i < end) {
				end = i;
			}
		}
		String userName = address.substring(0, end);
		// An empty user part, as in "sip:@host", returns the whole trimmed contact.
		return TextUtils.isEmpty(userName) ? contact : userName;
	}
}
