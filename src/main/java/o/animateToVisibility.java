package o;

import com.google.android.gms.common.ConnectionResult;

/**
 * Holds a ConnectionResult and its int error code; both are final and fixed at construction.
 */
final class animateToVisibility {
    private final ConnectionResult connectionResult;
    private final int errorCode;

    animateToVisibility(ConnectionResult connectionResult, int errorCode) {
        initTitle.asInterface(connectionResult);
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
