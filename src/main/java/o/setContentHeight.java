/*
 * Receives connection callbacks for a setDefaultShowAsAction client and updates the client's state
 * through its static accessors. Every callback holds the lock from
 * setDefaultShowAsAction.asBinder(client) for its whole body. The lock is released in finally, so
 * an exception does not leave it held. The two cancel overloads record a connection result and
 * then run access$5800. For a success, the Bundle is stored first.
 */
package o;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

final class setContentHeight implements onMenuItemActionCollapse {

    final setDefaultShowAsAction client;

    private setContentHeight(setDefaultShowAsAction client) {
        this.client = client;
    }

    setContentHeight(setDefaultShowAsAction client, positionChild child) {
        this(client);
    }

    public final void onTransact(int cause, boolean flag) {
        setDefaultShowAsAction.asBinder(this.client).lock();

        try {
            // The client takes the failure route if notify(client) is true, or if the stored
            // result is null or not successful. That route clears the flag and passes cause and
            // flag to setDefaultShowAsAction.onTransact.
            if (setDefaultShowAsAction.notify(this.client) || setDefaultShowAsAction.INotificationSideChannel(this.client) == null
                    || !setDefaultShowAsAction.INotificationSideChannel(this.client).isSuccess()) {
                setDefaultShowAsAction.cancel(this.client, false);
                setDefaultShowAsAction.onTransact(this.client, cause, flag);
                return;
            }

            // Only when a successful result is stored does the flag become true and cause go to
            // the object from access$6100.
            setDefaultShowAsAction.cancel(this.client, true);
            setDefaultShowAsAction.access$6100(this.client).asBinder(cause);
        } finally {
            setDefaultShowAsAction.asBinder(this.client).unlock();
        }
    }

    public final void cancel(Bundle bundle) {
        setDefaultShowAsAction.asBinder(this.client).lock();

        try {
            setDefaultShowAsAction.access$5900(this.client, bundle);
            // The Bundle is stored before RESULT_SUCCESS is recorded, so it is already in place
            // when access$5800 runs.
            setDefaultShowAsAction.access$6000(this.client, ConnectionResult.RESULT_SUCCESS);
            setDefaultShowAsAction.access$5800(this.client);
        } finally {
            setDefaultShowAsAction.asBinder(this.client).unlock();
        }
    }

    public final void cancel(ConnectionResult result) {
        setDefaultShowAsAction.asBinder(this.client).lock();

        try {
            setDefaultShowAsAction.access$6000(this.client, result);
            setDefaultShowAsAction.access$5800(this.client);
        } finally {
            setDefaultShowAsAction.asBinder(this.client).unlock();
        }
    }
}
