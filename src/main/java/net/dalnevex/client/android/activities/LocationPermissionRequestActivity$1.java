/*
 * Click listener that asks the system for fine and coarse location permission on behalf of the
 * activity it was built with.
 */
package net.dalnevex.client.android.activities;

import android.Manifest;
import android.view.View;

import androidx.core.app.ActivityCompat;

/**
 * The "allow" button: asks for the location permissions under the request code the activity's
 * onRequestPermissionsResult handles (its permissionRequestCode).
 */
class LocationPermissionRequestActivity$1 implements View.OnClickListener {

    static final int PERMISSION_REQUEST_CODE = 1093;

    /**
     * The activity passed to requestPermissions; the system delivers the answer to that activity,
     * not to this listener.
     */
    final LocationPermissionRequestActivity activity;

    LocationPermissionRequestActivity$1(LocationPermissionRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_REQUEST_CODE);
    }
}
