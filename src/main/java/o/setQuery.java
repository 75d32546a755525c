/*
 * Declares a Binder interface for location calls. Its methods check settings with a
 * LocationSettingsRequest and a callback object, add or remove location updates through a zzee
 * listener and an isShortcutsVisible callback, and get the last location either returned directly
 * or delivered through a listener or callback.
 */
package o;

import android.location.Location;
import android.os.IInterface;

import com.google.android.gms.internal.location.zzee;
import com.google.android.gms.internal.location.zzei;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;

public interface setQuery extends IInterface {
    void onTransact(LocationSettingsRequest locationSettingsRequest, getIdentifier settingsCallback, String str);

    @Deprecated
    void onTransact(zzei update);

    void INotificationSideChannel(zzee listener, isShortcutsVisible callback);

    @Deprecated
    Location cancel();

    void cancel(LastLocationRequest lastLocationRequest, zzee listener);

    @Deprecated
    void onTransact(LastLocationRequest lastLocationRequest, rewriteQueryFromSuggestion locationCallback);

    void cancel(zzee listener, LocationRequest locationRequest, isShortcutsVisible callback);
}
