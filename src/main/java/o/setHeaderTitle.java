/*
 * Runs one remote operation for a call of a given type and sends its outcome to a task source.
 * asInterface runs the operation with the handle from r.INotificationSideChannel$Stub(). A
 * DeadObjectException propagates unchecked, any other RemoteException becomes a Status that goes
 * to cancel(Status), and a RuntimeException fails the task source directly. Status failures are
 * turned into exceptions by errorMapper before they reach the task source.
 */
package o;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

public final class setHeaderTitle extends setVisibilityListener {
    private final updateNavigationIcon taskSource;
    private final saveActionViewStates operation;
    private final removeItem errorMapper;

    public setHeaderTitle(int callType, saveActionViewStates operation, updateNavigationIcon taskSource,
                          removeItem errorMapper) {
        super(callType);
        this.taskSource = taskSource;
        this.operation = operation;
        this.errorMapper = errorMapper;
        // For example, callType 2 with an operation whose INotificationSideChannel() is true
        // throws, while callType 0 or 1 with the same operation is accepted.
        if (callType == 2 && this.operation.INotificationSideChannel()) {
            throw new IllegalArgumentException(
                    "Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override // o.setVisibilityListener
    public final boolean onTransact(onActionProviderVisibilityChanged r) {
        return this.operation.INotificationSideChannel();
    }

    @Override // o.setVisibilityListener
    public final Feature[] asBinder(onActionProviderVisibilityChanged r) {
        return this.operation.asInterface();
    }

    @Override // o.setVisibilityListener
    public final void asInterface(onActionProviderVisibilityChanged r) {
        try {
            // never taken; makes the remote exceptions below catchable
            if (false) {
                throw (DeadObjectException) null;
            }
            this.operation.INotificationSideChannel(r.INotificationSideChannel$Stub(), this.taskSource);
        } catch (DeadObjectException e3) {
            // Rethrown unchanged so a dead binder still reaches callers, and it escapes even
            // though this method declares no checked exceptions.
            throw rethrow(e3);
        } catch (RemoteException e2) {
            // SubMenuWrapperICS.access$5800 turns the remote error into a Status, which then
            // follows the same mapped path as other status failures.
            cancel(SubMenuWrapperICS.access$5800(e2));
        } catch (RuntimeException e) {
            // Runtime failures skip the mapper and reach the task source as they are.
            this.taskSource.INotificationSideChannel(e);
        }
    }

    @Override // o.setVisibilityListener
    public final void cancel(Status status) {
        updateNavigationIcon source = this.taskSource;
        removeItem mapper = this.errorMapper;
        // The mapper chooses which exception the task source receives for this status.
        source.INotificationSideChannel(mapper.asInterface(status));
    }

    @Override // o.setVisibilityListener
    public final void cancel(Exception exc) {
        this.taskSource.INotificationSideChannel(exc);
    }

    @Override // o.setVisibilityListener
    public final void asInterface(setHeaderTitleInt manager, boolean z) {
        // Hands the task source and the flag to the manager's cancel.
        manager.cancel(this.taskSource, z);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
