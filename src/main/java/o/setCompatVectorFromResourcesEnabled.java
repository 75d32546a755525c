/*
 * Immutable pair of an int index and a float value with value-based equality.
 */
package o;

public final class setCompatVectorFromResourcesEnabled {

    public final int INotificationSideChannel;
    public final float cancel;

    public setCompatVectorFromResourcesEnabled(int index, float value) {
        this.INotificationSideChannel = index;
        this.cancel = value;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            setCompatVectorFromResourcesEnabled other = (setCompatVectorFromResourcesEnabled) o;
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike
            // the == operator.
            return this.INotificationSideChannel == other.INotificationSideChannel && Float.compare(other.cancel, this.cancel) == 0;
        }
        return false;
    }

    public int hashCode() {
        // 527 is 17 × 31. For example, index 2 with value 0f hashes to 529 × 31 + 0 = 16399.
        return (this.INotificationSideChannel + 527) * 31 + Float.floatToIntBits(this.cancel);
    }
}
