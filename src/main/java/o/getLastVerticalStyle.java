/*
 * Marker subtype of getLastVerticalBias that adds no members of its own.
 */
package o;

public interface getLastVerticalStyle extends getLastVerticalBias {
}
