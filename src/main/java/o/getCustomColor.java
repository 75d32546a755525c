/*
 * Implements the operations declared by setAnchorId in one singleton that has no instance fields.
 * Most methods forward straight to static helpers on asBinder and pass this instance first, so
 * each helper can call back into the other methods here. The remaining methods are built from
 * those members: they hand the receiver to displayHash.cancel under the label "<this>", turn a
 * style into a FlowReference with asInterface(style), and take another route when a step yields
 * null. Argument-list size and element lookups accept either a FlowReference or a Kotlin
 * ArgumentList and reject any other kind. With no instance state, calls need no set order.
 */
package o;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState;
import kotlin.reflect.jvm.internal.impl.types.model.ArgumentList;
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;

public final class getCustomColor implements setAnchorId {
    /**
     * The only instance, built once in the static initializer; the private constructor means no
     * code outside this class can create another.
     */
    public static final getCustomColor cancel;

    static {
        getCustomColor colorVar = new getCustomColor();
        cancel = colorVar;
    }

    private getCustomColor() {
    }

    /**
     * Forwards to asBinder.cancelAll with this instance as context, so the helper can reach back
     * into the overloads below; changing one of them can change the result here too.
     */
    @Override
    public TypeCheckerState.INotificationSideChannel readTypedObject(FlowReference constructor) {
        return asBinder.cancelAll(this, constructor);
    }

    @Override
    public boolean writeTypedObject(style simpleType) {
        return asBinder.notify(this, simpleType);
    }

    /**
     * Resolves the PrimitiveType through asBinder.asBinder, again passing this instance so the
     * helper can use the other queries.
     */
    @Override
    public PrimitiveType cancel(getFirstVerticalStyle constructor) {
        return asBinder.asBinder(this, constructor);
    }

    /**
     * True only when the style has a FlowReference form and asBinder(FlowReference) on that form
     * is non-null. A style with no such form gives false without reaching the helper.
     */
    @Override
    public boolean INotificationSideChannel$Stub(style simpleType) {
        displayHash.cancel(simpleType, "<this>");
        FlowReference type = asInterface(simpleType);
        return (type != null ? asBinder(type) : null) != null;
    }

    /**
     * True when the style's constructor, taken through IconCompatParcelizer, passes
     * INotificationSideChannel$_Parcel and readTypedObject(style) is false. Because of the &&,
     * readTypedObject runs only after the first test succeeds.
     */
    @Override
    public boolean getInterfaceDescriptor(style simpleType) {
        displayHash.cancel(simpleType, "<this>");
        return INotificationSideChannel$_Parcel(IconCompatParcelizer(simpleType)) && !readTypedObject(simpleType);
    }

    /**
     * Gives the count that cancel(FlowReference, int) checks indexes against and that
     * asBinder(getFirstVerticalBias) returns for FlowReference input.
     */
    @Override
    public int onTransact(style classStyle) {
        return asBinder.INotificationSideChannel(this, classStyle);
    }

    @Override
    public addChainElement asInterface(FlowReference classRef) {
        return asBinder.INotificationSideChannel(this, classRef);
    }

    @Override
    public boolean _access$100_2(getFirstVerticalStyle typeConstructorMarker) {
        return asBinder._access$100(this, typeConstructorMarker);
    }

    @Override
    public boolean INotificationSideChannel(getPreGoneMargin typeArgumentMarker) {
        return asBinder.cancel(this, typeArgumentMarker);
    }

    /**
     * Index lookup with no bounds check of its own; cancel(FlowReference, int) adds one before
     * calling this.
     */
    @Override
    public getFirstHorizontalStyle INotificationSideChannel(style classStyle, int i) {
        return asBinder.cancel(this, classStyle, i);
    }

    @Override
    public getFirstHorizontalStyle asBinder(style classStyle) {
        return asBinder.onTransact(this, classStyle);
    }

    @Override
    public FlowReference asInterface(style classStyle) {
        return asBinder.asBinder(this, classStyle);
    }

    @Override
    public style asBinder(getFirstHorizontalStyle typeProjection) {
        return asBinder.asBinder(this, typeProjection);
    }

    @Override
    public int _access$000_2(getFirstVerticalStyle typeConstructorMarker) {
        return asBinder.INotificationSideChannel$_Parcel(this, typeConstructorMarker);
    }

    @Override
    public FlowReference onTransact(addFlowElement capturedTypeMarker) {
        return asBinder.asInterface(this, capturedTypeMarker);
    }

    /**
     * Combines a list of styles into one style through the helper; how an empty list is handled is
     * decided by asBinder.asBinder.
     */
    @Override
    public style asInterface(List<? extends style> list) {
        return asBinder.asBinder(this, list);
    }

    @Override
    public boolean cancel(getHorizontalAlign typeVariableTypeConstructorMarker, getFirstVerticalStyle other) {
        return asBinder.cancel(this, typeVariableTypeConstructorMarker, other);
    }

    @Override
    public boolean notify(getFirstVerticalStyle constructor) {
        return asBinder.cancelAll(this, constructor);
    }

    /**
     * Replaces the style with cancel(type, true) applied to its FlowReference form, cast back to
     * style. If the style has no FlowReference form, or cancel returns null, the original object
     * comes back unchanged, so a non-null input never yields null.
     */
    @Override
    public style read(style classStyle) {
        displayHash.cancel(classStyle, "<this>");
        FlowReference type = asInterface(classStyle);
        if (type != null) {
            FlowReference nullableType = cancel(type, true);
            if (nullableType != null) {
                classStyle = (style) nullableType;
            }
        }
        return classStyle;
    }

    /**
     * Follows FlowReference to addChainElement and back to FlowReference through the two
     * asInterface overloads. If either step gives null, the input itself is returned, so a
     * non-null input never yields null.
     */
    @Override
    public FlowReference getInterfaceDescriptor(FlowReference baseTypeMarker) {
        displayHash.cancel(baseTypeMarker, "<this>");
        addChainElement chain = asInterface(baseTypeMarker);
        FlowReference original = chain != null ? asInterface(chain) : null;
        return original != null ? original : baseTypeMarker;
    }

    /**
     * Only a style that is itself a FlowReference can pass; any other style yields false without
     * calling cancelAll(FlowReference).
     */
    @Override
    public boolean INotificationSideChannel$_Parcel(style classStyle) {
        displayHash.cancel(classStyle, "<this>");
        return (classStyle instanceof FlowReference) && cancelAll((FlowReference) classStyle);
    }

    /**
     * Guards the index against the argument count from onTransact(style) before the lookup.
     * Example: with a count of 2, indexes 0 and 1 are fetched, while -1 or 2 return null instead
     * of reaching INotificationSideChannel(style, int).
     */
    @Override
    public getFirstHorizontalStyle cancel(FlowReference baseTypeMarker, int i) {
        displayHash.cancel(baseTypeMarker, "<this>");
        if (i >= 0 && i < onTransact((style) baseTypeMarker)) {
            return INotificationSideChannel((style) baseTypeMarker, i);
        }
        return null;
    }

    @Override
    public getBias asBinder(addFlowElement capturedTypeMarker) {
        return asBinder.onTransact(this, capturedTypeMarker);
    }

    /**
     * Prefers the FlowReference that INotificationSideChannel(addFlowElement) gives for the
     * style's flexible form from cancel(style). When the style has no flexible form, or that call
     * returns null, it falls back to asInterface(style) and passes the result to
     * displayHash.cancel before returning it.
     */
    @Override
    public FlowReference RemoteActionCompatParcelizer(style classStyle) {
        displayHash.cancel(classStyle, "<this>");
        addFlowElement flexible = cancel(classStyle);
        if (flexible != null) {
            FlowReference result = INotificationSideChannel(flexible);
            if (result != null) {
                return result;
            }
        }
        FlowReference fallback = asInterface(classStyle);
        displayHash.cancel(fallback);
        return fallback;
    }

    /**
     * Same two-step shape as RemoteActionCompatParcelizer, but takes the flexible form's result
     * from onTransact(addFlowElement). cancelAll(style) compares the results of these two methods.
     */
    @Override
    public FlowReference MediaBrowserCompat(style classStyle) {
        displayHash.cancel(classStyle, "<this>");
        addFlowElement flexible = cancel(classStyle);
        if (flexible != null) {
            FlowReference result = onTransact(flexible);
            if (result != null) {
                return result;
            }
        }
        FlowReference fallback = asInterface(classStyle);
        displayHash.cancel(fallback);
        return fallback;
    }

    @Override
    public style write(style classStyle) {
        return asBinder.readTypedObject(this, classStyle);
    }

    @Override
    public List<getHorizontalAlign> asBinder(getFirstVerticalStyle constructor) {
        return asBinder.INotificationSideChannel(this, constructor);
    }

    /**
     * True only when the style has a flexible form from cancel(style) and asBinder(addFlowElement)
     * returns non-null for it.
     */
    @Override
    public boolean INotificationSideChannel$Default(style classStyle) {
        displayHash.cancel(classStyle, "<this>");
        addFlowElement flexible = cancel(classStyle);
        return (flexible != null ? asBinder(flexible) : null) != null;
    }

    /**
     * True when the style has a FlowReference form and asInterface(FlowReference) gives a non-null
     * addChainElement for it. The FlowReference overload is chosen because type is declared as
     * FlowReference.
     */
    @Override
    public boolean notify(style classStyle) {
        displayHash.cancel(classStyle, "<this>");
        FlowReference type = asInterface(classStyle);
        return (type != null ? asInterface(type) : null) != null;
    }

    /**
     * Evaluates cancelAll(FlowReference) on both the RemoteActionCompatParcelizer and
     * MediaBrowserCompat results and returns true only when they differ. Example: true and false
     * gives true; false and false gives false. Both sides are always computed, since != does not
     * short-circuit.
     */
    @Override
    public boolean cancelAll(style classStyle) {
        displayHash.cancel(classStyle, "<this>");
        return cancelAll(RemoteActionCompatParcelizer(classStyle)) != cancelAll(MediaBrowserCompat(classStyle));
    }

    /**
     * Backed by the helper; read(style) calls this with nullable set to true.
     */
    @Override
    public FlowReference cancel(FlowReference type, boolean nullable) {
        return asBinder.onTransact(this, type, nullable);
    }

    @Override
    public List<style> cancel(getHorizontalAlign capturedTypeConstructorMarker) {
        return asBinder.onTransact(this, capturedTypeConstructorMarker);
    }

    @Override
    public boolean asInterface(getFirstVerticalStyle constructor, getFirstVerticalStyle other) {
        return asBinder.onTransact(this, constructor, other);
    }

    @Override
    public boolean INotificationSideChannel$Stub(FlowReference lowerTypeMarker) {
        return asBinder.INotificationSideChannel$Stub(this, lowerTypeMarker);
    }

    @Override
    public boolean INotificationSideChannel$Stub$Proxy(FlowReference lowerTypeMarker) {
        return asBinder.asBinder(this, lowerTypeMarker);
    }

    @Override
    public PrimitiveType asInterface(getFirstVerticalStyle typeConstructorMarker) {
        return asBinder.cancel(this, typeConstructorMarker);
    }

    /**
     * Takes the constructor of the FlowReference through _access$000_3 and passes it to
     * INotificationSideChannel$Stub$Proxy(getFirstVerticalStyle).
     */
    @Override
    public boolean onTransact(FlowReference lowerTypeMarker) {
        displayHash.cancel(lowerTypeMarker, "<this>");
        return INotificationSideChannel$Stub$Proxy(_access$000_3(lowerTypeMarker));
    }

    @Override
    public boolean getInterfaceDescriptor(getFirstVerticalStyle typeConstructorMarker) {
        return asBinder.readTypedObject(this, typeConstructorMarker);
    }

    @Override
    public addFlowElement cancel(style simpleType) {
        return asBinder.cancel(this, simpleType);
    }

    @Override
    public getHorizontalAlign onTransact(getFirstVerticalStyle capturedTypeConstructorMarker) {
        return asBinder.onTransact(this, capturedTypeConstructorMarker);
    }

    @Override
    public List<FlowReference> onTransact(FlowReference baseTypeMarker, getFirstVerticalStyle constructor) {
        displayHash.cancel(baseTypeMarker, "<this>");
        displayHash.cancel(constructor, "constructor");
        return null;
    }

    @Override
    public boolean cancelAll(FlowReference lowerTypeMarker) {
        return asBinder.asInterface(this, lowerTypeMarker);
    }

    public TypeCheckerState onTransact(boolean errorType2, boolean errorType) {
        return asBinder.INotificationSideChannel(this, errorType2, errorType);
    }

    @Override
    public getPreGoneMargin asBinder(FlowReference capturedTypeMarker) {
        return asBinder.onTransact(this, capturedTypeMarker);
    }

    /**
     * Finds a FlowReference for the style, trying asInterface(style) first and
     * RemoteActionCompatParcelizer(style) when that is null, then takes its constructor with
     * _access$000_3. A style without a direct FlowReference form still reaches a constructor
     * through its flexible form or the fallback.
     */
    @Override
    public getFirstVerticalStyle IconCompatParcelizer(style classStyle) {
        displayHash.cancel(classStyle, "<this>");
        FlowReference type = asInterface(classStyle);
        return _access$000_3(type == null ? RemoteActionCompatParcelizer(classStyle) : type);
    }

    @Override
    public boolean asBinder(style classStyle, hasContent subtypeCheckOnlyOneNumber) {
        return asBinder.INotificationSideChannel(this, classStyle, subtypeCheckOnlyOneNumber);
    }

    @Override
    public style asInterface(getHorizontalAlign typeVariableTypeConstructorMarker) {
        return asBinder.asBinder(this, typeVariableTypeConstructorMarker);
    }

    @Override
    public CaptureStatus asBinder(getPreGoneMargin typeProjectionTypeConstructorMarker) {
        return asBinder.onTransact(this, typeProjectionTypeConstructorMarker);
    }

    @Override
    public ChainReference cancel(getPreGoneMargin typeProjectionTypeConstructorMarker) {
        return asBinder.asInterface(this, typeProjectionTypeConstructorMarker);
    }

    @Override
    public TypeVariance cancel(getFirstHorizontalStyle typeProjection) {
        return asBinder.cancel(this, typeProjection);
    }

    @Override
    public style asBinder(style classStyle, boolean abstractClassifier) {
        return asBinder.INotificationSideChannel(this, classStyle, abstractClassifier);
    }

    @Override
    public TypeVariance INotificationSideChannel(getHorizontalAlign typeVariableTypeConstructorMarker) {
        return asBinder.asInterface(this, typeVariableTypeConstructorMarker);
    }

    @Override
    public getFirstVerticalBias cancel(FlowReference baseTypeMarker) {
        return asBinder.cancel(this, baseTypeMarker);
    }

    /**
     * Composes two steps: the constructor from _access$000_3, then the _access$100_2 test on that
     * constructor.
     */
    @Override
    public boolean INotificationSideChannel(FlowReference baseTypeMarker) {
        displayHash.cancel(baseTypeMarker, "<this>");
        return _access$100_2(_access$000_3(baseTypeMarker));
    }

    @Override
    public getStrClass INotificationSideChannel(getFirstVerticalStyle constructor) {
        return asBinder.asInterface(this, constructor);
    }

    /**
     * Sizes either kind of argument list: a FlowReference uses onTransact(style), and a Kotlin
     * ArgumentList uses its own size(). Any other kind throws IllegalStateException, whose message
     * holds the value and a name for its class from addReference.
     */
    @Override
    public int asBinder(getFirstVerticalBias capturedTypeConstructorMarker) {
        displayHash.cancel(capturedTypeConstructorMarker, "<this>");
        int size;
        if (capturedTypeConstructorMarker instanceof FlowReference) {
            size = onTransact((style) capturedTypeConstructorMarker);
        } else {
            if (!(capturedTypeConstructorMarker instanceof ArgumentList)) {
                throw new IllegalStateException(("unknown type argument list type: " + capturedTypeConstructorMarker + ", "
                        + addReference.INotificationSideChannel(capturedTypeConstructorMarker.getClass())).toString());
            }
            size = ((ArgumentList) capturedTypeConstructorMarker).size();
        }
        return size;
    }

    /**
     * Fetches element i from the same two kinds of argument list as
     * asBinder(getFirstVerticalBias). The FlowReference path calls INotificationSideChannel(style,
     * int) directly, without the range check that cancel(FlowReference, int) applies.
     */
    @Override
    public getFirstHorizontalStyle cancel(getFirstVerticalBias capturedTypeConstructorMarker, int i) {
        displayHash.cancel(capturedTypeConstructorMarker, "<this>");
        getFirstHorizontalStyle argument;
        if (capturedTypeConstructorMarker instanceof FlowReference) {
            argument = INotificationSideChannel((style) capturedTypeConstructorMarker, i);
        } else {
            if (!(capturedTypeConstructorMarker instanceof ArgumentList)) {
                throw new IllegalStateException(("unknown type argument list type: " + capturedTypeConstructorMarker + ", "
                        + addReference.INotificationSideChannel(capturedTypeConstructorMarker.getClass())).toString());
            }
            // The element comes back as Object; it goes to displayHash.onTransact with the label
            // "get(index)" before the cast to getFirstHorizontalStyle.
            Object element = ((ArgumentList) capturedTypeConstructorMarker).get(i);
            displayHash.onTransact(element, "get(index)");
            argument = (getFirstHorizontalStyle) element;
        }
        return argument;
    }

    /**
     * Constructor of a FlowReference. IconCompatParcelizer, onTransact(FlowReference) and
     * INotificationSideChannel(FlowReference) all build on it.
     */
    @Override
    public getFirstVerticalStyle _access$000_3(FlowReference baseTypeMarker) {
        return asBinder.getInterfaceDescriptor(this, baseTypeMarker);
    }

    @Override
    public List<getFirstHorizontalStyle> INotificationSideChannel(style simpleType) {
        return asBinder.asInterface(this, simpleType);
    }

    @Override
    public FlowReference INotificationSideChannel(FlowReference type, CaptureStatus status) {
        return asBinder.asInterface(this, type, status);
    }

    @Override
    public FlowReference INotificationSideChannel(addFlowElement flexibleType) {
        return asBinder.INotificationSideChannel(this, flexibleType);
    }

    @Override
    public getFirstHorizontalStyle INotificationSideChannel(ChainReference chainReference) {
        return asBinder.onTransact(this, chainReference);
    }

    @Override
    public boolean INotificationSideChannel(FlowReference first, FlowReference second) {
        return asBinder.asBinder(this, first, second);
    }

    /**
     * The three INotificationSideChannel$Default overloads, on style, FlowReference and
     * getFirstVerticalStyle, are picked by the declared argument type, and each reaches a
     * different helper.
     */
    @Override
    public boolean INotificationSideChannel$Default(FlowReference type) {
        return asBinder.INotificationSideChannel$Stub$Proxy(this, type);
    }

    @Override
    public boolean INotificationSideChannel$Default(getFirstVerticalStyle constructor) {
        return asBinder.INotificationSideChannel$Default(this, constructor);
    }

    @Override
    public boolean INotificationSideChannel$Stub(getFirstVerticalStyle constructor) {
        return asBinder.INotificationSideChannel$Stub$Proxy(this, constructor);
    }

    @Override
    public style INotificationSideChannel$Stub$Proxy(style simpleType) {
        return asBinder.INotificationSideChannel$Default(this, simpleType);
    }

    @Override
    public boolean INotificationSideChannel$Stub$Proxy(getFirstVerticalStyle constructor) {
        return asBinder.INotificationSideChannel$Stub(this, constructor);
    }

    @Override
    public Collection<style> INotificationSideChannel$_Parcel(FlowReference type) {
        return asBinder.notify(this, type);
    }

    @Override
    public boolean INotificationSideChannel$_Parcel(getFirstVerticalStyle constructor) {
        return asBinder._access$000(this, constructor);
    }

    @Override
    public Collection<style> RemoteActionCompatParcelizer(getFirstVerticalStyle constructor) {
        return asBinder.RemoteActionCompatParcelizer(this, constructor);
    }

    @Override
    public boolean _access$000(style simpleType) {
        return asBinder.INotificationSideChannel$Stub(this, simpleType);
    }

    @Override
    public boolean _access$100(style simpleType) {
        return asBinder.INotificationSideChannel$Stub$Proxy(this, simpleType);
    }

    @Override
    public Facade asInterface(addFlowElement flexibleType) {
        return asBinder.cancel(this, flexibleType);
    }

    @Override
    public FlowReference asInterface(addChainElement chain) {
        return asBinder.onTransact(this, chain);
    }

    @Override
    public getHorizontalAlign asInterface(getPaddingTop top) {
        return asBinder.cancel(this, top);
    }

    /**
     * Builds a style from two FlowReference values through the helper, passing the two arguments
     * on in the same order.
     */
    @Override
    public style asInterface(FlowReference lowerBound, FlowReference upperBound) {
        return asBinder.cancel(this, lowerBound, upperBound);
    }

    @Override
    public boolean asInterface(getPreGoneMargin typeArgumentMarker) {
        return asBinder.asBinder(this, typeArgumentMarker);
    }

    @Override
    public boolean cancelAll(getFirstVerticalStyle constructor) {
        return asBinder.notify(this, constructor);
    }

    @Override
    public boolean notify(FlowReference type) {
        return asBinder.INotificationSideChannel$Default(this, type);
    }

    /**
     * Index lookup on a constructor, forwarded with the index untouched; no range check is made
     * here.
     */
    @Override
    public getHorizontalAlign onTransact(getFirstVerticalStyle constructor, int index) {
        return asBinder.asInterface(this, constructor, index);
    }

    @Override
    public style onTransact(getPreGoneMargin typeArgumentMarker) {
        return asBinder.INotificationSideChannel(this, typeArgumentMarker);
    }

    @Override
    public boolean onTransact(getFirstHorizontalStyle typeProjection) {
        return asBinder.INotificationSideChannel(this, typeProjection);
    }

    @Override
    public boolean readTypedObject(getFirstVerticalStyle constructor) {
        return asBinder.getInterfaceDescriptor(this, constructor);
    }

    /**
     * Also used by getInterfaceDescriptor(style), which requires this to be false.
     */
    @Override
    public boolean readTypedObject(style simpleType) {
        return asBinder.cancelAll(this, simpleType);
    }
}
