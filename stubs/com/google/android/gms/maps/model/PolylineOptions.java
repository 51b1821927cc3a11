/*
 * Stand-in for Google Maps' com.google.android.gms.maps.model.PolylineOptions: the points, colour
 * and width of a line, handed to GoogleMap.addPolyline. Shrunk names kept as the app calls them:
 * c = color, c0 = width.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();
    private int color = 0xff000000;
    private float width = 10.0f;

    public PolylineOptions() {
    }

    public PolylineOptions add(LatLng... points) {
        Collections.addAll(this.points, points);
        return this;
    }

    /** color */
    public PolylineOptions c(int color) {
        this.color = color;
        return this;
    }

    /** width */
    public PolylineOptions c0(float width) {
        this.width = width;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }
}
