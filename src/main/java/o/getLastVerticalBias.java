/*
 * Declares abstract queries and conversions among several value types, chiefly style,
 * FlowReference, getFirstVerticalStyle, getFirstHorizontalStyle and getPreGoneMargin. Some answer
 * with the Kotlin type-model enums TypeVariance and CaptureStatus or a type nested in
 * TypeCheckerState. No method has a body, so an implementation carries all the behaviour.
 * getLastVerticalStyle extends this interface without adding members.
 */
package o;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState;
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;

/**
 * Implementers must also supply the two-FlowReference boolean test inherited from
 * getLastHorizontalStyle.
 */
public interface getLastVerticalBias extends getLastHorizontalStyle {
    /**
     * Results declared as List or Collection promise nothing about mutability or concrete class,
     * so callers should not modify them.
     */
    List<getFirstHorizontalStyle> INotificationSideChannel(style value);

    /**
     * One of two methods answering with a TypeVariance, the other being
     * cancel(getFirstHorizontalStyle); getLastHorizontalBias shows how a Kotlin Variance maps onto
     * these constants.
     */
    TypeVariance INotificationSideChannel(getHorizontalAlign horizontalAlign);

    /**
     * The only method here that takes a CaptureStatus; asBinder(getPreGoneMargin) is the only one
     * that returns it.
     */
    FlowReference INotificationSideChannel(FlowReference flowReference, CaptureStatus captureStatus);

    FlowReference INotificationSideChannel(addFlowElement flowElement);

    getFirstHorizontalStyle INotificationSideChannel(ChainReference chainReference);

    getFirstHorizontalStyle INotificationSideChannel(style value, int index);

    boolean INotificationSideChannel(FlowReference flowReference);

    boolean INotificationSideChannel(getPreGoneMargin preGoneMargin);

    boolean INotificationSideChannel$Default(FlowReference flowReference);

    boolean INotificationSideChannel$Default(getFirstVerticalStyle verticalStyle);

    boolean INotificationSideChannel$Default(style value);

    boolean INotificationSideChannel$Stub(FlowReference flowReference);

    boolean INotificationSideChannel$Stub(getFirstVerticalStyle verticalStyle);

    boolean INotificationSideChannel$Stub(style value);

    boolean INotificationSideChannel$Stub$Proxy(FlowReference flowReference);

    boolean INotificationSideChannel$Stub$Proxy(getFirstVerticalStyle verticalStyle);

    Collection<style> INotificationSideChannel$_Parcel(FlowReference flowReference);

    boolean INotificationSideChannel$_Parcel(getFirstVerticalStyle verticalStyle);

    boolean INotificationSideChannel$_Parcel(style value);

    getFirstVerticalStyle IconCompatParcelizer(style value);

    FlowReference MediaBrowserCompat(style value);

    Collection<style> RemoteActionCompatParcelizer(getFirstVerticalStyle verticalStyle);

    FlowReference RemoteActionCompatParcelizer(style value);

    int _access$000_2(getFirstVerticalStyle verticalStyle);

    getFirstVerticalStyle _access$000_3(FlowReference flowReference);

    boolean _access$000(style value);

    boolean _access$100_2(getFirstVerticalStyle verticalStyle);

    boolean _access$100(style value);

    /**
     * Many names are overloaded on parameter type alone, and Java picks the overload at compile
     * time from the argument's static type, not from the runtime class of the object passed.
     */
    int asBinder(getFirstVerticalBias verticalBias);

    List<getHorizontalAlign> asBinder(getFirstVerticalStyle verticalStyle);

    CaptureStatus asBinder(getPreGoneMargin preGoneMargin);

    getBias asBinder(addFlowElement flowElement);

    getFirstHorizontalStyle asBinder(style value);

    getPreGoneMargin asBinder(FlowReference flowReference);

    style asBinder(getFirstHorizontalStyle horizontalStyle);

    /**
     * The boolean flag is all that separates this overload from asBinder(style); its meaning is
     * left to the implementation.
     */
    style asBinder(style value, boolean flag);

    Facade asInterface(addFlowElement flowElement);

    FlowReference asInterface(addChainElement chainElement);

    FlowReference asInterface(style value);

    addChainElement asInterface(FlowReference flowReference);

    getHorizontalAlign asInterface(getPaddingTop paddingTop);

    /**
     * The wildcard lets a caller pass a List of any subtype of style; the implementation can read
     * elements as style but can add nothing except null.
     */
    style asInterface(List<? extends style> list);

    boolean asInterface(getFirstVerticalStyle verticalStyle, getFirstVerticalStyle otherVerticalStyle);

    boolean asInterface(getPreGoneMargin preGoneMargin);

    List<style> cancel(getHorizontalAlign horizontalAlign);

    TypeVariance cancel(getFirstHorizontalStyle horizontalStyle);

    boolean cancel(getHorizontalAlign horizontalAlign, getFirstVerticalStyle verticalStyle);

    ChainReference cancel(getPreGoneMargin preGoneMargin);

    /**
     * Follows the same pattern as asBinder(style, boolean): a FlowReference plus a flag yields a
     * FlowReference.
     */
    FlowReference cancel(FlowReference flowReference, boolean flag);

    addFlowElement cancel(style value);

    getFirstHorizontalStyle cancel(FlowReference flowReference, int index);

    getFirstHorizontalStyle cancel(getFirstVerticalBias verticalBias, int index);

    getFirstVerticalBias cancel(FlowReference flowReference);

    boolean cancelAll(FlowReference flowReference);

    boolean cancelAll(style value);

    FlowReference getInterfaceDescriptor(FlowReference flowReference);

    boolean getInterfaceDescriptor(getFirstVerticalStyle verticalStyle);

    boolean getInterfaceDescriptor(style value);

    boolean notify(FlowReference flowReference);

    boolean notify(getFirstVerticalStyle verticalStyle);

    boolean notify(style value);

    int onTransact(style value);

    List<FlowReference> onTransact(FlowReference flowReference, getFirstVerticalStyle verticalStyle);

    FlowReference onTransact(addFlowElement flowElement);

    getHorizontalAlign onTransact(getFirstVerticalStyle verticalStyle);

    getHorizontalAlign onTransact(getFirstVerticalStyle verticalStyle, int index);

    style onTransact(getPreGoneMargin preGoneMargin);

    boolean onTransact(FlowReference flowReference);

    boolean onTransact(getFirstHorizontalStyle horizontalStyle);

    /**
     * Returns the INotificationSideChannel type nested in Kotlin's TypeCheckerState.
     */
    TypeCheckerState.INotificationSideChannel readTypedObject(FlowReference flowReference);

    boolean readTypedObject(style value);

    style write(style value);

    boolean writeTypedObject(style value);
}
