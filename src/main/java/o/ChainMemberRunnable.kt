package o

private class getNextChainMember(
    private val widget: getLastMatchConstraintWidget,
    private val listener: setNumWidgets<in divideByAmount>
) : Runnable {
    override fun run() {
        listener.cancel(widget, divideByAmount.asInterface)
    }
}
