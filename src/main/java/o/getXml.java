/*
 * Implements location calls on top of an API client. The request-style methods wrap their work in
 * an object, submit it through the client's asBinder and return what that yields. The
 * last-location lookup instead fetches a client by key, starts a request and waits on a latch for
 * the answer.
 */
package o;

import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationRequest;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class getXml implements setTrackTintMode
{
    /**
     * Creates a task, attaches a getValueForDensity that wraps the callback, and returns the task
     * without waiting.
     */
    static updateNavigationIcon access$5800(final getRootMenu.cancel callback) {
        final updateNavigationIcon task = new updateNavigationIcon<>();
        task.INotificationSideChannel().INotificationSideChannel(new getValueForDensity(callback));
        return task;
    }
    
    @Override
    public final getActionViewStatesKey<Status> asInterface(final close apiClient, final createDisabledStateList createDisabledStateList) {
        return apiClient.asBinder(new getResourceName(this, apiClient, createDisabledStateList));
    }
    
    @Override
    public final Location cancel(final close apiClient) {
        // A null client fails here with IllegalArgumentException rather than later with a
        // NullPointerException.
        Preconditions.checkArgument(apiClient != null, "GoogleApiClient parameter is required.");
        final ScrollingTabContainerView$TabClickListener locationClient = (ScrollingTabContainerView$TabClickListener) apiClient.asInterface(openRawResource.onTransact);
        final AtomicReference<Location> atomicReference = new AtomicReference<Location>();
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        final updateNavigationIcon task = new updateNavigationIcon();
        try {
            locationClient.INotificationSideChannel(new LastLocationRequest.asInterface().cancel(), task);
        }
        catch (Exception ex) {
            // Any failure while starting the request yields null instead of propagating.
            return null;
        }
        // getTextArray receives both the reference read below and the latch waited on below. This
        // ties the task's completion to this thread's wait.
        task.INotificationSideChannel().INotificationSideChannel(new getTextArray(atomicReference, countDownLatch));
        // Waits up to 30 seconds for the last known location.
        if (launchIntent.INotificationSideChannel(countDownLatch, 30L, TimeUnit.SECONDS)) {
            return atomicReference.get();
        }
        // When the wait reports false, null is returned even if a location is stored in the
        // reference afterwards.
        return null;
    }
    
    @Override
    public final getActionViewStatesKey<Status> cancel(final close apiClient, final LocationRequest locationRequest, final createDisabledStateList createDisabledStateList) {
        final Looper looper = Looper.myLooper();
        // Threads without a Looper get null from myLooper, so this call must come from a Looper
        // thread or it throws NullPointerException.
        Preconditions.checkNotNull(looper, "invalid null looper");
        // The listener is passed along with that looper and the tag LocationListener before the
        // request is submitted through the client.
        final performShortcut listenerHolder = performItemAction.asInterface(createDisabledStateList, looper, "LocationListener");
        return apiClient.asBinder(new getResourcePackageName(this, apiClient, listenerHolder, locationRequest));
    }
}
