/*
 * Holds one value fixed at construction after passing it through onBackPressed.asBinder; asBinder
 * returns it and INotificationSideChannel reports its class.
 */
package o;

public class ValueHolder <T> implements onSetRepeatMode<T> {
    protected final T value;

    public ValueHolder(T value) {
        this.value = onBackPressed.asBinder(value);
    }

    public Class<T> INotificationSideChannel() {
        // This is the value's runtime class, which may be a subclass of T.
        return (Class<T>) this.value.getClass();
    }

    public final T asBinder() {
        return this.value;
    }

    public void INotificationSideChannel$Stub$Proxy() {
    }

    /**
     * Returns 1 whatever the value.
     */
    public final int onTransact() {
        return 1;
    }
}
