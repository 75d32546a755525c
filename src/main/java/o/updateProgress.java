/*
 * Interface joining CallableMemberDescriptor and RegistryCallback, adding no members.
 */
package o;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

public interface updateProgress extends CallableMemberDescriptor, RegistryCallback {}
