/*
 * Single-method interface mapping one getMaxVelocity value to another.
 */
package o;

public interface leftToRight {
    getMaxVelocity onTransact(getMaxVelocity velocity);
}
