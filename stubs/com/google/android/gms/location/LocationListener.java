/*
 * Stand-in for Google Play services' com.google.android.gms.location.LocationListener, the
 * receiver of fixes requested through LocationServices.FusedLocationApi.
 */
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
