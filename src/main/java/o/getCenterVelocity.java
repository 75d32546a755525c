/*
 * A getPercentX target is checked with displayHash.cancel and stored. INotificationSideChannel
 * always reports DeprecationLevelValue.ERROR.
 */
package o;

import kotlin.reflect.jvm.internal.impl.resolve.deprecation.DeprecationLevelValue;

public final class getCenterVelocity extends override {
    private final getPercentX target;

    public getCenterVelocity(getPercentX target) {
        super();
        displayHash.cancel(target, "target");
        this.target = target;
    }

    @Override
    public DeprecationLevelValue INotificationSideChannel() {
        return DeprecationLevelValue.ERROR;
    }
}
