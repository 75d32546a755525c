/*
 * Marker interface adding no members to getFirstVerticalStyle.
 */
package o;

public interface ChainReference extends getFirstVerticalStyle {
}
