/*
 * Marker interface that adds no members to getBottom.
 */
package o;

public interface getCircleAngle extends getBottom {
}
