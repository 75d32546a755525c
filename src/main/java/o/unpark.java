/*
 * Implements setFuture over getFuture and addDoneString. Each addDoneString context is wrapped in
 * a setNext before it is returned as a pendingToString. Each incoming context is unwrapped again
 * before delegating to getFuture.
 */
package o;

import io.opencensus.trace.Span;

public class unpark implements setFuture
{
    @Override
    public pendingToString asBinder() {
        return wrap(addDoneString.onTransact());
    }
    
    @Override
    public pendingToString asBinder(final pendingToString context, final Span span) {
        return wrap(getFuture.asBinder(unwrap(context), span));
    }
    
    @Override
    public Span asBinder(final pendingToString context) {
        return getFuture.cancel(unwrap(context));
    }
    
    private static pendingToString wrap(final addDoneString context) {
        return new setNext(context);
    }
    
    /**
     * The cast requires a setNext, such as one made by wrap; any other pendingToString throws
     * ClassCastException.
     */
    private static addDoneString unwrap(final pendingToString context) {
        return ((setNext)context).cancel();
    }

    protected unpark() {}
}
