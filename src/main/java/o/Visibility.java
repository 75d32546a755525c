/*
 * Abstract visibility whose asInterface, comparison and toString all forward to the
 * OnSwipe$TouchUp returned by asBinder. Subclasses supply that object, a string through cancel,
 * another Visibility through INotificationSideChannel(), and the four-argument onTransact check.
 */
package o;

public abstract class Visibility {
    protected Visibility() {}

    public abstract Visibility INotificationSideChannel();

    public abstract OnSwipe$TouchUp asBinder();

    public abstract String cancel();

    public final boolean asInterface() {
        return asBinder().asInterface();
    }

    public final Integer INotificationSideChannel(Visibility other) {
        displayHash.cancel(other, "visibility");
        return asBinder().asBinder(other.asBinder());
    }

    public abstract boolean onTransact(ConstraintSetParser$OverrideValue constraintSetParser$OverrideValue, setPercentY setpercenty, getPercentX getpercentx, boolean z);

    @Override
    public final String toString() {
        return asBinder().toString();
    }
}
