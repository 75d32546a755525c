/*
 * Holds a single shared constant, the boxed Long value 6.
 */
package o;

public final class ReactMapsKt {
   public static final Long DEFAULT_VALUE = 6L;
}
