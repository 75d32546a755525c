/*
 * Holds a public constant of zero; its constructor takes a setHooks and does nothing with it.
 */
package o;

public class loadDrawableFromDelegates {
    public static final int onTransact;

    static {
        onTransact = 0;
    }

    loadDrawableFromDelegates(setHooks hooks) {
    }
}
