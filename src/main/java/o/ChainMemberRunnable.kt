/*
 * Runnable whose run passes the stored widget and Unit to listener.cancel.
 */
package o

private class getNextChainMember(
    private val widget: getLastMatchConstraintWidget,
    private val listener: setNumWidgets<in Unit>
) : Runnable {
    override fun run() {
        listener.cancel(widget, Unit)
    }
}
