/*
 * A values view over a MapBuilder: size, lookups, clear and single removals go straight to the
 * backing map, so changes show in both. Adding throws UnsupportedOperationException, since a value
 * cannot be added without a key. Bulk removals call backing.onTransact() before the inherited
 * implementation runs.
 */
package o

import kotlin.collections.builders.MapBuilder

internal class getMetrics<V>(private val backing: MapBuilder<*, V>) : getHead<V>(), MutableCollection<V> {

    override fun onTransact(): Int = backing.size

    override fun isEmpty(): Boolean = backing.isEmpty()

    /**
     * Looks up by value, so the cost follows containsValue on the backing map.
     */
    override fun contains(element: V): Boolean {
        return backing.containsValue(element)
    }

    override fun add(element: V): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<V>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() {
        backing.clear()
    }

    override fun iterator(): MutableIterator<V> {
        return backing.`_access$100`() as MutableIterator<V>
    }

    override fun remove(element: V): Boolean {
        return backing.asInterface(element)
    }

    override fun removeAll(elements: Collection<V>): Boolean {
        backing.onTransact()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        backing.onTransact()
        return super.retainAll(elements)
    }
}
