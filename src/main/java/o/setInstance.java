/*
 * Implements isNight by wrapping all given hints in a new isStateValid.
 */
package o;

public final class setInstance implements isNight {
    @Override
    public setTitleOptionalHint cancel(setTitleOptionalHint... hints) {
        return new isStateValid(hints);
    }
}
