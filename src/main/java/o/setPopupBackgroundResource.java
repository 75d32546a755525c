/*
 * Declares a comparable contract exposing a zzho value, a boolean flag and an int.
 */
package o;

import com.google.android.gms.internal.auth.zzho;

public interface setPopupBackgroundResource extends Comparable {
    zzho cancel();

    boolean asInterface();

    int onTransact();
}
