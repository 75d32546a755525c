/*
 * Callback contract with a no-argument hook and an ensureSpinner hook.
 */
package o;

interface getAppRootView<TResult> {
    void asInterface();

    void cancel(ensureSpinner<TResult> task);
}
