/*
 * Describes a Java class through reflection. The wrapped Class comes back raw from asBinder and as
 * a Type from INotificationSideChannel, and cancel maps it by name to a Kotlin PrimitiveType.
 * resolved keeps its default false, and members is created once with the object and returned as
 * is.
 */
package o;

import java.lang.reflect.Type;
import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType;

public final class setIdString extends addValues implements setCustom {

    private final Class<?> reflectType;
    private boolean resolved;
    private final Collection<getLinearDY> members = (Collection) createRowCentering.INotificationSideChannel();

    public setIdString(Class<?> cls) {
        displayHash.cancel(cls, "reflectType");
        this.reflectType = cls;
    }

    @Override
    public Type INotificationSideChannel()
    {
        return (Type) asBinder();
    }

    protected Class<?> asBinder() {
        return this.reflectType;
    }

    @Override
    public PrimitiveType cancel() {
        // void has no primitive type
        if (displayHash.INotificationSideChannel(asBinder(), Void.TYPE)) {
            return null;
        }
        String name = asBinder().getName();
        // For example, int.class has the name "int", which JvmPrimitiveType.get maps to the
        // matching primitive type.
        return JvmPrimitiveType.get(name).getPrimitiveType();
    }

    @Override
    public boolean onTransact() {
        return this.resolved;
    }

    @Override
    public Collection<getLinearDY> asInterface() {
        return this.members;
    }
}
