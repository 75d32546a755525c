/*
 * Draws a progress arc over an ordinary image while animating is set. The constructor gets a
 * stroke width from a helper class resolved by reflection and sets up an anti-aliased stroke paint
 * in the accent color. Callers then drive the arc by setting angle, finalAngle, reverse and
 * animating, and onDraw reads those fields on every pass. At construction the view has no size
 * yet, so callers pass the real size to setStrokeBounds before the arc is meant to show.
 */
package net.dalnevex.client.android.custom.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatImageView;

import net.dalnevex.client.android.CnxComBaseApp;

import o.OnTrimMemoryProvider;

import one.socializer.android.R;

public class CircularImageView extends AppCompatImageView {
    /**
     * onDraw draws the arc only while this is true; otherwise the view draws just the image.
     */
    private boolean animating;
    /**
     * Progress in degrees: the sweep length in forward mode, the start offset in reverse mode.
     */
    private float angle;
    private RectF bounds;
    /**
     * End angle for reverse mode, 360 by default; the reverse sweep shrinks from here toward zero
     * as angle grows.
     */
    private float finalAngle;
    private final Paint paint;
    private boolean reverse;
    private int strokeWidth;

    /**
     * Insets the rectangle by half the stroke, because a stroke is centered on its path; e.g.
     * stroke 8 on a 100x100 view gives (4, 4, 96, 96), so the ring stays inside the view.
     */
    public void setStrokeBounds(int width, int height) {
        int halfStroke = this.strokeWidth / 2;
        this.bounds = new RectF(halfStroke, halfStroke, width - halfStroke, height - halfStroke);
    }

    public boolean isReverse() {
        return this.reverse;
    }

    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
    }

    public void setFinalAngle(float finalAngle) {
        this.finalAngle = finalAngle;
    }

    public float getAngle() {
        return this.angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            // Resources come from the application object returned by CnxComBaseApp.cancel(), not
            // from the constructor's context.
            Resources resources = CnxComBaseApp.cancel().getResources();
            float strokeWidthValue;
            try {
                // The argument order matches the cancel(Resources, float) signature looked up
                // below.
                Object[] args = new Object[2];
                args[1] = 4.0f;
                args[0] = resources;
                int classIndex = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 16;
                char classKey = (char) (58566 - (ViewConfiguration.getLongPressTimeout() >> 16));
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                // Resolves the helper class at runtime and calls its cancel(Resources, float).
                strokeWidthValue = (Float) ((Class) OnTrimMemoryProvider.asBinder(classIndex, classKey,
                        (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 20))
                        .getMethod("cancel", Resources.class, float.class).invoke(null, args);
            } catch (Throwable th) {
                // Method.invoke wraps a failure of the called method in an
                // InvocationTargetException, so the cause is rethrown to surface the helper's own
                // exception.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // The cast truncates toward zero, e.g. 7.9 becomes 7.
            this.strokeWidth = (int) strokeWidthValue;
            Paint paint = new Paint();
            this.paint = paint;
            paint.setAntiAlias(true);
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setStrokeWidth(this.strokeWidth);
            this.paint.setColor(context.getResources().getColor(R.color.colorAccent));
            this.animating = false;
            // getWidth() and getHeight() are 0 before layout, so this rectangle has no usable area
            // until setStrokeBounds replaces it.
            this.bounds = new RectF(this.strokeWidth, this.strokeWidth, (getWidth() / 2) - this.strokeWidth, (getHeight() / 2) - this.strokeWidth);
            this.angle = 0.0f;
            this.finalAngle = 360.0f;
            this.reverse = false;
        } catch (Throwable th) {
            // Rethrows checked throwables from a constructor that declares none; the throw keyword
            // tells the compiler the block ends here, which the final paint field needs.
            throw sneakyThrow(th);
        }
    }

    @Override // android.widget.ImageView, android.view.View
    protected void onDraw(Canvas canvas) {
        float sweepAngle;
        float startAngle;
        super.onDraw(canvas);
        // Angles are measured clockwise from the three o'clock position, so 45 starts the arc at
        // the lower right.
        if (this.animating) {
            if (!isReverse()) {
                // Forward mode grows the arc from the fixed start, e.g. angle 120 draws from 45 to
                // 165 degrees.
                sweepAngle = this.angle;
                startAngle = 45.0f;
            } else {
                // Reverse mode moves the start forward and shrinks the sweep, e.g. angle 90 with
                // finalAngle 360 gives start 135 and sweep 270, and angle 400 gives sweep -40,
                // clamped to 0.
                float f = this.angle;
                startAngle = 45.0f + f;
                sweepAngle = this.finalAngle - f;
                if (sweepAngle < 0.0f) {
                    sweepAngle = 0.0f;
                }
            }
            // useCenter is false, so only the arc outline is drawn, with no wedge to the center.
            canvas.drawArc(this.bounds, startAngle, sweepAngle, false, this.paint);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred at the call site as an unchecked type, so the cast is erased and the
        // original throwable escapes unchanged.
        throw (T) thrown;
    }
}
