/*
 * Single-method boolean listener, usable as a lambda target.
 */
package o;

/**
 * Callback that receives a yes/no change.
 */
public interface equalsSetHelper {
    void asInterface(boolean value);
}
