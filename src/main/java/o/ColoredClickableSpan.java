/*
 * ClickableSpan whose text is always drawn in the normal color given at construction; subclasses
 * still supply onClick.
 */
package o;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * Clickable span drawn in the given normal color (the code never marks it pressed, so the
 * pressed color is not drawn).
 */
public abstract class ColoredClickableSpan extends ClickableSpan {
    private final int normalTextColor;

    public ColoredClickableSpan(int normalTextColor, int pressedTextColor) {
        this.normalTextColor = normalTextColor;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        // Set after the super call, so it replaces the link color that ClickableSpan applied while
        // keeping the underline that call turned on.
        paint.setColor(normalTextColor);
    }
}
