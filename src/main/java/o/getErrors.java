/*
 * Holds an int rendered as an unsigned UInt literal. Its type is resolved through the given
 * module, with an error type as the fallback.
 */
package o;

import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;

public final class getErrors extends lookForType<Integer> {
    public getErrors(int uint) {
        super(Integer.valueOf(uint));
    }

    @Override
    public calcStagger INotificationSideChannel(getMaxVelocity module) {
        displayHash.cancel(module, "module");
        setWavePeriod unsignedClass = unpack.onTransact(module, KeyAttribute$Visibility.asBinder.isCurrent);
        getNumberKeyPositions type = unsignedClass != null ? unsignedClass.w_() : null;
        // Both a missing class and a class yielding no type produce the NOT_FOUND_UNSIGNED_TYPE
        // error type.
        return type == null ? (calcStagger) BarrierReference.asBinder(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "UInt") : (calcStagger) type;
    }

    @Override
    public String toString() {
        // A stored 7 prints "7.toUInt()"; a stored -1 prints "-1.toUInt()".
        return String.valueOf(((Number) onTransact()).intValue()) + ".toUInt()";
    }
}
