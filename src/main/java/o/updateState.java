/*
 * Base class that manages child sources keyed by T and forwards lifecycle calls and events for
 * them. INotificationSideChannel(T, source) registers a child with its own adapter and
 * KeyListener, and cancel(T) removes one. The lifecycle methods loop over every entry. KeyListener
 * lets subclasses remap each event's index, id and times through the overridable hooks before it
 * reaches the dispatchers. cancel(getAssets) has to run before children are added, because adding
 * uses the stored handler and host.
 */
package o;

import android.os.Handler;

import java.io.IOException;
import java.util.HashMap;

public abstract class updateState<T> extends getLastKnownLocationForProvider {
    private Handler handler;
    /**
     * Set by cancel(getAssets) and passed to every child when it is added.
     */
    private getAssets host;
    /**
     * One entry per key; adding a key that is already present is checked against.
     */
    private final HashMap<T, Entry<T>> entries = new HashMap<>();

    @Override
    public void cancel(getAssets assets) {
        this.host = assets;
        this.handler = WindowCallbackWrapper$Api26Impl.cancel();
    }

    @Override
    public void INotificationSideChannel$Stub() {
        for (Entry<T> entry : this.entries.values()) {
            entry.animations.INotificationSideChannel$Stub();
        }
    }

    @Override
    protected void INotificationSideChannel() {
        for (Entry<T> entry : this.entries.values()) {
            entry.animations.onTransact(entry.adapter);
        }
    }

    @Override
    protected void onTransact() {
        for (Entry<T> entry : this.entries.values()) {
            entry.animations.cancel(entry.adapter);
        }
    }

    /**
     * Detaches each child's adapter and listener, then empties the map, so keys can be added again
     * afterwards.
     */
    @Override
    public void cancel() {
        for (Entry<T> entry : this.entries.values()) {
            entry.animations.asInterface(entry.adapter);
            entry.animations.asInterface(entry.listener);
            entry.animations.onTransact(entry.listener);
        }
        this.entries.clear();
    }

    public final void INotificationSideChannel(T t, enableContentAnimations source) {
        // Passes false to getRealOwner.asInterface when the key is already registered.
        getRealOwner.asInterface(!this.entries.containsKey(t));
        // Routes the child's timeline updates, tagged with this key, to the abstract asInterface.
        enableContentAnimations.asInterface adapter = (child, timeline) -> asInterface(t, child, timeline);
        KeyListener keyListener = new KeyListener(t);
        this.entries.put(t, new Entry<>(source, adapter, keyListener));
        // The listener is registered on the handler twice, once for each dispatcher kind it
        // serves.
        source.cancel(getRealOwner.onTransact(this.handler), keyListener);
        source.onTransact(getRealOwner.onTransact(this.handler), keyListener);
        source.cancel(adapter, this.host);
        // The extra cancel(adapter) runs only when asBinder() returns false.
        if (!asBinder()) {
            source.cancel(adapter);
        }
    }

    public final void cancel(T t) {
        // remove returns null for an unknown key. Cleanup then runs in the same order as in
        // cancel().
        Entry<T> entry = getRealOwner.onTransact(this.entries.remove(t));
        entry.animations.asInterface(entry.adapter);
        entry.animations.asInterface(entry.listener);
        entry.animations.onTransact(entry.listener);
    }

    /**
     * Default time mapping returns the time unchanged. Overrides can shift a child's times.
     */
    protected long cancel(T t, long j) {
        return j;
    }

    /**
     * Default index mapping is the identity.
     */
    protected int cancel(T t, int i) {
        return i;
    }

    /**
     * Default id mapping is the identity. An override that returns null makes KeyListener drop the
     * event.
     */
    protected enableContentAnimations.onTransact asInterface(T t, enableContentAnimations.onTransact ontransact) {
        return ontransact;
    }

    protected abstract void asInterface(T t, enableContentAnimations source, AlertController$AlertParams$4 timeline);

    /**
     * Per-child listener that remaps events and passes them to this class's dispatchers. The
     * dispatchers start for a null id and are replaced on demand.
     */
    final class KeyListener implements hideForSystem, generateConfigDelta {
        private hideForSystem.asInterface eventDispatcher = updateState.this.asInterface((enableContentAnimations.onTransact) null);
        private generateConfigDelta.asBinder sessionDispatcher = updateState.this.INotificationSideChannel(null);
        private final T id;

        public KeyListener(T id) {
            this.id = id;
        }

        @Override
        public void cancel(int i, enableContentAnimations.onTransact transact, doHide hide,
                completeDeferredDestroyActionMode mode) {
            // Every callback first runs maybeUpdateDispatchers and drops the event when it returns
            // false.
            if (maybeUpdateDispatchers(i, transact)) {
                eventDispatcher.INotificationSideChannel(hide, adjustTimes(mode));
            }
        }

        @Override
        public void asBinder(int i, enableContentAnimations.onTransact transact, doHide hide,
                completeDeferredDestroyActionMode mode) {
            if (maybeUpdateDispatchers(i, transact)) {
                eventDispatcher.asBinder(hide, adjustTimes(mode));
            }
        }

        @Override
        public void asInterface(int i, enableContentAnimations.onTransact transact, doHide hide,
                completeDeferredDestroyActionMode mode) {
            if (maybeUpdateDispatchers(i, transact)) {
                eventDispatcher.onTransact(hide, adjustTimes(mode));
            }
        }

        @Override
        public void INotificationSideChannel(int i, enableContentAnimations.onTransact transact, doHide hide,
                completeDeferredDestroyActionMode mode, IOException e, boolean z) {
            if (maybeUpdateDispatchers(i, transact)) {
                eventDispatcher.INotificationSideChannel(hide, adjustTimes(mode), e, z);
            }
        }

        @Override
        public void INotificationSideChannel(int i, enableContentAnimations.onTransact transact,
                completeDeferredDestroyActionMode mode) {
            if (maybeUpdateDispatchers(i, transact)) {
                eventDispatcher.onTransact(adjustTimes(mode));
            }
        }

        @Override
        public void cancel(int i, enableContentAnimations.onTransact transact, int state) {
            if (maybeUpdateDispatchers(i, transact)) {
                sessionDispatcher.asInterface(state);
            }
        }

        @Override
        public void INotificationSideChannel(int i, enableContentAnimations.onTransact transact) {
            if (maybeUpdateDispatchers(i, transact)) {
                sessionDispatcher.onTransact();
            }
        }

        @Override
        public void asInterface(int i, enableContentAnimations.onTransact transact, Exception e) {
            if (maybeUpdateDispatchers(i, transact)) {
                sessionDispatcher.cancel(e);
            }
        }

        @Override
        public void asBinder(int i, enableContentAnimations.onTransact transact) {
            if (maybeUpdateDispatchers(i, transact)) {
                sessionDispatcher.INotificationSideChannel();
            }
        }

        @Override
        public void cancel(int i, enableContentAnimations.onTransact transact) {
            if (maybeUpdateDispatchers(i, transact)) {
                sessionDispatcher.asInterface();
            }
        }

        @Override
        public void asInterface(int i, enableContentAnimations.onTransact transact) {
            if (maybeUpdateDispatchers(i, transact)) {
                sessionDispatcher.cancel();
            }
        }

        // Maps the event's index and id for this child and refreshes the dispatchers when they
        // no longer match; returns false when the event has to be dropped.
        private boolean maybeUpdateDispatchers(int i, enableContentAnimations.onTransact transact) {
            enableContentAnimations.onTransact mapped;
            if (transact != null) {
                mapped = updateState.this.asInterface(id, transact);
                if (mapped == null) {
                    return false;
                }
            } else {
                mapped = null;
            }
            int index = updateState.this.cancel(id, i);
            // A dispatcher is rebuilt only when its stored index or id differs. For example, if an
            // override maps index 0 to 3, the first event replaces the dispatcher, and later
            // events with the same mapping reuse it.
            if (eventDispatcher.cancel != index || !WindowCallbackWrapper$Api26Impl.asBinder(eventDispatcher.asInterface, mapped)) {
                eventDispatcher = updateState.this.cancel(index, mapped, 0L);
            }
            if (sessionDispatcher.asBinder != index
                    || !WindowCallbackWrapper$Api26Impl.asBinder(sessionDispatcher.INotificationSideChannel, mapped)) {
                sessionDispatcher = updateState.this.onTransact(index, mapped);
            }
            return true;
        }

        /**
         * Maps the start and end times for this child. It returns the same object when neither
         * changes, and otherwise a copy with all other fields kept.
         */
        private completeDeferredDestroyActionMode adjustTimes(completeDeferredDestroyActionMode mode) {
            long startTime = updateState.this.cancel(id, mode.cancel);
            long endTime = updateState.this.cancel(id, mode.asBinder);
            if (startTime == mode.cancel && endTime == mode.asBinder) {
                return mode;
            }
            return new completeDeferredDestroyActionMode(mode.asInterface, mode.notify, mode.INotificationSideChannel,
                    mode.INotificationSideChannel$Default, mode.onTransact, startTime, endTime);
        }
    }

    /**
     * Holds the child, its adapter and its listener so that removal can detach both.
     */
    static final class Entry<T> {
        public final enableContentAnimations animations;
        public final enableContentAnimations.asInterface adapter;
        public final updateState<T>.KeyListener listener;

        public Entry(enableContentAnimations animations, enableContentAnimations.asInterface adapter,
                updateState<T>.KeyListener listener) {
            this.animations = animations;
            this.adapter = adapter;
            this.listener = listener;
        }
    }
}
