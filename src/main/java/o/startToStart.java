/*
 * Integer-typed topToBaseline that holds an int and, for a given module, resolves that module's
 * built-in int type. INotificationSideChannel delegates to asInterface and casts the result to
 * calcStagger.
 */
package o;

public final class startToStart extends topToBaseline<Integer> {
    public startToStart(int i) {
        super(i);
    }

    @Override
    public calcStagger INotificationSideChannel(getMaxVelocity module) {
        return (calcStagger) asInterface(module);
    }

    public getNumberKeyPositions asInterface(getMaxVelocity module) {
        displayHash.cancel(module, "module");
        getNumberKeyPositions intType = module.INotificationSideChannel().IconCompatParcelizer();
        displayHash.onTransact(intType, "module.builtIns.intType");
        return intType;
    }
}
