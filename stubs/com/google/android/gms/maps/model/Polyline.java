/*
 * Stand-in for Google Maps' com.google.android.gms.maps.model.Polyline: a line on a stand-in
 * GoogleMap.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Polyline {
    private final List<Polyline> polylinesOfMap;
    /**
     * Fixed once made here, though Play services' Polyline can be changed with setPoints.
     */
    private final List<LatLng> points;

    /** Made by GoogleMap.addPolyline, which hands over its own list of lines. */
    public Polyline(List<Polyline> polylinesOfMap, PolylineOptions options) {
        this.polylinesOfMap = polylinesOfMap;
        this.points = Collections.unmodifiableList(new ArrayList<>(options.getPoints()));
    }

    /** Takes the line off its map. */
    public void remove() {
        polylinesOfMap.remove(this);
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
