/*
 * Describes a function in Kotlin's reflection descriptor model. It adds function flags (suspend,
 * operator, infix, external, data, inline, expect), substitution and a copy mechanism to
 * CallableMemberDescriptor. Copies are made either with copy() or through newCopyBuilder(). The
 * nested CopyBuilder's setters each return the builder, so changes can be chained before build()
 * produces the new descriptor. getOriginal and cancelAll narrow their results to
 * FunctionDescriptor types.
 */
package o;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

public interface FunctionDescriptor extends CallableMemberDescriptor {
    FunctionDescriptor copy();

    /**
     * The wildcard return type lets implementations hand back a builder for their own subtype,
     * which build() then returns typed as that subtype.
     */
    FunctionDescriptor.CopyBuilder<? extends FunctionDescriptor> newCopyBuilder();

    boolean isSuspend();

    boolean isOperator();

    boolean isInfix();

    boolean isExternal();

    boolean isData();

    boolean isInline();

    boolean isExpect();

    /**
     * Applies the given type substitutor to this function's signature and returns the resulting
     * descriptor.
     */
    FunctionDescriptor substitute(TypeSubstitutor substitutor);

    /**
     * Overrides the supertype method so that the returned collection holds FunctionDescriptor
     * elements rather than general callables.
     */
    @Override
    Collection<? extends FunctionDescriptor> cancelAll();

    FunctionDescriptor getOriginal();

    @Override
    getPercentX INotificationSideChannel$Stub$Proxy();

    /**
     * Each setter returns the builder itself, so a copy is described by a chain of calls ending in
     * build(). D is the descriptor type that build() returns.
     */
    public interface CopyBuilder<D extends FunctionDescriptor> {
        FunctionDescriptor.CopyBuilder<D> setOwner(CLKey owner);

        FunctionDescriptor.CopyBuilder<D> setDispatchReceiverParameter(Transition$$ExternalSyntheticLambda7 parameter);

        FunctionDescriptor.CopyBuilder<D> setTypeParameters(List<setTouchAnchorId> parameters);

        FunctionDescriptor.CopyBuilder<D> setModality(Modality modality);

        FunctionDescriptor.CopyBuilder<D> setVisibility(setDragDirection visibility);

        FunctionDescriptor.CopyBuilder<D> setPreserveVisibility(setDragDirection visibility);

        FunctionDescriptor.CopyBuilder<D> setKind(CallableMemberDescriptor.Kind kind);

        FunctionDescriptor.CopyBuilder<D> setCopyOverrides(boolean copyOverrides);

        FunctionDescriptor.CopyBuilder<D> setName(calcStagger name);

        FunctionDescriptor.CopyBuilder<D> setValueParameters(List<setTouchAnchorSide> parameters);

        FunctionDescriptor.CopyBuilder<D> setOriginal(CallableMemberDescriptor original);

        FunctionDescriptor.CopyBuilder<D> setSubstitution(setPercentHeight substitution);

        FunctionDescriptor.CopyBuilder<D> setAnnotations(getPreMargin annotations);

        <V> FunctionDescriptor.CopyBuilder<D> putUserData(setWavePhase.asInterface<V> key, V value);

        FunctionDescriptor.CopyBuilder<D> setSource(getPercentX source);

        /**
         * setDropOriginal, setNoOriginal and preserveOriginal each choose a different way of
         * handling the original link, as opposed to setting it directly with setOriginal.
         */
        FunctionDescriptor.CopyBuilder<D> setDropOriginal();

        FunctionDescriptor.CopyBuilder<D> setNoOriginal();

        FunctionDescriptor.CopyBuilder<D> preserveOriginal();

        FunctionDescriptor.CopyBuilder<D> setDefaults();

        FunctionDescriptor.CopyBuilder<D> reset();

        D build();
    }
}
