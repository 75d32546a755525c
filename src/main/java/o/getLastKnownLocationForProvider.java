/*
 * Delivers values to registered listeners and is bound to the Looper of the first listener added.
 * Every value passed to asBinder(value) goes to all of listeners. activeListeners tracks enabled
 * listeners and fires INotificationSideChannel() when it goes from empty to non-empty, and
 * onTransact() when it empties. The abstract cancel(assets) runs on the first registration and
 * cancel() after the last removal, while registry and dispatcher keep handler-bound event
 * listeners separately.
 */
package o;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class getLastKnownLocationForProvider implements enableContentAnimations {
    private final HashSet<asInterface> activeListeners = new HashSet<>(1);
    private final generateConfigDelta.asBinder dispatcher = new generateConfigDelta.asBinder();
    private final ArrayList<asInterface> listeners = new ArrayList<>(1);
    private AlertController$AlertParams$4 lastValue;
    private Looper owningLooper;
    private final hideForSystem.asInterface registry = new hideForSystem.asInterface();

    protected abstract void cancel();

    protected abstract void cancel(getAssets assets);

    public final void cancel(Handler handler, hideForSystem eventListener) {
        getRealOwner.onTransact(handler);
        getRealOwner.onTransact(eventListener);
        this.registry.cancel(handler, eventListener);
    }

    public final void asInterface(hideForSystem eventListener) {
        this.registry.asInterface(eventListener);
    }

    public final void onTransact(Handler handler, generateConfigDelta delta) {
        getRealOwner.onTransact(handler);
        getRealOwner.onTransact(delta);
        this.dispatcher.asBinder(handler, delta);
    }

    public final void onTransact(generateConfigDelta delta) {
        this.dispatcher.asBinder(delta);
    }

    public final void cancel(asInterface listener, getAssets assets) {
        Looper myLooper = Looper.myLooper();
        // The condition passed is that no Looper is owned yet or the caller runs on the owning
        // one.
        getRealOwner.asInterface(this.owningLooper == null || this.owningLooper == myLooper);
        AlertController$AlertParams$4 currentValue = this.lastValue;
        // listeners is a list, so adding the same listener twice stores it twice, and
        // asInterface(listener) then removes only one copy.
        this.listeners.add(listener);
        // For the first listener the Looper is captured and the listener goes straight into
        // activeListeners, which skips the INotificationSideChannel() hook; cancel(assets) runs
        // instead.
        if (this.owningLooper == null) {
            this.owningLooper = myLooper;
            this.activeListeners.add(listener);
            cancel(assets);
            return;
        }
        // A later listener is marked active and gets the last value at once, so it does not wait
        // for the next asBinder(value).
        if (currentValue != null) {
            onTransact(listener);
            listener.asBinder(this, currentValue);
        }
    }

    public final void onTransact(asInterface listener) {
        getRealOwner.onTransact(this.owningLooper);
        boolean isEmpty = this.activeListeners.isEmpty();
        this.activeListeners.add(listener);
        // The hook fires only on the change from none active to one; because activeListeners is a
        // set, re-adding an active listener changes nothing.
        if (isEmpty) {
            INotificationSideChannel();
        }
    }

    public final void cancel(asInterface listener) {
        boolean isEmpty = this.activeListeners.isEmpty();
        this.activeListeners.remove(listener);
        // onTransact() runs only when this removal empties a set that was not empty before.
        if (!isEmpty && this.activeListeners.isEmpty()) {
            onTransact();
        }
    }

    public final void asInterface(asInterface listener) {
        this.listeners.remove(listener);
        // With no listener left, the Looper and last value are cleared, so the next
        // cancel(listener, assets) counts as a first registration again.
        if (this.listeners.isEmpty()) {
            this.owningLooper = null;
            this.lastValue = null;
            this.activeListeners.clear();
            cancel();
            return;
        }
        cancel(listener);
    }

    protected final void asBinder(AlertController$AlertParams$4 value) {
        this.lastValue = value;
        for (asInterface listener : this.listeners) {
            listener.asBinder(this, value);
        }
    }

    public final hideForSystem.asInterface asInterface(onTransact transact) {
        return this.registry.asBinder(0, transact, 0L);
    }

    protected final hideForSystem.asInterface cancel(int i, onTransact transact, long j) {
        return this.registry.asBinder(i, transact, j);
    }

    protected final generateConfigDelta.asBinder INotificationSideChannel(onTransact transact) {
        return this.dispatcher.INotificationSideChannel(0, transact);
    }

    protected final generateConfigDelta.asBinder onTransact(int i, onTransact transact) {
        return this.dispatcher.INotificationSideChannel(i, transact);
    }

    protected final boolean asBinder() {
        return !this.activeListeners.isEmpty();
    }

    protected void onTransact() {
    }

    protected void INotificationSideChannel() {
    }
}
