/*
 * Static helpers that resolve and inspect descriptors. asInterface(module, fqName, location) first
 * looks the short name up in the member scope of the parent name's package, and failing that
 * resolves the parent recursively as a setWavePeriod and searches its member scope, so a.b.C.D is
 * found as D inside C. asBinder climbs the container chain to the nearest container for which
 * asInterface(getPercentX) holds. INotificationSideChannel tests a member against a fixed shape.
 */
package o;

public final class setPositionType {
    public static final setWavePeriod asInterface(getMaxVelocity module, hasContent fqName, applyParameters lookupLocation) {
        KeyFrames innerClassifier;
        displayHash.cancel(module, "<this>");
        displayHash.cancel(fqName, "fqName");
        displayHash.cancel(lookupLocation, "lookupLocation");
        // Returns null when fqName.onTransact() holds; this is also the stop that ends the
        // recursion through parent names.
        if (fqName.onTransact()) {
            return null;
        }
        hasContent parent = fqName.asBinder();
        displayHash.onTransact(parent, "fqName.parent()");
        parseMotionProperties memberScope = module.cancel(parent).onTransact();
        CLKey shortName = fqName.INotificationSideChannel();
        displayHash.onTransact(shortName, "fqName.shortName()");
        KeyFrames classifier = memberScope.asInterface(shortName, lookupLocation);
        // Only a setWavePeriod counts as found; any other classifier falls through to the
        // inner-name lookup.
        setWavePeriod classDescriptor = classifier instanceof setWavePeriod ? (setWavePeriod) classifier : null;
        if (classDescriptor != null) {
            return classDescriptor;
        }
        // Not found at package level: look it up as an inner class of the parent name.
        hasContent outerFqName = fqName.asBinder();
        displayHash.onTransact(outerFqName, "fqName.parent()");
        // Each recursive call drops one trailing segment until a match or the onTransact() stop is
        // reached.
        setWavePeriod outerClass = asInterface(module, outerFqName, lookupLocation);
        // A parent that does not resolve, or resolves with a null member scope, yields null.
        if (outerClass == null || (memberScope = outerClass.MediaBrowserCompat$Api21Impl()) == null) {
            innerClassifier = null;
        } else {
            CLKey innerShortName = fqName.INotificationSideChannel();
            displayHash.onTransact(innerShortName, "fqName.shortName()");
            innerClassifier = memberScope.asInterface(innerShortName, lookupLocation);
        }
        return innerClassifier instanceof setWavePeriod ? (setWavePeriod) innerClassifier : null;
    }

    public static final boolean asInterface(getPercentX descriptor) {
        displayHash.cancel(descriptor, "<this>");
        // True only when the container is a getRotationCenterId.
        return descriptor.INotificationSideChannel$Stub$Proxy() instanceof getRotationCenterId;
    }

    /**
     * True only when every check passes: the container is a setWavePeriod accepted by
     * horizontalBias.asBinder with a non-null w_() and mapped type, the return type is non-null
     * and passes getPaddingLeft.cancel or notify, x_() passes the check against
     * setPaddingBottom.access$000, there is exactly one parameter whose mapped type passes the
     * check against the container's, onTransact() is empty and INotificationSideChannel$Stub() is
     * null.
     */
    public static final boolean INotificationSideChannel(Keys keys) {
        displayHash.cancel(keys, "<this>");
        getPercentX container = keys.INotificationSideChannel$Stub$Proxy();
        setWavePeriod classDescriptor = container instanceof setWavePeriod ? (setWavePeriod) container : null;
        if (classDescriptor != null) {
            if (!horizontalBias.asBinder((getPercentX) classDescriptor)) {
                classDescriptor = null;
            }
            if (classDescriptor != null) {
                getNumberKeyPositions declaredType = classDescriptor.w_();
                if (declaredType != null) {
                    calcStagger classType = getPaddingLeft.readTypedObject((calcStagger) declaredType);
                    if (classType == null) {
                        return false;
                    }
                    calcStagger returnType = keys.C_();
                    // The size check runs before get(0) below, so that index is always in range.
                    if (returnType == null || !(displayHash.INotificationSideChannel(keys.x_(), setPaddingBottom.access$000) && (getPaddingLeft.cancel(returnType) || getPaddingLeft.notify(returnType)) && keys.readTypedObject().size() == 1)) {
                        return false;
                    }
                    calcStagger parameterType = ((setTouchAnchorId) keys.readTypedObject().get(0)).AudioAttributesImplBaseParcelizer();
                    displayHash.onTransact(parameterType, "valueParameters[0].type");
                    return displayHash.INotificationSideChannel(getPaddingLeft.readTypedObject(parameterType), classType) && keys.onTransact().isEmpty() && keys.INotificationSideChannel$Stub() == null;
                }
            }
        }
        return false;
    }

    public static final KeyFrames asBinder(getPercentX descriptor) {
        KeyFrames keyFrames;
        displayHash.cancel(descriptor, "<this>");
        getPercentX container = descriptor.INotificationSideChannel$Stub$Proxy();
        // Null at the top of the chain or when the descriptor itself is a getRotationCenterId;
        // otherwise each call climbs one container.
        if (container == null || (descriptor instanceof getRotationCenterId)) {
            keyFrames = null;
        } else if (asInterface(container)) {
            // The matching container is returned only if it is also a KeyFrames, otherwise null.
            keyFrames = container instanceof KeyFrames ? (KeyFrames) container : null;
        } else {
            keyFrames = asBinder(container);
        }
        return keyFrames;
    }
}
