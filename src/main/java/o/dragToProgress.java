/*
 * Matches a lookup key against a fixed list of parameters and returns the argument at the same
 * position. The parameters and arguments arrays are parallel, so index i of one pairs with index i
 * of the other. A key resolves to a setTouchAnchorSide through its frames. Its own index is
 * bounds-checked against parameters, and the stored parameter at that index must match it by
 * AudioAttributesCompatParcelizer. The approximate flag is only stored and reported.
 */
package o;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class dragToProgress extends Transition$$ExternalSyntheticLambda7 {
    private final setTouchAnchorSide[] parameters;
    private final Transition$KeyPosition[] arguments;
    private final boolean approximate;

    public final setTouchAnchorSide[] asInterface() {
        return this.parameters;
    }

    public final Transition$KeyPosition[] onTransact() {
        return this.arguments;
    }

    // Bit 4 of the mask means the flag was left at its default value.
    public dragToProgress(setTouchAnchorSide[] parameters, Transition$KeyPosition[] arguments, boolean z, int mask, DefaultConstructorMarker marker) {
        // With that bit clear, z is used as given.
        this(parameters, arguments, (mask & 4) != 0 ? false : z);
    }

    public dragToProgress(setTouchAnchorSide[] parameters, Transition$KeyPosition[] arguments, boolean z) {
        super();
        displayHash.cancel(parameters, "parameters");
        displayHash.cancel(arguments, "arguments");
        this.parameters = parameters;
        this.arguments = arguments;
        this.approximate = z;
        int length = parameters.length;
        int length1 = arguments.length;
    }

    @Override
    public boolean asBinder() {
        // True exactly when there are no arguments, whatever parameters holds.
        return this.arguments.length == 0;
    }

    public dragToProgress(List<? extends setTouchAnchorSide> parameters, List<? extends Transition$KeyPosition> argumentsList) {
        // Mask 4 forces approximate to false for list-built instances.
        this((setTouchAnchorSide[]) parameters.toArray(new setTouchAnchorSide[0]), (Transition$KeyPosition[]) argumentsList.toArray(new Transition$KeyPosition[0]), false, 4, null);
        displayHash.cancel(parameters, "parameters");
        displayHash.cancel(argumentsList, "argumentsList");
    }

    @Override
    public boolean INotificationSideChannel() {
        return this.approximate;
    }

    @Override
    public Transition$KeyPosition INotificationSideChannel(calcStagger key) {
        displayHash.cancel(key, "key");
        KeyFrames frames = key.INotificationSideChannel$Stub$Proxy().onTransact();
        // Keys whose frames aren't a setTouchAnchorSide never match and yield null.
        setTouchAnchorSide side = frames instanceof setTouchAnchorSide ? (setTouchAnchorSide) frames : null;
        if (side == null) {
            return null;
        }
        int index = side.onTransact();
        // The bounds check uses parameters only, so arguments needs an entry for every index that
        // can match.
        if (index < this.parameters.length && displayHash.INotificationSideChannel(this.parameters[index]
                .AudioAttributesCompatParcelizer(), side.AudioAttributesCompatParcelizer())) {
            return this.arguments[index];
        }
        return null;
    }
}
