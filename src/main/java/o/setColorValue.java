/*
 * Builds a setInterpolatedValue from a module and an fqName and reports the fixed kind
 * parseMotionProperties.onTransact.asInterface.
 */
package o;

public final class setColorValue extends setInterpolatedValue {

    public setColorValue(getMaxVelocity module, hasContent fqName) {
        super(module, fqName);
        displayHash.cancel(module, "module");
        displayHash.cancel(fqName, "fqName");
    }

    public parseMotionProperties asBinder() {
        // Casts the result of INotificationSideChannel(), so the returned kind must also be a
        // parseMotionProperties.
        return (parseMotionProperties) this.INotificationSideChannel();
    }

    public parseMotionProperties.onTransact INotificationSideChannel() {
        return parseMotionProperties.onTransact.asInterface;
    }
}
