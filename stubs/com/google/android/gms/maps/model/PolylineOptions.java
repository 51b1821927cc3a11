/*
 * Stand-in for Google Maps' com.google.android.gms.maps.model.PolylineOptions: the points of a
 * line, handed to GoogleMap.addPolyline; the blank map draws no colour or width. Shrunk names kept
 * as the app calls them: c = color, c0 = width.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();

    public PolylineOptions() {
    }

    public PolylineOptions add(LatLng... points) {
        Collections.addAll(this.points, points);
        return this;
    }

    /** color */
    public PolylineOptions c(int color) {
        return this;
    }

    /** width */
    public PolylineOptions c0(float width) {
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
