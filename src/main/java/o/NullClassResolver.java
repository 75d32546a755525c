/*
 * A resolver that accepts no class: onTransact always answers false, and cancel always throws.
 */
package o;

final class NullClassResolver implements measureChildBeforeLayout {
    public final boolean onTransact(Class<?> cls) {
        return false;
    }

    public final getWeightSum cancel(Class<?> cls) {
        throw new IllegalStateException("This should never be called.");
    }
}
