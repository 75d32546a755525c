package o;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * Divider between the items of a list ({@link DividerItemDecoration}) under the name the code uses.
 */
public class isDragStarted extends DividerItemDecoration {
    public isDragStarted(Context context, int orientation) {
        super(context, orientation);
    }
}
