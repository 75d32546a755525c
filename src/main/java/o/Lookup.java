/*
 * Key-value lookup contract in which get throws NoSuchElementException for a missing key, and
 * getOrDefault combines contains and get so callers can avoid that exception.
 */
package o;

public interface Lookup {
    /**
     * Fetch a value with the given key.
     *
     * @param key Key to fetch value for
     * @param <T> Type of value
     * @return Value
     * @throws NoSuchElementException if fetch is unsuccessful
     */
    <T> T get(Object key);

    /**
     * Fetch a value with the given key. If key is not found, the given
     * default value is returned.
     *
     * @param key Key to fetch value for
     * @param defaultValue Default to return, if key is missing
     * @param <T> Type of value/defaultValue
     * @return Value if found, default if missing
     */
    default <T> T getOrDefault(Object key, T defaultValue) {
        // get is only called once contains confirms the key, so a present key returns whatever get
        // yields, even null, and never the default.
        if (!contains(key)) {
            return defaultValue;
        }

        return get(key);
    }

    /**
     * Query whether a given key is part of this lookup instance
     *
     * @param key Key to query for
     * @return <code>true</code> if key present, <code>false</code> otherwise
     */
    boolean contains(Object key);
}
