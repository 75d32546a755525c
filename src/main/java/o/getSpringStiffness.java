/*
 * Holds a getPercentHeight, a list of Transition$KeyPosition and an optional outer
 * getSpringStiffness. Following INotificationSideChannel walks outward through the nested
 * instances until it returns null.
 */
package o;

import java.util.List;

public final class getSpringStiffness {
    private final getPercentHeight classifier;
    private final List<Transition$KeyPosition> arguments;
    /**
     * May be null: the constructor checks only the first two arguments.
     */
    private final getSpringStiffness outerType;

    public getSpringStiffness(getPercentHeight classifierDescriptor, List<? extends Transition$KeyPosition> arguments, getSpringStiffness outerType) {
        displayHash.cancel(classifierDescriptor, "classifierDescriptor");
        displayHash.cancel(arguments, "arguments");
        this.classifier = classifierDescriptor;
        // The caller's list object is kept as is, so changes the caller makes later are visible
        // through asInterface.
        this.arguments = (List<Transition$KeyPosition>) arguments;
        this.outerType = outerType;
    }

    public final getPercentHeight cancel() {
        return this.classifier;
    }

    public final List<Transition$KeyPosition> asInterface() {
        return this.arguments;
    }

    public final getSpringStiffness INotificationSideChannel() {
        return this.outerType;
    }
}
