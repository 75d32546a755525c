/*
 * Callback that forwards a Status and BeginSignInResult, together with the stored
 * updateNavigationIcon, to setExclusiveItemChecked.onTransact.
 */
package o;

import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.common.api.Status;

final class setPorterDuffColorFilter extends onDragEvent {
    final updateNavigationIcon onTransact;

    /**
     * The client argument is not stored; only the callback is kept.
     */
    setPorterDuffColorFilter(createColoredButtonColorStateList client, updateNavigationIcon callback) {
        super();
        this.onTransact = callback;
    }

    public final void asInterface(Status status, BeginSignInResult beginSignInResult) {
        setExclusiveItemChecked.onTransact(status, beginSignInResult, this.onTransact);
    }
}
