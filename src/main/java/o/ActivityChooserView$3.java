package o;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Maps one key to a value in a Bundle. Subclasses supply the typed get and put for that key.
 */
public abstract class ActivityChooserView$3<T> implements ActivityChooserModel$DefaultSorter<T> {
    private final String key;
    private final Set<String> allowedTypes;
    private final Set<String> unknownTypes;
    private final int modeHint;

    /**
     * Returns the key to use to retrieve a value from a {@link Bundle}.
     */
    @Override
    public final String INotificationSideChannel() {
        return key;
    }

    /**
     * Returns the value of this mapping stored in the given bundle, if present.
     */
    @Override
    public final T cancel(Bundle bundle) {
        Preconditions.checkNotNull(bundle, "bundle");
        // An absent key and a key stored as null both give null, so the typed reader never sees a
        // missing entry.
        if (bundle.get(key) != null) {
            return onTransact(bundle);
        } else {
            return null;
        }
    }

    /**
     * Modifies the given bundle to hold the given value. {@code value} may be null,
     * in which case the bundle is modified to ensure the value is unset.
     */
    @Override
    public final void onTransact(T value, Bundle bundle) {
        Preconditions.checkNotNull(bundle, "bundle");
        // A null value is written as a null string, so a later read through this mapping returns
        // null.
        if (value == null) {
            bundle.putString(key, null);
        } else {
            cancel(bundle, value);
        }
    }

    @Override
    public String toString() {
        return key;
    }

    /**
     * Returns the value of this mapping stored in the given bundle.
     */
    protected abstract T onTransact(Bundle bundle);

    /**
     * Modifies the given bundle to set the value of this mapping to the given data.
     */
    protected abstract void cancel(Bundle bundle, T value);

    protected ActivityChooserView$3(String key, int modeHint) {
        this.key = (String) Preconditions.checkNotNull((Object) key, "fieldName");
        // The single-key form allows only its own key and lists no unknown types.
        this.allowedTypes = Collections.singleton(key);
        this.unknownTypes = Collections.emptySet();
        this.modeHint = modeHint;
    }

    protected ActivityChooserView$3(String key, Collection<String> allowedTypes,
                                              Collection<String> unknownTypes, int modeHint) {
        this.key = (String) Preconditions.checkNotNull((Object) key, "fieldName");
        // Both collections are copied into unmodifiable sets, so later changes by the caller do
        // not reach this mapping.
        this.allowedTypes = Collections.unmodifiableSet(new HashSet<String>(allowedTypes));
        this.unknownTypes = Collections.unmodifiableSet(new HashSet<String>(unknownTypes));
        this.modeHint = modeHint;
    }

}
