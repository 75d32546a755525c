/*
 * Attaches the contact list's scroll listener and item-click listener when run, each built around
 * this Runnable so that it can reach the fragment.
 */
package net.dalnevex.client.android.fragments;

class SelectContactFragment$3 implements Runnable {

    final SelectContactFragment fragment;

    SelectContactFragment$3(SelectContactFragment selectContactFragment) {
        this.fragment = selectContactFragment;
    }

    @Override // java.lang.Runnable
    public void run() {
        // If the fragment's list is still null, nothing is attached and neither listener will run.
        if (this.fragment.INotificationSideChannel != null) {
            this.fragment.INotificationSideChannel.setOnScrollListener(new SelectContactFragment$3$5(this));
            this.fragment.INotificationSideChannel.setOnItemClickListener(new SelectContactFragment$3$1(this));
        }
    }
}
