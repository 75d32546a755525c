/*
 * Abstract value holding one String and two longs. Instances are created through the nested
 * chained builder, whose setters return the builder itself. asInterface() supplies the
 * BiometricViewModel$1.cancel builder implementation.
 */
package o;

public abstract class CancellationSignalProvider$Injector {

    public abstract String asBinder();

    public abstract static class INotificationSideChannel {
        public abstract INotificationSideChannel asInterface(long value);

        public abstract INotificationSideChannel cancel(String value);

        public abstract CancellationSignalProvider$Injector cancel();

        public abstract INotificationSideChannel onTransact(long value);
    }

    public static INotificationSideChannel asInterface() {
        return new BiometricViewModel$1.cancel();
    }

    public abstract long INotificationSideChannel();

    public abstract long cancel();
}
