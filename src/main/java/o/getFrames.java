/*
 * Marker interface that adds no members to getPercentWidth.
 */
package o;

public interface getFrames
        extends getPercentWidth
    {
    }
