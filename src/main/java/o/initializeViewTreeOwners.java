/*
 * Wraps a supplier so its value is computed on first use and cached, using double-checked locking
 * on a volatile field.
 */
package o;

public final class initializeViewTreeOwners {
    public static <T> cancel<T> cancel(final cancel<T> delegate) {
        return new cancel<T>() {
            private volatile T value;

            @Override
            public T onTransact() {
                if (this.value == null) {
                    synchronized (this) {
                        if (this.value == null) {
                            // The result passes through onBackPressed.asBinder before caching; if
                            // that is null, the field stays null and the delegate runs again on
                            // the next call.
                            this.value = onBackPressed.asBinder(delegate.onTransact());
                        }
                    }
                }
                return this.value;
            }
        };
    }

    public interface cancel<T> {
        T onTransact();
    }
}
