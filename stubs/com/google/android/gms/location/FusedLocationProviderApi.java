/*
 * Stand-in for Google Play services' com.google.android.gms.location.FusedLocationProviderApi
 * (LocationServices.FusedLocationApi), the GoogleApiClient-based location calls. Each call needs a
 * connected client; the work is the same as FusedLocationProviderClient's, on the platform
 * LocationManager, with updates delivered on the calling thread's looper.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike Play services, updates here come only from the platform GPS provider, spaced by the
 * request's fastest interval.
 */
public class FusedLocationProviderApi {
    private final Map<LocationListener, android.location.LocationListener> listeners = new HashMap<>();

    FusedLocationProviderApi() {
    }

    public Location getLastLocation(GoogleApiClient client) {
        return FusedLocationProviderClient.lastKnownLocation(locationManager(client));
    }

    /**
     * Returns nothing here, where Play services returns a PendingResult<Status>.
     */
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        LocationManager manager = locationManager(client);
        android.location.LocationListener old = listeners.remove(listener);
        if (old != null) {
            manager.removeUpdates(old);
        }
        listeners.put(listener, FusedLocationProviderClient.startUpdates(manager, request, listener::onLocationChanged, null));
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        LocationManager manager = locationManager(client);
        android.location.LocationListener old = listeners.remove(listener);
        if (old != null) {
            manager.removeUpdates(old);
        }
    }

    private static LocationManager locationManager(GoogleApiClient client) {
        if (!client.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }
}
