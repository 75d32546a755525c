/*
 * Wraps a boolean value and resolves its type from a module. onTransact fetches the type through
 * module.INotificationSideChannel().INotificationSideChannel$Default() and passes it to
 * displayHash.onTransact before returning it. INotificationSideChannel casts that result to
 * calcStagger.
 */
package o;

public final class scaleX extends setHorizontalChainWeight<Boolean> {
    public scaleX(boolean value) {
        super(value);
    }

    @Override
    public calcStagger INotificationSideChannel(getMaxVelocity module) {
        return (calcStagger) onTransact(module);
    }

    public getNumberKeyPositions onTransact(getMaxVelocity module) {
        displayHash.cancel(module, "module");
        getNumberKeyPositions type = module.INotificationSideChannel().INotificationSideChannel$Default();
        displayHash.onTransact(type, "module.builtIns.booleanType");
        return type;
    }
}
