package net.dalnevex.client.android.activities;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

import net.dalnevex.client.android.fragments.BaseFragment;

import org.jitsi.meet.sdk.R;

class ChatActivity$4 implements ViewTreeObserver.OnGlobalLayoutListener {

	final ChatActivity chatActivity;

	ChatActivity$4(final ChatActivity chatActivity) {
		this.chatActivity = chatActivity;
	}

	@Override
	public void onGlobalLayout() {
		// Get the main containers view to check for changes from the visibility of the keyboard.
		final View view = chatActivity.getWindow().getDecorView().findViewById(android.R.id.content);
		final int diff = view.getRootView().getHeight() - view.getHeight();
		final boolean wasVisible = ChatActivity.INotificationSideChannel(this.chatActivity);
		if (diff > 100) {
			ChatActivity.access$5800(this.chatActivity, true);
		} else if (ChatActivity.INotificationSideChannel(this.chatActivity)) {
			ChatActivity.access$5800(this.chatActivity, false);
		}

		// If the visibility has changed since the last
		// action we need to notify any listeners
		if (wasVisible != ChatActivity.INotificationSideChannel(this.chatActivity)) {
			final Fragment fragment = chatActivity.getSupportFragmentManager().findFragmentById(R.id.container);
			if (fragment instanceof BaseFragment) {
				final BaseFragment baseFragment = (BaseFragment)fragment;
				// Notify the BaseFragments listener
				baseFragment.onKeyboardVisibilityChanged(ChatActivity.INotificationSideChannel(this.chatActivity));
			}
		}
	}
}
