/*
 * Once the map loads, stores it in the fragment's map field, turns on the my-location layer and
 * asks the fused location client for the last known location, whose result goes to $3, which is
 * built with this callback.
 */
package net.dalnevex.client.android.fragments;

import android.annotation.SuppressLint;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

/** Keeps the map once it is ready, shows the device's location on it and moves to its last known location ($3). */
class ShareLocationFragment$10 implements OnMapReadyCallback {
    final ShareLocationFragment this$0;

    ShareLocationFragment$10(ShareLocationFragment fragment) {
        this.this$0 = fragment;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this$0.map = googleMap;
        googleMap.setMyLocationEnabled(true);
        LocationServices.getFusedLocationProviderClient(this$0.requireContext()).getLastLocation()
                .addOnSuccessListener(new ShareLocationFragment$10$3(this));
    }
}
