/*
 * Converts a Kotlin type Variance into the matching TypeVariance model constant: INVARIANT becomes
 * INV, IN_VARIANCE becomes IN and OUT_VARIANCE becomes OUT.
 */
package o;

import kotlin.NoWhenBranchMatchedException;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;

public final class getLastHorizontalBias {
    public static final TypeVariance asInterface(Variance variance) {
        displayHash.cancel(variance, "<this>");
        switch (variance) {
            case INVARIANT:
                return TypeVariance.INV;
            case IN_VARIANCE:
                return TypeVariance.IN;
            case OUT_VARIANCE:
                return TypeVariance.OUT;
            // Any constant outside these three ends in NoWhenBranchMatchedException rather than a
            // null result.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
