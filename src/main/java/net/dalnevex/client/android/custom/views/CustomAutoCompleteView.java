/*
 * Adds nothing to the AppCompat auto-complete field beyond the two-argument constructor that
 * layout inflation uses.
 */
package net.dalnevex.client.android.custom.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/** The app's auto-complete text field. */
public class CustomAutoCompleteView extends AppCompatAutoCompleteTextView {

    public CustomAutoCompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
