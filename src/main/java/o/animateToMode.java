/*
 * Declares a contract built on setTitleOptionalHint, whose methods mostly take or return long
 * values, plus a nested callback type; implementations receive the callback together with a long
 * through INotificationSideChannel(asInterface, long).
 */
package o;

public interface animateToMode extends setTitleOptionalHint {
    @Override
    long INotificationSideChannel();

    long INotificationSideChannel(long j, getView view);

    void INotificationSideChannel(asInterface callback, long j);

    void INotificationSideChannel$Default();

    long INotificationSideChannel$Stub();

    @Override
    long asBinder();

    void asBinder(long j, boolean z);

    @Override
    boolean asInterface(long j);

    long cancel(DrawableContainerCompat$1[] drawableContainerCompat$1arr, boolean[] zArr, AppCompatResources[] appCompatResourcesArr, boolean[] zArr2, long j);

    selectTransition cancel();

    @Override
    void cancel(long j);

    @Override
    boolean k_();

    long onTransact(long j);

    /**
     * Callback typed to animateToMode, so its asBinder receives the implementing instance itself.
     */
    interface asInterface extends setTitleOptionalHint.asBinder<animateToMode> {
        void asBinder(animateToMode target);
    }
}
