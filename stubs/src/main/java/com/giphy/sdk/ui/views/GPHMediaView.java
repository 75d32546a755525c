// Stand-in for the Giphy SDK's media view (the Giphy SDK is not part of this build): a plain image
// view; nothing is fetched from Giphy.
package com.giphy.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;

public class GPHMediaView extends GifView {
    public GPHMediaView(Context context) {
        super(context);
    }

    public GPHMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
