/*
 * Wraps a StickyListHeadersAdapter in SectionAdapter, which stacks a header view above each
 * section's first item in a vertical container. After the children are drawn, it paints one more
 * copy of the current section's header over the top of the list. setAdapter chooses whether to
 * wrap the adapter. dispatchDraw reads the unwrapped adapter to find the first visible item's
 * header id, and rebuilds and lays out the pinned header only when that id changes. It then shifts
 * the header up by as much as the next section's first row overlaps it. The pinned view and its id
 * are cached between draws and dropped on every adapter change.
 */
package net.dalnevex.client.android.custom.views.stickylist;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView for a StickyListHeadersAdapter: each section's header is shown above its first item,
 * and the header of the section at the top stays pinned there until the next header pushes it up.
 */
public class StickyListHeadersListView extends ListView {

    /**
     * Set only when setAdapter receives a sectioned adapter. While it is null, dispatchDraw pins
     * nothing.
     */
    private StickyListHeadersAdapter stickyAdapter;
    /**
     * Pinned header view, laid out at the origin and reused across draws; stickyHeaderId is the
     * header id it was built for.
     */
    private View stickyHeader;
    private long stickyHeaderId;

    public StickyListHeadersListView(Context context) {
        super(context);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Dropped so that a view built by the old adapter is never handed to the new one as
        // convertView.
        stickyHeader = null;
        if (adapter instanceof StickyListHeadersAdapter) {
            stickyAdapter = (StickyListHeadersAdapter) adapter;
            // The list sees only the wrapper, but dispatchDraw keeps using the unwrapped adapter
            // for header ids and views.
            super.setAdapter(new SectionAdapter(stickyAdapter));
        } else {
            stickyAdapter = null;
            super.setAdapter(adapter);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // getFirstVisiblePosition also counts list header views, so subtracting them gives an
        // adapter position. A negative value means a list header is on top, and nothing is pinned.
        int first = getFirstVisiblePosition() - getHeaderViewsCount();
        if (stickyAdapter == null || getChildCount() == 0 || first < 0 || first >= stickyAdapter.getCount()) {
            return;
        }
        long headerId = stickyAdapter.getHeaderId(first);
        // Builds a header only for the first draw or a new section. The old view is passed as
        // convertView so the adapter can reuse it.
        if (stickyHeader == null || headerId != stickyHeaderId) {
            stickyHeader = stickyAdapter.getHeaderView(first, stickyHeader, this);
            stickyHeaderId = headerId;
            // Measured at exactly the content width with unbounded height, so the header takes its
            // natural height. It is laid out at the origin because the canvas translation below
            // positions it.
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            stickyHeader.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            stickyHeader.layout(0, 0, width, stickyHeader.getMeasuredHeight());
        }
        // The next section's header pushes the pinned one up as it arrives.
        int offset = 0;
        // Scans visible rows below the first until the first row with a different header id, which
        // is where the next section begins.
        for (int i = 1; i < getChildCount() && first + i < stickyAdapter.getCount(); i++) {
            if (stickyAdapter.getHeaderId(first + i) != headerId) {
                // Only an overlap moves the header up, never down. With a header 40 high and the
                // next section's row at top 25, the offset is 25 - 40 = -15, so the header is
                // drawn 15 up; with that row at top 60 the result is min(0, 20) = 0 and the header
                // stays.
                offset = Math.min(0, getChildAt(i).getTop() - stickyHeader.getHeight());
                break;
            }
        }
        // save and restore keep the translation from leaking into later drawing on the same
        // canvas.
        canvas.save();
        // Lines the header up with the padded content area, like the list's children, plus any
        // push-up offset.
        canvas.translate(getPaddingLeft(), getPaddingTop() + offset);
        stickyHeader.draw(canvas);
        canvas.restore();
    }

    /** Puts each section's header above the first item of the section. */
    private static class SectionAdapter extends BaseAdapter {
        private final StickyListHeadersAdapter adapter;

        SectionAdapter(StickyListHeadersAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            // Recycling follows the wrapped item's type, so the last child of a reused container
            // is an item view of the requested type.
            return adapter.getItemViewType(position);
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            super.registerDataSetObserver(observer);
            // Also registered with the wrapped adapter, so its change notifications reach the list
            // directly and not only through this wrapper.
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            super.unregisterDataSetObserver(observer);
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only containers this adapter made carry the class tag. Any other recycled view is
            // ignored instead of being taken apart.
            LinearLayout container = convertView instanceof LinearLayout && convertView.getTag() == SectionAdapter.class
                    ? (LinearLayout) convertView : null;
            View oldHeader = null;
            View oldItem = null;
            if (container != null) {
                // A container has two children when its row began a section, header first, and
                // otherwise only the item. The item is therefore always the last child.
                if (container.getChildCount() == 2) {
                    oldHeader = container.getChildAt(0);
                }
                oldItem = container.getChildAt(container.getChildCount() - 1);
                // Children are detached before reuse because a view can have only one parent, and
                // the adapter may return these same views.
                container.removeAllViews();
            } else {
                container = new LinearLayout(parent.getContext());
                container.setOrientation(LinearLayout.VERTICAL);
                container.setTag(SectionAdapter.class);
            }
            // A row starts a section when it is position 0 or its header id differs from the
            // previous row's. For example, ids 7, 7, 9 show headers at positions 0 and 2.
            if (position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1)) {
                container.addView(adapter.getHeaderView(position, oldHeader, container));
            }
            container.addView(adapter.getView(position, oldItem, container));
            return container;
        }
    }
}
