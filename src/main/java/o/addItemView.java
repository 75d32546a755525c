/*
 * Declares a deprecated marker interface with no members.
 */
package o;

@Deprecated
public interface addItemView {}
