/*
 * Declares a single callback, cancel, which receives an eldest instance.
 */
package o;

public interface CancelListener {

    void cancel(eldest listener);
}
