/*
 * Buffers a sign-in result and its scope set, then hands them to a helper once resolution is
 * flagged. Connection failures and suspensions go to a callback that it looks up by client key in
 * a map held by the manager. Results arriving on the binder side are re-posted through the
 * manager.
 */
package o;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

import java.util.Set;

final class onCreateActionView implements setSplitBackground.asBinder, tryShow {
    /**
     * Manager that owns both the callback map and the object results are posted on.
     */
    final onItemVisibleChanged cancel;
    private ActionBarContainer$Api21Impl resolved;
    private Set scopes;
    /**
     * Set only by the static setter, never cleared, so a stored result is forwarded again on each
     * later call.
     */
    private boolean isResolved;
    private final changeMenuMode.cancelAll helper;
    private final isDispatchingItemsChanged clientKey;

    /**
     * Needs both the flag and a non-null result, so arrival order doesn't matter as long as this
     * runs after the later one.
     */
    final void asInterface() {
        if (!this.isResolved || this.resolved == null) {
            return;
        }
        this.helper.asInterface(this.resolved, this.scopes);
    }

    @Override
    public final void asBinder(int i) {
        // No callback being registered for the key is not an error; the event is dropped.
        onActionProviderVisibilityChanged callback = (onActionProviderVisibilityChanged) onItemVisibleChanged.INotificationSideChannel$Default(this.cancel).get(this.clientKey);
        if (callback != null) {
            // When the static check on the callback holds, error code 17 is reported in place of
            // forwarding the int.
            if (onActionProviderVisibilityChanged.asBinder(callback)) {
                callback.onTransact(new ConnectionResult(17));
            } else {
                callback.asBinder(i);
            }
        }
    }

    @Override
    public final void asBinder(ConnectionResult connectionResult) {
        onActionProviderVisibilityChanged callback = (onActionProviderVisibilityChanged) onItemVisibleChanged.INotificationSideChannel$Default(this.cancel).get(this.clientKey);
        if (callback != null) {
            callback.onTransact(connectionResult);
        }
    }

    @Override
    public final void asBinder(ActionBarContainer$Api21Impl signInResult, Set set) {
        // Stores nothing on null input, so earlier buffered values stay, and reports error code 4
        // to the registered callback.
        if (signInResult == null || set == null) {
            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
            asBinder(new ConnectionResult(4));
            return;
        }
        this.resolved = signInResult;
        this.scopes = set;
        asInterface();
    }

    @Override
    public final void onTransact(ConnectionResult connectionResult) {
        // The result is not handled here; a new onPerformDefaultAction wrapping this object and
        // the result is posted through the manager's poster.
        onItemVisibleChanged.asInterface(this.cancel).post(new onPerformDefaultAction(this, connectionResult));
    }

    public onCreateActionView(onItemVisibleChanged manager, changeMenuMode.cancelAll client, isDispatchingItemsChanged key) {
        this.cancel = manager;
        this.resolved = null;
        this.scopes = null;
        this.isResolved = false;
        this.helper = client;
        this.clientKey = key;
    }

    static changeMenuMode.cancelAll INotificationSideChannel(onCreateActionView callbacks) {
        return callbacks.helper;
    }

    static isDispatchingItemsChanged asBinder(onCreateActionView callbacks) {
        return callbacks.clientKey;
    }

    /**
     * Only sets the flag and does not call asInterface, so the caller must trigger forwarding.
     */
    static void asBinder(onCreateActionView callbacks, boolean z) {
        callbacks.isResolved = true;
    }
}
