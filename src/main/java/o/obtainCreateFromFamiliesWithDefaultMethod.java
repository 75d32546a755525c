/*
 * Keeps one empty context instance in a static final field, so every caller shares the same
 * object.
 */
package o;

/**
 * Holds the empty context (Reactor's Context.empty()) that addFontFromAssetManager.cancel() returns.
 */
final class obtainCreateFromFamiliesWithDefaultMethod {
    static final addFontFromAssetManager asInterface = EmptyContext.INSTANCE;

    private obtainCreateFromFamiliesWithDefaultMethod() {
    }
}
