/*
 * Declares three asBinder overloads that link a pendingToString context with an OpenCensus Span.
 */
package o;

import io.opencensus.trace.Span;

public interface setFuture {
    pendingToString asBinder();

    Span asBinder(pendingToString context);

    pendingToString asBinder(pendingToString context, Span span);
}
