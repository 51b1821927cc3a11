/*
 * Stand-in for Google Maps' com.google.android.gms.maps.model.PolylineOptions: the points of a
 * line, handed to GoogleMap.addPolyline; the blank map draws no colour or width.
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

    /**
     * The colour is not kept here, unlike Play services, which gives it back from getColor.
     */
    public PolylineOptions color(int color) {
        return this;
    }

    public PolylineOptions width(float width) {
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
