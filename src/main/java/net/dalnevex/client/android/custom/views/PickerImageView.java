/*
 * Ties opacity to the selected state, so selection and dimming change together through
 * setSelected.
 */
package net.dalnevex.client.android.custom.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Thumbnail of a media picker; a selected thumbnail is drawn dimmed.
 */
public class PickerImageView extends AppCompatImageView {

    public PickerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Deselecting resets alpha to full, which overrides any alpha set elsewhere on this view.
        setAlpha(selected ? 0.5f : 1f);
    }
}
