/*
 * Exposes a static factory that returns the shared asInterface instance held by
 * obtainCreateFromFamiliesWithDefaultMethod.
 */
package o;

public interface addFontFromAssetManager extends obtainAbortCreationMethod {
    static addFontFromAssetManager cancel() {
        return obtainCreateFromFamiliesWithDefaultMethod.asInterface;
    }
}
