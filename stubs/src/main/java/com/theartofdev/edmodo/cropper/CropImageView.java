// Stand-in for the Android Image Cropper library (com.theartofdev.edmodo; not served by the Maven
// registry): the crop view's option types. The view itself shows its image without a crop window.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView here; the library's view is a FrameLayout with a crop overlay.
 */
public class CropImageView extends ImageView {
    public enum CropShape {
        RECTANGLE, OVAL
    }

    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
