/*
 * Renders one glyph from the app's icon typeface as a drawable, optionally over a square or
 * rounded background, and can rasterize itself into a bitmap. Both constructors fix the text,
 * colours, size and typeface up front. draw reuses a single TextPaint and switches its colour from
 * background to icon on every call, so alpha and colour filters set on that paint affect both
 * layers.
 */
package net.dalnevex.client.android.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import androidx.annotation.NonNull;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.managers.AppearanceManager;

public class FontIconDrawable extends Drawable {
    private final String iconStr;
    private final int iconColor;
    private final int bgColor;
    private final RectF bgRect;
    private final TextPaint paint;
    private final float size;
    private final boolean isRound;

    public FontIconDrawable(final String iconStr,
                            final int textColor, final float size) {

        // Short form with a transparent background, a text size equal to the box size, and square
        // corners.
        this(iconStr, textColor, Color.TRANSPARENT, size, size, false);

    }

    public FontIconDrawable(final String iconStr,
                            final int iconColor,
                            final int bgColor,
                            final float size, final float textSize,
                            final boolean isRound) {

        this.iconStr = iconStr;
        this.isRound = isRound;
        this.size = size;
        this.iconColor = iconColor;
        this.bgColor = bgColor;

        // The background rectangle covers the full square in local coordinates and does not follow
        // later setBounds calls.
        bgRect = new RectF(0, 0, size, size);

        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setTypeface(AppearanceManager.getInstance(CnxComBaseApp.getContext())
                .getIconFont());
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);

        // Bounds are truncated to int, so a size of 24.7 gives a 24 by 24 box; getBitmap sizes its
        // bitmap from these bounds.
        setBounds(0, 0, (int) size, (int) size);
    }

    @Override
    public void draw(@NonNull final Canvas canvas) {

        paint.setColor(bgColor);
        // A corner radius equal to the side is more than half the side, so the rounded rect is
        // drawn as a circle.
        if (isRound)
            canvas.drawRoundRect(bgRect, size, size, paint);
        else
            canvas.drawRect(bgRect, paint);

        paint.setColor(iconColor);

        // Centre alignment on the paint makes xPos the glyph's horizontal centre; the canvas size
        // is used rather than the bounds.
        final int xPos = canvas.getWidth() / 2;
        // ascent is negative, so subtracting the mean of descent and ascent lowers the baseline to
        // centre the glyph vertically; height 24, ascent -18, descent 6 gives 12 - (-6) = 18.
        final int yPos = (int) (canvas.getHeight() / 2 - ((paint.descent()
                + paint.ascent()) / 2));

        canvas.drawText(iconStr, xPos, yPos, paint);
    }

    @Override
    public void setAlpha(final int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(final ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Each call allocates a new ARGB_8888 bitmap sized to the current bounds; empty bounds make
     * createBitmap throw.
     */
    public Bitmap getBitmap() {
        final Rect bounds = getBounds();
        final Bitmap bm = Bitmap.createBitmap(bounds.width(), bounds.height(),
                Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bm);
        draw(canvas);

        return bm;
    }
}
