package o

/**
 * A simple key-value cache backed by a [HashMap].
 */
open class CacheMap<K, V> {
    private val map = HashMap<K, V>()

    /**
     * Returns the live map, so subclass edits bypass put.
     */
    protected fun backingMap(): HashMap<K, V> {
        return map
    }

    /**
     * A repeated key overwrites its earlier value.
     */
    open fun put(key: K, value: V) {
        map.put(key, value)
    }

    open fun get(key: K): V? {
        return map[key]
    }
}
