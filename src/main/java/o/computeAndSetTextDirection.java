/*
 * Empty marker interface.
 */
package o;

public interface computeAndSetTextDirection {
}
