/*
 * Declares two lookups keyed by a hasContent name: one returns hasContent entries filtered by a
 * predicate on CLKey, the other the getRotationCenterId list for that name.
 */
package o;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public interface getSpringBoundary {

    Collection<hasContent> asBinder(hasContent fqName, Function1<? super CLKey, Boolean> nameFilter);

    List<getRotationCenterId> onTransact(hasContent fqName);

}
