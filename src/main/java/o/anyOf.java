/*
 * Generic single-method function mapping one TInput to a TResult.
 */
package o;

public interface anyOf<TInput, TResult, TException extends Throwable> {
    TResult INotificationSideChannel(TInput input);
}
