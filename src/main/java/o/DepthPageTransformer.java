/*
 * ViewPager page transformer that shrinks, tilts and lowers the elevation of pages as they move
 * away from the centre.
 */
package o;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DepthPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {

        // At position 0 openness is 1, rotation is 0 and elevation is 1.0; at |position| = 1
        // rotation reaches 30 degrees and elevation drops to 0.1.
        float openness = (1 - Math.abs(position) * 4);
        float rotY = Math.abs(position) * 30;
        float elevation = 0.1f + (1-Math.abs(position)) * 0.9f;
        page.setElevation(elevation);

        // Clamps the scale to a minimum of 0.66, which is reached once |position| passes 0.085 (1
        // - 4 * 0.085 = 0.66).
        if(openness < 0.66f) { openness = 0.66f; }

        // Pages at or left of centre rotate positively and pages in (0,1] rotate negatively; both
        // shift by 19% of the page width per unit of position, and pages beyond 1 get only the
        // elevation update.
        if(position <= 0)
        {
            page.setTranslationX(-position * page.getWidth() * 0.19f);
            page.setPivotY(page.getHeight() * 0.5f);
            page.setPivotX(page.getWidth() * 0.5f);
            page.setScaleX(openness);
            page.setScaleY(openness);
            page.setRotationY(rotY);
        } else if(position <= 1) // (0,1]
        {
            page.setTranslationX(-position * page.getWidth() * 0.19f);
            page.setPivotY(page.getHeight() * 0.5f);
            page.setPivotX(page.getWidth() * 0.5f);
            page.setScaleX(openness);
            page.setScaleY(openness);
            page.setRotationY(-rotY);
        }

    }

}
