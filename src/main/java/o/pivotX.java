package o;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

/**
 * Picks one callable descriptor out of a collection by comparing a property of each pair through a
 * helper that may return null. Both the collection and the chosen result are passed through the
 * displayHash.cancel check.
 */
public final class pivotX {
    // Keeps the earliest descriptor unless a later one compares strictly greater.
    public static final CallableMemberDescriptor INotificationSideChannel(Collection<? extends CallableMemberDescriptor> descriptors) {
        displayHash.cancel(descriptors, "descriptors");
        descriptors.isEmpty();
        CallableMemberDescriptor result = null;
        // Worked case: if A against B compares as -1 and B against C as 0, B replaces A and C is
        // skipped, so B is returned. A null comparison also keeps the current result.
        for (CallableMemberDescriptor candidate : descriptors) {
            if (result != null) {
                Integer comparison = setPercentWidth.cancel(result.AudioAttributesImplApi21Parcelizer(),
                        candidate.AudioAttributesImplApi21Parcelizer());
                if (comparison == null || comparison.intValue() >= 0) {
                    continue;
                }
            }
            result = candidate;
        }
        // For an empty collection the result is still null at this point when it is checked.
        displayHash.cancel(result);
        return result;
    }
}
