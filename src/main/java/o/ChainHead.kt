/*
 * Base for handlers usable as (Throwable) -> Unit functions that must also implement asInterface.
 */
package o

abstract class ChainHead : resetChains(), Function1<Throwable, Unit> {
    abstract fun asInterface(throwable: Throwable)
}
