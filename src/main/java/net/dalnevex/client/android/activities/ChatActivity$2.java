/*
 * Forwards taps on the view it is attached to so the chat activity brings its active call to the
 * front.
 */
package net.dalnevex.client.android.activities;

import android.view.View;

class ChatActivity$2 implements View.OnClickListener {

	final ChatActivity chatActivity;

	ChatActivity$2(final ChatActivity chatActivity) {
		this.chatActivity = chatActivity;
	}

	@Override
	public void onClick(final View view) {
		this.chatActivity.reorderActiveCallToFront();
	}
}
