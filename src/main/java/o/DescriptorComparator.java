/*
 * Orders two objects by passing them, with the isNull value given at construction, to
 * KDeclarationContainerImpl.onTransact and returning its int result.
 */
package o;

import java.util.Comparator;

import kotlin.reflect.jvm.internal.KDeclarationContainerImpl;

public class DescriptorComparator implements Comparator {
    private final isNull descriptor;

    public DescriptorComparator(isNull isnull) {
        this.descriptor = isnull;
    }

    @Override
    public int compare(Object t, Object t1) {
        return KDeclarationContainerImpl.onTransact(this.descriptor, t, t1);
    }
}
