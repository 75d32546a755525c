/*
 * Represents one API call. It holds a listener holder, the features the call needs, an
 * auto-resolve flag and an integer method key, all fixed at construction. Subclasses supply
 * doExecute, which runs against a client of type A and reports through the task source it is
 * given.
 */
package o;

import com.google.android.gms.common.Feature;

public abstract class ApiMethod<A extends changeMenuMode.asInterface, L> {
    private final performShortcut<L> listenerHolder;
    private final Feature[] features;
    private final boolean autoResolve;
    private final int methodKey;

    /**
     * Clearing is handed entirely to the listener holder's asBinder, and no field here is reset.
     */
    public void clear() {
        this.listenerHolder.asBinder();
    }

    public performShortcut.cancel<L> getListenerKey() {
        return this.listenerHolder.cancel();
    }

    protected ApiMethod(performShortcut<L> listenerHolder, Feature[] features, boolean autoResolve, int methodKey) {
        this.listenerHolder = listenerHolder;
        this.features = features;
        this.autoResolve = autoResolve;
        this.methodKey = methodKey;
    }

    public Feature[] getFeatures() {
        return this.features;
    }

    public final int getMethodKey() {
        return this.methodKey;
    }

    protected abstract void doExecute(A client, updateNavigationIcon<Void> taskSource);

    public final boolean shouldAutoResolve() {
        return this.autoResolve;
    }
}
