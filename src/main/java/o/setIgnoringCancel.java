/*
 * Declares a single method that yields an ensureSpinner of String.
 */
package o;

public interface setIgnoringCancel {
    ensureSpinner<String> asBinder();
}
