/*
 * Extends Keys, re-declaring two of its methods, and adds a substitution method taking a Kotlin
 * TypeSubstitutor plus three accessors.
 */
package o;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

public interface setFrames extends Keys {
    @Override
    calcStagger C_();

    @Override
    List<setTouchAnchorSide> _access$100();

    setFrames onTransact(TypeSubstitutor typeSubstitutor);

    setWavePeriod writeTypedObject();

    getPercentHeight AudioAttributesImplBaseParcelizer();

    boolean AudioAttributesImplApi26Parcelizer();
}
