/*
 * Stand-in for Google Play services' com.google.android.gms.location.LocationRequest: the wanted
 * rate of location updates.
 */
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long fastestInterval = 600000L;
    private boolean explicitFastestInterval;

    public LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    /** Also sets the fastest interval to a sixth of it unless that was set itself. */
    public LocationRequest setInterval(long millis) {
        // Negative values are taken here, where Play services throws IllegalArgumentException.
        if (!explicitFastestInterval) {
            fastestInterval = millis / 6;
        }
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        explicitFastestInterval = true;
        fastestInterval = millis;
        return this;
    }

    /** Updates always come from the GPS provider here, so the priority changes nothing. */
    public LocationRequest setPriority(int priority) {
        return this;
    }

    public long getFastestInterval() {
        return fastestInterval;
    }
}
