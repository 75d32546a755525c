// Stand-in for the Giphy SDK's GIF view (the Giphy SDK is not part of this build): a plain image
// view; nothing is fetched from Giphy.
package com.giphy.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifView extends ImageView {
    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
