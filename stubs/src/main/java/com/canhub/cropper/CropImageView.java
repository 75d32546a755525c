// Stand-in for the CanHub Android Image Cropper view (the served com.vanniktech:android-image-cropper
// would pull newer androidx libraries than this build uses): a plain image view without a crop
// window.
package com.canhub.cropper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
