/*
 * Hands the receiver and both descriptors, each with its parameter name, to displayHash.cancel,
 * then returns the receiver's cancel result for the converted class descriptor.
 */
package o;

public final class StepCurve {
    public static final String onTransact(log receiver, setWavePeriod classDescriptor, String jvmDescriptor) {
        displayHash.cancel(receiver, "<this>");
        displayHash.cancel(classDescriptor, "classDescriptor");
        displayHash.cancel(jvmDescriptor, "jvmDescriptor");
        return receiver.cancel(isStopped.INotificationSideChannel(classDescriptor), jvmDescriptor);
    }
}
