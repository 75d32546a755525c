/*
 * Binder interface with two calls, one taking a location zzl value.
 */
package o;

import android.os.IInterface;

import com.google.android.gms.internal.location.zzl;

public interface updateQueryHint extends IInterface {
    void INotificationSideChannel(zzl value);

    void asInterface();
}
