/*
 * Declares an empty, package-private final class that has no members or behavior.
 */
package o;

final class DividerDrawable {}
