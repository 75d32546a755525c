/*
 * Base class for image views clipped to a shape that subclasses draw. On a size change,
 * updateBuffers allocates two ARGB bitmaps, has drawShape paint the mask into one and keeps the
 * other for the image. When dirty, onDraw renders the drawable through the image matrix into the
 * content bitmap, DST_IN-composites the mask so only pixels under the shape's alpha survive, then
 * copies the result to the screen. invalidate sets dirty so the next draw rebuilds the cached
 * image, and square forces an equal measured width and height.
 */
package net.dalnevex.client.android.custom.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import o.getCardBackgroundColor;
import net.dalnevex.client.android.R;

public abstract class CustomImageView extends ImageView {
    /**
     * Table that decodeString copies from; the static block fills it before TAG is decoded.
     */
    private static char[] encodedChars;
    private static final String TAG;
    private static final PorterDuffXfermode MASK_XFERMODE;
    private Canvas contentCanvas;
    private Bitmap contentBitmap;
    /**
     * True until the content bitmap holds a masked copy of the current drawable; onDraw shows
     * nothing from the cache while it stays true.
     */
    private boolean dirty;
    private Paint mask;
    private Paint maskPaint;
    private Bitmap shapeBitmap;
    private Canvas shapeCanvas;
    private boolean square;


    // Draws the shape that is used as mask for the image content.
    protected abstract void drawShape(Canvas shapeCanvas, Paint maskPaint, int width, int height);

    public void setSquare(boolean square) {
        this.square = square;
    }

    public CustomImageView(Context context) {
        super(context);
        this.dirty = true;
        this.square = false;
        init(context, null, 0);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.dirty = true;
        this.square = false;
        init(context, attrs, 0);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.dirty = true;
        this.square = false;
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a;
        if (!(attrs == null)) {
            // Index 0 of the CustomImageView styleable is read as the square flag.
            a = context.obtainStyledAttributes(attrs, R.styleable.CustomImageView, defStyle, 0);
            this.square = a.getBoolean(0, false);
            a.recycle();
        }
        // FIT_CENTER, the ImageView default, is swapped for CENTER_CROP so the image fills the
        // whole shape; any other scale type from XML is kept.
        if ((getScaleType() == ImageView.ScaleType.FIT_CENTER ? 'L' : (char) 23) == 'L') {
            setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Flag 1 is ANTI_ALIAS_FLAG, and -16777216 is 0xFF000000, opaque black.
        this.maskPaint = new Paint(1);
        this.maskPaint.setColor(-16777216);
    }

    @Override // android.view.View
    public void invalidate() {
        // Marking dirty here makes any invalidation rebuild the masked content, not just repaint
        // the stale cache.
        this.dirty = true;
        super.invalidate();
    }

    @Override // android.view.View
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBuffers(w, h, oldw, oldh);
    }

    private void updateBuffers(int w, int h, int oldw, int oldh) {
        // Buffers are rebuilt only for positive sizes, and only when they are first created or the
        // size changed; a zero width or height keeps the old ones, since createBitmap rejects zero
        // sizes.
        boolean sizeChanged = w != oldw || h != oldh;
        if (w > 0) {
            if ((h > 0 ? 'H' : (char) 6) == 'H') {
                if (this.shapeCanvas == null || sizeChanged) {
                    this.shapeCanvas = new Canvas();
                    this.shapeBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    this.shapeCanvas.setBitmap(this.shapeBitmap);
                    // Reset so each subclass call starts from a default paint, whatever earlier
                    // drawShape calls left on it.
                    this.maskPaint.reset();
                    drawShape(this.shapeCanvas, this.maskPaint, w, h);
                    this.contentCanvas = new Canvas();
                    this.contentBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    this.contentCanvas.setBitmap(this.contentBitmap);
                    this.mask = new Paint(1);
                    // The new content bitmap is empty, so the next onDraw must fill it.
                    this.dirty = true;
                }
            }
        }
    }

    @Override // android.widget.ImageView, android.view.View
    protected void onDraw(Canvas canvas) {
        if (!(isInEditMode())) {
            // Flag 31 is the legacy ALL_SAVE_FLAG; the offscreen layer is restored in the finally
            // block even when drawing throws.
            int saveCount = canvas.saveLayer(0.0f, 0.0f, getWidth(), getHeight(), null, 31);
            try {
                if (this.dirty) {
                    Drawable drawable = getDrawable();
                    // With no drawable, dirty stays true and nothing is drawn this frame.
                    if (drawable != null) {
                        this.dirty = false;
                        Matrix matrix = getImageMatrix();
                        if (matrix == null) {
                            drawable.draw(this.contentCanvas);
                        } else {
                            // Restoring to the saved count keeps the image matrix from piling up
                            // on the reused content canvas across rebuilds.
                            int delta = this.contentCanvas.getSaveCount();
                            this.contentCanvas.save();
                            this.contentCanvas.concat(matrix);
                            drawable.draw(this.contentCanvas);
                            this.contentCanvas.restoreToCount(delta);
                        }
                        this.mask.reset();
                        this.mask.setFilterBitmap(false);
                        // DST_IN keeps the image pixels scaled by the shape's alpha, so anything
                        // outside the shape becomes transparent.
                        this.mask.setXfermode(MASK_XFERMODE);
                        this.contentCanvas.drawBitmap(this.shapeBitmap, 0.0f, 0.0f, this.mask);
                    }
                }
                if (!(this.dirty)) {
                    // The xfermode is cleared so the cached bitmap blends normally onto the screen
                    // layer.
                    this.mask.setXfermode(null);
                    canvas.drawBitmap(this.contentBitmap, 0.0f, 0.0f, this.mask);
                }
            } catch (Exception e) {
                // A failure is logged with the view id instead of crashing the draw pass.
                Log.e(TAG, new StringBuilder(decodeString(new byte[]{}, new int[]{}, false).intern()).append(getId()).toString(), e);
            } finally {
                canvas.restoreToCount(saveCount);
            }
        } else {
            // Layout previews draw the plain image without the offscreen mask work.
            super.onDraw(canvas);
        }
    }

    @Override // android.widget.ImageView, android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.square) {
            // For example, a measured size of 300x200 becomes 200x200.
            int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
            setMeasuredDimension(size, size);
        }
    }

    static {
        // The table must be filled first because TAG is decoded from it on the next line.
        initEncodedChars();
        TAG = decodeString(new byte[]{}, new int[]{}, false).intern();
        MASK_XFERMODE = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    }

    // Decodes a string from the shared character table.
    private static String decodeString(byte[] data, int[] params, boolean flag) {
        String cnxLog;
        synchronized (getCardBackgroundColor.cancel) {
            int startIndex = params[0];
            int originalSize = params[1];
            int decreaseSize = params[2];
            int boundary = params[3];
            char[] temporaryChars = new char[originalSize];
            System.arraycopy(encodedChars, startIndex, temporaryChars, 0, originalSize);
            if (!(data == null)) {
                char[] newCharacter = new char[originalSize];
                getCardBackgroundColor.asBinder = 0;
                char oldCharacter = 0;
                while (getCardBackgroundColor.asBinder < originalSize) {
                    newCharacter[getCardBackgroundColor.asBinder] = data[getCardBackgroundColor.asBinder] == 1 ? (char) (((temporaryChars[getCardBackgroundColor.asBinder] << 1) + 1) - oldCharacter) : (char) ((temporaryChars[getCardBackgroundColor.asBinder] << 1) - oldCharacter);
                    oldCharacter = newCharacter[getCardBackgroundColor.asBinder];
                    getCardBackgroundColor.asBinder++;
                }
                temporaryChars = newCharacter;
            }
            if (!(boundary <= 0)) {
                char[] newCharacter2 = new char[originalSize];
                System.arraycopy(temporaryChars, 0, newCharacter2, 0, originalSize);
                System.arraycopy(newCharacter2, 0, temporaryChars, originalSize - boundary, boundary);
                System.arraycopy(newCharacter2, boundary, temporaryChars, 0, originalSize - boundary);
            }
            if (flag) {
                char[] reversed = new char[originalSize];
                getCardBackgroundColor.asBinder = 0;
                while (getCardBackgroundColor.asBinder < originalSize) {
                    reversed[getCardBackgroundColor.asBinder] = temporaryChars[originalSize - getCardBackgroundColor.asBinder - 1];
                    getCardBackgroundColor.asBinder++;
                }
                temporaryChars = reversed;
            }
            if (decreaseSize > 0) {
                getCardBackgroundColor.asBinder = 0;
                while (getCardBackgroundColor.asBinder < originalSize) {
                    int index = getCardBackgroundColor.asBinder;
                    temporaryChars[index] = (char) (temporaryChars[index] - params[2]);
                    getCardBackgroundColor.asBinder++;
                }
            }
            cnxLog = new String(temporaryChars);
        }
        return cnxLog;
    }

    static void initEncodedChars() {
        // Sets the table that decodeString reads; it runs once from the static block.
        encodedChars = new char[]{};
    }
}
