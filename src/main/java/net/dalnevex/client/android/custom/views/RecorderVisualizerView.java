/*
 * Keeps a list of amplitudes and draws one bar per value. asBinder appends a value and trims the
 * oldest so the bars fit the width, and setAmplitudes replaces the list. Neither method requests a
 * redraw itself.
 */
package net.dalnevex.client.android.custom.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the amplitudes of a recording as vertical bars, newest at the right.
 */
public class RecorderVisualizerView extends View {

    private static final float BAR_WIDTH = 4f;
    private static final float BAR_GAP = 2f;

    private List<Float> amplitudes = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecorderVisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(BAR_WIDTH);
        paint.setColor(0xFF808080);
    }

    /** Adds one amplitude (0 to 1 relative to the view height, or a raw level scaled down). */
    public void asBinder(float amplitude) {
        amplitudes.add(amplitude);
        // Each bar takes 6 px, so a 600 px wide view keeps the newest 100 values. Before layout
        // the width is 0, so max is 0 and nothing is trimmed.
        int max = (int) (getWidth() / (BAR_WIDTH + BAR_GAP));
        while (max > 0 && amplitudes.size() > max) {
            amplitudes.remove(0);
        }
    }

    public void setAmplitudes(List<Float> amplitudes) {
        // The list is copied, so later changes to the caller's list do not affect the bars.
        this.amplitudes = amplitudes != null ? new ArrayList<>(amplitudes) : new ArrayList<>();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float middle = getHeight() / 2f;
        // Bars are laid out so the last one sits at the right edge. If more values than fit were
        // added before layout, x starts negative and the oldest bars fall off-screen.
        float x = getWidth() - amplitudes.size() * (BAR_WIDTH + BAR_GAP);
        for (Float amplitude : amplitudes) {
            // Values above 1 are treated as raw 16-bit levels: 16384 gives about 0.5, and anything
            // above 32767 is capped at 1.
            float level = amplitude > 1f ? Math.min(amplitude / 32767f, 1f) : amplitude;
            // The half-height is at least 1 px, so silence still draws a 2 px tick.
            float half = Math.max(1f, level * middle);
            canvas.drawLine(x, middle - half, x, middle + half, paint);
            x += BAR_WIDTH + BAR_GAP;
        }
    }
}
