package o;

/**
 * Builder for {@link doTransformForOnOffText}.
 */
public final class constrain extends SearchView$4
        {
    /**
     * Creates a new "instance" of the Builder.
     * <p>
     * Only used internally.
     */
    private constrain() {
        super(doTransformForOnOffText.zzb);
    }

    /**
     * @param value The value to set.
     * @return This builder for use in a chained invocation.
     */
    public constrain asInterface(final getSwitchMinWidth  value) {
        INotificationSideChannel$Stub$Proxy();
        doTransformForOnOffText.access$5800(((doTransformForOnOffText)cancel), value);
        return this ;
    }

    /**
     * @param value The value to set.
     * @return This builder for use in a chained invocation.
     */
    public constrain asInterface(final int value) {
        INotificationSideChannel$Stub$Proxy();
        doTransformForOnOffText.access$5900(((doTransformForOnOffText)cancel), value);
        return this ;
    }

    constrain(getTargetCheckedState state) {
        super(doTransformForOnOffText.zzb);
    }

}
