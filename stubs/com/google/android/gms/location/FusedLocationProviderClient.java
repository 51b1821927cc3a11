/*
 * Stand-in for Google Play services' com.google.android.gms.location.FusedLocationProviderClient.
 * It hands on to the platform LocationManager: the last fix is the GPS provider's last known
 * location, else the network provider's; updates come from the GPS provider, no faster than the
 * request's fastest interval, on the given looper.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class FusedLocationProviderClient {
    private final LocationManager manager;
    private final Map<LocationCallback, android.location.LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Location> getLastLocation() {
        try {
            return Task.forResult(lastKnownLocation(manager));
        } catch (SecurityException e) {
            return Task.forException(e);
        }
    }

    /** Asking again with the same callback replaces its earlier request. */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        try {
            listeners.put(callback, startUpdates(manager, request,
                    location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location))),
                    looper));
            return Task.forResult(null);
        } catch (SecurityException | IllegalArgumentException e) {
            return Task.forException(e);
        }
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        android.location.LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            manager.removeUpdates(listener);
        }
        return Task.forResult(null);
    }

    static Location lastKnownLocation(LocationManager manager) {
        Location fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        // Unlike Play services' single fused fix, a GPS fix is always preferred here, even when
        // the network provider's fix is newer.
        return fix != null ? fix : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }

    /** A null looper means the calling thread's looper, as with the platform call. */
    static android.location.LocationListener startUpdates(LocationManager manager, LocationRequest request,
                                                          Consumer<Location> receiver, Looper looper) {
        android.location.LocationListener listener = receiver::accept;
        // Only GPS is asked here, with the fastest interval as the minimum time, where Play
        // services mixes sources and aims at the request's interval.
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getFastestInterval(), 0f, listener,
                looper != null ? looper : Looper.myLooper());
        return listener;
    }
}
