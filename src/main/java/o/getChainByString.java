package o;

public abstract class getChainByString implements Transition$$ExternalSyntheticLambda3 {

    /**
     * Zero means not yet computed, so a chain whose hash really is 0 is recomputed on every call.
     */
    private int hashCache;

    /**
     * Computes the hash code once and caches it.
     * If {@link #isValid(KeyFrames)} holds for the head of the chain, the result is
     * {@code getConstraintWidget.cancel(onTransact()).hashCode()}, otherwise it is
     * {@code System.identityHashCode(this)}.
     */
    @Override
    public int hashCode() {
        int i = hashCache;
        if (i != 0) {
            return i;
        }
        KeyFrames key = onTransact();
        if (isValid(key)) {
            // The head is cast to getPercentX here and in isValid, so a head of another KeyFrames
            // type throws ClassCastException.
            i = getConstraintWidget.cancel((getPercentX) key).hashCode();
        } else {
            i = System.identityHashCode(this);
        }
        hashCache = i;
        return i;
    }

    /**
     * Two chains are equal when:
     * - They have the same hash code and the same size
     * - Both heads are valid (check {@link #isValid(KeyFrames)}) and {@link #cancel(KeyFrames)} accepts the other head
     * An invalid chain is only equal to itself.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Transition$$ExternalSyntheticLambda3)) {
            return false;
        }
        // Comparing the cached hashes first rejects most unequal chains before any size check or
        // walk.
        if (obj.hashCode() != hashCode()) {
            return false;
        }
        Transition$$ExternalSyntheticLambda3 other = (Transition$$ExternalSyntheticLambda3) obj;
        if (other.asInterface().size() != asInterface().size()) {
            return false;
        }
        KeyFrames first = onTransact();
        KeyFrames second = other.onTransact();
        // Only the other head is checked for null here.
        if (second == null) {
            return false;
        }
        if (isValid(first) && isValid(second)) {
            return cancel(second);
        } else {
            return false;
        }
    }

    /**
     * Walks both chains from the element after each head and compares keys position by position. A
     * getMaxVelocity or getRotationCenterId ends the walk and must be at the same position in
     * both. If either chain runs out first the result is true, so length is not checked here.
     */
    protected final boolean asBinder(KeyFrames first, KeyFrames second) {
        displayHash.cancel(first, "first");
        displayHash.cancel(second, "second");
        if (!displayHash.INotificationSideChannel(first.x_(), second.x_())) {
            return false;
        }
        getPercentX current = first.INotificationSideChannel$Stub$Proxy();
        getPercentX otherCurrent = second.INotificationSideChannel$Stub$Proxy();
        while (current != null && otherCurrent != null) {
            if (current instanceof getMaxVelocity) {
                return otherCurrent instanceof getMaxVelocity;
            } else if (otherCurrent instanceof getMaxVelocity) {
                return false;
            } else if (current instanceof getRotationCenterId) {
                if (!(otherCurrent instanceof getRotationCenterId)) {
                    return false;
                }
                if (!displayHash.INotificationSideChannel(((getRotationCenterId) current).INotificationSideChannel$Stub(), ((getRotationCenterId) otherCurrent).INotificationSideChannel$Stub())) {
                    return false;
                }
                // The comparison ends at the first getRotationCenterId
                return true;
            } else if (otherCurrent instanceof getRotationCenterId) {
                return false;
            }
            if (!displayHash.INotificationSideChannel(current.x_(), otherCurrent.x_())) {
                // Keys at the same position must be equal
                return false;
            }
            current = current.INotificationSideChannel$Stub$Proxy(); // Move both to the next element
            otherCurrent = otherCurrent.INotificationSideChannel$Stub$Proxy();
        }
        return true;
    }

    /**
     * Chain is valid when neither {@code BarrierReference.asBinder} nor {@code getConstraintWidget.write}
     * holds for its head.
     */
    private boolean isValid(KeyFrames key) {
        return !BarrierReference.asBinder((getPercentX) key) && !getConstraintWidget.write((getPercentX) key);
    }

    @Override
    public abstract KeyFrames onTransact();


    protected abstract boolean cancel(KeyFrames other);
}
