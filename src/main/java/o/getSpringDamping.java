/*
 * Helpers that collect the getRotationCenterId entries a getSpringBoundary holds for a name, or
 * test that there are none. For a getOnTouchUp boundary they call its own methods; for any other
 * boundary they fall back to onTransact. Each helper checks its arguments with displayHash.cancel,
 * passing the parameter name.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class getSpringDamping {
    public static final List<getRotationCenterId> asBinder(getSpringBoundary boundary, hasContent fqName) {
        displayHash.cancel(boundary, "<this>");
        displayHash.cancel(fqName, "fqName");
        // A new list per call, so the caller owns the result and may change it.
        List arrayList = new ArrayList();
        cancel(boundary, fqName, arrayList);
        return arrayList;
    }

    public static final boolean cancel(getSpringBoundary boundary, hasContent fqName) {
        displayHash.cancel(boundary, "<this>");
        displayHash.cancel(fqName, "fqName");
        // A getOnTouchUp answers through its own cancel without building a list; any other
        // boundary builds the full list just to test isEmpty.
        return boundary instanceof getOnTouchUp ? ((getOnTouchUp) boundary).cancel(fqName) : asBinder(boundary, fqName).isEmpty();
    }

    public static final void cancel(getSpringBoundary boundary, hasContent fqName, Collection<getRotationCenterId> packageFragments) {
        displayHash.cancel(boundary, "<this>");
        displayHash.cancel(fqName, "fqName");
        displayHash.cancel(packageFragments, "packageFragments");
        if (boundary instanceof getOnTouchUp) {
            ((getOnTouchUp) boundary).asInterface(fqName, packageFragments);
        } else {
            // Appends to the caller's collection, keeping what it already held; entries already
            // present are not removed or deduplicated.
            packageFragments.addAll(boundary.onTransact(fqName));
        }
    }
}
