/*
 * Declares a callback interface with one no-argument method, asInterface.
 */
package o;

public interface restoreActionViewStates {
    void asInterface();
}
