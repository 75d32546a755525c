/*
 * Lazily created process-wide singleton whose concrete type is
 * AppCompatCheckedTextView$InspectionCompanion, exposing an abstract asBinder(String, boolean).
 */
package o;

public abstract class applyButtonTint {
    private static applyButtonTint instance;

    public abstract onSetButtonDrawable<Boolean> asBinder(String str, boolean z);

    public static applyButtonTint asBinder() {
        applyButtonTint result;
        // Locking on the class object ensures concurrent first callers share one instance rather
        // than each creating their own.
        synchronized (applyButtonTint.class) {
            if (instance == null) {
                instance = new AppCompatCheckedTextView$InspectionCompanion();
            }
            result = instance;
        }
        return result;
    }
}
