/*
 * Interface whose cancel wraps the receiver in asBinder, which asInterface returns unchanged.
 */
package o

internal interface getNextPosition {
    fun onTransact(): List<String>
    fun cancel(): asBinder = asBinder(this)
    class asBinder(private val match: getNextPosition) {
        fun asInterface(): getNextPosition = match
    }
}
