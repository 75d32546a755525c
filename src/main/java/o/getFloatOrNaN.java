/*
 * Marker interface that adds no members to baselineToBaseline.
 */
package o;

public interface getFloatOrNaN
        extends baselineToBaseline
    {
    }
