/*
 * Shared stateless instance that casts its argument to CallableMemberDescriptor and returns the
 * Iterable that JvmBuiltInsCustomizer.asBinder yields for it.
 */
package o;

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

public class getWaveOffset implements GridReference.cancel
{
    public static final getWaveOffset onTransact = new getWaveOffset();

    @Override
    public Iterable cancel(Object callableMemberDescriptor) {
        return JvmBuiltInsCustomizer.asBinder((CallableMemberDescriptor) callableMemberDescriptor);
    }
}
