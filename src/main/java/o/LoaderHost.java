/*
 * Implementers toggle a loading state and report whether they are still attached.
 */
package o;

/**
 * A screen that shows a loader while a wallet task runs and tells whether it is still attached.
 */
public interface LoaderHost {
    void setLoading(boolean loading);

    boolean isAttached();
}
