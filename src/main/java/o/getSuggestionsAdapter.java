/*
 * Holds a single int constant, asBinder, fixed at zero.
 */
package o;

public final class getSuggestionsAdapter {
    public static final int asBinder = 0;
}
