/*
 * Static factories for AppCompatReceiveContentHelper$OnDropApi24Impl values: one wraps an existing
 * instance, the other wraps an arbitrary object in zzdn.
 */
package o;

import com.google.android.gms.internal.auth.zzdk;
import com.google.android.gms.internal.auth.zzdn;

import java.io.Serializable;

public final class onDropForTextView {
    public static AppCompatReceiveContentHelper$OnDropApi24Impl INotificationSideChannel(AppCompatReceiveContentHelper$OnDropApi24Impl impl) {
        // Inputs that already have either wrapper type come back unchanged, so wrapping never
        // nests.
        return ((impl instanceof tryGetActivity) || (impl instanceof zzdk)) ? impl : impl instanceof Serializable ? new zzdk(impl) : new tryGetActivity(impl);
    }

    public static AppCompatReceiveContentHelper$OnDropApi24Impl asInterface(Object obj) {
        return new zzdn(obj);
    }
}
