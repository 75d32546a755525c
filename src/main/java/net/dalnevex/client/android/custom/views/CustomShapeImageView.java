/*
 * Supplies the mask shape from the drawable at index 1 of the CustomImageView attributes.
 * drawShape draws a bitmap drawable scaled to fit and centered through computeMatrix, and
 * stretches any other drawable over the full view. With no drawable the mask stays transparent, so
 * the base class's masking leaves no image visible. drawShape runs only from the base class's size
 * handling, after construction, so init has set the fields by then.
 */
package net.dalnevex.client.android.custom.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import net.dalnevex.client.android.R;

public class CustomShapeImageView extends CustomImageView {
    private Drawable drawable;
    private Matrix drawMatrix;
    private Matrix matrix;

    public CustomShapeImageView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public CustomShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CustomShapeImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (!(attrs == null)) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomImageView, defStyle, 0);
            this.drawable = a.getDrawable(1);
            a.recycle();
        }
        this.matrix = new Matrix();
    }

    @Override
    protected void drawShape(Canvas canvas, Paint maskPaint, int w, int h) {
        if (!(this.drawable == null)) {
            // The double negation means the matrix path is taken only for BitmapDrawable.
            if (!(!(this.drawable instanceof BitmapDrawable))) {
                computeMatrix(w, h);
                // drawMatrix is null when the intrinsic size is unknown or already equals the view
                // size; those cases fall through to stretching over the full view.
                if (!(this.drawMatrix == null)) {
                    int delta = canvas.getSaveCount();
                    canvas.save();
                    // this.matrix is the same object computeMatrix stored in drawMatrix.
                    canvas.concat(this.matrix);
                    this.drawable.draw(canvas);
                    canvas.restoreToCount(delta);
                    return;
                }
            }
            this.drawable.setBounds(0, 0, w, h);
            this.drawable.draw(canvas);
        }
    }

    /**
     * Fit-and-center scaling: for a 200x100 view and a 50x50 bitmap, scale is min(4, 2) = 2, the
     * scaled size is 100x100, and the offsets (200-100)*0.5+0.5 = 50.5 and 0.5 truncate to 50 and
     * 0.
     */
    private void computeMatrix(int w, int h) {
        this.drawMatrix = null;
        int intrinsicWidth = this.drawable.getIntrinsicWidth();
        int intrinsicHeight = this.drawable.getIntrinsicHeight();
        // Drawables with no intrinsic size report -1 here, which leaves drawMatrix null.
        if ((intrinsicWidth <= 0)) {
            return;
        }
        if (!(intrinsicHeight <= 0)) {
            if (!(w == intrinsicWidth && h == intrinsicHeight)) {
                this.drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
                float scale = Math.min((float) w / intrinsicWidth, (float) h / intrinsicHeight);
                this.matrix.setScale(scale, scale);
                this.matrix.postTranslate((int) ((w - (intrinsicWidth * scale)) * 0.5f + 0.5f), (int) ((h - (intrinsicHeight * scale)) * 0.5f + 0.5f));
                this.drawMatrix = this.matrix;
            }
        }
    }
}
