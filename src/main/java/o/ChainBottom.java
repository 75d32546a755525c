/*
 * Marker interface that extends Chain$Anchor and declares no members of its own.
 */
package o;

public interface ChainBottom extends Chain$Anchor {
}
