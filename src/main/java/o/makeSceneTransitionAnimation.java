/*
 * Declares an empty final class with only the implicit constructor.
 */
package o;

public final class makeSceneTransitionAnimation {
}
