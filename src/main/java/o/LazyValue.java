/*
 * Evaluates the wrapped delegate at most once and caches its result, including null, for all later
 * calls from any thread.
 */
package o;

public class LazyValue<T> implements setNegativeButtonTextOverride<T> {
  // Sentinel marking that the delegate has not been evaluated yet.
  private static final Object UNINITIALIZED = new Object();
  private volatile setNegativeButtonTextOverride<T> delegate;
  private volatile Object value = UNINITIALIZED;

  public LazyValue(setNegativeButtonTextOverride<T> delegate) {
    this.delegate = delegate;
  }

  @Override
  @SuppressWarnings("unchecked")
  public T asInterface() {
    Object result = value;
    if (result == UNINITIALIZED) {
      // Double-checked locking: the volatile read skips the lock once set, and the recheck stops
      // two threads from both evaluating.
      synchronized (this) {
        result = value;
        if (result == UNINITIALIZED) {
          value = result = delegate.asInterface();
          // Drops the delegate once its result is stored.
          delegate = null;
        }
      }
    }
    return (T) result;
  }
}
