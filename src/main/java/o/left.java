/*
 * Abstract callback over Kotlin reflection callable member descriptors. The concrete cancel passes
 * both arguments, labelled "member" and "overridden", to displayHash.cancel. It then hands the
 * overridden collection to member.asBinder. Subclasses supply the three per-member hooks.
 */
package o;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

public abstract class left {
    public void cancel(CallableMemberDescriptor member, Collection<? extends CallableMemberDescriptor> overridden) {
        displayHash.cancel(member, "member");
        displayHash.cancel(overridden, "overridden");
        member.asBinder(overridden);
    }

    public abstract void asBinder(CallableMemberDescriptor member);

    public abstract void asInterface(CallableMemberDescriptor member, CallableMemberDescriptor other);

    public abstract void onTransact(CallableMemberDescriptor member, CallableMemberDescriptor other);
}
