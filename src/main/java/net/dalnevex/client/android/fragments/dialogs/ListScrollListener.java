/*
 * Watches the contact list of AddContactToConferenceDialogFragment while it scrolls. When the last
 * item comes into view, it calls the fragment's access$5800 with false, but only if the fragment's
 * cancel check returns false and the count from onTransact is above zero.
 */
package net.dalnevex.client.android.fragments.dialogs;

import android.widget.AbsListView;

class ListScrollListener implements AbsListView.OnScrollListener {

    final AddContactToConferenceDialogFragment fragment;

    ListScrollListener(AddContactToConferenceDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // The end is reached when the first visible index plus the visible count equals the total,
        // for example 40 + 10 == 50; an empty list (total 0) never triggers the call.
        if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {
            if (!AddContactToConferenceDialogFragment.cancel(fragment)) {
                // With a count of zero, reaching the end does nothing.
                if (AddContactToConferenceDialogFragment.onTransact(fragment).getCount() > 0) {
                    AddContactToConferenceDialogFragment.access$5800(fragment, false);
                }
            }
        }
    }
}
