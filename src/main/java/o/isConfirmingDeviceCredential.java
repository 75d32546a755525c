package o;

/**
 * Self-typed interface whose one method returns T, so calls can chain.
 */
public interface isConfirmingDeviceCredential<T extends isConfirmingDeviceCredential<T>> {
    <U> T INotificationSideChannel(Class<U> cls, getClientExecutor<? super U> getclientexecutor);
}
