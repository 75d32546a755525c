/*
 * Process-wide client that assigns ids to requests and queues them into batches, backed by a
 * one-thread scheduled executor whose thread factory is named MessengerIpcClient. asBinder lazily
 * creates the single shared instance under a class lock. INotificationSideChannel and cancel wrap
 * what and bundle in two request types with fresh ids and enqueue them; batches get the client
 * itself, and the static accessors hand out its application context and executor.
 */
package o;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class getOrdering {
  private static getOrdering instance;
  private final ScheduledExecutorService executor;
  private final Context appContext;

  /**
   * Guarded by this instance's lock, like nextId; enqueue swaps in a new batch when the current
   * one refuses a request.
   */
  private dispatchPresenterUpdate batch = new dispatchPresenterUpdate(this, null); // lock(this)
  private int nextId = 1; // lock(this)

  getOrdering(Context context, ScheduledExecutorService executor) {
    this.executor = executor;
    // Only the application context is stored, not the context passed in.
    this.appContext = context.getApplicationContext();
  }

  /**
   * Returns the shared instance for the application context. If there is no
   * active instance, a new instance is created.
   */
  public static getOrdering asBinder(Context context) {
    synchronized (getOrdering.class) {
      if (instance == null) {
        AppCompatTextViewAutoSizeHelper$Impl29.asBinder();
        ScheduledExecutorService executorService =
            Executors.unconfigurableScheduledExecutorService(
                Executors.newScheduledThreadPool(1, new setPresenter("MessengerIpcClient")));
        instance = new getOrdering(context, executorService);
      }

      return instance;
    }
  }

  private final synchronized ensureSpinner enqueue(dispatchRestoreInstanceState request) {
    if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
      Log.d("MessengerIpcClient", "Queueing " + request.toString());
    }

    // Start a new batch if the current one does not take the request.
    if (!batch.INotificationSideChannel(request)) {
      // The new batch is built with this client and a null second argument, the same way as the
      // initial batch.
      batch = new dispatchPresenterUpdate(this, null);
      batch.INotificationSideChannel(request);
    }

    // The returned ensureSpinner comes from the request itself, so it is the same whichever batch
    // accepted the request.
    return request.INotificationSideChannel.INotificationSideChannel();
  }

  public final ensureSpinner INotificationSideChannel(int what, Bundle bundle) {
    return enqueue(new createNewMenuItem(allocateId(), what, bundle));
  }

  public final ensureSpinner cancel(int what, Bundle bundle) {
    return enqueue(new MenuBuilder(allocateId(), what, bundle));
  }

  static Context asInterface(getOrdering ordering) {
    return ordering.appContext;
  }

  static ScheduledExecutorService cancel(getOrdering ordering) {
    return ordering.executor;
  }

  private final synchronized int allocateId() {
    // Ids start at 1 and rise by one per request under the instance lock, so concurrent callers
    // get distinct ids until the int overflows to negative.
    return nextId++;
  }
}
