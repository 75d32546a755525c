/*
 * Declares two calls returning ensureSpinner results: a String, and an injector value selected by
 * a flag.
 */
package o;

public interface CancellationSignalProvider$Api16Impl {
    ensureSpinner<String> INotificationSideChannel();

    ensureSpinner<CancellationSignalProvider$Injector> onTransact(boolean flag);
}
