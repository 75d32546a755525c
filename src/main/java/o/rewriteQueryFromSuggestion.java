/*
 * Android binder interface with one callback receiving a Status and a Location.
 */
package o;

import android.location.Location;
import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface rewriteQueryFromSuggestion extends IInterface {
    void asInterface(final Status status, final Location location);
}
