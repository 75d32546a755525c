/*
 * Declares an empty package-private class that is not final, so it can be subclassed.
 */
package o;

class setForceIgnoreOutsideTouch {
}
