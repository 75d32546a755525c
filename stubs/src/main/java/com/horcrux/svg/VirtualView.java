// Stand-in for react-native-svg's VirtualView (a React Native package, not served by the Maven
// registry): an SVG node that draws itself on its parent's canvas.
package com.horcrux.svg;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.ViewGroup;

import com.facebook.react.bridge.ReactContext;

public abstract class VirtualView extends ViewGroup {

    protected VirtualView(ReactContext reactContext) {
        super(reactContext);
        setWillNotDraw(true);
    }

    public abstract void draw(Canvas canvas, Paint paint, float opacity);

    public abstract Path getPath(Canvas canvas, Paint paint);

    public abstract int hitTest(float[] point);

    /**
     * Abstract here; the library returns the flag set by the responsible prop.
     */
    public abstract boolean isResponsible();

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
