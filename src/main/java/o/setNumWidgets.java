/*
 * Callback that receives a dispatcher and the value to resume with.
 */
package o;

/**
 * A listener resumed on a dispatcher with a value (getNextChainMember calls it with Unit).
 */
public interface setNumWidgets<T> {
    void cancel(getLastMatchConstraintWidget dispatcher, T value);
}
