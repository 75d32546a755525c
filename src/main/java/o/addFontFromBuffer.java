/*
 * Models a reactive signal whose kind asBinder() reports as a Reactor SignalType. Four predicates
 * test for ON_ERROR, ON_COMPLETE, ON_SUBSCRIBE and ON_NEXT. When used as a Consumer, it casts its
 * argument to PathParser$ExtractFloatResult and dispatches to the matching subscriber method.
 */
package o;

import java.util.function.Consumer;
import java.util.function.Supplier;

import reactor.core.publisher.SignalType;

public interface addFontFromBuffer<T> extends Supplier<T>, Consumer {
    @Override
    default void accept(Object subscriber) {
        // This raw Consumer casts without checking, so an argument of any other type throws
        // ClassCastException.
        asBinder((PathParser$ExtractFloatResult) subscriber);
    }

    default boolean INotificationSideChannel() {
        return asBinder() == SignalType.ON_ERROR;
    }

    default boolean cancel() {
        return asBinder() == SignalType.ON_COMPLETE;
    }

    default boolean cancelAll() {
        return asBinder() == SignalType.ON_SUBSCRIBE;
    }

    default boolean INotificationSideChannel$Stub$Proxy() {
        return asBinder() == SignalType.ON_NEXT;
    }

    // Delivers this signal to the given subscriber according to its type.
    default void asBinder(PathParser$ExtractFloatResult<? super T> subscriber) {
        // Each branch matches exactly one type, so at most one subscriber method runs; other
        // SignalType values, such as CANCEL or REQUEST, are ignored.
        if (INotificationSideChannel$Stub$Proxy()) {
            subscriber.INotificationSideChannel(get());
        } else if (cancel()) {
            subscriber.asInterface();
        } else if (INotificationSideChannel()) {
            subscriber.onTransact(asInterface());
        } else if (cancelAll()) {
            subscriber.cancel(onTransact());
        }
    }

    SignalType asBinder();

    Throwable asInterface();

    @Override
    T get();

    drawArc onTransact();
}
