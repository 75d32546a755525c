/*
 * Calls SelectContactFragment.access$6000 with false when the list is scrolled so that its last
 * item is visible, the list is not empty, SelectContactFragment.asInterface(fragment) returns
 * false and the adapter holds items.
 */
package net.dalnevex.client.android.fragments;

import android.widget.AbsListView;

class SelectContactFragment$3$5 implements AbsListView.OnScrollListener {

    final SelectContactFragment$3 outer;

    SelectContactFragment$3$5(SelectContactFragment$3 selectContactFragment$3) {
        this.outer = selectContactFragment$3;
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The end is reached when first plus visible equals total; for example, 10 + 5 == 15; a
        // total of 0 is excluded.
        if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0 && !SelectContactFragment.asInterface(this.outer.fragment) && this.outer.fragment.cancel.getCount() > 0) {
            SelectContactFragment.access$6000(this.outer.fragment, false);
        }
    }
}
