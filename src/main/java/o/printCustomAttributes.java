/*
 * Provides a fixed error-property descriptor that forwards almost every call to one
 * setBooleanValue built in the constructor. The constructor creates it with open modality,
 * declaration kind and a name made from the ERROR_PROPERTY debug text, then sets its types before
 * storing it, so the delegate is complete before any forwarded call. Most methods return the
 * delegate's answer unchanged. A few first pass their argument or result to displayHash with a
 * label, and several cast a delegate result to a narrower return type, which throws
 * ClassCastException if the result has another type.
 */
package o;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorEntity;

public final class printCustomAttributes implements getSpringStopThreshold {
    /**
     * Sole state; every member reads through it, and being final it is never replaced after
     * construction.
     */
    private final setBooleanValue delegate;

    public printCustomAttributes() {
        // Passes an owner from BarrierReference.cancel, annotations from getPreMargin,
        // Modality.OPEN, a visibility, true, the error name,
        // CallableMemberDescriptor.Kind.DECLARATION, a source from setSpringDamping and six false
        // flags.
        setBooleanValue descriptor = setBooleanValue.INotificationSideChannel((getPercentX) BarrierReference.cancel.asBinder(), getPreMargin.INotificationSideChannel.INotificationSideChannel(), Modality.OPEN, setPercentWidth.getInterfaceDescriptor, true, CLKey.onTransact(ErrorEntity.ERROR_PROPERTY.getDebugText()), CallableMemberDescriptor.Kind.DECLARATION, setSpringDamping.INotificationSideChannel, false, false, false, false, false, false);
        // Sets the descriptor's types; two arguments are null and two come from
        // createRowCentering.INotificationSideChannel.
        descriptor.onTransact(BarrierReference.cancel.INotificationSideChannel(), createRowCentering.INotificationSideChannel(), null, null, createRowCentering.INotificationSideChannel());
        this.delegate = descriptor;
    }

    @Override
    public Collection<? extends getSpringStopThreshold> cancelAll() {
        return this.delegate.cancelAll();
    }

    @Override
    public <R, D> R asBinder(getPositionType<R, D> visitor, D data) {
        return this.delegate.asBinder(visitor, data);
    }

    @Override
    public <V> V asInterface(setWavePhase.asInterface<V> key) {
        return this.delegate.asInterface(key);
    }

    @Override
    public getSpringStopThreshold cancel(TypeSubstitutor typeSubstitutor) {
        // The substitutor goes to displayHash.cancel with its parameter name before the delegate
        // sees it.
        displayHash.cancel(typeSubstitutor, "substitutor");
        return this.delegate.cancel(typeSubstitutor);
    }

    @Override
    public CallableMemberDescriptor INotificationSideChannel(getPercentX owner, Modality modality, setPercentHeight visibility, CallableMemberDescriptor.Kind kind, boolean copyOverrides) {
        // The delegate's copy result is cast, so a copy of another type throws ClassCastException.
        return (CallableMemberDescriptor) this.delegate.asInterface(owner, modality, visibility, kind, copyOverrides);
    }

    @Override
    public void asBinder(Collection<? extends CallableMemberDescriptor> collection) {
        displayHash.cancel(collection, "overriddenDescriptors");
        // The collection is checked the same way as the substitutor before being forwarded.
        this.delegate.asBinder(collection);
    }

    @Override
    public setDragDirection INotificationSideChannel$Stub() {
        return this.delegate.INotificationSideChannel$Stub();
    }

    @Override
    public getPercentX INotificationSideChannel$Stub$Proxy() {
        return this.delegate.INotificationSideChannel$Stub$Proxy();
    }

    @Override
    public CallableMemberDescriptor.Kind write() {
        return this.delegate.write();
    }

    @Override
    public List<setTouchAnchorId> readTypedObject() {
        return this.delegate.readTypedObject();
    }

    @Override
    public List<setDragDirection> onTransact() {
        return this.delegate.onTransact();
    }

    @Override
    public setPercentHeight AudioAttributesImplApi21Parcelizer() {
        return this.delegate.AudioAttributesImplApi21Parcelizer();
    }

    @Override
    public boolean INotificationSideChannel$_Parcel() {
        return this.delegate.INotificationSideChannel$_Parcel();
    }

    @Override
    public setMaxAcceleration AudioAttributesCompatParcelizer() {
        // Returns the delegate's getRoot result under this name, cast to setMaxAcceleration.
        return (setMaxAcceleration) this.delegate.getRoot();
    }

    @Override
    public List<setTouchAnchorSide> _access$100() {
        return this.delegate._access$100();
    }

    @Override
    public Modality _access$000() {
        return this.delegate._access$000();
    }

    @Override
    public getSpringStopThreshold AudioAttributesImplApi26Parcelizer() {
        return this.delegate.AudioAttributesImplApi26Parcelizer();
    }

    @Override
    public setWavePhase INotificationSideChannel$Default() {
        // This and the next two methods all read the same AudioAttributesImplApi26Parcelizer
        // result and differ only in the cast applied.
        return (setWavePhase) AudioAttributesImplApi26Parcelizer();
    }

    @Override
    public CallableMemberDescriptor RemoteActionCompatParcelizer() {
        return (CallableMemberDescriptor) AudioAttributesImplApi26Parcelizer();
    }

    @Override
    public getPercentX z_() {
        return (getPercentX) AudioAttributesImplApi26Parcelizer();
    }

    @Override
    public setDragDirection asBinder() {
        return this.delegate.asBinder();
    }

    @Override
    public setSpringDamping IconCompatParcelizer() {
        return this.delegate.IconCompatParcelizer();
    }

    @Override
    public setDragScale MediaBrowserCompat() {
        return this.delegate.MediaBrowserCompat();
    }

    @Override
    public boolean search() {
        return this.delegate.search();
    }

    @Override
    public boolean getNotifyChildrenChangedOptions() {
        return this.delegate.getNotifyChildrenChangedOptions();
    }

    @Override
    public boolean connect() {
        return this.delegate.connect();
    }

    @Override
    public boolean getServiceComponent() {
        return this.delegate.getServiceComponent();
    }

    @Override
    public boolean getItem() {
        return this.delegate.getItem();
    }

    @Override
    public boolean isConnected() {
        return this.delegate.isConnected();
    }

    @Override
    public boolean disconnect() {
        return this.delegate.disconnect();
    }

    @Override
    public KeyPositions writeTypedObject() {
        return this.delegate.writeTypedObject();
    }

    @Override
    public KeyPositions read() {
        return this.delegate.read();
    }

    @Override
    public CLKey x_() {
        return this.delegate.x_();
    }

    @Override
    public getPreMargin asInterface() {
        getPreMargin annotations = this.delegate.asInterface();
        // The annotations result is passed to displayHash.onTransact with its accessor label
        // before being returned.
        displayHash.onTransact(annotations, "<get-annotations>(...)");
        return annotations;
    }

    @Override
    public setHorizontalChainWeight<?> getExtras() {
        return this.delegate.getExtras();
    }

    @Override
    public getPercentWidth asBinder(TypeSubstitutor typeSubstitutor) {
        // Both substitution overloads go through cancel(TypeSubstitutor), so they share its
        // argument check and only narrow the result type.
        return (getPercentWidth) cancel(typeSubstitutor);
    }

    @Override
    public calcStagger C_() {
        return this.delegate.C_();
    }

    @Override
    public List<setAutoCompleteMode> INotificationSideChannel() {
        return this.delegate.INotificationSideChannel();
    }

    @Override
    public OnSwipe$Boundary asInterface(TypeSubstitutor typeSubstitutor) {
        return (OnSwipe$Boundary) cancel(typeSubstitutor);
    }

    @Override
    public calcStagger AudioAttributesImplBaseParcelizer() {
        return this.delegate.AudioAttributesImplBaseParcelizer();
    }
}
