/*
 * Text view that takes its typeface from an asset path, either from index 1 of the FontTextView
 * attributes at inflation or later through setFont.
 */
package net.dalnevex.client.android.custom.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import net.dalnevex.client.android.R;

public class FontTextView extends TextView {
    public void setFont(String font) {
        // A null path leaves the current typeface; createFromAsset throws if the asset cannot be
        // loaded as a font.
        if (font != null) {
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), font));
        }
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Layout previews skip the attribute lookup and asset loading and show the default
        // typeface.
        if (isInEditMode()) {
            return;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FontTextView);
        String font = array.getString(1);
        array.recycle();
        if (font != null) {
            Typeface tf = Typeface.createFromAsset(context.getAssets(), font);
            setTypeface(tf);
        }
    }
}
