/*
 * An immutable pair of a lower and an upper value of the same type. Equality is by both values,
 * and the hash combines both.
 */
package o;

public final class getPaddingBottom<T> {
    private final T lower;
    private final T upper;

    public getPaddingBottom(T lower, T upper) {
        this.lower = lower;
        this.upper = upper;
    }

    /**
     * Both this and `asBinder()` return the lower value.
     */
    public final T cancel() {
        return lower;
    }

    /**
     * Both this and `asInterface()` return the upper value.
     */
    public final T onTransact() {
        return upper;
    }

    public final T asBinder() {
        return lower;
    }

    public final T asInterface() {
        return upper;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof getPaddingBottom)) return false;
        getPaddingBottom<?> that = (getPaddingBottom<?>) o;
        if (!displayHash.INotificationSideChannel(lower, that.lower)) return false;
        if (!displayHash.INotificationSideChannel(upper, that.upper)) return false;
        return true;
    }

    public int hashCode() {
        // A null value hashes to 0. For example, hashes 1 and 2 give 31·1+2 = 33.
        int result = lower == null ? 0 : lower.hashCode();
        result = 31 * result + (upper == null ? 0 : upper.hashCode());
        return result;
    }

    public String toString() {
        return "ApproximationBounds(lower=" + lower + ", upper=" + upper + ")";
    }
}
