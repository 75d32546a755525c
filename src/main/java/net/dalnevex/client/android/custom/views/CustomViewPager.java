/*
 * Adds nothing to ViewPager beyond the two-argument constructor that layout inflation uses.
 */
package net.dalnevex.client.android.custom.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The app's view pager. */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
