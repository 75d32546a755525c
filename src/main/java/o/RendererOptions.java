/*
 * Declares the mutable options that control how descriptors are rendered, mostly as setters, with
 * getters for only a few. The nested Utils class reads two annotation flags through the annotation
 * arguments rendering policy instead of through separate getters.
 */
package o;

import java.util.Set;

import kotlin.reflect.jvm.internal.impl.renderer.AnnotationArgumentsRenderingPolicy;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererModifier;
import kotlin.reflect.jvm.internal.impl.renderer.ParameterNameRenderingPolicy;
import kotlin.reflect.jvm.internal.impl.renderer.RenderingFormat;

public interface RendererOptions {
    void setAnnotationArgumentsRenderingPolicy(AnnotationArgumentsRenderingPolicy p0);

    /**
     * Utils reads this flag back from the policy, not from a getter of this interface.
     */
    void setIncludeAnnotationArguments(boolean p0);

    void setWithDefinedIn(boolean p0);

    void setVerbose(boolean p0);

    boolean isVerbose();

    /**
     * Holds hasContent values, the same element type as the set in ExcludedAnnotations.
     */
    Set<hasContent> getAnnotationFilter();

    AnnotationArgumentsRenderingPolicy getAnnotationArgumentsRenderingPolicy();

    void setClassifierNamePolicy(bottom p0);

    void setIncludeEmptyAnnotationArguments(boolean p0);

    void setAnnotationFilter(Set<hasContent> p0);

    void setRenderingFormat(RenderingFormat p0);

    void setDebugMode(boolean p0);

    void setCompact(boolean p0);

    boolean isCompact();

    void setStartFromName(boolean p0);

    /**
     * Accepts a set of any DescriptorRendererModifier subtype.
     */
    void setExcludedModifiers(Set<? extends DescriptorRendererModifier> p0);

    void setParameterNameRenderingPolicy(ParameterNameRenderingPolicy p0);

    void setReceiverAfterType(boolean p0);

    // Values derived from the annotation arguments rendering policy.
    public static final class Utils {
        /**
         * The result follows whichever policy is set at call time, and a null policy fails here
         * with a NullPointerException.
         */
        public static boolean includeAnnotationArguments(RendererOptions options) {
            return options.getAnnotationArgumentsRenderingPolicy().getIncludeAnnotationArguments();
        }

        public static boolean includeEmptyAnnotationArguments(RendererOptions options) {
            return options.getAnnotationArgumentsRenderingPolicy().getIncludeEmptyAnnotationArguments();
        }
    }

}
