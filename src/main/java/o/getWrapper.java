/*
 * Defers creating a map delegate until a listener is attached, then hands that listener a
 * getTitleTextView built from the container and the delegate. Actions that arrive earlier wait in
 * pendingActions and are replayed once creation succeeds. Later actions go straight to the
 * delegate returned by asInterface().
 */
package o;

import android.content.Context;
import android.os.RemoteException;
import android.view.ViewGroup;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class getWrapper extends setShowDefaultActivity
{
    private final Context context;
    // Actions queued until the map delegate has been created.
    private final List<getResourceId> pendingActions;
    protected setDataModel listener;
    private final GoogleMapOptions options;
    private final ViewGroup container;
    
    public getWrapper(final ViewGroup container, final Context context, final GoogleMapOptions options) {
        this.pendingActions = new ArrayList<getResourceId>();
        this.container = container;
        this.context = context;
        this.options = options;
    }
    
    @Override
    protected final void INotificationSideChannel(final setDataModel listener) {
        // The listener must be stored first, because the creation attempt below returns
        // immediately while it is null.
        this.listener = listener;
        this.INotificationSideChannel$Default();
    }
    
    public final void INotificationSideChannel$Default() {
        // Creation runs only once: when a delegate is already present, repeated calls do nothing.
        if (this.listener != null && this.asInterface() == null) {
            try {
                MapsInitializer.onTransact(this.context);
                final hasValue delegate = addChildrenForExpandedActionView.asInterface(this.context, null).cancel(setMaxActivityCount.asInterface(this.context), this.options);
                // A null delegate leaves the queue untouched, so a later call can retry.
                if (delegate == null) {
                    return;
                }
                this.listener.INotificationSideChannel(new getTitleTextView(this.container, delegate));
                final Iterator<getResourceId> iterator = this.pendingActions.iterator();
                while (iterator.hasNext()) {
                    ((getTitleTextView)this.asInterface()).onTransact(iterator.next());
                }
                // Clearing the queue after the replay keeps any action from running twice on a
                // later call.
                this.pendingActions.clear();
            }
            catch (RemoteException ex) {
                // Remote failures surface as the unchecked RuntimeRemoteException. A missing Play
                // services install is swallowed and leaves the queue in place for a retry.
                throw new RuntimeRemoteException(ex);
            }
            catch (GooglePlayServicesNotAvailableException ex2) {}
        }
    }
    
    /**
     * Runs the action at once if the delegate exists; otherwise queues it for replay after
     * creation.
     */
    public final void asBinder(final getResourceId action) {
        if (this.asInterface() != null) {
            ((getTitleTextView)this.asInterface()).onTransact(action);
        }
        else {
            this.pendingActions.add(action);
        }
    }
}
