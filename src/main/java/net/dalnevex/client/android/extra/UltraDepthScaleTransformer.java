/*
 * Animates ViewPager pages during a scroll. A page at position p, where 0 is centered and -1 or 1
 * is one page off, is shrunk, turned about the Y axis and shifted toward center, each in
 * proportion to |p|. Pages left of center turn one way and pages in (0, 1] the other; pages beyond
 * 1 are not touched.
 */
package net.dalnevex.client.android.extra;

import android.os.Build;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class UltraDepthScaleTransformer implements ViewPager.PageTransformer
{
    @Override
    public void transformPage(final View view, final float position) {
        // Scale drops by 4 per unit of |p| and is clamped: at p = 0.1 it is 0.6, raised to 0.66 on
        // API 21+ or to 0.8 below.
        float scale = 1.0f - Math.abs(position) * 4.0f;
        final float rotation = Math.abs(position) * 30.0f;
        if (Build.VERSION.SDK_INT >= 21) {
            // Elevation runs from 1.0 at center to 0.1 at |p| = 1, so the centered page draws
            // above its neighbours; setElevation exists only from API 21.
            view.setElevation((1.0f - Math.abs(position)) * 0.9f + 0.1f);
            if (scale < 0.66f) {
                scale = 0.66f;
            }
        }
        else if (scale < 0.8f) {
            scale = 0.8f;
        }
        if (position <= 0.0f) {
            // At p = -0.5 the page moves right by 0.095 of its width, toward center, and turns 15
            // degrees.
            view.setTranslationX(view.getWidth() * -position * 0.19f);
            view.setPivotY(view.getHeight() * 0.5f);
            view.setPivotX(view.getWidth() * 0.5f);
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setRotationY(rotation);
        }
        else if (position <= 1.0f) {
            // At p = 0.5 the page moves left by 0.095 of its width and turns -15 degrees,
            // mirroring the left side.
            view.setTranslationX(view.getWidth() * -position * 0.19f);
            view.setPivotY(view.getHeight() * 0.5f);
            view.setPivotX(view.getWidth() * 0.5f);
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setRotationY(-rotation);
        }
    }
}
