package o

abstract class ChainHead : resetChains(), Pools<Throwable, divideByAmount> {
    abstract fun asInterface(throwable: Throwable)
}
