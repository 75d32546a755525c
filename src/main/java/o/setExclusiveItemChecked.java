package o;

import com.google.android.gms.common.api.Status;
import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

/**
 * Static helpers that hand a result, or a failure built from its {@link Status}, to a consumer.
 */
public class setExclusiveItemChecked {

  /**
   * Passes {@code result} to the consumer when the status is successful, otherwise passes a
   * failure built from the status.
   *
   * @param status the {@link Status} of the result
   * @param result the result (or null)
   * @param consumer the consumer instance
   * @return the consumer's answer
   */
  @ResultIgnorabilityUnspecified
  public static <ResultT> boolean asInterface(
      Status status, ResultT result, updateNavigationIcon<ResultT> consumer) {
    return status.isSuccess()
        ? consumer.asInterface(result)
        : consumer.INotificationSideChannel(setTabContainer.cancel(status));
  }

  /**
   * Same as {@link #onTransact(Status, Object, updateNavigationIcon)} with a {@code null} result.
   *
   * @param status the {@link Status} of the result
   * @param consumer the consumer instance
   */
  public static void cancel(Status status, updateNavigationIcon<Void> consumer) {
    onTransact(status, null, consumer);
  }

  /**
   * Passes {@code result} to the consumer when the status is successful, otherwise passes a
   * failure built from the status.
   *
   * @param status the {@link Status} of the result
   * @param result the result (or null)
   * @param consumer the consumer instance
   */
  public static <ResultT> void onTransact(
      Status status, ResultT result, updateNavigationIcon<ResultT> consumer) {
    if (status.isSuccess()) {
      consumer.INotificationSideChannel(result);
    } else {
      consumer.asBinder(setTabContainer.cancel(status));
    }
  }
}
