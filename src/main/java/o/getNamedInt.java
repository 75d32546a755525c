/*
 * Immutable pair of a flag and a path, set once in the constructor and read through two getters;
 * path may be null, as nothing checks it.
 */
package o;

/**
 * The state of an identity's local (thin) wallet as the wallet server reports it: whether it is
 * active, and the path at which it is reached.
 */
public class getNamedInt {
    private final boolean active;
    private final String path;

    public getNamedInt(boolean active, String path) {
        this.active = active;
        this.path = path;
    }

    /** Whether the local wallet is active. */
    public boolean onTransact() {
        return active;
    }

    /** The path of the local wallet, or null. */
    public String asInterface() {
        return path;
    }
}
