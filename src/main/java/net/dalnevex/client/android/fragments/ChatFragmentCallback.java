/*
 * Relays a boolean callback to the fragment's listener, calling notifyChanged only when the flag
 * is true and a listener exists.
 */
package net.dalnevex.client.android.fragments;

import o.equalsSetHelper;

class ChatFragmentCallback implements equalsSetHelper {
	
	final ChatFragment fragment;

	ChatFragmentCallback(ChatFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void asInterface(boolean params) {
		if (params && ChatFragment.getListener(fragment) != null) {
			ChatFragment.getListener(fragment).notifyChanged();
		}
	}

}
