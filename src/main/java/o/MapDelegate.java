package o;

import android.app.Activity;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds back creation of a map delegate until both an activity and a delegate holder are
 * available, and queues requests made before then. setActivity and the INotificationSideChannel
 * override each store one input and then call initMap, so whichever arrives second starts the
 * creation. initMap builds the delegate, wraps it with the fragment and hands it to the holder.
 * addRequest forwards straight to asInterface() when that is non-null and otherwise queues.
 */
public final class MapDelegate extends setShowDefaultActivity {
  /**
   * Requests that arrive before the delegate exists, kept in the order they were added.
   */
  private final List pendingRequests = new ArrayList();
  protected setDataModel delegate;
  private final Fragment fragment;
  private Activity activity;

  public MapDelegate(Fragment fragment) {
    this.fragment = fragment;
  }

  public static void setActivity(MapDelegate description, Activity activity) {
    description.activity = activity;
    description.initMap();
  }

  @Override
  protected final void INotificationSideChannel(setDataModel cancel) {
    this.delegate = cancel;
    initMap();
  }

  /**
   * Creates the map delegate once both the activity and the delegate holder are set,
   * then forwards the queued requests to it.
   */
  public final void initMap() {
    // The asInterface() == null check means that once a delegate is in place, later calls do
    // nothing.
    if (activity != null && delegate != null && asInterface() == null) {
      try {
        MapsInitializer.onTransact(activity);
        recycle mapDelegate =
            addChildrenForExpandedActionView.asInterface(activity, null).asInterface(setMaxActivityCount.asInterface(activity));
        // Returning here leaves the queue untouched, so a later initMap call can try again.
        if (mapDelegate == null) {
          return;
        }
        delegate.INotificationSideChannel(new setBackInvokedCallbackEnabled(fragment, mapDelegate));
        for (getResourceId request : (List<getResourceId>) pendingRequests) {
          ((setBackInvokedCallbackEnabled) asInterface()).asInterface(request);
        }
        // The queue is cleared only after every request has been forwarded, so none is replayed on
        // a later call.
        pendingRequests.clear();
      } catch (RemoteException e) {
        // A binder failure is rethrown as the unchecked RuntimeRemoteException.
        throw new RuntimeRemoteException(e);
      } catch (GooglePlayServicesNotAvailableException e) {
          // Without Play services no map is created and queued requests stay pending.
          return;
      }
    }
  }

  /**
   * Passes the request to the map delegate, or queues it until the delegate exists.
   */
  public final void addRequest(getResourceId request) {
    if (asInterface() != null) {
      ((setBackInvokedCallbackEnabled) asInterface()).asInterface(request);
    } else {
      pendingRequests.add(request);
    }
  }
}
