/*
 * Handles calls made before the client connects: queued calls go into the shared holder's list,
 * direct execution is refused with an exception, and connection callbacks do nothing. All state
 * lives in the holder passed to the constructor.
 */
package o;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import java.util.Collections;

public final class isActionButton implements setActionViewExpanded {
    private final shouldShowIcon holder;

    public isActionButton(shouldShowIcon client) {
        this.holder = client;
    }

    /**
     * Delegates straight to the holder.
     */
    public final void onTransact() {
        this.holder.INotificationSideChannel$Default();
    }

    public final boolean cancel() {
        return true;
    }

    // Queues the call until the client is connected.
    public final getRootMenu.INotificationSideChannel asInterface(getRootMenu.INotificationSideChannel call) {
        this.holder.cancelAll.asBinder.add(call);
        return call;
    }

    /**
     * Unlike asInterface, this path never queues anything and always throws.
     */
    public final getRootMenu.INotificationSideChannel asBinder(getRootMenu.INotificationSideChannel call) {
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    public final void asBinder() {
        // Calls INotificationSideChannel$Stub on every client in the holder's map. It then swaps
        // holder.cancelAll.cancel for an immutable empty set, so any later add on it throws.
        for (changeMenuMode.cancelAll client : this.holder.onTransact.values()) {
            client.INotificationSideChannel$Stub();
        }
        this.holder.cancelAll.cancel = Collections.emptySet();
    }

    /**
     * The three callbacks below are no-ops here.
     */
    public final void onTransact(ConnectionResult connectionResult, changeMenuMode<?> api, boolean z) {
    }

    public final void INotificationSideChannel(int i) {
    }

    public final void onTransact(Bundle bundle) {
    }
}
