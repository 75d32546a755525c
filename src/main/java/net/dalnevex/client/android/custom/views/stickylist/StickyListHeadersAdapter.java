/*
 * Defines the two calls a sectioned adapter adds to ListAdapter. StickyListHeadersListView
 * compares the header ids of neighbouring positions to find where each section starts.
 */
package net.dalnevex.client.android.custom.views.stickylist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * A list adapter whose items fall into sections: each section has an id and a header view, shown
 * above the section's first item and kept at the top of a StickyListHeadersListView while the
 * section scrolls.
 */
public interface StickyListHeadersAdapter extends ListAdapter {

    View getHeaderView(int position, View convertView, ViewGroup parent);

    long getHeaderId(int position);
}
