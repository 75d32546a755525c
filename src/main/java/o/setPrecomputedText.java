/*
 * Holds a single shared instance; the private constructor blocks other instances.
 */
package o;

public final class setPrecomputedText {
    public static final setPrecomputedText cancel = new setPrecomputedText();

    private setPrecomputedText() {
    }
}
