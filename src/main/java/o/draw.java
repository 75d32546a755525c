/*
 * Sets a span after removing existing spans of the same class that sit at exactly the same start,
 * end and flags. Repeated calls therefore replace the span instead of stacking copies. Spans that
 * merely overlap the range, or have other flags, are kept.
 */
package o;

import android.text.Spannable;

public final class draw {
    public static void asInterface(Spannable spannable, Object span, int start, int end, int flags) {
        Class cls = span.getClass();
        for (Object existing : spannable.getSpans(start, end, cls)) {
            if (spannable.getSpanStart(existing) == start && spannable.getSpanEnd(existing) == end && spannable.getSpanFlags(existing) == flags) {
                spannable.removeSpan(existing);
            }
        }
        spannable.setSpan(span, start, end, flags);
    }
}
