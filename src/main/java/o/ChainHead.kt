package o

abstract class ChainHead : resetChains(), Pools<Throwable, Unit> {
    abstract fun asInterface(throwable: Throwable)
}
