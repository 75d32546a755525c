/*
 * Listener interface whose callbacks all have empty defaults, so implementors override only the
 * events they need. The nested cancel class delivers each event to a target listener by posting a
 * lambda to a Handler; when the target is null the stored handler is null and every dispatch
 * method does nothing. Each posted lambda resolves the target through
 * WindowCallbackWrapper$Api26Impl.asBinder before calling the matching callback, so callbacks run
 * on the handler's thread, not the caller's.
 */
package o;

import android.os.Handler;
import android.os.SystemClock;

/** Interface definition of callbacks that are triggered by events. */
public interface getOrder {

  // Methods with safe default implementations.

  default void cancel(isVisible isVisible) {}

  /**
   * The timestamp is the elapsedRealtime captured when the dispatcher's
   * INotificationSideChannel(Object) was called.
   */
  default void onTransact(Object object, long timestamp) {}

  @Deprecated
  default void asInterface(ActionBarDrawerToggle$DelegateProvider delegateProvider) {}

  default void INotificationSideChannel(
      ActionBarDrawerToggle$DelegateProvider delegateProvider,
      scheduleNext mcspToken) {}

  default void asBinder(String message) {}

  default void onTransact(Exception exception) {}

  default void asInterface(int itemIndex, long itemTimestampMs) {}

  default void asBinder(long positionMs, int itemIndex) {}

  default void asBinder(String eventDescription, long positionMs, long itemIndex) {}

  default void onTransact(AppCompatDelegate$NightMode clientMode) {}

  default void INotificationSideChannel(AppCompatDelegate$NightMode clientMode) {}

  /**
   * Callback dispatcher implementation This dispatches the event to the correct target thread.
   */
  final class cancel {
    private final Handler handler;
    private final getOrder target;

    public cancel(Handler handler, getOrder target) {
      // A handler is kept only when there is a target, passed first through
      // getRealOwner.onTransact; a null target makes the dispatcher a no-op.
      this.handler = target != null ? getRealOwner.onTransact(handler) : null;
      this.target = target;
    }

    public void onTransact(isVisible isVisible) {
      Handler handler = this.handler;
      if (handler != null) {
        handler.post(() -> WindowCallbackWrapper$Api26Impl.asBinder(target).cancel(isVisible));
      }
    }

    public void INotificationSideChannel(Object object) {
      Handler handler = this.handler;
      if (handler != null) {
        // Read on the calling thread before posting, so the time marks when the event was
        // reported, not when the queued task runs.
        final long elapsedSystemClock = SystemClock.elapsedRealtime();
        handler.post(
            () -> WindowCallbackWrapper$Api26Impl.asBinder(target).onTransact(object, elapsedSystemClock));
      }
    }

    public void asBinder(
        ActionBarDrawerToggle$DelegateProvider delegateProvider,
        scheduleNext baseToken) {
      Handler backHandler = this.handler;
      if (backHandler != null) {
        // The deprecated one-argument callback and the two-argument one run in the same posted
        // task, in that order, so listeners implementing either form are notified.
        backHandler.post(
            () -> {
              //noinspection deprecation
              WindowCallbackWrapper$Api26Impl.asBinder(target).asInterface(delegateProvider);
              WindowCallbackWrapper$Api26Impl.asBinder(target).INotificationSideChannel(delegateProvider, baseToken);
            });
      }
    }

    public void cancel(String errorMessage) {
      Handler handler = this.handler;
      if (handler != null) {
        handler.post(() -> WindowCallbackWrapper$Api26Impl.asBinder(target).asBinder(errorMessage));
      }
    }

    public void INotificationSideChannel(Exception exception) {
      final Handler handler = this.handler;
      if (handler != null) {
        handler.post(() -> WindowCallbackWrapper$Api26Impl.asBinder(target).onTransact(exception));
      }
    }

    /**
     * Delivered to the listener's asInterface(int, long); the overload below, with parameters in
     * the opposite order, goes to asBinder(long, int).
     */
    public void asBinder(int itemIndex, long itemTimestampMs) {
      Handler handler = this.handler;
      if (handler != null) {
        handler.post(() -> WindowCallbackWrapper$Api26Impl.asBinder(target).asInterface(itemIndex, itemTimestampMs));
      }
    }

    public void asBinder(long positionMs, int itemIndex) {
      Handler handler = this.handler;
      if (handler != null) {
        handler.post(
            () -> WindowCallbackWrapper$Api26Impl.asBinder(target).asBinder(positionMs, itemIndex));
      }
    }

    /**
     * Delivered to the three-argument asBinder callback, with endPositionMs arriving as its third
     * parameter.
     */
    public void onTransact(
        String eventDescription, long initialPositionMs, long endPositionMs) {
      Handler handler = this.handler;
      if (handler != null) {
        handler.post(
            () ->
                WindowCallbackWrapper$Api26Impl.asBinder(target)
                    .asBinder(eventDescription, initialPositionMs, endPositionMs));
      }
    }

    public void cancel(AppCompatDelegate$NightMode clientModeThing) {
      // onTransact is called on the argument here on the calling thread, and again inside the
      // posted task before delivery; with no handler only this first call happens.
      clientModeThing.onTransact();

      final Handler handler = this.handler;
      if (handler != null) {
        handler.post(
            () -> {
              clientModeThing.onTransact();
              WindowCallbackWrapper$Api26Impl.asBinder(target).onTransact(clientModeThing);
            });
      }
    }

    /**
     * Unlike the method above, this passes clientMode to the listener without calling onTransact
     * on it.
     */
    public void onTransact(AppCompatDelegate$NightMode clientMode) {
      final Handler handler = this.handler;
      if (handler != null) {
        handler.post(
            () -> WindowCallbackWrapper$Api26Impl.asBinder(target).INotificationSideChannel(clientMode));
      }
    }
  }
}
