/*
 * Abstract binder stub for the IBitmapDescriptorFactoryDelegate interface, whose static asBinder
 * turns an IBinder into a getQueryHint.
 */
package o;

import android.os.IBinder;
import android.os.IInterface;

public abstract class getSuggestionCommitIconResId
extends getImeOptions implements getQueryHint {
    public static getQueryHint asBinder(IBinder iBinder) {
        // A null binder yields null.
        if (iBinder == null) {
            return null;
        }
        IInterface object = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
        // Reuses a same-process implementation when one is found; otherwise the remote binder is
        // wrapped in a proxy.
        if (object instanceof getQueryHint) {
            return (getQueryHint)object;
        }
        return new forceSuggestionQuery(iBinder);
    }

    protected getSuggestionCommitIconResId() {
        super(null);
    }
}
