/*
 * Coordinates two wrapped requests under one shared lock: the request held in thumb acts as the
 * primary, and its state is kept in fullState. The request held in full acts as the secondary, and
 * its state is kept in thumbState. cancel(touchY, touchY) must set both requests before any
 * lifecycle call, because those calls dereference them. Permission checks first ask the parent (a
 * null parent allows everything) and then favour the primary. When the primary succeeds, the
 * parent is told and an unfinished secondary is cleared; the secondary's own outcomes only update
 * thumbState.
 */
package o;

import com.bumptech.glide.request.RequestCoordinator;

public class Cancellable implements RequestCoordinator, touchY {
    /**
     * True only while onTransact() is running; a clear() reached during that call resets it, so
     * the primary is then not started.
     */
    private boolean isReentrant;
    private volatile touchY full;
    private final RequestCoordinator parent;
    /**
     * Supplied by the caller and used for every synchronized block, so state and permission checks
     * stay atomic with respect to the parent.
     */
    private final Object lock;
    private RequestCoordinator.RequestState fullState;
    private volatile touchY thumb;
    private RequestCoordinator.RequestState thumbState;

    /**
     * Both states start CLEARED, so asBinder() reports true until a request begins.
     */
    public Cancellable(Object lock, RequestCoordinator parent) {
        this.fullState = RequestCoordinator.RequestState.CLEARED;
        this.thumbState = RequestCoordinator.RequestState.CLEARED;
        this.lock = lock;
        this.parent = parent;
    }

    public void cancel(touchY thumb, touchY full) {
        this.thumb = thumb;
        this.full = full;
    }

    @Override
    public boolean INotificationSideChannel(touchY request) {
        synchronized (lock) {
            return parentCanNotifyCleared()
                    && (request.equals(thumb) || fullState != RequestCoordinator.RequestState.SUCCESS);
        }
    }

    private boolean parentCanNotifyCleared() {
        return parent == null || parent.INotificationSideChannel(this);
    }

    @Override
    public boolean cancel(touchY request) {
        synchronized (lock) {
            return parentCanNotifyStatusChanged() &&
                    request.equals(thumb) &&
                    !asInterface();
        }
    }

    @Override
    public boolean asBinder(touchY request) {
        synchronized (lock) {
            return parentCanSetImage()
                    && request.equals(thumb)
                    && fullState != RequestCoordinator.RequestState.PAUSED;
        }
    }

    private boolean parentCanSetImage() {
        return parent == null || parent.asBinder(this);
    }

    private boolean parentCanNotifyStatusChanged() {
        return parent == null || parent.cancel(this);
    }

    @Override
    public boolean asInterface() {
        synchronized (lock) {
            return full.asInterface() || thumb.asInterface();
        }
    }

    @Override
    public void INotificationSideChannel$Stub$Proxy(touchY request) {
        synchronized (lock) {
            if (request.equals(full)) {
                thumbState = RequestCoordinator.RequestState.SUCCESS;
                return;
            }

            fullState = RequestCoordinator.RequestState.SUCCESS;
            if (parent != null) {
                parent.INotificationSideChannel$Stub$Proxy(this);
            }
            if (!thumbState.isComplete()) {
                full.INotificationSideChannel();
            }
        }
    }

    @Override
    public void asInterface(touchY request) {
        synchronized (lock) {
            if (!request.equals(thumb)) {
                thumbState = RequestCoordinator.RequestState.FAILED;
                return;
            }

            fullState = RequestCoordinator.RequestState.FAILED;
            if (parent != null) {
                parent.asInterface(this);
            }
        }
    }

    @Override
    public RequestCoordinator cancel() {
        synchronized (lock) {
            RequestCoordinator result = this;
            if (parent != null) {
                result = parent.cancel();
            }
            return result;
        }
    }

    @Override
    public void onTransact() {
        synchronized (lock) {
            isReentrant = true;
            try {
                if (fullState != RequestCoordinator.RequestState.SUCCESS
                    && thumbState != RequestCoordinator.RequestState.RUNNING) {
                    thumbState = RequestCoordinator.RequestState.RUNNING;
                    full.onTransact();
                }
                // isReentrant is false here if starting the secondary led to clear() on this
                // coordinator, which prevents the primary from restarting after a clear.
                if (isReentrant && fullState != RequestCoordinator.RequestState.RUNNING) {
                    fullState = RequestCoordinator.RequestState.RUNNING;
                    thumb.onTransact();
                }
            } finally {
                isReentrant = false;
            }
        }
    }

    @Override
    public void INotificationSideChannel() {
        synchronized (lock) {
            isReentrant = false;
            fullState = RequestCoordinator.RequestState.CLEARED;
            thumbState = RequestCoordinator.RequestState.CLEARED;
            full.INotificationSideChannel();
            thumb.INotificationSideChannel();
        }
    }

    @Override
    public void INotificationSideChannel$Stub() {
        synchronized (lock) {
            if (!thumbState.isComplete()) {
                thumbState = RequestCoordinator.RequestState.PAUSED;
                full.INotificationSideChannel$Stub();
            }
            if (!fullState.isComplete()) {
                fullState = RequestCoordinator.RequestState.PAUSED;
                thumb.INotificationSideChannel$Stub();
            }
        }
    }

    @Override
    public boolean INotificationSideChannel$Default() {
        synchronized (lock) {
            return fullState == RequestCoordinator.RequestState.RUNNING;
        }
    }

    @Override
    public boolean cancelAll() {
        synchronized (lock) {
            return fullState == RequestCoordinator.RequestState.SUCCESS;
        }
    }

    @Override
    public boolean asBinder() {
        synchronized (lock) {
            return fullState == RequestCoordinator.RequestState.CLEARED;
        }
    }

    // Equivalent when both wrapped requests are equivalent.
    @Override
    public boolean onTransact(touchY request) {
        if (!(request instanceof Cancellable)) {
            return false;
        }

        Cancellable that = (Cancellable) request;
        // Null requests must match null requests; otherwise the comparison is delegated to each
        // wrapped request.
        return (thumb == null ? that.thumb == null : thumb.onTransact(that.thumb))
                && (full == null ? that.full == null : full.onTransact(that.full));
    }
}
