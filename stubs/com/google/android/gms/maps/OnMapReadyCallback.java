/*
 * Stand-in for Google Maps' com.google.android.gms.maps.OnMapReadyCallback, called by
 * SupportMapFragment.getMapAsync once the map can be used.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
