/*
 * Shared helpers for values and errors that can no longer be delivered. A no-op subscriber reports
 * every callback as unexpected through LOG. onErrorDropped and onNextDropped both look first for a
 * hook stored in the given context under a local key, fall back to a global hook held on
 * createFromFontFamilyFilesResourceEntry, and only when neither exists fall back to LOG.
 */
package o;

import java.util.Objects;
import java.util.function.Consumer;

public abstract class Operators {

    /**
     * Each of the four callbacks builds an IllegalStateException naming the callback, including
     * the value or cause, and reports it through LOG.asBinder without throwing.
     */
    static final TypefaceCompatApi24Impl.onTransact<?> EMPTY_SUBSCRIBER = new TypefaceCompatApi24Impl.onTransact<Object>() {
        public void cancel(drawArc subscription) {
            IllegalStateException error = new IllegalStateException("onSubscribe should not be used");
            Operators.LOG.asBinder("Unexpected call to Operators.emptySubscriber()", error);
        }

        public void INotificationSideChannel(Object value) {
            IllegalStateException error = new IllegalStateException("onNext should not be used, got " + value);
            Operators.LOG.asBinder("Unexpected call to Operators.emptySubscriber()", error);
        }

        public void onTransact(Throwable cause) {
            IllegalStateException error = new IllegalStateException("onError should not be used", cause);
            Operators.LOG.asBinder("Unexpected call to Operators.emptySubscriber()", error);
        }

        public void asInterface() {
            IllegalStateException error = new IllegalStateException("onComplete should not be used");
            Operators.LOG.asBinder("Unexpected call to Operators.emptySubscriber()", error);
        }
    };
    static final abortCreation LOG = TypefaceCompatApi26Impl.asBinder(Operators.class);

    /**
     * Unlike onNextDropped, the arguments are not null-checked; a null context throws
     * NullPointerException at the lookup.
     */
    public static void onErrorDropped(Throwable error, addFontFromAssetManager context) {
        Consumer hook = (Consumer) context.asBinder("reactor.onErrorDropped.local", null);
        if (hook == null) {
            hook = createFromFontFamilyFilesResourceEntry.asBinder;
        }

        // With no hook at either level the error is only reported to LOG, never rethrown.
        if (hook == null) {
            LOG.asBinder("Operator called default onErrorDropped", error);
        } else {
            hook.accept(error);
        }
    }

    public static <T> void onNextDropped(T next, addFontFromAssetManager context) {
        // Both arguments must be non-null; each message names the one that was null.
        Objects.requireNonNull(next, "onNext");
        Objects.requireNonNull(context, "context");
        Consumer<? super Object> hook = (Consumer) context.asBinder("reactor.onNextDropped.local", null);
        if (hook == null) {
            hook = (Consumer<? super Object>) createFromFontFamilyFilesResourceEntry.asInterface;
        }

        if (hook != null) {
            hook.accept(next);
        } else if (LOG.asInterface()) {
            LOG.asInterface("onNextDropped: " + next);
        }
    }

    Operators() {
    }
}
