/*
 * Passes elements and a lambda yielding asBinder to rotationZ; asBinder() returns that same value.
 */
package o

internal class getMessage(
    elements: List<setHorizontalChainWeight<*>>,
    private val asBinder: calcStagger,
) : rotationZ(elements, { asBinder }) {

    fun asBinder(): calcStagger = asBinder
}
