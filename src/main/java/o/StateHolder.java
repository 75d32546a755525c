/*
 * Extends CurveFit with getters for an isStarted state and a CLKey key.
 */
package o;

public interface StateHolder extends CurveFit {
    isStarted getState();

    CLKey getKey();
}
