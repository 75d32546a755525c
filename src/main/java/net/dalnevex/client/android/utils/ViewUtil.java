/*
 * Sets a view's background drawable and does nothing when the view is null; a null drawable clears
 * the background.
 */
package net.dalnevex.client.android.utils;

import android.graphics.drawable.Drawable;
import android.view.View;

/** View helpers. */
public class ViewUtil {

    public static void setBackgroundDrawable(View view, Drawable drawable) {
        if (view != null) {
            view.setBackground(drawable);
        }
    }
}
