/*
 * Connection callbacks for one hasCollapsibleActionView client. On connect it checks that asBinder
 * is non-null, then hands a new MenuItemImpl for the client to the non-null result of cancelAll.
 * On failure it takes the client's lock, then either runs two follow-up steps or reports the
 * ConnectionResult through access$6200.
 */
package o;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Preconditions;

final class setPresenterCallback implements close.onTransact, close.asBinder {
    final hasCollapsibleActionView asInterface;

    @Override
    public final void asBinder(int i) {
    }

    /**
     * The marker argument is not kept.
     */
    setPresenterCallback(hasCollapsibleActionView client, appendModifier marker) {
        this.asInterface = client;
    }

    @Override
    public final void onTransact(Bundle bundle) {
        Preconditions.checkNotNull(hasCollapsibleActionView.asBinder(this.asInterface));
        Preconditions.checkNotNull(hasCollapsibleActionView.cancelAll(this.asInterface)).INotificationSideChannel(new MenuItemImpl(this.asInterface));
    }

    @Override
    public final void asBinder(ConnectionResult connectionResult) {
        hasCollapsibleActionView.INotificationSideChannel$Stub(this.asInterface).lock();
        // The unlock in finally releases the lock even when a step throws.
        try {
            if (hasCollapsibleActionView.onTransact(this.asInterface, connectionResult)) {
                hasCollapsibleActionView.INotificationSideChannel$Stub$Proxy(this.asInterface);
                hasCollapsibleActionView.INotificationSideChannel$Default(this.asInterface);
            } else {
                hasCollapsibleActionView.access$6200(this.asInterface, connectionResult);
            }
        } finally {
            hasCollapsibleActionView.INotificationSideChannel$Stub(this.asInterface).unlock();
        }
    }
}
