/*
 * Models a value type whose toString reports the stored long, as in "IntegerValueType(5)"; it
 * answers from its own fields, from constants, or by delegating to module and createRowCentering.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class top implements Transition$$ExternalSyntheticLambda3 {
    private long value;
    private ArrayList<calcStagger> possibleTypes;
    private getMaxVelocity module;

    public final Collection<calcStagger> B_() {
        return this.possibleTypes;
    }

    public final Void INotificationSideChannel() {
        return null;
    }

    public final List<setTouchAnchorSide> asInterface() {
        return createRowCentering.INotificationSideChannel();
    }

    public final boolean INotificationSideChannel$Stub() {
        return false;
    }

    public final setTranslationZ A_() {
        return this.module.INotificationSideChannel();
    }

    public final KeyFrames onTransact() {
        // INotificationSideChannel always returns null, and casting null succeeds, so this method
        // yields null.
        return (KeyFrames) (Object) INotificationSideChannel();
    }

    public final Transition$$ExternalSyntheticLambda3 asBinder(setKeyPosition kotlinTypeRefiner) {
        displayHash.cancel(kotlinTypeRefiner, "kotlinTypeRefiner");
        // Refining changes nothing, so the same instance serves every refiner.
        return this;
    }

    public final String toString() {
        return "IntegerValueType(" + this.value + ")";
    }
}
