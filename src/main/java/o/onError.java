/*
 * Holds the outcome of an operation as either a value or a throwable; each constructor leaves the
 * other field null.
 */
package o;

import java.util.Arrays;

public final class onError<V> {
    private final V value;
    private final Throwable throwable;

    public onError(V v) {
        this.value = v;
        this.throwable = null;
    }

    public onError(Throwable th) {
        this.throwable = th;
        this.value = null;
    }

    public V cancel() {
        return this.value;
    }

    public Throwable asBinder() {
        return this.throwable;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof onError) {
            onError outcome = (onError) obj;
            // Two outcomes are equal when both values are non-null and equal, or when both
            // throwables exist and have the same toString. An outcome with a null value and a null
            // throwable matches only itself.
            if (cancel() != null && cancel().equals(outcome.cancel())) {
                return true;
            }
            if (asBinder() != null && outcome.asBinder() != null) {
                return asBinder().toString().equals(outcome.asBinder().toString());
            }
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{cancel(), asBinder()});
    }
}
