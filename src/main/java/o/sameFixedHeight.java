/*
 * Wraps one getPreMargin value, which is passed to displayHash.cancel with its name before it is
 * stored, and combines or compares these wrappers. The cancel(updateFrom) override keeps this
 * instance only when displayHash.INotificationSideChannel(other, this) holds, and returns null
 * otherwise. The INotificationSideChannel(updateFrom) override merges both wrapped values through
 * getWeight.asBinder into a new instance. Equality and hashCode depend on the wrapped value alone.
 * Both overrides cast their argument to sameFixedHeight.
 */
package o;

public final class sameFixedHeight extends updateFrom {

    private final getPreMargin annotations;

    public sameFixedHeight(getPreMargin annotations) {
        super();
        displayHash.cancel(annotations, "annotations");
        this.annotations = annotations;
    }

    @Override
    public updateFrom INotificationSideChannel(updateFrom other) {
        return (updateFrom) asBinder((sameFixedHeight) other);
    }

    public final getPreMargin cancel() {
        return this.annotations;
    }

    @Override
    public updateFrom cancel(updateFrom other) {
        return (updateFrom) onTransact((sameFixedHeight) other);
    }

    public sameFixedHeight onTransact(sameFixedHeight other) {
        if (!displayHash.INotificationSideChannel(other, this)) {
            return null;
        }
        return this;
    }

    public sameFixedHeight asBinder(sameFixedHeight other) {
        // A null other gives back this instance unchanged instead of building a merged one.
        if (other == null) {
            return this;
        }
        return new sameFixedHeight(getWeight.asBinder(this.annotations, other.annotations));
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof sameFixedHeight)) {
            return false;
        }
        sameFixedHeight divergingType = (sameFixedHeight) other;
        return displayHash.INotificationSideChannel(divergingType.annotations, this.annotations);
    }

    @Override
    public int hashCode() {
        return this.annotations.hashCode();
    }

    @Override
    public isConstrainedWidth<? extends sameFixedHeight> asInterface() {
        return addReference.INotificationSideChannel(sameFixedHeight.class);
    }
}
