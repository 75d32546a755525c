/*
 * Builds a setCollapseIcon for a fragment, after Google Maps initialization, once both an Activity
 * and a setDataModel are known. The two setters, cancel and INotificationSideChannel, may arrive
 * in either order, and each calls INotificationSideChannel$Default. That method proceeds only when
 * both values are present and nothing has been created yet. getPositionDescription objects
 * submitted earlier wait in pendingDescriptions and are replayed in order after creation.
 */
package o;

import android.app.Activity;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class setNavigationOnClickListener extends setShowDefaultActivity
{
    private Activity activity;
    private final Fragment fragment;
    /**
     * Raw list of getPositionDescription objects waiting for the delegate; it is emptied only
     * after a successful creation.
     */
    private final List pendingDescriptions = new ArrayList();
    protected setDataModel delegate;

    public setNavigationOnClickListener(Fragment fragment)
    {
        this.fragment = fragment;
    }

    public static void cancel(setNavigationOnClickListener listener, Activity activity)
    {
        listener.activity = activity;
        listener.INotificationSideChannel$Default();
    }

    @Override
    protected final void INotificationSideChannel(setDataModel delegate)
    {
        this.delegate = delegate;
        INotificationSideChannel$Default();
    }

    public final void INotificationSideChannel$Default()
    {
        // The asInterface() check stops a second call from creating another delegate.
        if (activity == null || delegate == null || asInterface() != null)
        {
            return;
        }
        try
        {
            // If Google Play services are unavailable, the exception is swallowed below and
            // nothing is created, so the queue is kept and a later call can retry.
            MapsInitializer.onTransact(activity);
            addSystemView view = addChildrenForExpandedActionView.asInterface(activity, null).asBinder(setMaxActivityCount.asInterface(activity));
            // This local named delegate shadows the field; the field's object receives it on the
            // next line.
            setCollapseIcon delegate = new setCollapseIcon(fragment, view);
            this.delegate.INotificationSideChannel(delegate);
            // Dispatch descriptions queued before the delegate was available
            for (Iterator iterator = pendingDescriptions.iterator(); iterator.hasNext();)
            {
                // The cast below relies on asInterface() returning the setCollapseIcon just handed
                // over.
                getPositionDescription description = (getPositionDescription)iterator.next();
                ((setCollapseIcon)asInterface()).onTransact(description);
            }

            // Cleared only after every queued description was sent, so an exception partway
            // through leaves the list intact.
            pendingDescriptions.clear();
        }
        catch (RemoteException e)
        {
            // RemoteException is checked, so it is rethrown as the unchecked
            // RuntimeRemoteException.
            throw new RuntimeRemoteException(e);
        }
        catch (GooglePlayServicesNotAvailableException e)
        {
        }
    }

    /**
     * Forwards the description at once if the delegate exists; otherwise queues it for
     * INotificationSideChannel$Default to replay.
     */
    public final void asInterface(getPositionDescription description)
    {
        if (asInterface() != null)
        {
            ((setCollapseIcon)asInterface()).onTransact(description);
        }
        else
        {
            pendingDescriptions.add(description);
        }
    }
}
