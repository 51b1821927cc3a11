/*
 * Stand-in for Google Maps' com.google.android.gms.maps.GoogleMap. The real one renders tiles; this
 * one keeps the map's state only: map type, camera target and zoom (within the zoom preferences),
 * markers, lines and the my-location layer. Callbacks run on the main thread; a snapshot is a blank
 * bitmap of the map view's size.
 */
package com.google.android.gms.maps;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    /**
     * Fixed bounds here, where Play services' zoom limits vary with map type and place.
     */
    private static final float MIN_ZOOM = 2.0f;
    private static final float MAX_ZOOM = 21.0f;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private int mapType = MAP_TYPE_NORMAL;
    private LatLng target = new LatLng(0, 0);
    private float zoom = MIN_ZOOM;
    private float minZoomPreference = MIN_ZOOM;
    private float maxZoomPreference = MAX_ZOOM;

    GoogleMap(View view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(polylines, options);
        polylines.add(polyline);
        return polyline;
    }

    /** Nothing is drawn, so the camera is at once where the animation would end. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** Removes every marker and line. */
    public void clear() {
        markers.clear();
        polylines.clear();
    }

    public void moveCamera(CameraUpdate update) {
        target = update.target;
        zoom = clampZoom(update.zoom);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    /** A maximum below the minimum lowers the minimum too. */
    public void setMaxZoomPreference(float maxZoom) {
        maxZoomPreference = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, maxZoom));
        minZoomPreference = Math.min(minZoomPreference, maxZoomPreference);
        zoom = clampZoom(zoom);
    }

    /** A minimum above the maximum raises the maximum too. */
    public void setMinZoomPreference(float minZoom) {
        minZoomPreference = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, minZoom));
        maxZoomPreference = Math.max(maxZoomPreference, minZoomPreference);
        zoom = clampZoom(zoom);
    }

    /** Turning the layer on needs a location permission. */
    public void setMyLocationEnabled(boolean enabled) {
        // Only the permission is checked; whether the layer is on is not kept.
        if (enabled
                && view.getContext().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && view.getContext().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
    }

    /** The map has nothing to load, so the callback comes on the next turn. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback != null) {
            mainHandler.post(callback::onMapLoaded);
        }
    }

    public void snapshot(SnapshotReadyCallback callback) {
        int width = Math.max(1, view.getWidth());
        int height = Math.max(1, view.getHeight());
        Bitmap blank = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mainHandler.post(() -> callback.onSnapshotReady(blank));
    }

    public int getMapType() {
        return mapType;
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    /** Not in the real API: the markers now on the map, for checking the stand-in's state. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    /** Not in the real API: the lines now on the map, for checking the stand-in's state. */
    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(polylines);
    }

    private float clampZoom(float value) {
        return Math.max(minZoomPreference, Math.min(maxZoomPreference, value));
    }
}
