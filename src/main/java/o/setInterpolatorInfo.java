package o;

import android.text.method.LinkMovementMethod;

/**
 * Movement method that lets the clickable spans of a text view take clicks ({@link LinkMovementMethod}).
 */
public class setInterpolatorInfo extends LinkMovementMethod {
}
