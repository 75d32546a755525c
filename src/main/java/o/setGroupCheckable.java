/*
 * Keeps one lifecycle helper per activity fragment; it gathers keys and forwards lifecycle and
 * connection events to a manager. INotificationSideChannel finds or creates the helper registered
 * under the "ConnectionlessLifecycleHelper" tag, adds the key to its pending set and hands the
 * helper to the manager. After the superclass handles asBinder or cancel, the manager's asBinder
 * gets the helper, but only while pending is non-empty. onTransact, asInterface and
 * INotificationSideChannel$Stub$Proxy forward to other manager methods without looking at pending.
 */
package o;

import android.app.Activity;

import androidx.collection.ArraySet;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Preconditions;

public final class setGroupCheckable extends getContentHeight {
    private final onItemVisibleChanged notify;
    private final ArraySet<isDispatchingItemsChanged> pending;

    public static void INotificationSideChannel(Activity activity, onItemVisibleChanged connectionManager, isDispatchingItemsChanged apiKey) {
        isShortcutKey fragment = onTransact(activity);
        setGroupCheckable connectionlessLifecycleHelper = fragment.getCallbackOrNull("ConnectionlessLifecycleHelper", setGroupCheckable.class);
        // A new helper registers itself with the fragment in its constructor, so later calls for
        // the same activity find and reuse it.
        if (connectionlessLifecycleHelper == null) {
            connectionlessLifecycleHelper = new setGroupCheckable(fragment, connectionManager, add.asBinder());
        }
        // The check runs after lookup or creation, so a null key can leave a newly registered
        // helper but throws before anything is added.
        Preconditions.checkNotNull(apiKey, "ApiKey cannot be null");
        connectionlessLifecycleHelper.pending.add(apiKey);
        // Runs on every call, even when the key was already pending; the ArraySet keeps each key
        // once.
        connectionManager.asBinder(connectionlessLifecycleHelper);
    }

    private final void notifyIfPending() {
        // With no pending keys the manager is not called at all.
        if (!this.pending.isEmpty()) {
            this.notify.asBinder(this);
        }
    }

    @Override // o.getContentHeight
    protected final void INotificationSideChannel$Stub$Proxy() {
        this.notify.INotificationSideChannel$Stub();
    }

    @Override // o.getContentHeight
    public final void asBinder() {
        // Superclass handling runs first, then pending keys are reported.
        super.asBinder();
        notifyIfPending();
    }

    setGroupCheckable(isShortcutKey fragment, onItemVisibleChanged connectionManager, add googleApiAvailability) {
        super(fragment, googleApiAvailability);
        this.pending = new ArraySet();
        this.notify = connectionManager;
        // Registers under the same tag the static method looks up, which is what lets
        // getCallbackOrNull return this instance.
        this.INotificationSideChannel.addCallback("ConnectionlessLifecycleHelper", this);
    }

    @Override // o.getContentHeight
    protected final void asInterface(ConnectionResult connectionResult, int i) {
        this.notify.onTransact(connectionResult, i);
    }

    @Override // o.getContentHeight
    public final void cancel() {
        super.cancel();
        notifyIfPending();
    }

    @Override // o.getContentHeight
    public final void onTransact() {
        super.onTransact();
        // After superclass handling, the manager's cancel receives this helper whether or not keys
        // are pending.
        this.notify.cancel(this);
    }

    final ArraySet cancelAll() {
        // Returns the live pending set, not a copy, so callers see later additions and can change
        // it.
        return this.pending;
    }
}
