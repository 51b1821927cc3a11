/*
 * Stand-in for Google Maps' com.google.android.gms.maps.model.Marker: a marker on a stand-in
 * GoogleMap.
 */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> markersOfMap;
    /**
     * Fixed once made here, though Play services' Marker can be moved with setPosition.
     */
    private final LatLng position;
    private final BitmapDescriptor icon;

    /** Made by GoogleMap.addMarker, which hands over its own list of markers. */
    public Marker(List<Marker> markersOfMap, MarkerOptions options) {
        this.markersOfMap = markersOfMap;
        this.position = options.getPosition();
        this.icon = options.getIcon();
    }

    /** Takes the marker off its map. */
    public void remove() {
        markersOfMap.remove(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
