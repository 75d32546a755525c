// Stand-in for the Giphy SDK's result grid (the Giphy SDK is not part of this build): a plain
// RecyclerView; no Giphy results are loaded into it.
package com.giphy.sdk.ui.universallist;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class SmartGridRecyclerView extends RecyclerView {
    public SmartGridRecyclerView(Context context) {
        super(context);
    }

    public SmartGridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
