/*
 * Marker interface that adds no members to `getFirstVerticalStyle`.
 */
package o;

public interface getPaddingTop extends getFirstVerticalStyle {
}
