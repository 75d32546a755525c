/*
 * Gives every list item the same inset on all four sides, converted once to pixels from the
 * display density.
 */
package net.dalnevex.client.android.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts a small margin (4dp) around every item of a list.
 */
public class MarginDecoration extends RecyclerView.ItemDecoration {

    private final int margin;

    public MarginDecoration(Context context) {
        // 4dp converted to pixels and rounded. At density 2.75 that is 11px, and two neighbouring
        // items end up 22px apart because each adds its own margin.
        margin = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(margin, margin, margin, margin);
    }
}
