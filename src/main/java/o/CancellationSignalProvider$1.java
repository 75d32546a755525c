/*
 * Implements wrapForFingerprintManager by forwarding outcomes to completionSource. A builder is
 * accepted only when builder._access$100() is true and checker.asInterface(builder) is false. In
 * that case its String and two long values are copied into a new
 * CancellationSignalProvider$Injector, which is delivered before returning true. Exceptions are
 * always forwarded, and that path returns true.
 */
package o;

class CancellationSignalProvider$1 implements wrapForFingerprintManager {
    private final updateNavigationIcon<CancellationSignalProvider$Injector> completionSource;
    private final wrapForBiometricPrompt checker;

    public CancellationSignalProvider$1(wrapForBiometricPrompt checker, updateNavigationIcon<CancellationSignalProvider$Injector> completionSource) {
        this.checker = checker;
        this.completionSource = completionSource;
    }

    @Override
    public boolean INotificationSideChannel(createKeyGenParameterSpecBuilder builder) {
        if (!builder._access$100() || this.checker.asInterface(builder)) {
            return false;
        }
        this.completionSource.INotificationSideChannel(CancellationSignalProvider$Injector.asInterface().cancel(builder.INotificationSideChannel()).asInterface(builder.asInterface()).onTransact(builder.INotificationSideChannel$Stub()).cancel());
        return true;
    }

    @Override
    public boolean asBinder(Exception exception) {
        this.completionSource.INotificationSideChannel(exception);
        return true;
    }
}
