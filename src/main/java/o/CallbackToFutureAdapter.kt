/*
 * Declares a runtime annotation that is applied to its own nested Completer annotation, alongside
 * helper classes where FutureGarbageCollectedException extends Resolver.
 */
package o

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class CallbackToFutureAdapter {
    @MustBeDocumented
    @Retention(AnnotationRetention.RUNTIME)
    @CallbackToFutureAdapter
    annotation class Completer(val cancel: String = "")

    class SafeFuture : attachCompleter() {
    }

    open class Resolver {
        companion object {
            @JvmStatic
            fun Throwable.INotificationSideChannel(exception: Throwable) {
                // The identity check skips the call when the receiver and the argument are the
                // same Throwable instance.
                if (this !== exception) {
                    getNumVariables.cancel.asBinder(this, exception)
                }
            }
        }
    }

    class FutureGarbageCollectedException : Resolver()
}
