/*
 * Stand-in for Google Play services' com.google.android.gms.location.LocationCallback, the
 * receiver of fixes requested through FusedLocationProviderClient.
 */
package com.google.android.gms.location;

/**
 * Lacks onLocationAvailability, which Play services also calls.
 */
public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
