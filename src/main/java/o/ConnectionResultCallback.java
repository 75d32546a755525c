/*
 * Callback that receives one ConnectionResult through onResult.
 */
package o;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionResultCallback {
    void onResult(ConnectionResult r);
}
