package o;

/**
 * Empty abstract type visible only inside package o; it declares no members.
 */
abstract class setBackgroundColor {
}
