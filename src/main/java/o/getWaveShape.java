/*
 * Wraps a setTouchAnchorSide so that it reports a different declaration and a shifted index, and
 * forwards most other queries unchanged to the wrapped descriptor.
 */
package o;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.Variance;

final class getWaveShape implements setTouchAnchorSide {
    public getWaveShape(setTouchAnchorSide originalDescriptor, getPercentX declarationDescriptor, int i) {
        // Both descriptors pass through displayHash.cancel before they are stored.
        displayHash.cancel(originalDescriptor, "originalDescriptor");
        displayHash.cancel(declarationDescriptor, "declarationDescriptor");
        original = originalDescriptor;
        declaration = declarationDescriptor;
        index = i;
    }

    private final setTouchAnchorSide original;
    private final getPercentX declaration;
    private final int index;

    @Override
    public KeyFrames y_() {
        // Casts the wrapped descriptor's own INotificationSideChannel$Stub result, so the call
        // fails with ClassCastException if that object is not a KeyFrames.
        return (KeyFrames) INotificationSideChannel$Stub();
    }

    @Override
    public getPercentX z_() {
        return (getPercentX) INotificationSideChannel$Stub();
    }

    @Override
    public setTouchAnchorSide INotificationSideChannel$Stub() {
        // Returns the wrapped descriptor's result rather than this wrapper; the value is passed
        // through displayHash.onTransact before it is returned.
        setTouchAnchorSide descriptor = this.original.INotificationSideChannel$Stub();
        displayHash.onTransact(descriptor, "originalDescriptor.original");
        return descriptor;
    }

    public getPercentX INotificationSideChannel$Stub$Proxy() {
        return this.declaration;
    }

    public int onTransact() {
        // The offset adds to the wrapped index; for example, offset 2 over a wrapped index of 3
        // gives 5.
        return this.index + this.original.onTransact();
    }

    public String toString() {
        return this.original + "[inner-copy]";
    }

    public Transition$$ExternalSyntheticLambda3 AudioAttributesCompatParcelizer() {
        return this.original.AudioAttributesCompatParcelizer();
    }

    public boolean E_() {
        // Always true for this wrapper, whatever the wrapped descriptor reports.
        return true;
    }

    public boolean INotificationSideChannel$_Parcel() {
        return this.original.INotificationSideChannel$_Parcel();
    }

    public setSpringDamping IconCompatParcelizer() {
        return this.original.IconCompatParcelizer();
    }

    public Variance _access$000() {
        return this.original._access$000();
    }

    public List<calcStagger> _access$100() {
        return this.original._access$100();
    }

    @Override
    public <R, D> R asBinder(getPositionType<R, D> callableDescriptorVisitor, D d) {
        return this.original.asBinder(callableDescriptorVisitor, d);
    }

    public getPreMargin asInterface() {
        return this.original.asInterface();
    }

    public getVerticalFlow cancelAll() {
        return this.original.cancelAll();
    }

    @Override
    public getNumberKeyPositions w_() {
        return this.original.w_();
    }

    @Override
    public CLKey x_() {
        return this.original.x_();
    }
}
