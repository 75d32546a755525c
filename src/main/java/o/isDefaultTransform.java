/*
 * Abstract holder of an enabled flag; the nested cancel subclass adds a setKeyPosition, which
 * asBinder returns.
 */
package o;

public abstract class isDefaultTransform {
    private boolean enabled;

    public static final class cancel extends isDefaultTransform {
        private setKeyPosition position;

        public final setKeyPosition asBinder() {
            return this.position;
        }
    }

    public final boolean INotificationSideChannel() {
        return this.enabled;
    }
}
