/*
 * Read-only key-to-value lookup: implementations supply get and contains, and asBinder combines
 * the two into a read with a default.
 */
package o;

/**
 * Reactor's ContextView under its obfuscated names: get, contains (hasKey) and asBinder
 * (getOrDefault).
 */
public interface obtainAbortCreationMethod {
    <T> T get(Object key);

    boolean contains(Object key);

    default <T> T asBinder(Object key, T defaultValue) {
        // The default is returned only when contains reports the key absent; otherwise get's
        // result comes back as it is.
        if (!contains(key)) {
            return defaultValue;
        }
        return get(key);
    }
}
