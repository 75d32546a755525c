/*
 * Asks a stored factory for a class's message info, then chooses which helper objects to combine
 * with it into a result. The constructor builds that factory from toLocalMotionEvent.cancel() and
 * the instance returned by getFactoryInstance. asBinder branches on three facts: whether
 * messageInfo.INotificationSideChannel() is true, whether clazz is an onTouchForwarded type, and
 * whether isNotifyStyle holds.
 */
package o;

import java.lang.reflect.Method;

/**
 * Builds schemas for message classes from the message info supplied by a composite factory.
 */
final class MessageInfoFactoryHolder implements LinearLayoutCompat$InspectionCompanion$1 {
    private final measureChildBeforeLayout factory;

    public MessageInfoFactoryHolder() {
        this(
                new getShowDividers(toLocalMotionEvent.cancel(), getFactoryInstance()));
    }

    private MessageInfoFactoryHolder(measureChildBeforeLayout messageInfoFactory) {
        this.factory = onTouch.asInterface(messageInfoFactory, "messageInfoFactory");
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final <T> setVerticalGravity<T> asBinder(Class<T> clazz) {
        setWeightSum.INotificationSideChannel(clazz);

        getWeightSum messageInfo = factory.cancel(clazz);
        // When this flag is true, setDividerDrawable.onTransact builds the result from the message
        // info and two helpers, which are chosen by whether clazz is an onTouchForwarded type.
        if (messageInfo.INotificationSideChannel()) {
            if (onTouchForwarded.class.isAssignableFrom(clazz)) {
                return setDividerDrawable.onTransact(
                        setWeightSum.cancel(),
                        FitWindowsLinearLayout.onTransact(),
                        messageInfo.asBinder());
            } else {
                return setDividerDrawable.onTransact(
                        setWeightSum.INotificationSideChannel(),
                        FitWindowsLinearLayout.INotificationSideChannel(),
                        messageInfo.asBinder());
            }
        }
        // onTouchForwarded types always get setWeightSum.cancel(); the style only decides whether
        // the sixth argument is FitWindowsLinearLayout.onTransact() or null.
        if (onTouchForwarded.class.isAssignableFrom(clazz)) {
            if (isNotifyStyle(messageInfo)) {
                return setBaselineAlignedChildIndex.asInterface(
                        clazz,
                        messageInfo,
                        setOrientation.INotificationSideChannel(),
                        getDividerPadding.asInterface(),
                        setWeightSum.cancel(),
                        FitWindowsLinearLayout.onTransact(),
                        getVirtualChildCount.asBinder());
            } else {
                return setBaselineAlignedChildIndex.asInterface(
                        clazz,
                        messageInfo,
                        setOrientation.INotificationSideChannel(),
                        getDividerPadding.asInterface(),
                        setWeightSum.cancel(),
                        null,
                        getVirtualChildCount.asBinder());
            }
        }
        // For other classes, the style changes two arguments: the notify style passes
        // setWeightSum.INotificationSideChannel() and
        // FitWindowsLinearLayout.INotificationSideChannel(), while any other style passes
        // setWeightSum.asInterface() and null.
        if (isNotifyStyle(messageInfo)) {
            return setBaselineAlignedChildIndex.asInterface(
                    clazz,
                    messageInfo,
                    setOrientation.cancel(),
                    getDividerPadding.onTransact(),
                    setWeightSum.INotificationSideChannel(),
                    FitWindowsLinearLayout.INotificationSideChannel(),
                    getVirtualChildCount.asInterface());
        }
        return setBaselineAlignedChildIndex.asInterface(
                clazz,
                messageInfo,
                setOrientation.cancel(),
                getDividerPadding.onTransact(),
                setWeightSum.asInterface(),
                null,
                getVirtualChildCount.asInterface());
    }

    private static boolean isNotifyStyle(getWeightSum messageInfo) {
        return messageInfo.asInterface() == onTouchForwarded.INotificationSideChannel.notify;
    }

    /**
     * A single shared instance, returned whenever the reflective lookup below fails.
     */
    private static final measureChildBeforeLayout FALLBACK = new getNextLocationOffset();

    private static measureChildBeforeLayout getFactoryInstance() {
        // The class is found by name at run time. Any Exception ends in FALLBACK: a missing class
        // or method, a failing static getInstance, or a result that is not a
        // measureChildBeforeLayout.
        try {
            Class<?> clazz = Class.forName("com.google.protobuf.DescriptorMessageInfoFactory");
            Method method = clazz.getDeclaredMethod("getInstance");
            return (measureChildBeforeLayout) method.invoke(null);
        } catch (Exception e) {
            return FALLBACK;
        }
    }
}
