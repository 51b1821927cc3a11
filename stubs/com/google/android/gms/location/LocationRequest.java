/*
 * Stand-in for Google Play services' com.google.android.gms.location.LocationRequest: the wanted
 * rate of location updates. Shrunk names kept as the app calls them: B = setInterval,
 * q = setFastestInterval, K = setPriority.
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

    /** setInterval: also sets the fastest interval to a sixth of it unless that was set itself. */
    public LocationRequest B(long millis) {
        if (!explicitFastestInterval) {
            fastestInterval = millis / 6;
        }
        return this;
    }

    /** setFastestInterval */
    public LocationRequest q(long millis) {
        explicitFastestInterval = true;
        fastestInterval = millis;
        return this;
    }

    /** setPriority: updates always come from the GPS provider here, so the priority changes nothing. */
    public LocationRequest K(int priority) {
        return this;
    }

    public long getFastestInterval() {
        return fastestInterval;
    }
}
