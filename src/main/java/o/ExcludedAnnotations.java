/*
 * Holds one shared instance whose static initializer builds, once, a set of two annotation names,
 * kotlin.internal.NoInfer and kotlin.internal.Exact.
 */
package o;

import java.util.Set;

public final class ExcludedAnnotations {
    public static final ExcludedAnnotations INSTANCE;
    private static final Set<hasContent> EXCLUDED_ANNOTATIONS;

    static {
        INSTANCE = new ExcludedAnnotations();
        EXCLUDED_ANNOTATIONS = computeValues.cancel(new hasContent[]{new hasContent("kotlin.internal.NoInfer"), new hasContent("kotlin.internal.Exact")});
    }

    private ExcludedAnnotations() {
    }

    public final Set<hasContent> getExcludedAnnotations() {
        // Returns the same set object on every call.
        return ExcludedAnnotations.EXCLUDED_ANNOTATIONS;
    }
}
