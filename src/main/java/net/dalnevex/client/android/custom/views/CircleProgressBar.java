/*
 * Draws a circular progress ring: a faint full circle as the track, with an arc over it that
 * starts at the top and sweeps clockwise. init reads the stroke width, progress, colour, min and
 * max from attributes and builds the two stroke paints. onMeasure forces a square and insets the
 * bounds by half the stroke. onDraw turns progress into degrees of sweep. The setters change
 * fields and paints and then invalidate, and setProgressWithAnimation drives a named property with
 * an ObjectAnimator.
 */
package net.dalnevex.client.android.custom.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import o.CardView;
import net.dalnevex.client.android.R;

public class CircleProgressBar extends View{

    /**
     * Key for decodeString, assigned once in the static block.
     */
    private static long decodeKey;

    // Counters for the parity checks; the failing branches are never taken
    private static int stateCounter = 1;
    private static int opCounter = 0;

    /**
     * In pixels; half of it insets the bounds so that the stroke is not clipped at the view edge.
     */
    private float strokeWidth = 4;
    private float progress = 0;
    private int min = 0;
    private int max = 100;
    /**
     * Canvas angles run clockwise from three o'clock, so -90 starts the arc at twelve o'clock.
     */
    private int startAngle = -90;
    private int color = 0xFF444444; // Colours are in hex format 0xAARRGGBB

    private RectF bounds;
    /**
     * Drawn in the same colour as the progress, at 30% of its alpha.
     */
    private Paint trackPaint;
    private Paint progressPaint;

    static {
        decodeKey = -6654738695632894330L;

    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Both paints are updated so the track and the arc stay the same thickness.
     */
    public void setStrokeWidth(float width){
        int counter = stateCounter + 107;
        opCounter = counter % 128;
        this.strokeWidth = width;
        this.trackPaint.setStrokeWidth(width);
        this.progressPaint.setStrokeWidth(width);
        invalidate();
        requestLayout();//Because it should recalculate its bounds
        if (counter % 2 != 0) {
            int crash = 76 / 0;
        }
    }

    /**
     * Progress is measured against max without clamping. For example, 150 with max 100 sweeps 540
     * degrees, which draws as a full ring.
     */
    public void setProgress(float progress){
        int counter = stateCounter + 101;
        opCounter = counter % 128;
        this.progress = progress;
        invalidate();
        if (counter % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        stateCounter = (opCounter + 15) % 128;
    }

    public void setMin(int min){
        stateCounter = (opCounter + 29) % 128;
        this.min = min;
        invalidate();
        int counter = stateCounter + 69;
        opCounter = counter % 128;
        if (counter % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public void setMax(int max){
        stateCounter = (opCounter + 75) % 128;
        this.max = max;
        invalidate();
        int counter = opCounter + 77;
        stateCounter = counter % 128;
        if (counter % 2 == 0) {
            int crash = 23 / 0;
        }
    }

    /**
     * The track colour is derived again from the new colour so it stays a faded copy of the
     * progress colour.
     */
    public void setColor(int color){
        int counter = opCounter + 109;
        stateCounter = counter % 128;
        this.color = color;
        this.trackPaint.setColor(adjustAlpha(color, 0.3f));
        this.progressPaint.setColor(color);
        invalidate();
        requestLayout();
        if (counter % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int counter2 = opCounter + 99;
        stateCounter = counter2 % 128;
        if (counter2 % 2 == 0) {
            int crash = 77 / 0;
        }
    }

    private void init(Context context, AttributeSet attrs){

        bounds = new RectF();

        // Styleable indices used: 3 is the stroke width, 2 the progress, 4 the colour, 1 min and 0
        // max. Any attribute that is absent keeps its field default.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.CircleProgressBar,
                0, 0);

        try{
            strokeWidth = typedArray.getDimension(3, strokeWidth);
            progress = typedArray.getFloat(2, progress);
            color = typedArray.getInt(4, color);
            min = typedArray.getInt(1, min);
            max = typedArray.getInt(0, max);
        }finally{
            typedArray.recycle();
        }

        // The paints are created after the attributes are read so they pick up the configured
        // colour and width.
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setColor(adjustAlpha(color, 0.3f));
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(color);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);

        stateCounter = (opCounter + 55) % 128;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        stateCounter = (opCounter + 79) % 128;
        super.onDraw(canvas);
        // The track is drawn first so that the progress arc paints over it.
        canvas.drawOval(this.bounds, this.trackPaint);
        // For example, progress 25 with max 100 sweeps 90 degrees, from twelve to three o'clock.
        // Passing false for useCenter draws only the stroke, not a pie slice.
        canvas.drawArc(this.bounds, startAngle, progress *
                360 / max, false, this.progressPaint);
        int counter = stateCounter + 91;
        opCounter = counter % 128;
        if (counter % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        opCounter = (stateCounter + 93) % 128;
        // Uses the smaller of the two default sizes to make the view square; for example, 300x200
        // becomes 200x200.
        int min = Math.min(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));

        setMeasuredDimension(min, min);
        // With stroke 4 and size 200 the bounds are (2, 2, 198, 198), so the centre of the stroke
        // sits half its width inside each edge.
        this.bounds.set((this.strokeWidth / 2f) + 0, (this.strokeWidth / 2f) + 0, min - (this.strokeWidth / 2f), min - (this.strokeWidth / 2f));

        int counter = opCounter + 109;
        stateCounter = counter % 128;
        if (counter % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public int adjustAlpha(int color, float factor) {
        stateCounter = (opCounter + 73) % 128;
        // Only the alpha is scaled. For example, 0xFF444444 with factor 0.3 gives alpha
        // round(76.5) = 77, which yields 0x4D444444.
        int alpha = Math.round(Color.alpha(color) * factor);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int argb = Color.argb(alpha, red, green, blue);
        stateCounter = (opCounter + 21) % 128;
        return argb;
    }

    public void setProgressWithAnimation(float progress){
        // ObjectAnimator finds the setter for the named property on this view. Given a single
        // value, it starts from the property's current value and animates to the target.
        ObjectAnimator animator = ObjectAnimator.ofFloat(
                this,
                decodeString(View.combineMeasuredStates(0, 0), new char[]{}).intern(),
                new float[] { progress }
        );
        animator.setDuration(1500); // Set duration of animation (in ms)
        // Decelerate makes the ring move fast at first and slow into the target.
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
        int counter = stateCounter + 3;
        opCounter = counter % 128;
        if (counter % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    // Decodes an obfuscated string constant
    private static String decodeString(int offset, char[] encoded) {
        // Locks on a shared object because the loop index is kept in static fields of CardView.
        // The first four characters of the array act as key material and are left out of the
        // result.
        synchronized (CardView.asInterface) {
            char[] chars = CardView.onTransact(decodeKey, encoded, offset);
            CardView.asBinder = 4;
            while (CardView.asBinder < chars.length) {
                CardView.cancel = CardView.asBinder - 4;
                // Each later character is XORed with one of the first four, chosen by index modulo
                // 4, and with the key times its offset past the fourth. The cast keeps the low 16
                // bits.
                chars[CardView.asBinder] = (char) (((int) chars[CardView.asBinder]) ^ ((chars[CardView.asBinder % 4]) ^ (decodeKey * CardView.cancel)));
                CardView.asBinder++;
            }
            return new String(chars, 4, chars.length - 4);
        }
    }

}
