/*
 * Package-private class with no members beyond its implicit no-argument constructor.
 */
package o;

final class getLayout {
}
