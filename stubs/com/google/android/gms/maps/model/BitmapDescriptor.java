/*
 * Stand-in for Google Maps' com.google.android.gms.maps.model.BitmapDescriptor: the image of a
 * marker, a drawable resource or the default pin.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** The drawable resource, or 0 for a default pin. */
    public int getResourceId() {
        // Not in Play services' BitmapDescriptor, whose image cannot be read back.
        return resourceId;
    }
}
