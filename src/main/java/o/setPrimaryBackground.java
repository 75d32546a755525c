/*
 * Base for clients built from an onLayout settings object. The constructors take the account and
 * requested scopes from it, wrap the callbacks for the superclass and keep the settings. The
 * requested scopes pass through the overridable onTransact hook, and cancel requires the result to
 * be a subset of the request. getInterfaceDescriptor exposes those scopes only when
 * RemoteActionCompatParcelizer() is true, else an empty set.
 */
package o;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class setPrimaryBackground<T extends IInterface> extends setSplitBackground<T> implements changeMenuMode.cancelAll, onNestedFling {
    private final Account cancelAll;
    private final onLayout INotificationSideChannel$Default;
    private final Set INotificationSideChannel$Stub$Proxy;

    @Override
    public Set<Scope> getInterfaceDescriptor() {
        return RemoteActionCompatParcelizer() ? this.INotificationSideChannel$Stub$Proxy : Collections.emptySet();
    }

    @Override
    public final Account writeTypedObject() {
        return this.cancelAll;
    }

    protected final onLayout getDescription() {
        return this.INotificationSideChannel$Default;
    }

    @Override
    protected final Set<Scope> getItem() {
        return this.INotificationSideChannel$Stub$Proxy;
    }

    @Override
    protected Executor AudioAttributesImplBaseParcelizer() {
        return null;
    }

    @Deprecated
    protected setPrimaryBackground(Context context, Looper looper, int i, onLayout clientSettings, close.onTransact callbacks, close.asBinder failedListener) {
        // The casts to the newer callback types throw ClassCastException for objects that do not
        // implement them.
        this(context, looper, i, clientSettings, (getVisibleItems) callbacks, (removeGroup) failedListener);
    }

    protected setPrimaryBackground(Context context, Looper looper, int i, onLayout clientSettings, getVisibleItems callbacks, removeGroup failedListener) {
        // Null callbacks are rejected here, although the full constructor below accepts nulls.
        this(context, looper, startActionModeForChild.asBinder(context), add.asBinder(), i, clientSettings, Preconditions.checkNotNull(callbacks), Preconditions.checkNotNull(failedListener));
    }

    protected setPrimaryBackground(Context context, Looper looper, startActionModeForChild supervisor, add apiAvailability, int i, onLayout clientSettings, getVisibleItems callbacks, removeGroup failedListener) {
        // Null callbacks or listeners are passed on as null instead of wrapped.
        super(context, looper, supervisor, apiAvailability, i, callbacks == null ? null : new onNestedPreFling(callbacks), failedListener == null ? null : new onNestedScroll(failedListener), clientSettings.cancelAll());
        this.INotificationSideChannel$Default = clientSettings;
        this.cancelAll = clientSettings.INotificationSideChannel();
        // This runs during construction, so an onTransact override sees subclass fields not yet
        // set; e.g. a request of {A} answered with {A, B} throws.
        this.INotificationSideChannel$Stub$Proxy = cancel(clientSettings.onTransact());
    }

    // Rejects any scope returned by onTransact that was not in the requested set.
    private final Set cancel(Set set) {
        Set<Scope> validatedScopes = onTransact(set);
        for (Scope scope : validatedScopes) {
            if (!set.contains(scope)) {
                throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
            }
        }
        return validatedScopes;
    }

    /**
     * The default keeps the requested scopes unchanged; overrides may drop scopes but not add any.
     */
    protected Set<Scope> onTransact(Set<Scope> set) {
        return set;
    }
}
