/*
 * Immutable pairing of a non-null ConnectionResult with an int error code, exposed through two
 * package-private getters.
 */
package o;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Preconditions;

final class animateToVisibility {
    private final ConnectionResult connectionResult;
    private final int errorCode;

    animateToVisibility(ConnectionResult connectionResult, int errorCode) {
        // Rejects a null result at construction, so cancel() never returns null.
        Preconditions.checkNotNull(connectionResult);
        this.connectionResult = connectionResult;
        this.errorCode = errorCode;
    }

    final int INotificationSideChannel() {
        return this.errorCode;
    }

    final ConnectionResult cancel() {
        return this.connectionResult;
    }
}
