/*
 * Declares one method that builds a getPercentWidth subtype from a TypeSubstitutor.
 */
package o;

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

public interface setSpringBoundary<T extends getPercentWidth> {
    T asBinder(TypeSubstitutor typeSubstitutor);
}
