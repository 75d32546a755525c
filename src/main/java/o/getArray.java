/*
 * Marker interface that adds nothing to baselineToBaseline.
 */
package o;

public interface getArray extends baselineToBaseline {
}
