/*
 * Runnable that hands an IBinder to a dispatchPresenterUpdate while holding the dispatcher's lock.
 * A null binder, or a RemoteException while wrapping it in dispatchSaveInstanceState, is reported
 * through asInterface with code 0 and a message. Otherwise the wrapper is stored in the
 * dispatcher's cancel field, its onTransact state becomes 2, and dispatcher.onTransact() runs.
 */
package o;

import android.os.IBinder;
import android.os.RemoteException;

public final class saveHierarchyState
        implements Runnable {
    public final dispatchPresenterUpdate INotificationSideChannel;
    public final IBinder onTransact;

    @Override
    public final void run() {
        dispatchPresenterUpdate dispatcher = this.INotificationSideChannel;
        IBinder service = this.onTransact;
        // Holding the dispatcher's monitor makes the field writes and the follow-up call one step
        // for other code that synchronizes on the same object.
        synchronized (dispatcher) {
            if (service == null) {
                dispatcher.asInterface(0, "Null service connection");
                return;
            }
            try {
                dispatcher.cancel = new dispatchSaveInstanceState(service);
            } catch (RemoteException e) {
                dispatcher.asInterface(0, e.getMessage());
                return;
            }
            dispatcher.onTransact = 2;
            dispatcher.onTransact();
            return;
        }
    }

    public saveHierarchyState(dispatchPresenterUpdate dispatcher, IBinder service) {
        this.INotificationSideChannel = dispatcher;
        this.onTransact = service;
    }
}
