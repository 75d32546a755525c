/*
 * Generic base that stores a ReflectedParcelable in a Bundle under the key from
 * INotificationSideChannel(). The constructor passes its name, both collections and the type
 * straight to the superclass.
 */
package o;

import android.os.Bundle;

import com.google.android.gms.common.internal.ReflectedParcelable;

import java.util.Collection;

/**
 * An abstract bundle value for storing Parcelable objects.
 */
public abstract class setExpandActivityOverflowButtonDrawable
        <T extends ReflectedParcelable> extends ActivityChooserView$3 {
    public setExpandActivityOverflowButtonDrawable(
            String str, Collection scopes,
            Collection dynamicFeatureModuleIds, int type) {
        super(str, scopes, dynamicFeatureModuleIds, type);
    }

    @Override
    protected final Object onTransact(Bundle bundle) {
        // Bundle.getParcelable yields null when the key is absent, and the cast keeps null.
        return (ReflectedParcelable) bundle.getParcelable(INotificationSideChannel());
    }

    @Override
    protected final void cancel(Bundle bundle, Object value) {
        // A value of another type throws ClassCastException here instead of being stored.
        ReflectedParcelable parcelable = (ReflectedParcelable) value;
        bundle.putParcelable(INotificationSideChannel(), parcelable);
    }
}
