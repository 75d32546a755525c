/*
 * Scroll listener that calls SendContentActivity.access$5900 with false once the last row is
 * visible, unless the asInterface check is true or the cancel count is zero.
 */
package net.dalnevex.client.android.activities;

import android.widget.AbsListView;

class SendContentActivity$1 implements AbsListView.OnScrollListener {
    final SendContentActivity sendContentActivity;

    SendContentActivity$1(SendContentActivity sendContentActivity) {
        this.sendContentActivity = sendContentActivity;
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public void onScroll(AbsListView absListView, int i, int i2, int i3) {
        // Example: first visible 10 plus 5 visible rows equals a total of 15, so the end is
        // reached; a total of 0 is ignored.
        if (i + i2 != i3 || i3 == 0 || SendContentActivity.asInterface(this.sendContentActivity) || SendContentActivity.cancel(this.sendContentActivity).getCount() <= 0) {
            return;
        }
        SendContentActivity.access$5900(this.sendContentActivity, false);
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public void onScrollStateChanged(AbsListView absListView, int i) {
    }
}
