/*
 * Stand-in for Google Maps' com.google.android.gms.maps.UiSettings: which map controls and
 * gestures are on. Shrunk names kept as the app calls them: a = setAllGesturesEnabled,
 * b = setCompassEnabled, c = setMapToolbarEnabled, d = setMyLocationButtonEnabled.
 */
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean gesturesEnabled = true;
    private boolean compassEnabled = true;
    private boolean mapToolbarEnabled = true;
    private boolean myLocationButtonEnabled = true;

    UiSettings() {
    }

    /** setAllGesturesEnabled: scroll, zoom, tilt and rotate gestures together. */
    public void a(boolean enabled) {
        gesturesEnabled = enabled;
    }

    /** setCompassEnabled */
    public void b(boolean enabled) {
        compassEnabled = enabled;
    }

    /** setMapToolbarEnabled */
    public void c(boolean enabled) {
        mapToolbarEnabled = enabled;
    }

    /** setMyLocationButtonEnabled */
    public void d(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public boolean isScrollGesturesEnabled() {
        return gesturesEnabled;
    }

    public boolean isZoomGesturesEnabled() {
        return gesturesEnabled;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public boolean isMapToolbarEnabled() {
        return mapToolbarEnabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }
}
