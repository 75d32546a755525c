/*
 * Abstract subtype of AnimatedStateListDrawableCompat$AnimatableTransition that adds no members.
 */
package o;

public abstract class setConstantState extends AnimatedStateListDrawableCompat$AnimatableTransition {
}
